/*
 * Stores the app's chosen language code in TinyDB and pushes it into a context's resources as a
 * Locale. It can also read one string in another language without disturbing the shared resources.
 * The same helper also lists the languages offered, hides the system bars, and debounces clicks
 * with RapidClicker. Finally, it shows a message through a Snackbar dressed in the
 * custom_snackbar_view layout. The language functions share a single TinyDB key, so currentLan,
 * changeLanguage and applyLanguage all see the same value.
 */
package com.syneza.funnysound.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.snackbar.Snackbar
import com.jallaro.speedtest.utils.RapidClicker
import com.syneza.funnysound.R
import com.syneza.funnysound.data.model.LanguageModel
import com.syneza.funnysound.databinding.CustomSnackbarViewBinding
import java.util.Locale

object Util {
    /**
     * The TinyDB key holding the language code that currentLan reads and changeLanguage writes.
     */
    private const val CURRENT_LANGUAGE = "currentLan"
    /**
     * Passed to each RapidClicker as its threshold.
     */
    private const val RAPID_CLICK_THRESHOLD = 500L

    /** The saved language code; "en" until one is chosen. */
    fun currentLan(context: Context): String =
        TinyDB.getInstance(context).getString(CURRENT_LANGUAGE, "en")

    /** Saves the language and applies it to this context's resources. */
    fun changeLanguage(context: Context, code: String) {
        // Saved before applying, because applyLanguage reads the code back through currentLan.
        TinyDB.getInstance(context).putString(CURRENT_LANGUAGE, code)
        applyLanguage(context)
    }

    /** Applies the saved language to the context's resources; call it before inflating views. */
    fun applyLanguage(context: Context) {
        val resources = context.resources
        // Works on a copy so the resources' current configuration stays unchanged until
        // updateConfiguration replaces it.
        val configuration = Configuration(resources.configuration)
        // Builds a language-only Locale from the code, for example "fr" with no country.
        configuration.setLocale(Locale(currentLan(context)))
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /** The string in the given language, whatever language the resources are in. */
    fun translateString(resources: Resources, @StringRes resId: Int, lang: String): String {
        // A copy, so the caller's resources keep their own locale.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(Locale(lang))
        // A separate Resources over the same assets answers in the requested language. For
        // instance, lang "de" yields the German entry for resId when one exists, with the usual
        // fallback to the default strings otherwise.
        @Suppress("DEPRECATION")
        return Resources(resources.assets, resources.displayMetrics, configuration).getString(resId)
    }

    /**
     * The entries appear in the order shown. Each one pairs a flag drawable and a display name
     * with the language code in the form that changeLanguage stores.
     */
    fun langList(context: Context): ArrayList<LanguageModel> = arrayListOf(
        LanguageModel(R.drawable.english, "English", "en"),
        LanguageModel(R.drawable.arbi, "Arabic", "ar"),
        LanguageModel(R.drawable.bangladash, "Bengali", "bn"),
        LanguageModel(R.drawable.china, "Chinese", "zh"),
        LanguageModel(R.drawable.denmark, "Danish", "da"),
        LanguageModel(R.drawable.natherland, "Dutch", "nl"),
        LanguageModel(R.drawable.france, "French", "fr"),
        LanguageModel(R.drawable.garmany, "German", "de"),
        LanguageModel(R.drawable.hebrew, "Hebrew", "iw"),
        LanguageModel(R.drawable.hindi, "Hindi", "hi"),
        LanguageModel(R.drawable.indonasia, "Indonesian", "in"),
        LanguageModel(R.drawable.italy, "Italian", "it"),
        LanguageModel(R.drawable.japan, "Japanese", "ja"),
        LanguageModel(R.drawable.malysia, "Malay", "ms"),
        LanguageModel(R.drawable.iran, "Persian", "fa"),
        LanguageModel(R.drawable.purtgal, "Portuguese", "pt"),
        LanguageModel(R.drawable.russia, "Russian", "ru"),
        LanguageModel(R.drawable.swedan, "Swedish", "sv"),
        LanguageModel(R.drawable.turky, "Turkish", "tr"),
        LanguageModel(R.drawable.pakistan, "Urdu", "ur"),
    )

    fun hideSystemUi(activity: Activity) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).apply {
            // Hides both the status and navigation bars.
            hide(WindowInsetsCompat.Type.systemBars())
            // A swipe brings the bars back only for a moment, over the content.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        // Lets the window's content lay out behind where the bars sit instead of being inset by
        // them.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }

    /** A click listener that ignores further clicks for a short while after each click. */
    fun setRapidClickListener(view: View, onClick: (View) -> Unit) {
        // A fresh RapidClicker for each call, so each view has its own window of ignored clicks.
        val rapidClicker = RapidClicker(RAPID_CLICK_THRESHOLD)
        // Hands onClick the view that was actually clicked.
        view.setOnClickListener { clicked -> rapidClicker.publish { onClick(clicked) } }
    }

    /**
     * Both this extension and the two-argument function would compile to the same JVM method
     * taking (View, Function1), so this one gets its own JVM name.
     */
    @JvmName("setRapidClickListenerOnView")
    fun View.setRapidClickListener(onClick: (View) -> Unit) = setRapidClickListener(this, onClick)

    /** The app's toast: custom_snackbar_view in a snackbar on the given view's window. */
    fun showToast(context: Context, view: View, message: String, duration: Int = Toast.LENGTH_SHORT) {
        // The snackbar's own text is empty because the message goes in the custom view. Only
        // Toast.LENGTH_LONG maps to the long duration; any other value, including a custom one,
        // becomes short.
        val snackbar = Snackbar.make(
            view, "", if (duration == Toast.LENGTH_LONG) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT
        )
        val toastBinding = CustomSnackbarViewBinding.inflate(LayoutInflater.from(context))
        // msgg and checkAnime are the text and animation views in custom_snackbar_view.
        toastBinding.msgg.text = message
        toastBinding.checkAnime.playAnimation()
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        // Clears the snackbar's own background so that only the custom view's background shows.
        snackbarLayout.setBackgroundColor(Color.TRANSPARENT)
        // Index 0 places the custom view ahead of the snackbar's existing content inside its
        // layout.
        snackbarLayout.addView(toastBinding.root, 0)
        snackbar.show()
    }
}
