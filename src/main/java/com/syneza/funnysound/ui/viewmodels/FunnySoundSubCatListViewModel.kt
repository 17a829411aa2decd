package com.syneza.funnysound.ui.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syneza.funnysound.data.model.SoundCategoryDm
import com.syneza.funnysound.data.repository.FunnySoundRepository
import com.syneza.funnysound.ui.interfaces.SoundDownloadCallback

import java.io.File

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for managing and providing data related to funny sound sub-categories.
 *
 * @property repository The repository responsible for data operations.
 * @property soundDownloadCallback Callback interface for sound download events.
 * @property soundSubCategoryListStringMutableLiveData LiveData containing a list of sound sub-category string data.
 * @property timeList List of time options for interval selection.
 */
class FunnySoundSubCatListViewModel(
    private val repository: FunnySoundRepository,
    private val soundDownloadCallback: SoundDownloadCallback
) : ViewModel() {

    private val TAG = "FunnySoundSubCatListViewModel"
    val soundSubCategoryListStringMutableLiveData = MutableLiveData<List<String>>()
    var timeList = arrayListOf<String>()
    val fileCheckResults = MutableLiveData<List<Pair<Int, Boolean>>>()

    fun checkFiles(context: Context, soundCategoryDm: SoundCategoryDm) {
        viewModelScope.launch {
            val results = checkDirectoryAndFileListExists(context, soundCategoryDm)
            fileCheckResults.postValue(results)
        }
    }

    private suspend fun checkDirectoryAndFileListExists(
        context: Context,
        soundCategoryDm: SoundCategoryDm
    ): List<Pair<Int, Boolean>> =
        withContext(Dispatchers.IO) {
            // Files live under filesDir/prank/<title>. checkDirectoryAndFileExists and
            // handleSoundFile build paths the same way.
            val directory = File(context.filesDir, "prank/${soundCategoryDm.title}")
            // Gives one pair per sound, keyed by its zero-based position. For title "Horn", the
            // third sound maps to "Horn 2.mp3". An empty sounds list posts an empty list.
            soundCategoryDm.sounds.mapIndexed { index, _ ->
                val outputFile = File(directory, "${soundCategoryDm.title} ${index}.mp3")
                Pair(index, outputFile.exists() && outputFile.isFile)
            }
        }

    fun getSoundSubCategories(effectName: String) {
        // This runs on IO, so results are delivered with postValue rather than by setting value.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // An unknown title or null sounds makes the !! throw inside the try. The error is
                // only logged and nothing is posted, so observers keep their previous list.
                val soundCategory = repository.getSoundCategoryByTitle(effectName)
                val soundSubCategories =
                    soundCategory?.sounds!!.mapIndexed { index, _ -> "$effectName ${index + 1}" }
                soundSubCategoryListStringMutableLiveData.postValue(soundSubCategories)
            } catch (e: Exception) {
                Log.d(TAG, "getAndSetSoundSubCategories coroutine error: ${e.message}")
            }
        }
    }

    suspend fun checkDirectoryAndFileExists(
        context: Context,
        title: String,
        count: Int
    ): Pair<Boolean, Boolean> {
        return withContext(Dispatchers.IO) {
            val directory = File(context.filesDir, "prank/$title")
            val outputFile = File(directory, "$title $count.mp3")
            // Folder and file are checked separately, so a caller can tell a missing folder from a
            // missing file.
            val directoryExists = directory.exists() && directory.isDirectory
            val fileExists = outputFile.exists() && outputFile.isFile
            Pair(directoryExists, fileExists)
        }
    }

    /**
     * Asynchronously stores the sound for a given title and count unless the count file already exists.
     */
    fun handleSoundFile(
        context: Context,
        title: String,
        count: Int,
        soundUrl: String
    ): Deferred<Unit> = viewModelScope.async {
        val directory = File(context.filesDir, "prank/$title")
        val countFile = File(directory, "$title $count.mp3")
        if (!countFile.exists()) {
            repository.storeSounds(soundUrl, title, count, soundDownloadCallback)
        }
    }

    /**
     * Loads the time options from the repository and stores them in [timeList].
     *
     * @return List of time options.
     */
    fun getTimeSpinnerData(): ArrayList<String> {
        // Each call replaces timeList with the repository's list, so anyone holding the old list
        // keeps the old contents.
        timeList = repository.loopingTimeList
        return timeList
    }
}
