/*
 * Lets the user pick sound categories from a two-column grid before reaching the main screen.
 * onCreate builds the grid and a blocking full-screen dialog, asks the view model to load
 * categories, then observes two LiveData streams. The loading flag shows the dialog and hides the
 * header and save control; a non-null category list dismisses the dialog, shows them again and
 * hands the list to the adapter. The adapter gets this activity as its listener, and
 * toggleSelection forwards each category's name and selection flag to the view model. Saving sets
 * a flag in TinyDB and replaces this screen with MainActivity.
 */
package com.syneza.funnysound.ui.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syneza.funnysound.R
import com.syneza.funnysound.data.model.SoundCategoryDm
import com.syneza.funnysound.data.repository.FunnySoundRepository
import com.syneza.funnysound.databinding.ActivityChooseSelectedSoundBinding
import com.syneza.funnysound.ui.interfaces.SelectedSoundStatusListener
import com.syneza.funnysound.ui.viewmodelfactories.SelectedSoundCategoryViewModelFactory
import com.syneza.funnysound.ui.viewmodels.ChooseSelectedSoundViewModel
import com.syneza.funnysound.utils.Constants
import com.syneza.funnysound.utils.EqualSpacingItemDecoration
import com.syneza.funnysound.utils.TinyDB
import com.syneza.funnysound.utils.Util
import com.syneza.funnysound.ui.adapter.SelectedSoundCategoryAdapter

class ChooseSelectedSoundActivity : AppCompatActivity(), SelectedSoundStatusListener {

    private lateinit var binding: ActivityChooseSelectedSoundBinding
    private lateinit var downloadingDialog: Dialog
    private lateinit var selectedSoundViewModel: ChooseSelectedSoundViewModel
    private lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Util.applyLanguage(this)
        binding = ActivityChooseSelectedSoundBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before the observers below, since they read the lateinit dialog.
        initializeDownloadingDialog()
        binding.tBtv.visibility = View.GONE
        binding.tvSave.visibility = View.GONE

        recyclerView = binding.recyclerView
        recyclerView.layoutManager = GridLayoutManager(this ,2)
        val itemDecoration = EqualSpacingItemDecoration(10)
        recyclerView.addItemDecoration(itemDecoration)
        val dataSource = FunnySoundRepository(this)
        val viewModelFactory = SelectedSoundCategoryViewModelFactory(dataSource)
        // The factory is needed because the view model takes the repository as a constructor
        // argument.
        selectedSoundViewModel = ViewModelProvider(this, viewModelFactory)[ChooseSelectedSoundViewModel::class.java]
        val adapter = SelectedSoundCategoryAdapter(this,this)
        recyclerView.adapter = adapter
        // Loading starts before the observers are attached; LiveData hands the latest value to an
        // observer when it subscribes, so an early result is not lost.
        selectedSoundViewModel.getSoundCategories()
        selectedSoundViewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) {
                // Guards against a repeated true emission; a false value does nothing, so only the
                // category observer closes the dialog.
                if (!downloadingDialog.isShowing) { // Check if not already showing
                    downloadingDialog.show()
                }
                binding.tBtv.visibility = View.GONE
                binding.tvSave.visibility = View.GONE

            }
        }

        selectedSoundViewModel.soundCategoriesLiveData.observe(this) { soundCategories ->
            if (soundCategories != null) {
                if (downloadingDialog.isShowing) {
                    downloadingDialog.dismiss()
                }
                binding.tBtv.visibility = View.VISIBLE
                binding.tvSave.visibility = View.VISIBLE
                adapter.submitList(soundCategories)
            } else {
                Log.d("soundCategories", "soundCategories is null")
            }
        }
        binding.tvSave.setOnClickListener {
            // finish() after starting MainActivity keeps Back from returning here.
            TinyDB.getInstance(this).putBoolean(Constants.SELECTION, true)
            navigateToScreen()
        }

    }

    private fun initializeDownloadingDialog() {
        downloadingDialog = Dialog(this, R.style.FullScreenDialog)
        downloadingDialog.setContentView(R.layout.fetching_dialog)
        // With both cancel paths disabled, the dialog stays until the category list arrives.
        downloadingDialog.setCanceledOnTouchOutside(false)
        downloadingDialog.setCancelable(false)
    }

    override fun toggleSelection(soundCategoryDm: SoundCategoryDm, position: Int) {
        selectedSoundViewModel.updateSelectionStatus(soundCategoryDm.category, soundCategoryDm.isSelected)
    }


    private fun navigateToScreen() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

}
