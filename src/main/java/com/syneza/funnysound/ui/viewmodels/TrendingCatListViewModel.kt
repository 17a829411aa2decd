/*
 * Backs a screen for one sound category. It loads categories and numbered sound names from
 * FunnySoundRepository, checks which sound files already exist under filesDir/prank/<title>, and
 * asks the repository to download missing ones, passing the injected callback along. Coroutines
 * run in viewModelScope, so they are cancelled when the ViewModel is cleared, and they hand
 * results to the UI by posting to LiveData. The existence checks and the download guard all build
 * file paths as "prank/<title>/<title> <n>.mp3".
 */
package com.syneza.funnysound.ui.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syneza.funnysound.data.model.SoundCategoryDm
import com.syneza.funnysound.data.repository.FunnySoundRepository
import com.syneza.funnysound.ui.interfaces.SoundDownloadCallback

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrendingCatListViewModel(
    private val repository: FunnySoundRepository,
    private var categoryID: Int,
    private val soundDownloadCallback: SoundDownloadCallback,
) : ViewModel() {
    private val TAG: String = "FunnySoundSubCatListViewModel"
    val soundSubCategoryListStringMutableLiveData = MutableLiveData<List<String>>()
    var timeList: ArrayList<String> = arrayListOf()
    private val _soundCategoriesLiveData = MutableLiveData<List<SoundCategoryDm>>()
    val _soundFilesLiveData = MutableLiveData<List<File>>()
    val soundFilesLiveData: LiveData<List<File>> get() = _soundFilesLiveData
    private val _isLoading = MutableLiveData<Boolean>()
    val soundCategoriesLiveData: MutableLiveData<List<SoundCategoryDm>> get() = _soundCategoriesLiveData
    val isLoading: LiveData<Boolean> get() = _isLoading
    val fileCheckResults = MutableLiveData<List<Pair<Int, Boolean>>>()
    /**
     * postValue is used because this runs on an IO thread. The finally block resets isLoading even
     * when fetching throws. Since LiveData coalesces pending posts, a fast fetch may reach
     * observers only as the final false.
     */
    fun getSoundCategories() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _isLoading.postValue(true)
                val fetchedSoundCategories = repository.soundCategories
                _soundCategoriesLiveData.postValue(fetchedSoundCategories)
            } catch (e: Exception) {
                Log.e("FunnySoundCatListViewModel", "Error fetching sound categories: ${e.message}")
            } finally {
                _isLoading.postValue(false)
            }
        }
    }

    /**
     * Starts on viewModelScope's main dispatcher; the file checks themselves switch to IO inside
     * checkDirectoryAndFileListExists.
     */
    fun checkFiles(context: Context, soundCategoryDm: SoundCategoryDm) {
        viewModelScope.launch {
            val results = checkDirectoryAndFileListExists(context, soundCategoryDm)
            fileCheckResults.postValue(results)
        }
    }

    // Pairs each sound index with whether its downloaded file exists
    suspend fun checkDirectoryAndFileListExists(
        context: Context,
        soundCategoryDm: SoundCategoryDm
    ): List<Pair<Int, Boolean>> {
        return withContext(Dispatchers.IO) {
            // Uses 0-based indices, so a category titled Cats with three sounds checks Cats 0.mp3,
            // Cats 1.mp3 and Cats 2.mp3.
            val directory: File = File(context.filesDir, "prank/${soundCategoryDm.title}")
            soundCategoryDm.sounds.mapIndexed { index, _ ->
                val soundFile = File(directory, "${soundCategoryDm.title} $index.mp3")
                index to (soundFile.exists() && soundFile.isFile)
            }
        }
    }

    fun getSoundSubCategories(effectName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val soundCategoryResponse =
                    repository.getSoundCategoryByTitle(effectName)
                val list: ArrayList<String> = arrayListOf()
                // If no category matches, the !! throws, the catch only logs it, and nothing is
                // posted.
                for (i in soundCategoryResponse?.sounds!!.indices) {
                    // Display names are 1-based: three sounds give "Cats 1", "Cats 2", "Cats 3".
                    val name = "$effectName ${i + 1}"
                    list.add(name)
                }
                soundSubCategoryListStringMutableLiveData.postValue(list)
            } catch (e: Exception) {
                Log.d(TAG, "getAndSetSoundSubCategories coroutine error: ${e.message}")
            }
        }
    }

    // Downloads the sound only if it is not already stored locally
    fun handleSoundFile(
        context: Context,
        title: String,
        count: Int,
        soundUrl: String
    ) = viewModelScope.async {
        // Returns a Deferred the caller can await. Because the existence check comes first, a file
        // that is already stored is not fetched again.
        val directory: File = File(context.filesDir, "prank/$title")
        val soundFile = File(directory, "$title $count.mp3")
        if (!soundFile.exists()) {
            repository.storeSounds(
                soundUrl,
                title,
                count,
                soundDownloadCallback
            )
        }
    }


    /**
     * Reports the folder and the file separately, so (true, false) means the category folder
     * exists but sound number count has not been stored. A null title becomes the text "null" in
     * the path.
     */
    suspend fun checkDirectoryAndFileExists(
        context: Context,
        title: String?,
        count: Int
    ): Pair<Boolean, Boolean> {
        return withContext(Dispatchers.IO) {
            val directory: File = File(context.filesDir, "prank/${title}")
            val soundFile = File(directory, "$title $count.mp3")
            val isDirectoryExists = directory.exists() && directory.isDirectory
            val isSoundFileExists = soundFile.exists() && soundFile.isFile
            return@withContext isDirectoryExists to isSoundFileExists
        }
    }

    fun getTimeSpinnerData(): ArrayList<String> {
        // Also keeps the list in timeList, so later reads of that field see what the repository
        // returned.
        timeList = repository.loopingTimeList
        return timeList
    }

}
