package com.syneza.funnysound.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's small key-value store over SharedPreferences. Every instance reads and writes the
 * same preferences file, so TinyDB(context) and getInstance(context) see the same values.
 */
class TinyDB(context: Context) {
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getString(key: String, defaultValue: String): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "tiny_db"

        fun getInstance(context: Context): TinyDB = TinyDB(context)
    }
}
