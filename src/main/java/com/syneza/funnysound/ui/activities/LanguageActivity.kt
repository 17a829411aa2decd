/*
 * Lets the user pick an app language from a list and stores the choice. The adapter's row callback
 * fills the selected code and name, and the Next button acts on them: the device's default
 * language closes the screen, a new pick is applied and saved before moving on, and no pick just
 * closes it.
 */
package com.syneza.funnysound.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.syneza.funnysound.databinding.ActivityLanguageBinding
import com.syneza.funnysound.ui.adapter.LanguageAdapter
import com.syneza.funnysound.utils.Constants
import com.syneza.funnysound.utils.TinyDB
import com.syneza.funnysound.utils.TopSpaceItemDecoration
import com.syneza.funnysound.utils.Util
import java.util.Locale

class LanguageActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLanguageBinding
    private lateinit var languageAdapter: LanguageAdapter
    /**
     * Stays empty until a row is tapped, so leaving without a pick falls through to finish().
     */
    private var selected = ""
    private var selectedName = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the saved language is already in place when views are
        // inflated.
        Util.applyLanguage(this)
        super.onCreate(savedInstanceState)
        // Reset on every open to the language in use, so leaving without a choice keeps its name.
        val current = Util.langList(this).firstOrNull { it.languageCode == Util.currentLan(this) }
        TinyDB.getInstance(this).putString("languageName", current?.languageName ?: "English")
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        languageAdapter = LanguageAdapter(
            Util.langList(this@LanguageActivity), this@LanguageActivity,
            Util.currentLan(this@LanguageActivity)
        ) { code, name ->
            selected = code
            selectedName = name
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = languageAdapter
        binding.recyclerView.addItemDecoration(TopSpaceItemDecoration())
        // Read only once, so each tap compares against the default locale as it stood when the
        // screen opened.
        var language = Locale.getDefault().language

        binding.tvNext.setOnClickListener {
            Log.d("LANG_BUG", "setOnClickListener: selected $selected get ${language}")

            if (language == selected)
                finish()
            else if (selected.isNotEmpty()) {
                Util.changeLanguage(this@LanguageActivity, selected)
                TinyDB.getInstance(this).putString("languageName", selectedName)
                navigateToScreen()
            } else finish()
        }
    }

    private fun navigateToScreen() {
        // A missing extra counts as false and leads to sound selection. When the extra is set, the
        // user goes to MainActivity instead.
        if (!(intent.getBooleanExtra(Constants.LANG_SETTING, false))) {
            startActivity(
                Intent(this, ChooseSelectedSoundActivity::class.java)
            )
            finish()
        } else {
            startActivity(
                Intent(this, MainActivity::class.java)
            )
            finish()
        }
    }
}
