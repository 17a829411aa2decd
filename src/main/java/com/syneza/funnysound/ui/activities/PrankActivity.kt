/*
 * Runs the screen that plays one prank sound from a category passed in the intent, with a
 * background animation, optional vibration and torch blinking, a loop switch, a delay timer and
 * volume controls tied to the music stream. onCreate must call init before getIntentData, because
 * init reads the category, language, database, adapter and view model that the later steps use.
 * Selecting a list item resolves the sound to filesDir/prank/<title>/<title> <position>.mp3 and
 * prepares it in MediaPlayerManager, or downloads it through the view model when online. Touch,
 * click, loop, timer, completion and lifecycle handlers all share the same set of flags and undo
 * the same effects. Vibration and blinking run on worker threads that poll @Volatile flags.
 */
package com.syneza.funnysound.ui.activities

import android.animation.Animator
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.syneza.funnysound.R
import com.syneza.funnysound.data.model.FavoriteSound
import com.syneza.funnysound.data.model.SoundCategoryDm
import com.syneza.funnysound.data.repository.FunnySoundRepository
import com.syneza.funnysound.databinding.ActivityFunnySoundSubCatListBinding
import com.syneza.funnysound.ui.adapter.PrankSoundSubCategoryAdapter
import com.syneza.funnysound.ui.adapter.TimeFormatAdapter
import com.syneza.funnysound.ui.interfaces.FavoriteStatusChangeListener
import com.syneza.funnysound.ui.interfaces.InternetConnectivityListener
import com.syneza.funnysound.ui.interfaces.OnPrankSoundClickListener
import com.syneza.funnysound.ui.interfaces.SoundDownloadCallback
import com.syneza.funnysound.ui.viewmodelfactories.FunnySoundSubCategoryViewModelFactory
import com.syneza.funnysound.ui.viewmodels.FunnySoundSubCatListViewModel
import com.syneza.funnysound.utils.InternetConnectivityChecker
import com.syneza.funnysound.utils.LeftSpaceItemDecoration
import com.syneza.funnysound.utils.MediaPlayerManager
import com.syneza.funnysound.utils.SlowLinearLayoutManager
import com.syneza.funnysound.utils.TinyDB
import com.syneza.funnysound.utils.Util
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity implements the adapter, download, favorite, media and view listener interfaces
 * itself, so each of those sources reports back to the overrides below.
 */
class PrankActivity : AppCompatActivity(), OnPrankSoundClickListener, SoundDownloadCallback,
    FavoriteStatusChangeListener, MediaPlayerManager.MediaPlayerCallback, View.OnTouchListener,
    View.OnClickListener {
    /**
     * Built when the activity is constructed; init attaches a listener whose only job is to keep
     * isInternetAvailable current.
     */
    private val connectivityChecker = InternetConnectivityChecker(this)
    internal lateinit var downloadingDialog: Dialog
    internal lateinit var adapter: PrankSoundSubCategoryAdapter
    internal lateinit var binding: ActivityFunnySoundSubCatListBinding
    internal lateinit var mediaPlayerManager:MediaPlayerManager
    internal lateinit var soundCategory: SoundCategoryDm
    internal lateinit var funnySoundSubCatListViewModel: FunnySoundSubCatListViewModel
    /**
     * Delay in milliseconds chosen in the time spinner; 0 means play at once.
     */
    private var milliSeconds = 0L
    /**
     * Holds the last countdown started by startTimer. cancelTimer never resets it to null.
     */
    private var cTimer: CountDownTimer? = null
    private lateinit var dataUnavailableDialog: Dialog
    private lateinit var audioManager: AudioManager
    private lateinit var lang: String
    /**
     * Mirrors the loop switch. onTouch ACTION_UP, onPause and the animation-repeat check read it
     * to decide whether playback keeps running.
     */
    private var isSelectedLoop: Boolean = false
    internal lateinit var tinyDB: TinyDB
    internal lateinit var internetDialog: Dialog
    private var isStopFlag: Boolean = false
    /**
     * Index into soundCategory.sounds. It is also the number suffix in the local file name and the
     * list row to scroll to.
     */
    internal var selectedPosition: Int = 0
    private var selectedsubTitle: String = ""
    internal var soundAvailable: Boolean = false
    internal var isFavorite: Boolean = false
    /**
     * While true, the back button and back gesture stop playback but do not finish the activity.
     */
    private var isDownloading: Boolean = false
    /**
     * Chooses between downloading and showing the internet dialog in onItemSelect. Its false value
     * also allows the UI reset in onAnimationRepeat.
     */
    private var isInternetAvailable: Boolean = false
    private var selectedColor :String = ""
    /**
     * The category's own starting position. onItemSelect uses the category colour for that row and
     * the adapter-supplied colour for any other row.
     */
    private var selectedColorPosition = 0
    private lateinit var repository: FunnySoundRepository
    /**
     * Set when an effect thread is started. Most stop paths check these flags first, so a stop is
     * skipped when nothing was ever started.
     */
    private var isIntializedVibrationThread = false
    private var isIntializedFlashThread = false
    /**
     * The user's vibration choice from the toggle, which is separate from isVibrating, the flag
     * the worker thread polls while it runs.
     */
    internal var isVibratingFlag = false
    internal lateinit var title: String
    @Volatile private var isFlashOn = false
    @Volatile private var isVibrating = false
    private var isIntroCompleted = false
    internal var isShareDialogOpen = false
    private var vibrator: Vibrator? = null
    private  var cameraId: String?=null
    /**
     * Each worker loop compares this reference with its own thread. Assigning a new thread
     * therefore makes the older loop exit at its next check.
     */
    @Volatile private  var sosThreadVibrator: Thread? = null
    @Volatile private lateinit var sosThreadFlash: Thread
    private lateinit var cameraManager: CameraManager


    /**
     * Only onProgressChanged acts. It fires for user drags and also when the receiver sets the
     * progress from code.
     */
    private val seekBarChangeListener =object : SeekBar.OnSeekBarChangeListener{
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            adjustVolume(progress,seekBar)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }
    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the activity result API requires. Both outcomes clear the same flag.
     */
    internal val shareLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Sharing was successful
            isShareDialogOpen = false
            Log.d("SHARE","RESULT_OK"+isShareDialogOpen)
        } else {
            // Sharing was canceled or unsuccessful
            isShareDialogOpen = false
            Log.d("SHARE","RESULT_FALSE "+isShareDialogOpen)
        }
    }

    /**
     * The order matters here: init fills the lateinit fields, getIntentData uses them and reads
     * the intro flag, and checkIntroStatus at the end relies on that flag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Util.applyLanguage(this)
        binding = ActivityFunnySoundSubCatListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher()
        init()
        getIntentData()
        setTimeSpinner()
        setAudioSeekBar()
        binding.imgVolCancel.setOnClickListener {
            decreaseVolume()
        }
        binding.imgVolPlus.setOnClickListener {
            increaseVolume()
        }
        // Turning the switch on only enables looping. Turning it off also stops any running sound,
        // animation and effects.
        binding.switchLoop.setOnCheckedChangeListener { _, isChecked ->
            isSelectedLoop = isChecked

            if (isChecked){
                Util.showToast(
                    this,
                    binding.root,
                    getString(R.string.sound_looping_is_on),
                    Toast.LENGTH_LONG
                )
                binding.switchLoop.isChecked = true
                mediaPlayerManager.setIsLooping(true)
            }else{
                Util.showToast(
                    this,
                    binding.root,
                    getString(R.string.sound_looping_is_off),
                    Toast.LENGTH_LONG
                )
                mediaPlayerManager.setIsImagePlay(false)
                // Both branches reset the animation, the icon and looping; only a sound that is
                // actually playing gets paused and rewound to 0.
                val mediaPlayer = mediaPlayerManager.mediaPlayer
                if (mediaPlayer != null && mediaPlayer.isPlaying){
                    mediaPlayerManager.playOrPause()
                    mediaPlayerManager.mediaPlayer?.seekTo(0)
                    binding.bgLottie.pauseAnimation()
                    binding.bgLottie.progress = 0f
                    binding.imgPlay.setImageResource(R.drawable.ic_play)
                    mediaPlayerManager.setIsLooping(false)
                    if (isIntializedVibrationThread) {
                        stopVibration()
                    } // Stops the vibration thread
                    if (isIntializedFlashThread) {
                        turnOffFlashlight()
                    } // Stops the flashlight thread
                }else{
                    binding.bgLottie.pauseAnimation()
                    binding.bgLottie.progress = 0f
                    binding.imgPlay.setImageResource(R.drawable.ic_play)
                    mediaPlayerManager.setIsLooping(false)
                    if (isIntializedVibrationThread) {
                        stopVibration()
                    } // Stops the vibration thread
                    if (isIntializedFlashThread) {
                        turnOffFlashlight()
                    } // Stops the flashlight thread
                }
            }
        }
        // Each time an entry is picked, any running countdown is cancelled first, then the entry
        // is mapped to a delay. For example, position 5 gives 2 * 60000 = 120000 ms. Position 0
        // only cancels.
        binding.timeSpinner.setOnItemSelectedEvenIfUnchangedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                cancelTimer()
                when (position) {
                    0 -> milliSeconds = 0
                    1 -> milliSeconds = 15000
                    2 -> milliSeconds = 30000
                    3 -> milliSeconds = 45000
                    4 -> milliSeconds = 60000
                    5 -> milliSeconds = 2 * 60000L
                    6 -> milliSeconds = 5 * 60000L
                }
                // Position 0 sets the delay to zero and starts no timer, so picking it works as
                // "no delay".
                if (position > 0) {
                    startTimer(milliSeconds)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
        // title gives both the folder and the file-name prefix that onItemSelect uses to find
        // downloaded sounds, so it must be set before any list item is selected.
        title = soundCategory.title
        binding.imgFvrt.setOnClickListener {
            // toggleFavoriteFromCategory is launched on the main dispatcher, because whatever it
            // does runs from this click on the UI.
            lifecycleScope.launch(Dispatchers.Main) {
                toggleFavoriteFromCategory(this@PrankActivity)
            }
        }
        // The share action is a suspend call launched in lifecycleScope, so it is cancelled if the
        // activity is destroyed.
        Util.setRapidClickListener(binding.share) {
            lifecycleScope.launch {
                shareDownloadedSound(this@PrankActivity)
            }
        }

        checkIntroStatus()
        // Only onAnimationRepeat does anything, and it serves as a per-cycle check that stops a
        // finished, non-looping sound's visuals.
        binding.bgLottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
                // The reset happens only when all three hold: offline, loop off and no sound
                // playing. If any one is false, the animation keeps repeating.
                if (!isInternetAvailable && !isSelectedLoop && !mediaPlayerManager.isPlayingSound()){
                    binding.imgPlay.setImageResource(R.drawable.ic_play)
                    binding.bgLottie.pauseAnimation()
                    binding.bgLottie.progress = 0f
                    mediaPlayerManager.setIsImagePlay(false)
                    if (isIntializedVibrationThread) {
                        stopVibration()
                    } // Stops the vibration thread
                    if (isIntializedFlashThread) {
                        turnOffFlashlight()
                    } // Stops the flashlight thread
                }
            }

        })

    }

    /**
     * Shows the five-step guide over play, vibration, flash, loop and timer. isIntroCompleted
     * comes from getIntentData, which onCreate runs earlier.
     */
    private fun checkIntroStatus() {

        // Ensure intro is shown only if not previously completed
        if (!isIntroCompleted) {
            // Every target uses cancelable(false), so the user has to step through the targets,
            // and each step fires the listener below.
            val sequence = TapTargetSequence(this).targets(
                TapTarget.forView(
                    binding.bgLottie, getString(R.string.play_sound),
                    getString(R.string.click_here_to_play_sound)
                ).outerCircleColor(R.color.showcase_color) // Set outer circle color
                    .outerCircleAlpha(0.96f)
                    .targetCircleColor(R.color.white).titleTextSize(22).titleTextColor(R.color.black)
                    .descriptionTextSize(18).descriptionTextColor(R.color.md_grey_800)
                    .textColor(R.color.black)
                    .textTypeface(ResourcesCompat.getFont(this, R.font.shantell_sans_bold))
                    .dimColor(R.color.black).drawShadow(true).cancelable(false)
                    .tintTarget(true).transparentTarget(true).targetRadius(90),

                TapTarget.forView(
                    binding.linVibration,
                    getString(R.string.vibration),
                    getString(R.string.vibrate_your_device)
                )
                    .outerCircleColor(R.color.showcase_color) // Set outer circle color
                    .outerCircleAlpha(0.96f)
                    .targetCircleColor(R.color.white).outerCircleAlpha(0.96f)
                    .targetCircleColor(R.color.white).titleTextSize(22).titleTextColor(R.color.black)
                    .descriptionTextSize(18).descriptionTextColor(R.color.md_grey_800)
                    .textColor(R.color.black)
                    .textTypeface(ResourcesCompat.getFont(this, R.font.shantell_sans_bold))
                    .dimColor(R.color.black).drawShadow(true).cancelable(false)
                    .tintTarget(true).transparentTarget(true).targetRadius(40),

                TapTarget.forView(
                    binding.linFlash,
                    getString(R.string.flash),
                    getString(R.string.blink_effect)
                )
                    .outerCircleColor(R.color.showcase_color) // Set outer circle color
                    .outerCircleAlpha(0.96f)
                    .targetCircleColor(R.color.white).outerCircleAlpha(0.96f)
                    .targetCircleColor(R.color.white).titleTextSize(22).titleTextColor(R.color.black)
                    .descriptionTextSize(18).descriptionTextColor(R.color.md_grey_800)
                    .textColor(R.color.black)
                    .textTypeface(ResourcesCompat.getFont(this, R.font.shantell_sans_bold))
                    .dimColor(R.color.black).drawShadow(true).cancelable(false)
                    .tintTarget(true).transparentTarget(true).targetRadius(40),
                TapTarget.forView(
                    binding.switchLoop,
                    getString(R.string.loop),
                    getString(R.string.play_sound_in_loop)
                )
                    .outerCircleColor(R.color.showcase_color) // Set outer circle color
                    .outerCircleAlpha(0.96f)
                    .targetCircleColor(R.color.white).titleTextSize(22).titleTextColor(R.color.black)
                    .descriptionTextSize(18).descriptionTextColor(R.color.md_grey_800)
                    .textColor(R.color.black)
                    .textTypeface(ResourcesCompat.getFont(this, R.font.shantell_sans_bold))
                    .dimColor(R.color.black).drawShadow(true).cancelable(false)
                    .tintTarget(true).transparentTarget(true).targetRadius(40),

                TapTarget.forView(
                    binding.timeSpinner,
                    getString(R.string.timer),
                    getString(R.string.play_sound_in_delay)
                )
                    .outerCircleColor(R.color.showcase_color) // Set outer circle color
                    .outerCircleAlpha(0.96f)
                    .outerCircleAlpha(0.96f)
                    .targetCircleColor(R.color.white).titleTextSize(22).titleTextColor(R.color.black)
                    .descriptionTextSize(18).descriptionTextColor(R.color.md_grey_800)
                    .textColor(R.color.black)
                    .textTypeface(ResourcesCompat.getFont(this, R.font.shantell_sans_bold))
                    .dimColor(R.color.black).drawShadow(true).cancelable(false)
                    .tintTarget(true).transparentTarget(true).targetRadius(50)
            )

            // Finish, each step and cancel all store true under "target_Sequence", which
            // getIntentData reads. After even one step, later launches skip the guide.
            sequence.listener(object : TapTargetSequence.Listener {
                override fun onSequenceFinish() {
                    // Mark intro as completed
                    tinyDB.putBoolean("target_Sequence", true)
                }

                override fun onSequenceStep(lastTarget: TapTarget, targetClicked: Boolean) {
                    // Mark intro as completed
                    tinyDB.putBoolean("target_Sequence", true)
                }

                override fun onSequenceCanceled(lastTarget: TapTarget) {
                    // Mark intro as completed
                    tinyDB.putBoolean("target_Sequence", true)
                }
            })
            sequence.start()
        }
    }


    /**
     * Takes the first id that the camera service lists. cameraId stays null when the list is empty
     * or access fails, and the !! calls then throw inside each caller's try.
     */
    private fun initializeFlashlight() {
        cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
        try {
            cameraId = cameraManager.cameraIdList.firstOrNull()
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * The user's flash choice. Touch and click start blinking only when this is true.
     */
    internal var flashFlag = false
    private fun initializeButton() {
        // Switching on starts blinking at once only if the animation is already running. Otherwise
        // the next play starts it.
        binding.linFlash.setOnClickListener {
            if (!flashFlag) {
                // Toggle ON
                binding.imgFlash.setImageResource(R.drawable.ic_flash_selected)
                flashFlag = true
                binding.tvFlash.setTextColor(Color.parseColor("#FE5722"))
                if (binding.bgLottie.isAnimating) {
                    turnOnFlashlight()
                }
            } else {
                // Toggle OFF
                binding.imgFlash.setImageResource(R.drawable.ic_flash_unselected)
                flashFlag = false
                binding.tvFlash.setTextColor(Color.parseColor("#B4988F"))

                // Switching off stops blinking only if a blink thread was started, because
                // turnOffFlashlight interrupts sosThreadFlash.
                if (isIntializedFlashThread) {
                    turnOffFlashlight()
                }
            }
        }
    }

    /**
     * isFlashOn is set before the thread starts so its loop runs. Each call makes a new thread and
     * overwrites sosThreadFlash; an older thread exits at its next check, and the last one switches
     * the torch off once isFlashOn is false.
     */
    internal fun turnOnFlashlight() {
        try {
            isFlashOn = true
            // The torch is lit before the thread exists. isIntializedFlashThread is set only after
            // this call returns, so if it throws, the gated stop paths skip turnOffFlashlight.
            cameraManager.setTorchMode(cameraId!!, true)
            isIntializedFlashThread = true
            sosThreadFlash = Thread {
                while (isFlashOn && sosThreadFlash === Thread.currentThread()) {
                    flashSOS()
                }
                // turnOffFlashlight may have run just before a blink switched the torch on.
                if (!isFlashOn) try { cameraManager.setTorchMode(cameraId!!, false) } catch (e: Exception) { e.printStackTrace() }
            }
            sosThreadFlash.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Sets the torch off, then clears isFlashOn so the loop ends, then interrupts the sleeping
     * thread so it reaches its next check sooner.
     */
    private fun turnOffFlashlight() {
        try {
            // If this throws, for example with a null cameraId, the later steps in this try are
            // skipped and the catch logs the message.
            cameraManager.setTorchMode(cameraId!!, false)
            isFlashOn = false
            isIntializedFlashThread = false
            // When sosThreadFlash was never assigned, reading the lateinit field throws and the
            // catch logs it. onCompletion calls this method without checking the started flag.
            sosThreadFlash.interrupt()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("flash thread", "turnOffFlashlight: " + e.message)
        }
    }

    /**
     * One cycle is flashDot's 200 ms on and 200 ms off, followed by a 300 ms pause, so the torch
     * blinks about every 700 ms.
     */
    private fun flashSOS() {
        try {
            flashDot()
            Thread.sleep(300)
        } catch (e: Exception) {
        }
    }

    /**
     * An interrupt that lands in either sleep is caught here and printed, which ends this dot
     * early. The torch-off line is skipped if the interrupt lands in the first sleep.
     */
    private fun flashDot() {
        try {
            // Turn on flash
            cameraManager.setTorchMode(cameraId!!, true)
            Thread.sleep(200) // Dot duration
            // Turn off flash
            cameraManager.setTorchMode(cameraId!!, false)
            Thread.sleep(200) // Delay between dots
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * From API 31 (S) the default vibrator comes from VibratorManager; older releases use the
     * VIBRATOR_SERVICE lookup.
     */
    private fun initializeVibrator() {
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            getSystemService(VIBRATOR_SERVICE) as Vibrator

        }
    }

    /**
     * Works the same way as the flash toggle: switching on vibrates at once only while the
     * animation runs, and switching off stops an already started thread.
     */
    private fun initializeButtonVibration() {
        binding.linVibration.setOnClickListener {
            if (!isVibratingFlag) {
                // Toggle ON
                isVibratingFlag = true
                binding.imgVib.setImageResource(R.drawable.ic_vibration_selected)
                binding.tvVibration.setTextColor(Color.parseColor("#FE5722"))
                if (binding.bgLottie.isAnimating) {
                    startVibration()
                }
            } else {
                // Toggle OFF
                isVibratingFlag = false
                binding.imgVib.setImageResource(R.drawable.ic_vibration)
                binding.tvVibration.setTextColor(Color.parseColor("#B4988F"))
                if (isIntializedVibrationThread) {
                    stopVibration()
                }
            }
        }
    }

    /**
     * Each call starts a new thread and replaces sosThreadVibrator. Any earlier loop fails its
     * identity check and exits after its current sleep.
     */
    internal fun startVibration() {
        isVibrating = true
        isIntializedVibrationThread = true
        sosThreadVibrator = Thread {
            while (isVibrating && sosThreadVibrator === Thread.currentThread()) {
                vibrateSOS()
            }
        }
        sosThreadVibrator?.start()
    }

    /**
     * Only clears the flag and never interrupts, so the thread exits after finishing its current
     * 1000 ms sleep. isIntializedVibrationThread stays true.
     */
    private fun stopVibration() {
        isVibrating = false
    }

    /**
     * Each cycle requests a 300 ms buzz and then sleeps 1000 ms, giving one short pulse about once
     * a second.
     */
    private fun vibrateSOS() {
        val vibrationDuration = 300L
        // VibrationEffect exists from API 26 (O); older releases use the duration-only vibrate
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibrationEffect = VibrationEffect.createOneShot(
                vibrationDuration,
                VibrationEffect.DEFAULT_AMPLITUDE
            )
            vibrator?.vibrate(vibrationEffect)
        } else {
            vibrator?.vibrate(vibrationDuration)
        }
        try {
            Thread.sleep(1000)
        } catch (e: Exception) {
        }
    }


    /**
     * The database work runs on the IO dispatcher. The activity is passed as the
     * FavoriteStatusChangeListener, so the result comes back through onAddedToFavorites or
     * onRemovedFromFavorites.
     */
    internal fun toggleFavoriteSound(
        categoryId: Int,
        soundUrl: String,
        catName: String,
        soundPosition: Int
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            repository.toggleFavoriteStatus(categoryId, soundUrl, catName, soundPosition, this@PrankActivity)
        }
    }

    /**
     * The lookup runs on IO and then switches to Main before calling updateFavoriteIcon, so the
     * icon refresh runs on the UI thread with the new isFavorite value.
     */
    private fun checkIfSoundIsFavorite(categoryId: Int, soundUrl: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            isFavorite = repository.isSoundFavorite(categoryId, soundUrl)
            withContext(Dispatchers.Main) {
                updateFavoriteIcon(this@PrankActivity)
            }
        }
    }
    /**
     * Registered in onResume and removed in onPause, so it only reacts while the screen is in the
     * foreground.
     */
    private val audioLocalReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "UPDATE_UI"){
                val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                // Setting progress from code also calls seekBarChangeListener. adjustVolume
                // ignores fromUser, so it writes back a volume computed from this same value.
                binding.volumeSeekbar.progress = streamVolume
            }
        }

    }


    /**
     * Steps the music stream up by one level, stopping at its maximum. Flag 0 shows no system
     * volume UI, and this method does not move the bar.
     */
    private fun increaseVolume() {
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        if (currentVolume < maxVolume) {
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                currentVolume + 1,
                0
            )
        }
    }

    /**
     * Steps down by one level and stops at 0, so a silent stream stays silent.
     */
    private fun decreaseVolume() {
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (currentVolume > 0) {
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                currentVolume - 1,
                0
            )
        }
    }


    /**
     * The receiver keeps the volume bar in step with "UPDATE_UI" broadcasts while the screen is
     * shown; onPause unregisters it. From API 33 the export flag is passed explicitly.
     */
    override fun onResume() {
        super.onResume()

        val intent = IntentFilter("UPDATE_UI")

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                audioLocalReceiver,
                intent,
                RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(
                audioLocalReceiver,
                intent
            )
        }
        // onPause sets isStopFlag and this clears it, so the flag is true only while the activity
        // is paused.
        if (isStopFlag) {
            isStopFlag = false
        }

    }

    /**
     * The receiver must be unregistered here, to pair with the registration in onResume.
     */
    override fun onPause() {
        super.onPause()
        unregisterReceiver(audioLocalReceiver)
        isStopFlag = true
        // With loop on, the sound and effects are left running while the activity is paused. With
        // loop off, a playing sound is paused and its visuals and effects are reset.
        if (isSelectedLoop){
            binding.switchLoop.isChecked = true
            mediaPlayerManager.setIsLooping(true)
        }else{
            binding.switchLoop.isChecked = false
            mediaPlayerManager.setIsLooping(false)
            if (mediaPlayerManager.mediaPlayer?.isPlaying == true) {
                binding.bgLottie.pauseAnimation()
                binding.bgLottie.progress = 0f
                binding.imgPlay.setImageResource(R.drawable.ic_play)
                mediaPlayerManager.setIsImagePlay(false)
                mediaPlayerManager.playOrPause()
                if (isIntializedVibrationThread) {
                    stopVibration()
                } // Stops the vibration thread
                if (isIntializedFlashThread) {
                    turnOffFlashlight()
                } // Stops the flashlight thread
            }
        }


    }

    /**
     * Stops the effects and the countdown, and frees the player.
     */
    override fun onDestroy() {
        // Every stop here works by setting flags, switching the torch off or calling the player
        // manager, so none of it needs the view hierarchy after super.onDestroy.
        super.onDestroy()
        if (isIntializedVibrationThread) {
            stopVibration()
        }
        if (isIntializedFlashThread) {
            turnOffFlashlight()
        }
        cTimer?.cancel()
        mediaPlayerManager.releaseMediaPlayer()
    }

    /**
     * The bar's max is set to the stream's max, so progress is measured in the same volume steps
     * as the stream.
     */
    private fun setAudioSeekBar(){

        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        binding.volumeSeekbar.max = maxVolume
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        binding.volumeSeekbar.progress = currentVolume

        binding.volumeSeekbar.setOnSeekBarChangeListener(seekBarChangeListener)
    }

    private fun adjustVolume(progress: Int ,seekBar: SeekBar?) {
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // The value is progress scaled from the bar's range to the stream's range and then
        // truncated. For example, progress 15 of bar max 30 with stream max 15 gives 0.5 * 15 =
        // 7.5, which becomes 7. With equal maxima, the value follows progress.
        var volume = ((progress / seekBar?.max?.toDouble()!!) * max.toDouble()).toInt()
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }

    /**
     * Picks the background animation by exact category title. A title that matches no branch
     * leaves whatever animation the view already has, and a null title does nothing.
     */
    private fun setEffectLottie(effect: String?) {
        effect?.let {
            when (effect) {
                "Horror" -> {
                    binding.bgLottie.setAnimation(R.raw.scary_lottie)
                }

                "Sneeze" -> {
                    binding.bgLottie.setAnimation(R.raw.man_sneeze_lottie)
                }

                "Flushing" -> {
                    binding.bgLottie.setAnimation(R.raw.toilet_lottie)
                }
                "Baby Sneeze" -> {
                    binding.bgLottie.setAnimation(R.raw.baby_lottie)
                }

                "Hallooween" -> {
                    binding.bgLottie.setAnimation(R.raw.ic_haloween_lottie)
                }

                "Hilarious memes" -> {
                    binding.bgLottie.setAnimation(R.raw.ic_meme_two_lottie)
                }


                "Chuckle memes" -> {
                    binding.bgLottie.setAnimation(R.raw.ic_meme_three_lottie)
                }

                "Witty memes" -> {
                    binding.bgLottie.setAnimation(R.raw.ic_meme_one_lottie)
                }



                "Air Horn" -> {
                    binding.bgLottie.setAnimation(R.raw.air_horn_lottie)
                }
                "Engine Sound" -> {
                    binding.bgLottie.setAnimation(R.raw.air_horn_lottie)
                }
                "Car Horn" -> {
                    binding.bgLottie.setAnimation(R.raw.car_horn_lottie)
                }
                "Santa Claus" -> {
                    binding.bgLottie.setAnimation(R.raw.santa_lottie)
                }

                "Burp" -> {
                    binding.bgLottie.setAnimation(R.raw.ic_burp_lottie)
                }

                "Police Siren" -> {
                    binding.bgLottie.setAnimation(R.raw.police_lottie)
                }

                "Breaking" -> {
                    binding.bgLottie.setAnimation(R.raw.glass_break_lottie)
                }
                "Gun" -> {
                    binding.bgLottie.setAnimation(R.raw.gun_shot_lottie)
                }
                "Guns Sound" -> {
                    binding.bgLottie.setAnimation(R.raw.gun_shot_lottie)
                }
                "Door Bell" -> {
                    binding.bgLottie.setAnimation(R.raw.door_bell_lottie)
                }
                "Hair Dryer" -> {
                    binding.bgLottie.setAnimation(R.raw.hair_dryer_lottie)
                }
                "Hair Clipper" -> {
                    binding.bgLottie.setAnimation(R.raw.hair_clipper)
                }
                "Church Bell" -> {
                    binding.bgLottie.setAnimation(R.raw.ic_bell_lottie)
                }
                "Fireworks" -> {
                    binding.bgLottie.setAnimation(R.raw.fireworks_lottie)
                }
                "Fart Sound" -> {
                    binding.bgLottie.setAnimation(R.raw.fart_lottie)
                }
            }
        }
    }

    /**
     * Options come from the view model. Selection 0 is the no-delay entry, matching the spinner
     * handler's position-0 case.
     */
    internal fun setTimeSpinner() {
        val mAdapter = TimeFormatAdapter(this,funnySoundSubCatListViewModel.getTimeSpinnerData())
        binding.timeSpinner.adapter =mAdapter
        binding.timeSpinner.setSelection(0)
    }

    /**
     * Runs after init, because it reads soundCategory, lang, adapter, the view model and tinyDB.
     */
    private fun getIntentData() {
        setEffectLottie(soundCategory.title)
        selectedsubTitle = soundCategory.title
        selectedPosition = soundCategory.positon
        selectedColorPosition = soundCategory.positon
        // The !! throws when the category has no colour. This value is also restored by
        // onItemSelect for the starting row.
        selectedColor = soundCategory.color!!
        // The heading shows the translated title plus the position counted from 1.
        translateCategorySound(soundCategory.title, lang, selectedPosition)
        funnySoundSubCatListViewModel.getSoundSubCategories(soundCategory.title)
        // Every list the view model publishes replaces the adapter's contents.
        funnySoundSubCatListViewModel.soundSubCategoryListStringMutableLiveData
            .observe(this) {
                Log.d("LIST_SIZE", "onCreate: soundSubCategoryListStringMutableLiveData size" + it.size)
                adapter.submitList(it)
            }
        // This is the only place the fileCheckResults observer gets attached.
        soundsDownloadingAndInitialization()
        // This flag must be read before onCreate calls checkIntroStatus.
        isIntroCompleted = tinyDB.getBoolean("target_Sequence")

    }

    /**
     * checkFiles runs first, then the favorite lookup, then the observer is attached.
     * PrankSoundsDownloadListener handles each published result.
     */
    private fun soundsDownloadingAndInitialization() {
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                funnySoundSubCatListViewModel.checkFiles(this@PrankActivity,soundCategory)
                // sounds[selectedPosition] throws when the index is out of range. The empty catch
                // then ends the block quietly, and the observer is never attached.
                checkIfSoundIsFavorite(
                    soundCategory.id,
                    soundCategory.sounds[selectedPosition]
                )

                funnySoundSubCatListViewModel.fileCheckResults.observe(this@PrankActivity) { results ->
                    PrankSoundsDownloadListener(this@PrankActivity)(results)
                }
            } catch (e: Exception) {
            }
        }
    }


    /**
     * Fills the lateinit fields used by every later step. The category comes from the
     * "category_obj" extra, and the cast throws if that extra is absent or of another type.
     */
    fun init() {
        lang = Util.currentLan(this)
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        soundCategory = intent.getSerializableExtra("category_obj") as SoundCategoryDm
        Log.d("INTENT_VALUE", "onCreate: intent soundcategory" + soundCategory.id)
        tinyDB = TinyDB(this)
        repository = FunnySoundRepository(this)
        binding.recyclerView.layoutManager = SlowLinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(LeftSpaceItemDecoration())
        adapter = PrankSoundSubCategoryAdapter(this, this, soundCategory.positon)
        binding.recyclerView.adapter = adapter
        // The factory receives both the repository and the activity. The provider returns the same
        // view model when the activity is recreated.
        funnySoundSubCatListViewModel = ViewModelProvider(
            this, FunnySoundSubCategoryViewModelFactory(
                repository,
                this@PrankActivity
            )
        )[FunnySoundSubCatListViewModel::class.java]
        // The activity registers itself as the callback, so playback events arrive in
        // onCompletion, onPrepared and onTimerChanged.
        mediaPlayerManager = MediaPlayerManager(this)
        mediaPlayerManager.callback = this
        // Does the same as the back-press callback: stops effects, the timer and the player, and
        // then finishes only when no download is in progress.
        binding.btnBack.setOnClickListener {
            try {
                if (isIntializedVibrationThread) {
                    stopVibration()
                } // Stops the vibration thread
                if (isIntializedFlashThread) {
                    turnOffFlashlight()
                }
                cancelTimer()
                mediaPlayerManager.releaseMediaPlayer()
                if (!isDownloading) {
                    finish()
                }
            } catch (e: Exception) {
            }

        }
        // All three dialogs are built once here and shown later. Each is non-cancelable, so only
        // its own buttons close it.
        intializeDataUnavailableDialog()
        intializeInternetUnavailableDialog()
        initializeDownloadingDialog()
        initializeFlashlight()
        initializeButton()
        initializeVibrator()
        initializeButtonVibration()
        // The card starts playback on press and stops it on release through onTouch. The play
        // button toggles playback through onClick.
        binding.touchCard.setOnTouchListener(this)
        binding.imgPlay.setOnClickListener(this)
        connectivityChecker.setInternetConnectivityListener(object :InternetConnectivityListener{
            override fun onInternetAvailable() {
                isInternetAvailable = true
            }

            override fun onInternetUnavailable() {
                isInternetAvailable = false
            }

        })
    }

    /**
     * Called from the adapter when a row is chosen. It resets the timer, effects, playback and
     * looping, then loads or fetches the sound for the new position.
     */
    override fun onItemSelect(position: Int, soundCategory: String, color: String) {
        cancelTimer()
        binding.timeSpinner.setSelection(0)
        if (isIntializedFlashThread) {
            turnOffFlashlight()
        }

        if (isIntializedVibrationThread) {
            stopVibration()
        }
        if (mediaPlayerManager.mediaPlayer?.isPlaying == true) {
            binding.bgLottie.pauseAnimation()
            binding.bgLottie.progress = 0f
            binding.imgPlay.setImageResource(R.drawable.ic_play)
            mediaPlayerManager.setIsImagePlay(false)
            mediaPlayerManager.playOrPause()
        }

        // Looping is also switched off, so the new sound starts in single-play mode even if the
        // switch was on.
        if (mediaPlayerManager.isLooping) {
            binding.switchLoop.isChecked = false
            mediaPlayerManager.setIsLooping(false)
        }
        selectedPosition = position
        selectedsubTitle = soundCategory
        // Removes a space followed by digits, so "Burp 3" becomes "Burp" and matches a key in
        // translateCategorySound.
        val removeDigitsRegex = "\\s\\d+".toRegex()
        translateCategorySound(removeDigitsRegex.replace(soundCategory, ""), lang, selectedPosition)
        // The starting row keeps the category's own colour; every other row uses the colour
        // supplied by the adapter.
        selectedColor = if (selectedColorPosition == selectedPosition) {
            this@PrankActivity.soundCategory.color!!
        } else {
            color
        }

        binding.touchCard.setBackgroundColor(Color.parseColor(selectedColor))
        checkIfSoundIsFavorite(
            this@PrankActivity.soundCategory.id,
            this@PrankActivity.soundCategory.sounds[selectedPosition]
        )
        lifecycleScope.launch(Dispatchers.Main) {

            // The view model reports whether the category folder and the position's file exist.
            // Both must be true to play without downloading.
            val (directoryExists, fileExists) = funnySoundSubCatListViewModel.checkDirectoryAndFileExists(
                this@PrankActivity,
                this@PrankActivity.soundCategory.category,
                selectedPosition
            )
            if (directoryExists && fileExists) {
                val file = File(
                    filesDir,
                    "${"prank"}/${this@PrankActivity.title}"
                )
                // For example, title "Burp" and position 2 give filesDir/prank/Burp/Burp 2.mp3.
                val fileName =
                    "${this@PrankActivity.title} ${selectedPosition}.mp3"
                val soundFile = File(file, fileName)

                val soundUri = if (soundFile.exists()) Uri.fromFile(soundFile) else null

                // The path is stored under "LAST_FILE" and prepared for playback. soundAvailable
                // is set only when the file really exists at that path.
                if (soundUri != null) {
                    adapter.updateItemBackground(position, true)
                    tinyDB.putString("LAST_FILE", soundUri.toString())
                    mediaPlayerManager.prepareMediaPlayer(this@PrankActivity, soundUri)
                    soundAvailable = true
                    binding.recyclerView.smoothScrollToPosition(selectedPosition)
                }
            } else {
                // When online, the downloading dialog stays up while handleSoundFile completes,
                // and its result is then handed to playDownloadedSound.
                if (isInternetAvailable) {
                    downloadingDialog.show()
                    val result = funnySoundSubCatListViewModel.handleSoundFile(
                        this@PrankActivity,
                        this@PrankActivity.soundCategory.category,
                        selectedPosition,
                        this@PrankActivity.soundCategory.sounds[selectedPosition]
                    )
                    lifecycleScope.launch {
                        playDownloadedSound(this@PrankActivity, result, position)
                    }
                } else {
                    // When offline, the internet dialog offers close and retry. The retry action
                    // gets the same position, title and colour so it can repeat this selection.
                    binding.recyclerView.smoothScrollToPosition(selectedPosition)
                    val instButton = internetDialog.findViewById<CardView>(R.id.inst_button)
                    val cross = internetDialog.findViewById<ImageView>(R.id.img_cross)
                    internetDialog.show()
                    Util.setRapidClickListener(cross) {
                        InternetDialogDismissAction(this@PrankActivity)(it)
                    }
                    Util.setRapidClickListener(instButton) {
                        InternetDialogReselectAction(this@PrankActivity, position, soundCategory, color)(it)
                    }
                }

            }
        }
    }

    /**
     * The card plays only while it is pressed, unless the loop switch is on.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        Log.d("multi", "onTouch")
        when (event.action) {
            // On press, any countdown is cancelled and the spinner is reset. Looping is forced on
            // so the sound lasts as long as the press.
            MotionEvent.ACTION_DOWN -> {
                    cancelTimer()
                    binding.imgPlay.setImageResource(R.drawable.ic_pause)
                    binding.timerContainer.visibility = View.GONE
                    binding.bgLottie.playAnimation()
                    binding.timeSpinner.setSelection(0)
                    mediaPlayerManager.setIsLooping(true)
                    mediaPlayerManager.isImagePlay = true
                    // playOrPause is called only when the player is not already playing, so a
                    // second press does not pause it.
                    if (mediaPlayerManager.mediaPlayer?.isPlaying == false) {
                        mediaPlayerManager.playOrPause() // Start media playback
                    }
                    if (flashFlag) {
                        turnOnFlashlight()
                    }
                    if (isVibratingFlag) {
                        startVibration()
                    }
            }

            // On release, all effects stop and the loop is turned off again, but only when the
            // loop switch is off. With loop on, the sound keeps going.
            MotionEvent.ACTION_UP -> {
                if (!isSelectedLoop) {
                    mediaPlayerManager.isImagePlay = false
                    binding.bgLottie.pauseAnimation()

                    binding.bgLottie.progress = 0f
                    binding.imgPlay.setImageResource(R.drawable.ic_play)
                    mediaPlayerManager.setIsImagePlay(false)
                    mediaPlayerManager.setIsLooping(false)
                    if (mediaPlayerManager.mediaPlayer?.isPlaying == true){
                        mediaPlayerManager.playOrPause()
                    }

                    if (isIntializedFlashThread) {
                        turnOffFlashlight()
                    } // Stops the flashlight thread

                    if (isIntializedVibrationThread) {
                        stopVibration()
                    } // Stops the vibration thread
                }
            }
        }
        // Returning true consumes the gesture. Consuming ACTION_DOWN is what makes the card
        // receive the matching ACTION_UP.
        return true
    }

    /**
     * Toggles based on the isImagePlay flag rather than the player's state. Starting sets the flag
     * before playOrPause; stopping clears it.
     */
    override fun onClick(v: View?) {
        val isPlaying = mediaPlayerManager.isImagePlay
        if (!isPlaying) {
            Log.d("", "onClick: "
            )
            binding.timerContainer.visibility = View.GONE
            binding.imgPlay.setImageResource(R.drawable.ic_pause)
            binding.bgLottie.playAnimation()
            binding.timeSpinner.setSelection(0)
            if (isVibratingFlag) {
                startVibration()
            }
            if (flashFlag) {
                turnOnFlashlight()
            }
            cancelTimer()
            mediaPlayerManager.setIsImagePlay(true)
            mediaPlayerManager.playOrPause()
        } else {
            binding.imgPlay.setImageResource(R.drawable.ic_play)
            mediaPlayerManager.setIsImagePlay(false)
            if (isIntializedVibrationThread) {
                stopVibration()
            } // Stops the vibration thread
            if (isIntializedFlashThread) {
                turnOffFlashlight()
            } // Stops the flashlight thread
                // The sound is paused and rewound to 0 only when it is actually playing, so the
                // next start begins from the beginning.
                if (mediaPlayerManager.mediaPlayer?.isPlaying == true){
                    mediaPlayerManager.playOrPause()
                    mediaPlayerManager.mediaPlayer?.seekTo(0)
                    binding.bgLottie.pauseAnimation()
                    binding.bgLottie.progress = 0f
                }

        }
    }

    /**
     * A sound already playing is stopped and rewound before the countdown is shown, so the delayed
     * play starts from the beginning.
     */
    private fun startTimer(timerValue: Long) {
        if (mediaPlayerManager.mediaPlayer?.isPlaying == true) {
            mediaPlayerManager.setIsImagePlay(false)
            mediaPlayerManager.playOrPause()
            mediaPlayerManager.mediaPlayer?.seekTo(0)
            binding.bgLottie.pauseAnimation()
            binding.bgLottie.progress = 0f
            binding.imgPlay.setImageResource(R.drawable.ic_play)
                if (isIntializedVibrationThread) {
                    stopVibration()
                } // Stops the vibration thread
                if (isIntializedFlashThread) {
                    turnOffFlashlight()
                } // Stops the flashlight thread
        }
        binding.timerContainer.visibility = View.VISIBLE
        // Each start creates a new countdown with this activity, which replaces the reference to
        // the previous one.
        cTimer = PrankCountDownTimer(timerValue, this@PrankActivity)
        cTimer?.start()
    }

    /**
     * Hides the countdown area whenever a timer has ever existed. Cancelling a timer that has
     * already finished does nothing.
     */
    private fun cancelTimer() {
        if (cTimer != null) {
            binding.timerContainer.visibility = View.GONE
            cTimer?.cancel()
        }
    }

    /**
     * Called when a sound ends. A timer-started play and a button or touch play each reset the
     * icon, the animation and both effects.
     */
    override fun onCompletion() {
        if (mediaPlayerManager.isTimer) {
            mediaPlayerManager.setIsTimer(false)

                binding.bgLottie.pauseAnimation()
                binding.bgLottie.progress = 0f
                binding.imgPlay.setImageResource(R.drawable.ic_play)
                // These stops are called without checking the started flags. stopVibration only
                // writes a flag, and turnOffFlashlight catches its own errors.
                stopVibration()
                turnOffFlashlight()

        }
        if (mediaPlayerManager.isImagePlay) {
            mediaPlayerManager.setIsImagePlay(false)
            binding.imgPlay.setImageResource(R.drawable.ic_play)
                binding.bgLottie.pauseAnimation()
                binding.bgLottie.progress = 0f
                stopVibration()
                turnOffFlashlight()
        }
    }

    /**
     * Reattaches the play-button listener once a sound is ready. The server dialog's button does
     * the same.
     */
    override fun onPrepared() {
        binding.imgPlay.setOnClickListener(this)
    }

    override fun onImagePlayChanged(isPlaying: Boolean) {
    }

    /**
     * Copies the timer state into the manager and sets the play or pause icon to match it.
     */
    override fun onTimerChanged(isTimer: Boolean) {
        mediaPlayerManager.isTimer = isTimer
        if (isTimer) {
            binding.imgPlay.setImageResource(R.drawable.ic_pause)
        } else {
            binding.imgPlay.setImageResource(R.drawable.ic_play)
        }

    }

    /**
     * Any progress report marks a download as running, which blocks finishing the activity from
     * back.
     */
    override fun onDownloadProgress(progress: Int) {
        isDownloading = true
    }

    /**
     * isDownloading is cleared only when the dialog was showing and the activity is still alive.
     * Otherwise it keeps its value.
     */
    override fun onDownloadComplete() {
        if (downloadingDialog.isShowing && !isFinishing && !isDestroyed) {
            downloadingDialog.dismiss()
            isDownloading = false
        }

    }

    /**
     * The flag is cleared in every case, and the server dialog is shown even if the downloading
     * dialog was not.
     */
    override fun onDownloadError(error: String) {
        isDownloading = false
        if (downloadingDialog.isShowing && !isFinishing && !isDestroyed) {
            downloadingDialog.dismiss()
            isDownloading = false
        }

        dataUnavailableDialog.show()
    }

    override fun onAddedToFavorites(favoriteSound: FavoriteSound) {
        binding.imgFvrt.setImageResource(R.drawable.ic_favourite_selected)
        Util.showToast(
            this,
            binding.root,
            getString(R.string.added_to_favourite),
            Toast.LENGTH_LONG
        )
    }

    override fun onRemovedFromFavorites(categoryId: Int, soundUrl: String) {
        binding.imgFvrt.setImageResource(R.drawable.ic_favourite)
        Util.showToast(
            this,
            binding.root,
            getString(R.string.removed_from_favourite),
            Toast.LENGTH_LONG
        )
    }

    private fun intializeInternetUnavailableDialog() {
        internetDialog = Dialog(this, R.style.CustomDialog1)
        internetDialog.setContentView(R.layout.internet_dialog)
        internetDialog.setCanceledOnTouchOutside(false)
        internetDialog.setCancelable(false)
    }

    private fun initializeDownloadingDialog() {
        downloadingDialog = Dialog(this, R.style.FullScreenDialog)
        downloadingDialog.setContentView(R.layout.downloading_dialog)
        downloadingDialog.setCanceledOnTouchOutside(false)
        downloadingDialog.setCancelable(false)
    }

    private fun intializeDataUnavailableDialog() {
        dataUnavailableDialog = Dialog(this, R.style.CustomDialog1)
        dataUnavailableDialog.setContentView(R.layout.server_dialog)
        dataUnavailableDialog.setCanceledOnTouchOutside(false)
        dataUnavailableDialog.setCancelable(false)
        // Dismissing the dialog also reattaches the play-button listener.
        Util.setRapidClickListener(dataUnavailableDialog.findViewById<CardView>(R.id.inst_button)) {
            binding.imgPlay.setOnClickListener(this)
            dataUnavailableDialog.dismiss()
        }

    }

    /**
     * Maps a category title to a string resource. A title with no entry returns early and leaves
     * the current heading texts as they are.
     */
    private fun translateCategorySound(subtitles: String?, lang: String, position: Int) {
        val name = when (subtitles) {
            "Horror" -> R.string.horror
            "Sneeze" -> R.string.sneeze
            "Flushing" -> R.string.flushing
            "Hilarious memes" -> R.string.hilarious_memes
            "Witty memes" -> R.string.witty_memes
            "Chuckle memes" -> R.string.chuckle_memes
            "Baby Sneeze" -> R.string.baby_sneeze
            "Hallooween" -> R.string.halloween
            "Air Horn" -> R.string.air_horn
            "Santa Claus" -> R.string.santa_claus
            "Car Horn" -> R.string.car_horn
            "Burp" -> R.string.burp
            "Fart" -> R.string.fart
            "Police Siren" -> R.string.poilice_siren
            "Breaking" -> R.string.breaking
            "Door Bell" -> R.string.door_bell
            "Guns Sound" -> R.string.guns_sound
            "Hair Dryer" -> R.string.hair_dryer
            "Hair Clipper" -> R.string.hair_clipper
            "Church Bell" -> R.string.church_bell
            "Fireworks" -> R.string.fire_works
            "Scary sound" -> R.string.scary_sound
            "Fart Sound" -> R.string.fart_sound

            else -> return
        }
        // The name is translated for the stored language. The heading shows position + 1, so
        // position 0 shows as "<name> 1".
        val string = Util.translateString(resources, name, lang)
        val songName = "$string ${position + 1}"
        binding.tBtv.text = songName
        binding.tvCatName.text = string
    }


    /**
     * The callback is always enabled, so it replaces the default back behaviour. While a download
     * is running, back stops playback but leaves the screen open.
     */
    private fun onBackPressedDispatcher() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isIntializedVibrationThread) {
                    stopVibration()
                } // Stops the vibration thread
                if (isIntializedFlashThread) {
                    turnOffFlashlight()
                }
                cancelTimer()
                mediaPlayerManager.releaseMediaPlayer()
                if (!isDownloading) {
                    finish()
                }
            }
        })
    }

    /**
     * Required by the interface. This screen acts only on the String-category onItemSelect
     * overload.
     */
    override fun onItemPosition(position: Int, color: String) {
    }

    override fun onItemSelect(position: Int, soundCategory: SoundCategoryDm, color: String) {
    }
}
