/*
 * Keeps a local database of sound categories and favorite sounds, and offers two ways to download
 * sound files. getSoundCategoriesApi pulls categories from the network, merges them into the
 * category table and then returns the stored rows, so a failed fetch still yields whatever is
 * cached. Favorites are toggled by looking up the categoryId and soundUrl pair and then inserting
 * or deleting it, and listeners are notified through mainHandler. storeSounds streams a file over
 * HTTP into app storage and reports progress itself, while storeSoundsManager hands the file to
 * the system DownloadManager and polls its status. The non-suspend methods call the DAOs on
 * whatever thread calls them.
 */
package com.syneza.funnysound.data.repository

import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LiveData
import com.syneza.funnysound.data.api.ApiService
import com.syneza.funnysound.data.api.RetrofitBuilder
import com.syneza.funnysound.data.model.FavoriteSound
import com.syneza.funnysound.data.model.SoundCategoryDm
import com.syneza.funnysound.data.persistence.SoundCategoryDatabase
import com.syneza.funnysound.data.persistence.dao.FavoriteSoundDao
import com.syneza.funnysound.data.persistence.dao.SoundCategoryDao
import com.syneza.funnysound.ui.interfaces.FavoriteStatusChangeListener
import com.syneza.funnysound.ui.interfaces.SoundDownloadCallback
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Needs a Context that outlives the repository, because the context is kept and used for the
 * database, string resources, system services and file directories.
 */
class FunnySoundRepository(val context: Context) {
    private val soundCategoryDao: SoundCategoryDao
    private val favoriteSoundDao: FavoriteSoundDao
    /**
     * Only the loopingTimeList getter uses this field, and it assigns the field before reading it,
     * so the lateinit field is never read unset.
     */
    private lateinit var timeList: ArrayList<String>
    private var TAG = FunnySoundRepository::class.java.simpleName
    /**
     * The API service is built once for each repository and reused by every fetch.
     */
    private val apiService: ApiService = RetrofitBuilder().apiService
    // Callbacks touch views, so they are delivered on the main thread.
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Both DAOs come from one database handle, so favorites and categories share the same storage.
     */
    init {
        val database = SoundCategoryDatabase.getDatabase(context)
        this.soundCategoryDao = database.soundCategoryDao()
        this.favoriteSoundDao = database.favouriteDao()
    }

    /**
     * A favorite is keyed by the pair of categoryId and soundUrl. The callback fires, on the main
     * thread, only after the DAO write, so listeners see the stored state.
     */
    fun toggleFavoriteStatus(
        categoryId: Int,
        soundUrl: String,
        catName: String,
        soundPosition: Int,
        callback: FavoriteStatusChangeListener
    ) {
        // Whether this lookup finds a row decides the branch, so calling toggle twice with the
        // same pair adds the favorite and then removes it again.
        val favoriteSound = favoriteSoundDao.getFavoriteSound(categoryId, soundUrl)
        if (favoriteSound == null) {
            // This shadows the null lookup result, so the callback below gets the newly built row.
            val favoriteSound = FavoriteSound(
                categoryId = categoryId,
                soundUrl = soundUrl,
                catName = catName,
                soundPosition = soundPosition
            )
            favoriteSoundDao.addFavoriteSound(favoriteSound)
            mainHandler.post { callback.onAddedToFavorites(favoriteSound) }
        } else {
            favoriteSoundDao.removeFavoriteSound(categoryId, soundUrl)
            mainHandler.post { callback.onRemovedFromFavorites(categoryId, soundUrl) }
        }
    }

    fun getFavoriteSounds(): List<FavoriteSound> {
        return favoriteSoundDao.getAllFavoriteSounds()
    }

    /**
     * This is the same lookup toggleFavoriteStatus uses, so both agree on what counts as a
     * favorite.
     */
    fun isSoundFavorite(categoryId: Int, soundUrl: String): Boolean {
        return favoriteSoundDao.getFavoriteSound(categoryId, soundUrl) != null
    }

    /**
     * The whole body runs on Dispatchers.IO, so callers may call it from the main thread, and the
     * result is the list from the last line.
     */
    suspend fun getSoundCategoriesApi() = withContext(Dispatchers.IO) {
        try {
            val response = apiService.getSoundDataApi()
            if (response.isSuccessful) {
                val soundCategoryDms = response.body()
                // The stored list is read once and used for the empty check and the duplicate
                // check below.
                val allSoundCategories = soundCategoryDao.getAllSoundCategories()
                // On an empty table every fetched category is inserted. title starts as the
                // category name.
                if (allSoundCategories.isEmpty()) {
                    soundCategoryDms?.forEach { api ->
                        soundCategoryDao.insert(
                            SoundCategoryDm(
                                id = 0,
                                category = api.category,
                                isSelected = false,
                                isfavorite = false,
                                positon = 0,
                                sounds = api.sounds,
                                images = api.images,
                                title = api.category
                            )
                        )
                    }
                } else {
                    // New categories are added only when the API returns more of them than are
                    // stored. With 5 stored and 7 fetched, 2 of which are new, those 2 are
                    // inserted. With 5 stored and 5 fetched, one of them renamed, nothing is
                    // inserted.
                    if ((soundCategoryDms?.size ?: 0) > allSoundCategories.size) {
                        soundCategoryDms?.forEach {
                            // Matching is by the category string, so a fetched category whose name
                            // is already stored is never inserted twice.
                            if (!(allSoundCategories.any { item -> item.category == it.category })) soundCategoryDao.insert(
                                SoundCategoryDm(
                                    id = 0,
                                    category = it.category,
                                    isSelected = false,
                                    isfavorite = false,
                                    positon = 0,
                                    sounds = it.sounds,
                                    images = it.images,
                                    title = it.category
                                )
                            )
                        }
                    }
                }
            } else {
                // A non-success HTTP status is only logged, and the method still returns the
                // stored rows.
                Log.e("wifi_error", "Error in getSoundCategoriesApi: ${response.message()}")
            }
        } catch (e: Exception) {
            Log.e("wifi_error", "Error in getSoundCategoriesApi: ${e.message}", e)
        }
        Log.e(
            "wifi_error",
            "getSoundCategoriesApi: ${soundCategoryDao.getAllSoundCategories().size}"
        )
        // The table is read again after any inserts, so the result includes categories added in
        // this call.
        soundCategoryDao.getAllSoundCategories()
    }

    fun getTranslations(resId: Int, languageCode: String): String {
        // Works on a copy of the configuration, so the app's own context keeps its locale.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale(languageCode))
        // The string is looked up in a context set to the given language, such as "fr". Android
        // falls back to the default resources when that language has no translation.
        val localizedContext = context.createConfigurationContext(configuration)
        return localizedContext.resources.getString(resId)
    }

    suspend fun storeSounds(
        sounds: String,
        title: String,
        count: Int,
        callback: SoundDownloadCallback
    ) {
        try {
            // downloadSound posts its own errors and returns null on failure, so completion is
            // reported only when bytes come back. onDownloadComplete runs in the caller's
            // coroutine context, not through mainHandler.
            val soundData = withContext(Dispatchers.IO) {
                downloadSound(context, sounds, title, count, callback)
            }
            if (soundData != null) {
                callback.onDownloadComplete()
            }
        } catch (e: Exception) {
            // This catch sees only what escapes downloadSound, because downloadSound catches its
            // own exceptions.
            Log.e("SoundStorage", "Error storing sound: ${e.message}")
            callback.onDownloadError(e.message ?: "Unknown error")
        }
    }

    suspend fun storeSoundsManager(
        sounds: String,
        title: String,
        count: Int,
        callback: SoundDownloadCallback
    ) {
        withContext(Dispatchers.IO) {
            try {
                // With title "Cat" and count 3, the file is saved as Downloads/prank/Cat/Cat 3.mp3
                // and the notification title is "Cat 3".
                val fileName = "$title $count"

                // Create the download request
                val request = DownloadManager.Request(Uri.parse(sounds))
                    .setTitle("$title $count")
                    .setDescription("Downloading")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        "prank/$title/$fileName.mp3"
                    )
                // Get download service
                val downloadManager =
                    context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

                // Start the download
                val downloadId = downloadManager.enqueue(request)

                // Monitor download progress
                monitorDownloadProgress(downloadId, callback, title, count)

            } catch (e: Exception) {
                Log.e("SoundStorage", "Error storing sound: ${e.message}")
                callback.onDownloadError(e.message ?: "Unknown error")
            }
        }
    }

    /**
     * Polls the download once a second and returns on STATUS_SUCCESSFUL or STATUS_FAILED, or with an
     * error when the download is gone (an empty cursor). A pending or paused status leaves
     * isDownloading true, so polling goes on.
     */
    private suspend fun monitorDownloadProgress(
        downloadId: Long,
        callback: SoundDownloadCallback,
        title: String,
        count: Int
    ) {
        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        var isDownloading = true
        // The query is filtered to this one download id, so the cursor holds at most one row, read
        // through moveToFirst.
        val query = DownloadManager.Query().setFilterById(downloadId)

        while (isDownloading) {
            val cursor = downloadManager.query(query)
            if (cursor.moveToFirst()) {
                val statusColumnIndex =
                    cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                if (statusColumnIndex >= 0) {
                    val status = cursor.getInt(statusColumnIndex)
                    when (status) {
                        // Calculate download progress
                        DownloadManager.STATUS_RUNNING -> {
                            val totalSizeColumnIndex =
                                cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                            val bytesDownloadedColumnIndex =
                                cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)

                            if (totalSizeColumnIndex >= 0 && bytesDownloadedColumnIndex >= 0) {
                                val bytesTotal = cursor.getLong(totalSizeColumnIndex)
                                val bytesDownloaded =
                                    cursor.getLong(bytesDownloadedColumnIndex)
                                if (bytesTotal > 0) {
                                    // With 300 of 1200 bytes downloaded, progress is 300 * 100 /
                                    // 1200 = 25. Multiplying before dividing keeps the
                                    // whole-number result from collapsing to 0.
                                    val progress =
                                        (bytesDownloaded * 100 / bytesTotal).toInt()
                                    callback.onDownloadProgress(progress)
                                }

                            }

                        }

                        DownloadManager.STATUS_SUCCESSFUL -> {
                            callback.onDownloadComplete()
                            isDownloading = false
                        }

                        DownloadManager.STATUS_FAILED -> {
                            callback.onDownloadError("Download failed")
                            isDownloading = false
                        }
                    }

                }
            } else {
                callback.onDownloadError("Download failed")
                isDownloading = false
            }
            // The cursor is closed on every pass, including the pass that ends the loop.
            cursor.close()

            // Wait before checking again
            if (isDownloading) {
                delay(1000)
            }
        }

    }

    /**
     * Builds and shows a single notification that names the given file.
     */
    private fun showDownloadCompleteNotification(context: Context, fileName: String) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Create a notification channel if needed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "DOWNLOAD_COMPLETE_CHANNEL",
                "Download Complete",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = "Notifications for Completed Downloads"
            notificationManager.createNotificationChannel(channel)
        }

        // Create the notification
        val notification = NotificationCompat.Builder(context, "DOWNLOAD_COMPLETE_CHANNEL")
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentTitle("Download Complete")
            .setContentText("File downloaded: $fileName")
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .build()

        // Show the notification
        notificationManager.notify(0, notification)

    }

    private suspend fun downloadSound(
        context: Context, soundUrl: String, title: String, count: Int,
        callback: SoundDownloadCallback
    ): ByteArray? {
        try {
            // A new client is built for each download. execute() blocks the current thread, which
            // storeSounds puts on Dispatchers.IO.
            val client = OkHttpClient.Builder().build()
            val request = Request.Builder().url(soundUrl).build()
            val response = client.newCall(request).execute()
            if (!response.isSuccessful) {
                response.close()
                // The message is read from the already closed response, and the callback is posted
                // to the main thread.
                mainHandler.post { callback.onDownloadError(response.message) }
                return null
            }
            val body = response.body
            // OkHttp reports -1 when the length is unknown. A null body gives 0, so nothing is
            // read and the size check below passes.
            val totalBytes = body?.contentLength() ?: 0
            var bytesDownloaded: Long = 0
            // Each read fills at most 8192 bytes of the buffer.
            val buffer = ByteArray(8192)
            val file = withContext(Dispatchers.IO) {
                File.createTempFile(
                    "download",
                    "tmp",
                    context.cacheDir
                )
            } // Create a temporary file to store the download

            // Read and save the file in chunks, while updating download progress
            body?.byteStream()?.use { inputStream ->
                file.outputStream().use { outputStream ->
                    var bytesRead: Int
                    while ((inputStream.read(buffer)
                            .also { bytesRead = it }) != -1
                    ) {
                        outputStream.write(buffer, 0, bytesRead)
                        bytesDownloaded += bytesRead.toLong()
                        // With 4096 of 16384 bytes read, progress is 25. An unknown length
                        // (-1) sends no progress.
                        val progress = (bytesDownloaded.toDouble() / totalBytes * 100).toInt()

                        if (totalBytes > 0) mainHandler.post { callback.onDownloadProgress(progress) }
                        // The pause follows every chunk. A 1 MiB file needs at least 128 reads,
                        // which adds at least 12.8 seconds of waiting.
                        delay(100)
                    }
                }
            }

            // Verify the downloaded file size, when the server gave one
            if (totalBytes >= 0 && bytesDownloaded != totalBytes) {
                mainHandler.post { callback.onDownloadError("Incomplete download") }
                file.delete() // Delete the incomplete file
                return null
            }

            // Save the downloaded file to the internal storage
            val userDir = File(context.filesDir, "prank/$title")
            userDir.mkdirs() // Create the directory if it doesn't exist
            // A file already at this path with the same title and count is overwritten.
            val destinationFile = File(userDir, "$title $count.mp3")
            withContext(Dispatchers.IO) {
                file.inputStream().use { inputStream ->
                    destinationFile.outputStream().use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
            }

            // Delete the temporary file
            file.delete()

            // Return the downloaded file content
            return destinationFile.readBytes()
        } catch (e: Exception) {
            Log.e("SoundDownload", "Error downloading sound: ${e.message}")
            mainHandler.post { callback.onDownloadError(e.message.toString()) }
            return null
        }
    }

    /**
     * Each read queries the DAO again on the calling thread, so the result always reflects the
     * current table.
     */
    val soundCategories: List<SoundCategoryDm>
        get() = soundCategoryDao.getAllSoundCategories()

    /**
     * Returns the DAO's LiveData as it is, without copying or mapping it.
     */
    fun getAllFavSound(): LiveData<List<SoundCategoryDm>> {
        return soundCategoryDao.getAllFavSoundCategories()
    }

    fun getAllTrendingSoundCategoriesFix(): List<SoundCategoryDm> {
        return listOf()
    }

    fun getSoundCategoryByTitle(title: String): SoundCategoryDm? {
        return soundCategoryDao.getSoundCategoryByTitle(title)
    }


    fun getSoundCategoryByCategory(category: String): SoundCategoryDm? {
        return soundCategoryDao.getSoundCategoryByCategory(category)
    }


    /**
     * Inserts the row exactly as given, without the category-name duplicate check that the API
     * merge applies.
     */
    fun insert(soundCategory: SoundCategoryDm) {
        soundCategoryDao.insert(soundCategory)
    }

    /**
     * Rows are matched by category name, not by id.
     */
    fun updateSelectionStatus(category: String, isSelected: Boolean) {
        soundCategoryDao.updateSelectedStatus(category, isSelected)
    }

    /**
     * Removes only the favorite entry for the sound at this position, and the category row stays.
     * The position must be a valid index into sounds.
     */
    fun delete(soundCategory: SoundCategoryDm, position: Int) {
        favoriteSoundDao.removeFavoriteSound(
            soundCategory.id,
            soundCategory.sounds[position]
        )
    }

    /**
     * Every read builds a new list and replaces timeList, so a caller that changes the returned
     * list does not affect later reads. The seven labels run from "Off" up to "5m".
     */
    val loopingTimeList: ArrayList<String>
        get() {
            timeList = ArrayList<String>()
            timeList.add("Off")
            timeList.add("15s")
            timeList.add("30s")
            timeList.add("45s")
            timeList.add("1m")
            timeList.add("2m")
            timeList.add("5m")
            return timeList
        }
}
