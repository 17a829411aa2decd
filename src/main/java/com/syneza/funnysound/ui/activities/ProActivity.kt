/*
 * Shows a layout inflated through view binding and does no further setup; the binding field is
 * only usable after onCreate assigns it.
 */
package com.syneza.funnysound.ui.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.syneza.funnysound.databinding.ActivityProBinding

class ProActivity : AppCompatActivity() {
    private lateinit var binding : ActivityProBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)


    }
}
