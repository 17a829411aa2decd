/*
 * Room type converters that store a List<String> column as a JSON string through Gson and parse it
 * back.
 */
package com.syneza.funnysound.data.persistence.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {

    @TypeConverter
    fun fromStringList(value: String?): List<String> {
        // A null column value reads back as an empty list.
        return if (value == null) {
            emptyList()
        } else {
            // The TypeToken keeps the List<String> element type, which would otherwise be lost to
            // erasure.
            val listType = object : TypeToken<List<String>>() {}.type
            Gson().fromJson(value, listType)
        }
    }

    @TypeConverter
    fun toStringList(list: List<String>?): String {
        return Gson().toJson(list)
    }
}
