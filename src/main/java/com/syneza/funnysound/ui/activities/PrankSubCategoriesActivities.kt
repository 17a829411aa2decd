/*
 * Shows the sounds of one prank category in a two-column grid, downloads a sound when it is
 * tapped, and opens the playback screen for it. onCreate builds the views, the view model, the
 * dialogs and the listeners in init. Each onResume then reads the category from the intent, asks
 * the view model for its sub-category list and file-check results, and feeds both to the adapter.
 * The adapter reports taps to onItemSelect (download) and onItemPosition (open PrankActivity), and
 * download outcomes arrive through the SoundDownloadCallback methods. The full-screen downloading
 * dialog is shared state: the download path shows it, and the file check, the callbacks or the
 * back handling close it.
 */
package com.syneza.funnysound.ui.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.syneza.funnysound.R
import com.syneza.funnysound.data.model.SoundCategoryDm
import com.syneza.funnysound.data.repository.FunnySoundRepository
import com.syneza.funnysound.databinding.ActivityPrankSubCategoriesActivitiesBinding
import com.syneza.funnysound.ui.adapter.PrankSoundSubCategoriesActivityAdapter
import com.syneza.funnysound.ui.interfaces.InternetConnectivityListener
import com.syneza.funnysound.ui.interfaces.OnPrankSoundClickListener
import com.syneza.funnysound.ui.interfaces.SoundDownloadCallback
import com.syneza.funnysound.ui.viewmodelfactories.FunnySoundSubCategoryViewModelFactory
import com.syneza.funnysound.ui.viewmodels.FunnySoundSubCatListViewModel
import com.syneza.funnysound.utils.EqualSpacingItemDecoration
import com.syneza.funnysound.utils.InternetConnectivityChecker
import com.syneza.funnysound.utils.Util
import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import android.net.Uri

/**
 * The activity is both the click listener handed to the adapter and the object handed to the view
 * model factory, so one instance receives item taps and download events.
 */
class PrankSubCategoriesActivities : AppCompatActivity(), OnPrankSoundClickListener, SoundDownloadCallback {

    private lateinit var binding: ActivityPrankSubCategoriesActivitiesBinding
    lateinit var funnySoundSubCatListViewModel: FunnySoundSubCatListViewModel
    lateinit var adapter: PrankSoundSubCategoriesActivityAdapter

    /**
     * Built during field initialization with the activity as context; its listener is attached
     * only later, in init.
     */
    private val connectivityChecker = InternetConnectivityChecker(this)
    /**
     * Starts false and changes only through the connectivity listener, so a tap before the first
     * availability report takes the offline branch in onItemSelect.
     */
    private var isInternetAvailable = false
    private lateinit var internetDialog: Dialog
    /**
     * Full-screen and non-cancelable; closed by the file check after a download, by
     * onDownloadComplete, by onDownloadError, or by the back handling.
     */
    lateinit var downloadingDialog: Dialog
    private lateinit var dataUnavailableDialog: Dialog

    lateinit var title: String
    /**
     * Index of the last tapped item; it is also the index into soundCategory.sounds and the number
     * in the downloaded file name.
     */
    var selectedPosition: Int = 0
    private var selectedsubTitle: String? = null
    private lateinit var selectedColor: String
    /**
     * True while a launch of PrankActivity is guarded, so repeated taps within about 500 ms open
     * only one screen.
     */
    private var multiIntentFlag: Boolean = false
    /**
     * globalColor and globalPosition are only written, in onItemPosition.
     */
    private lateinit var globalColor: String
    private var globalPosition: Int = 0

    private lateinit var repository: FunnySoundRepository
    private lateinit var firebaseAnalytics: FirebaseAnalytics


    private lateinit var lang: String
    /**
     * Read from the intent on every onResume, and changed in onItemPosition before being passed on
     * to PrankActivity.
     */
    private lateinit var soundCategory: SoundCategoryDm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Util.applyLanguage(this)
        binding = ActivityPrankSubCategoriesActivitiesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once in onCreate, so returning to this screen reloads
        // the category, its list and the file checks.
        getIntentData()
    }


    fun init() {
        onBackPressedDispatcher()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        lang = Util.currentLan(this)
        repository = FunnySoundRepository(this)
        val layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.layoutManager = layoutManager

        // Two grid columns, with EqualSpacingItemDecoration adding spacing of 8 between cells.
        binding.recyclerView.addItemDecoration(EqualSpacingItemDecoration(8))
        // The activity is passed for both constructor arguments.
        adapter = PrankSoundSubCategoriesActivityAdapter(this, this)
        binding.recyclerView.adapter = adapter

        val viewModelFactory =
            FunnySoundSubCategoryViewModelFactory(repository, this@PrankSubCategoriesActivities)
        funnySoundSubCatListViewModel = ViewModelProvider(
            this@PrankSubCategoriesActivities,
            viewModelFactory
        )[FunnySoundSubCatListViewModel::class.java]


        // The three dialogs must exist before any tap, back press or download callback, because
        // those handlers read the lateinit fields without checks.
        intializeInternetUnavailableDialog()
        initializeDownloadingDialog()
        intializeDataUnavailableDialog()


        // The listener only flips isInternetAvailable; nothing is shown here when the connection
        // drops.
        connectivityChecker.setInternetConnectivityListener(object :
            InternetConnectivityListener {
            override fun onInternetAvailable() {
                isInternetAvailable = true
            }

            override fun onInternetUnavailable() {
                isInternetAvailable = false
            }
        })

        // Follows the same rules as system back: a showing downloading dialog is dismissed before
        // finishing. If the dialog is showing while the activity is already finishing or
        // destroyed, the tap does nothing.
        binding.btnBack.setOnClickListener {
            if (downloadingDialog.isShowing) {
                if (!this.isFinishing && !this@PrankSubCategoriesActivities.isDestroyed) {
                    // Dismiss the dialog if it's still showing
                    downloadingDialog.dismiss()
                    // Finish the activity
                    finish()
                }
            } else {
                // Finish the activity normally if the dialog isn't showing
                finish()
            }
        }
    }

    private fun getIntentData() {
        // Requires the extra category_obj to hold a SoundCategoryDm; a missing or different extra
        // makes this cast throw.
        this.soundCategory =
            intent.getSerializableExtra("category_obj") as SoundCategoryDm
        title = soundCategory.title
        Log.d("INTENT_VALUE", "onCreate: intent soundcategory" + soundCategory.id)
        // Sets the header from the English title; a title missing from the mapping leaves the
        // header as it was.
        translateCategorySound(soundCategory.title, lang)
        selectedsubTitle = soundCategory.title
        // Falls back to an empty string when the category has no color.
        selectedColor = soundCategory.color ?: ""

        // Observe data for subcategories
        funnySoundSubCatListViewModel.getSoundSubCategories(soundCategory.title)
        // Each emitted list replaces the adapter's contents.
        funnySoundSubCatListViewModel.soundSubCategoryListStringMutableLiveData.observe(this) {
            adapter.submitList(it)
        }
        // Check file existence
        funnySoundSubCatListViewModel.checkFiles(this, soundCategory)
        // Initialize sound states
        soundsInitialization()

    }


    /**
     * Marks items whose files are already present: fileCheckResults yields index and found pairs,
     * and only true entries call updateItemBackground. An item that is already marked is therefore
     * never reset here.
     */
    private fun soundsInitialization() {
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                funnySoundSubCatListViewModel.fileCheckResults.observe(this@PrankSubCategoriesActivities) { fileCheckResults ->
                    fileCheckResults.forEach { (index, isFileExistAndUriFound) ->
                        // If the condition is satisfied, we update the background of the corresponding item in the adapter
                        if (isFileExistAndUriFound) {
                            // adapter.updateItemBackground takes two parameters: position and a boolean value to determine item state
                            adapter.updateItemBackground(index, isFileExistAndUriFound)
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("sounds", "soundsInitialization: ${e.message}")
            }
        }
    }


    override fun onItemSelect(position: Int, soundCategory: SoundCategoryDm, color: String) {
    }


    /**
     * Handles a tap that downloads a sound. Example: position 3 in the category titled Fart
     * downloads sounds[3] and then looks for filesDir/prank/Fart/Fart 3.mp3.
     */
    override fun onItemSelect(position: Int, soundCategory: String, color: String) {
        // Remember the selected item
        selectedPosition = position
        selectedsubTitle = soundCategory
        selectedColor = color

        // Update the background tint color
        val backgroundDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_bg_sound)?.mutate()
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // adapter must pass a color such as #FF5722.
        val tintColor = Color.parseColor(selectedColor)
        backgroundDrawable?.setTint(tintColor)

        lifecycleScope.launch(Dispatchers.Main) {
                // The offline branch is taken whenever the connectivity listener has not yet
                // reported availability.
                if (isInternetAvailable) {
                    downloadingDialog.show()

                    // Download the selected sound file through the ViewModel
                    val di = funnySoundSubCatListViewModel.handleSoundFile(
                        this@PrankSubCategoriesActivities,
                        this@PrankSubCategoriesActivities.soundCategory.category, selectedPosition,
                        this@PrankSubCategoriesActivities.soundCategory.sounds[selectedPosition]
                    )

                    lifecycleScope.launch {
                        di.await()

                        // Checked only after the await, so the check sees the finished download;
                        // the path built below uses the same title and position.
                        val (directoryExists, fileExists) = funnySoundSubCatListViewModel.checkDirectoryAndFileExists(
                            this@PrankSubCategoriesActivities, title, selectedPosition
                        )

                        // If either check fails, the downloading dialog stays open here; only
                        // onDownloadComplete, onDownloadError or the back handling closes it then.
                        if (directoryExists && fileExists) {
                            val directory = File(this@PrankSubCategoriesActivities.filesDir, "prank/$title")
                            val file = File(directory, "$title $selectedPosition.mp3")

                            if (file.exists()) {
                                val mUri = Uri.fromFile(file)
                                if (mUri != null) {
                                    // The item is marked as downloaded and the dialog closed only
                                    // once the file is on disk.
                                    adapter.updateItemBackground(selectedPosition, true)
                                    downloadingDialog.dismiss()
                                }
                            }
                        }
                    }
                } else {
                    // A new dialog from the internet_dialog layout is built on each offline tap;
                    // both of its buttons only dismiss it.
                    val offlineDialog = Dialog(this@PrankSubCategoriesActivities, R.style.CustomDialog1)
                    offlineDialog.setContentView(R.layout.internet_dialog)
                    offlineDialog.setCanceledOnTouchOutside(false)
                    offlineDialog.setCancelable(false)
                    offlineDialog.show()

                    val button = offlineDialog.findViewById<CardView>(R.id.inst_button)
                    val imgCross = offlineDialog.findViewById<ImageView>(R.id.img_cross)
                    imgCross.setOnClickListener { offlineDialog.dismiss() }
                    button.setOnClickListener { offlineDialog.dismiss() }
                }

        }
    }


    /**
     * Opens PrankActivity behind a 500 ms guard: the first tap sets multiIntentFlag, and later
     * taps are ignored until a delayed reset clears it. Every call, ignored or not, schedules its
     * own reset. Example: a tap at 0 ms opens the screen, a tap at 400 ms is ignored, and the
     * reset at 500 ms opens the guard again.
     */
    override fun onItemPosition(position: Int, color: String) {
        if (!multiIntentFlag) {
            this@PrankSubCategoriesActivities.globalPosition = position
            this@PrankSubCategoriesActivities.globalColor = color
            multiIntentFlag = true

            val bundle = Bundle()
            bundle.putString("sound_category_clicked", soundCategory.category)
            firebaseAnalytics.logEvent("prank_sound", bundle)
            val intent = Intent(this@PrankSubCategoriesActivities, PrankActivity::class.java)
            // Position and color are written into the activity's own soundCategory, which is then
            // serialized into the intent, so this activity keeps the changed values too.
            soundCategory.positon = position
            soundCategory.color = color
            intent.putExtra("category_obj", soundCategory)
            startActivity(intent)
        }
        // Runs outside lifecycleScope, so the reset still happens if the activity is destroyed
        // during the delay.
        CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            multiIntentFlag = false
        }
    }


    override fun onDownloadProgress(progress: Int) {
    }

    /**
     * Dismisses the dialog only if it is showing and the activity is neither finishing nor
     * destroyed.
     */
    override fun onDownloadComplete() {
        if (downloadingDialog.isShowing) { // Dismiss only if the dialog is currently showing
            if (!this@PrankSubCategoriesActivities.isFinishing && !this@PrankSubCategoriesActivities.isDestroyed) {
                downloadingDialog.dismiss()
            }
        }
    }

    /**
     * The server dialog is shown on every error, even when the downloading dialog was not showing.
     */
    override fun onDownloadError(error: String) {
        if (downloadingDialog.isShowing) {
            if (!this@PrankSubCategoriesActivities.isFinishing && !this@PrankSubCategoriesActivities.isDestroyed) {
                downloadingDialog.dismiss()
            }
        }
        dataUnavailableDialog.show()
    }


    /**
     * Non-cancelable, so it closes only through its cross image or its button, and each checks
     * that the activity is still alive.
     */
    private fun intializeInternetUnavailableDialog() {
        internetDialog = Dialog(this, R.style.CustomDialog1)
        internetDialog.setContentView(R.layout.internet_dialog)
        internetDialog.setCanceledOnTouchOutside(false)
        internetDialog.setCancelable(false)

        val button = internetDialog.findViewById<CardView>(R.id.inst_button)
        val imgCross = internetDialog.findViewById<ImageView>(R.id.img_cross)
        imgCross.setOnClickListener {
            if (internetDialog.isShowing && !this.isFinishing && !this@PrankSubCategoriesActivities.isDestroyed) {
                internetDialog.dismiss()
            }
        }
        button.setOnClickListener {
            if (internetDialog.isShowing && !this.isFinishing && !this@PrankSubCategoriesActivities.isDestroyed) {
                internetDialog.dismiss()
            }
        }
    }

    /**
     * Non-cancelable; its button is wired through Util.setRapidClickListener rather than a plain
     * click listener.
     */
    private fun intializeDataUnavailableDialog() {
        dataUnavailableDialog = Dialog(this, R.style.CustomDialog1)
        dataUnavailableDialog.setContentView(R.layout.server_dialog)
        dataUnavailableDialog.setCanceledOnTouchOutside(false)
        dataUnavailableDialog.setCancelable(false)
        val button = dataUnavailableDialog.findViewById<CardView>(R.id.inst_button)

        Util.setRapidClickListener(button) {
            if (dataUnavailableDialog.isShowing && !this.isFinishing && !this@PrankSubCategoriesActivities.isDestroyed) {
                dataUnavailableDialog.dismiss()
            }
        }
    }


    /**
     * Full-screen and non-cancelable, so during a download only the file check, the download
     * callbacks or the back handling can close it.
     */
    private fun initializeDownloadingDialog() {
        downloadingDialog = Dialog(this, R.style.FullScreenDialog)
        downloadingDialog.setContentView(R.layout.downloading_dialog)
        downloadingDialog.setCanceledOnTouchOutside(false)
        downloadingDialog.setCancelable(false)
    }

    /**
     * Matching is exact, so any difference in spelling or case falls to the else branch and
     * returns without touching the header.
     */
    private fun translateCategorySound(category: String, lang: String) {
        val textResId = when (category) {
            "Flushing" -> R.string.flushing
            "Fart" -> R.string.fart
            "Fart Sound" -> R.string.fart_sound
            "Sneeze" -> R.string.sneeze
            "Baby Sneeze" -> R.string.baby_sneeze
            "Burp" -> R.string.burp
            "Chuckle memes" -> R.string.chuckle_memes
            "Witty memes" -> R.string.witty_memes
            "Hilarious memes" -> R.string.hilarious_memes
            "Hallooween" -> R.string.halloween
            "Scary sound" -> R.string.scary_sound
            "Police Siren" -> R.string.poilice_siren
            "Breaking" -> R.string.breaking
            "Guns Sound" -> R.string.guns_sound
            "Santa Claus" -> R.string.santa_claus
            "Car Horn" -> R.string.car_horn
            "Hair Clipper" -> R.string.hair_clipper
            "Church Bell" -> R.string.church_bell
            "Air Horn" -> R.string.air_horn
            "Door Bell" -> R.string.door_bell
            "Hair Dryer" -> R.string.hair_dryer
            "Fireworks" -> R.string.fire_works
            "Horror" -> R.string.horror
            else -> {
                return
            }
        }
        binding.tBtv.text = Util.translateString(this.resources, textResId, lang)
    }

    /**
     * Registered enabled, so it takes over system back for the whole life of the activity, with
     * the same rules as the back button in init.
     */
    private fun onBackPressedDispatcher() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // If the dialog is showing but the activity is already finishing or destroyed, the
                // press is consumed and nothing happens.
                if (downloadingDialog.isShowing) {
                    if (!this@PrankSubCategoriesActivities.isFinishing && !this@PrankSubCategoriesActivities.isDestroyed) {
                        // Dismiss the dialog if it's still showing
                        downloadingDialog.dismiss()
                        // Finish the activity
                        this@PrankSubCategoriesActivities.finish()
                    }
                } else {
                    // Finish the activity normally if the dialog isn't showing
                    this@PrankSubCategoriesActivities.finish()
                }

            }
        })
    }
}
