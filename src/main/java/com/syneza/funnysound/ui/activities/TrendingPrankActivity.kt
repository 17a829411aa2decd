/*
 * Plays one prank sound per trending category, with looping, a delayed start, volume control, and
 * flashlight blinks and vibration pulses that run alongside the Lottie animation. Categories come
 * from TrendingCatListViewModel's LiveData into a horizontal TrendingCategoryAdapter. Picking one
 * either prepares a cached file under filesDir/prank/<category> or downloads it through the view
 * model first. Playback is started and stopped from a hold on touchCard, the imgPlay button, the
 * loop switch, the timer spinner and MediaPlayerManager callbacks, which all share
 * MediaPlayerManager's isImagePlay and looping flags with this activity's flashFlag and
 * isVibratingFlag. Flash and vibration each run on a background Thread that loops while a volatile
 * flag stays true.
 */
package com.syneza.funnysound.ui.activities

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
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
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.toColorInt
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.syneza.funnysound.R
import com.syneza.funnysound.data.model.FavoriteSound
import com.syneza.funnysound.data.model.SoundCategoryDm
import com.syneza.funnysound.data.repository.FunnySoundRepository
import com.syneza.funnysound.databinding.ActivityTrendingPrankSoundsBinding
import com.syneza.funnysound.ui.adapter.TimeFormatAdapter
import com.syneza.funnysound.ui.adapter.TrendingCategoryAdapter
import com.syneza.funnysound.ui.interfaces.FavoriteStatusChangeListener
import com.syneza.funnysound.ui.interfaces.InternetConnectivityListener
import com.syneza.funnysound.ui.interfaces.OnPrankSoundClickListener
import com.syneza.funnysound.ui.interfaces.SoundDownloadCallback
import com.syneza.funnysound.ui.viewmodelfactories.TrendingSoundCategoryViewModelFactory
import com.syneza.funnysound.ui.viewmodels.TrendingCatListViewModel
import com.syneza.funnysound.utils.InternetConnectivityChecker
import com.syneza.funnysound.utils.LeftSpaceItemDecoration
import com.syneza.funnysound.utils.MediaPlayerManager
import com.syneza.funnysound.utils.TinyDB
import com.syneza.funnysound.utils.Util
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the adapter's selection listener, the download and favorite callbacks and
 * MediaPlayerManager's callback so each collaborator reports straight back into this screen; it is
 * also the touch listener of touchCard and the click listener of imgPlay.
 */
class TrendingPrankActivity : AppCompatActivity(),
    OnPrankSoundClickListener,
    SoundDownloadCallback,
    FavoriteStatusChangeListener,
    MediaPlayerManager.MediaPlayerCallback, View.OnTouchListener,
    View.OnClickListener {


    /**
     * Assigned first in onCreate, before init; every other method reaches the views through it, so
     * no view work can come before that assignment.
     */
    lateinit var binding: ActivityTrendingPrankSoundsBinding
    /**
     * Created in init; stores the "target_Sequence" intro flag and, under "LAST_FILE", the URI
     * string of the most recently prepared cached sound.
     */
    lateinit var tinyDB: TinyDB
    /**
     * Fetched in onCreate before setAudioSeekBar needs it; every volume read and write in this
     * class targets STREAM_MUSIC.
     */
    private lateinit var audioManager: AudioManager

    /**
     * Built by intializeDataUnavailableDialog and shown from onDownloadError; it cannot be
     * cancelled, so its button is the only way to close it.
     */
    private lateinit var dataUnavailableDialog: Dialog
    /**
     * Shown by onItemSelect when the sound is not cached and isInternetAvailable is false; its
     * cancel and retry handlers are attached again each time it is shown.
     */
    lateinit var internetDialog: Dialog
    private lateinit var cameraManager: CameraManager
    /**
     * First ID from the camera list, or null when the list is empty or reading it throws
     * CameraAccessException; every torch call unwraps it inside a try block.
     */
    private var cameraId: String? = null
    /**
     * Volatile because the flash thread reads it in its loop while the main thread clears it in
     * turnOffFlashlight; once false, the loop ends after the current blink.
     */
    @Volatile private var isFlashOn = false
    /**
     * True from a successful turnOnFlashlight until turnOffFlashlight; callers test it first
     * because sosThreadFlash is lateinit and is assigned only after the torch has been switched on
     * once.
     */
    private var isIntializedFlashThread = false

    /**
     * Set in initializeVibrator; vibrateSOS calls through ?. so a null vibrator skips the buzz but
     * still sleeps out the cycle.
     */
    private var vibrator: Vibrator? = null
    /**
     * Volatile for the same reason as isFlashOn: the vibration thread polls it while the main
     * thread clears it in stopVibration.
     */
    @Volatile private var isVibrating = false
    /**
     * Becomes true on the first startVibration and is not set back to false in this class; it only
     * decides whether stopVibration is called.
     */
    private var isIntializedVibrationThread = false
    /**
     * The vibration loop keeps running only while it is the thread stored here, so a new
     * startVibration replaces the field and the older thread leaves after its current cycle; at
     * most one thread keeps looping.
     */
    @Volatile private lateinit var sosThreadVibrator: Thread
    /**
     * User toggle set from linVibration: whether vibration should start each time playback starts,
     * separate from whether a vibration thread is running now.
     */
    var isVibratingFlag = false

    /**
     * Same identity rule as sosThreadVibrator: a second turnOnFlashlight replaces it and the older
     * blink thread exits after its current cycle.
     */
    @Volatile private lateinit var sosThreadFlash: Thread
    /**
     * User toggle set from linFlash: whether the torch should blink each time playback starts.
     */
    var flashFlag = false
    /**
     * Loaded from TinyDB in getIntentData, which onCreate calls before checkIntroStatus reads it.
     */
    var isIntroCompleted = false

    /**
     * Mirrors switchLoop; while true, releasing the touch, an animation repeat and onPause all
     * leave playback running.
     */
    private var isSelectedLoop = false

    /**
     * Delay picked in the time spinner, in milliseconds; position 0 maps to 0 and starts no
     * countdown.
     */
    private var milliSeconds: Long = 0
    /**
     * The countdown created by the last startTimer; cancelTimer cancels it but leaves the
     * reference in place.
     */
    private var cTimer: CountDownTimer? = null

    /**
     * Current language code from Util.currentLan, passed to translateCategorySound for the
     * category title.
     */
    private lateinit var lang: String

    lateinit var adapter: TrendingCategoryAdapter
    /**
     * The category last chosen in onItemSelect; lateinit, so it holds nothing until the first
     * selection.
     */
    lateinit var soundCategory: SoundCategoryDm
    lateinit var mediaPlayerManager: MediaPlayerManager

    /**
     * Index into soundCategory.sounds and into the cached file name; this class never changes it
     * from 0.
     */
    var selectedPosition = 0
    /**
     * Handed to the view-model factory in init; this class never changes it from 0.
     */
    private var soundCategoryId = 0
    lateinit var funnySoundSubCatListViewModel: TrendingCatListViewModel
    /**
     * Full-screen and not cancelable; shown before handleSoundFile and dismissed by
     * onDownloadComplete, onDownloadError or the back button.
     */
    lateinit var downloadingDialog: Dialog
    private var selectedsubTitle: String? = null
    private var selectedColor: String? = null

    /**
     * Set true in onItemSelect once a cached file has been handed to MediaPlayerManager; the
     * no-internet dialog's cancel sets it back to false.
     */
    var soundAvailable = false

    /**
     * Kept current by connectivityChecker's listener; chooses between downloading and the
     * no-internet dialog, and gates the animation-repeat handler that stops non-looping play.
     */
    private var isInternetAvailable = false
    private lateinit var repository: FunnySoundRepository
    /**
     * Built during construction with this activity; init attaches the listener that feeds
     * isInternetAvailable.
     */
    private val connectivityChecker = InternetConnectivityChecker(this)

    private var isStopFlag = false

    /**
     * The launcher callback clears it for RESULT_OK and for any other result code alike, so it
     * never stays true after the share screen returns.
     */
    var isShareDialogOpen = false

    /**
     * Registered in a property initializer so the launcher exists before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    val shareLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                isShareDialogOpen = false
                Log.d("SHARE", "RESULT_OK$isShareDialogOpen")
            } else {
                isShareDialogOpen = false
                Log.d("SHARE", "RESULT_FALSE $isShareDialogOpen")
            }
        }

    /**
     * Scales seek-bar progress onto the stream's index range. setAudioSeekBar makes both maxima
     * equal, so progress 9 of 15 sets volume 9; with a bar max of 100 and a stream max of 15,
     * progress 50 would give 7 (7.5 truncated). Flag 0 changes the volume without showing the
     * system volume UI.
     */
    private fun adjustVolume(progress: Int, seekBar: SeekBar?) {
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val volume = (progress.toDouble() / seekBar!!.max * maxVolume).toInt()
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }


    /**
     * Order matters here: language before inflation so the views get localized text, init before
     * getIntentData and setTimeSpinner because both use the view model it creates, and
     * getIntentData before checkIntroStatus because it loads isIntroCompleted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Util.applyLanguage(this)
        binding = ActivityTrendingPrankSoundsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Calls the private function of the same name further down, which registers the back
        // handler; the parentheses pick the function, not the dispatcher property.
        onBackPressedDispatcher()

        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        init()
        getIntentData()
        setTimeSpinner()
        setAudioSeekBar()
        // Both buttons move the music volume by one index; the seek bar only follows when an
        // "UPDATE_UI" broadcast reaches audioLocalReceiver.
        binding.imgVolCancel.setOnClickListener {
            decreaseVolume()
        }

        binding.imgVolPlus.setOnClickListener {
            increaseVolume()
        }
        // Turning loop on only sets MediaPlayerManager's loop flag. Turning it off acts as a stop:
        // it clears isImagePlay, pauses and rewinds a playing sound to 0, resets the animation and
        // icon and shuts off running effects.
        binding.switchLoop.setOnCheckedChangeListener { _, isSelectedLoop ->
            this.isSelectedLoop = isSelectedLoop
            if (isSelectedLoop) {
                Util.showToast(this, binding.root, getString(R.string.sound_looping_is_on))
                // The switch already holds this state, and a CompoundButton does not re-fire its
                // listener for an unchanged value, so this does not recurse.
                binding.switchLoop.isChecked = true
                mediaPlayerManager.setIsLooping(true)
            } else {
                Util.showToast(this, binding.root, getString(R.string.sound_looping_is_off))
                // Clears the play-button state first so the next onClick treats the sound as
                // stopped.
                mediaPlayerManager.setIsImagePlay(false)
                val mediaPlayer = mediaPlayerManager.mediaPlayer
                // The two branches differ only in pausing and rewinding the player; the animation,
                // icon and effects are reset either way.
                if (mediaPlayer != null && mediaPlayer.isPlaying) {
                    mediaPlayerManager.playOrPause()
                    mediaPlayerManager.mediaPlayer?.seekTo(0)
                    binding.bgLottie.pauseAnimation()
                    binding.bgLottie.progress = 0f
                    binding.imgPlay.setImageResource(R.drawable.ic_play)
                    mediaPlayerManager.setIsLooping(false)
                    if (isIntializedVibrationThread) {
                        stopVibration()
                    }
                    if (isIntializedFlashThread) {
                        turnOffFlashlight()
                    }
                } else {
                    binding.bgLottie.pauseAnimation()
                    binding.bgLottie.progress = 0f
                    binding.imgPlay.setImageResource(R.drawable.ic_play)
                    mediaPlayerManager.setIsLooping(false)
                    if (isIntializedVibrationThread) {
                        stopVibration()
                    }
                    if (isIntializedFlashThread) {
                        turnOffFlashlight()
                    }
                }

            }
        }

        binding.timeSpinner.setOnItemSelectedEvenIfUnchangedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                l: Long
            ) {

                // Cancels any running countdown first so choosing a new delay never leaves two
                // timers running.
                cancelTimer()

                // Spinner position to delay: 1 → 15 000 ms, 3 → 45 000 ms, 6 → 300 000 ms; a
                // position outside 0–6 keeps the previous value.
                when (position) {
                    0 -> milliSeconds = 0L
                    1 -> milliSeconds = 15 * 1000L
                    2 -> milliSeconds = 30 * 1000L
                    3 -> milliSeconds = 45 * 1000L
                    4 -> milliSeconds = 60 * 1000L
                    5 -> milliSeconds = 120 * 1000L
                    6 -> milliSeconds = 300 * 1000L
                }
                // Position 0 is the no-delay entry, which is why play, touch and category changes
                // call setSelection(0) to clear the timer choice.
                if (position > 0) {
                    startTimer(milliSeconds)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        })
        binding.imgFvrt.setOnClickListener {

            // Runs in lifecycleScope on Main, so the coroutine is cancelled if the activity is
            // destroyed.
            lifecycleScope.launch(Dispatchers.Main) {
                toggleCurrentFavorite()
            }
        }


        Util.setRapidClickListener(binding.share) {
            lifecycleScope.launch {
                shareSelectedSound()
            }

        }

        // Runs last in onCreate, after getIntentData has loaded isIntroCompleted from TinyDB.
        checkIntroStatus()
        binding.bgLottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}
            override fun onAnimationEnd(p0: Animator) {}
            override fun onAnimationCancel(p0: Animator) {}
            // Each animation repeat is a stop point for non-looping play, but only while
            // isInternetAvailable is false: the icon, animation and effects reset and isImagePlay
            // is cleared, while the player itself is not paused here.
            override fun onAnimationRepeat(p0: Animator) {
                if (!isInternetAvailable) {
                    if (!isSelectedLoop) {
                        binding.imgPlay.setImageResource(R.drawable.ic_play)
                        binding.bgLottie.pauseAnimation()
                        binding.bgLottie.progress = 0f
                        mediaPlayerManager.setIsImagePlay(false)
                        if (isIntializedVibrationThread) {
                            stopVibration()
                        }
                        if (isIntializedFlashThread) {
                            turnOffFlashlight()
                        }
                    }
                }
            }
        })
    }

    /**
     * On first use, steps through five spotlight targets: the animation, vibration, flash, loop
     * switch and timer spinner. Every target has cancelable(false), and each listener callback
     * writes "target_Sequence" true, so finishing, passing any step or cancelling all mark the
     * tour as seen.
     */
    private fun checkIntroStatus() {
        if (!isIntroCompleted) {
            val tapTargetSequence = TapTargetSequence(this)
            val tapTargets = arrayOf(
                TapTarget.forView(
                    binding.bgLottie,
                    getString(R.string.play_sound),
                    getString(R.string.click_here_to_play_sound)
                )
                    .outerCircleColor(R.color.showcase_color)
                    .outerCircleAlpha(0.96f)
                    .targetCircleColor(R.color.white)
                    .titleTextSize(22)
                    .titleTextColor(R.color.black)
                    .descriptionTextSize(18)
                    .descriptionTextColor(R.color.md_grey_800)
                    .textColor(R.color.black)
                    .textTypeface(
                        ResourcesCompat.getFont(
                            this@TrendingPrankActivity, R.font.shantell_sans_bold
                        )
                    )
                    .dimColor(R.color.black)
                    .drawShadow(true)
                    .cancelable(false)
                    .tintTarget(true)
                    .transparentTarget(true)
                    .targetRadius(90),
                TapTarget.forView(
                    binding.linVibration,
                    getString(R.string.vibration),
                    getString(R.string.vibrate_your_device)
                )
                    .outerCircleColor(R.color.showcase_color)
                    .outerCircleAlpha(0.96f)
                    .targetCircleColor(R.color.white)
                    .outerCircleAlpha(0.96f)
                    .targetCircleColor(R.color.white)
                    .titleTextSize(22)
                    .titleTextColor(R.color.black)
                    .descriptionTextSize(18)
                    .descriptionTextColor(R.color.md_grey_800)
                    .textColor(R.color.black)
                    .textTypeface(
                        ResourcesCompat.getFont(
                            this@TrendingPrankActivity,
                            R.font.shantell_sans_bold
                        )
                    )
                    .dimColor(R.color.black)
                    .drawShadow(true)
                    .cancelable(false)
                    .tintTarget(true)
                    .transparentTarget(true)
                    .targetRadius(40),
                TapTarget.forView(
                    binding.linFlash,
                    getString(R.string.flash),
                    getString(R.string.blink_effect)
                )
                    .outerCircleColor(R.color.showcase_color)
                    .outerCircleAlpha(0.96f)
                    .targetCircleColor(R.color.white)
                    .outerCircleAlpha(0.96f)
                    .targetCircleColor(R.color.white)
                    .titleTextSize(22)
                    .titleTextColor(R.color.black)
                    .descriptionTextSize(18)
                    .descriptionTextColor(R.color.md_grey_800)
                    .textColor(R.color.black)
                    .textTypeface(
                        ResourcesCompat.getFont(
                            this@TrendingPrankActivity,
                            R.font.shantell_sans_bold
                        )
                    )
                    .dimColor(R.color.black)
                    .drawShadow(true)
                    .cancelable(false)
                    .tintTarget(true)
                    .transparentTarget(true)
                    .targetRadius(40),
                TapTarget.forView(
                    binding.switchLoop,
                    getString(R.string.loop),
                    getString(R.string.play_sound_in_loop)
                )
                    .outerCircleColor(R.color.showcase_color)
                    .outerCircleAlpha(0.96f)
                    .targetCircleColor(R.color.white)
                    .titleTextSize(22)
                    .titleTextColor(R.color.black)
                    .descriptionTextSize(18)
                    .descriptionTextColor(R.color.md_grey_800)
                    .textColor(R.color.black)
                    .textTypeface(
                        ResourcesCompat.getFont(
                            this@TrendingPrankActivity,
                            R.font.shantell_sans_bold
                        )
                    )
                    .dimColor(R.color.black)
                    .drawShadow(true)
                    .cancelable(false)
                    .tintTarget(true)
                    .transparentTarget(true)
                    .targetRadius(40),
                TapTarget.forView(
                    binding.timeSpinner,
                    getString(R.string.timer),
                    getString(R.string.play_sound_in_delay)
                )
                    .outerCircleColor(R.color.showcase_color)
                    .outerCircleAlpha(0.96f)
                    .outerCircleAlpha(0.96f)
                    .targetCircleColor(R.color.white)
                    .titleTextSize(22)
                    .titleTextColor(R.color.black)
                    .descriptionTextSize(18)
                    .descriptionTextColor(R.color.md_grey_800)
                    .textColor(R.color.black)
                    .textTypeface(
                        ResourcesCompat.getFont(
                            this@TrendingPrankActivity,
                            R.font.shantell_sans_bold
                        )
                    )
                    .dimColor(R.color.black)
                    .drawShadow(true)
                    .cancelable(false)
                    .tintTarget(true)
                    .transparentTarget(true)
                    .targetRadius(50)
            )
            // The array is spread into vararg targets, so they appear in array order.
            tapTargetSequence.targets(*tapTargets)
                .listener(object : TapTargetSequence.Listener {
                    override fun onSequenceFinish() {
                        tinyDB.putBoolean("target_Sequence", true)

                    }

                    override fun onSequenceStep(lastTarget: TapTarget, targetClicked: Boolean) {
                        tinyDB.putBoolean("target_Sequence", true)
                    }

                    override fun onSequenceCanceled(lastTarget: TapTarget) {
                        tinyDB.putBoolean("target_Sequence", true)
                    }
                })
                .start()
        }

    }

    /**
     * firstOrNull leaves cameraId null on a device with no cameras, and the catch leaves it null
     * when the list cannot be read.
     */
    private fun initializeFlashlight() {
        cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            cameraId = cameraManager.cameraIdList.firstOrNull()
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * Turning flash on starts blinking only if the animation is already playing; otherwise the
     * flag waits for the next onClick or touch. Turning it off stops a blink thread only if one is
     * running.
     */
    private fun initializeButton() {
        binding.linFlash.setOnClickListener {
            if (!flashFlag) {
                binding.imgFlash.setImageResource(R.drawable.ic_flash_selected)
                flashFlag = true
                binding.tvFlash.setTextColor("#FE5722".toColorInt())
                if (binding.bgLottie.isAnimating) // will return true if animating
                {
                    turnOnFlashlight()
                }
            } else {
                binding.imgFlash.setImageResource(R.drawable.ic_flash_unselected)
                flashFlag = false
                binding.tvFlash.setTextColor("#B4988F".toColorInt())
                if (isIntializedFlashThread) {
                    turnOffFlashlight()
                }
            }
        }
    }

    /**
     * isFlashOn is set before the thread starts so the loop's first check passes. The initial
     * setTorchMode call fails fast when the torch is unusable, leaving isIntializedFlashThread
     * false and starting no thread. Each cycle is flashDot's 200 ms on and 200 ms off plus
     * flashSOS's 300 ms pause, about 700 ms per blink.
     */
    fun turnOnFlashlight() {
        try {
            isFlashOn = true
            cameraManager.setTorchMode(cameraId!!, true)
            isIntializedFlashThread = true
            sosThreadFlash = Thread {
                // Both conditions are needed: the flag stops blinking, and the identity check ends
                // a thread that a later turnOnFlashlight has replaced.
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
     * The torch goes off at once, then the flag is cleared so the thread leaves its loop.
     * interrupt wakes the thread from its current sleep: in flashDot the exception is caught and
     * printed, in flashSOS it is swallowed, and the loop condition then ends the thread.
     */
    private fun turnOffFlashlight() {
        try {
            cameraManager.setTorchMode(cameraId!!, false)
            isFlashOn = false
            isIntializedFlashThread = false
            sosThreadFlash.interrupt()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("flash thread", "turnOffFlashlight: ${e.message}")
        }
    }

    /**
     * Swallows the InterruptedException from the 300 ms pause so an interrupt only shortens the
     * current cycle.
     */
    private fun flashSOS() {
        try {
            flashDot()
            Thread.sleep(300)
        } catch (e: Exception) {
        }
    }

    /**
     * One blink: torch on for 200 ms, then off for 200 ms; an interrupt during either sleep skips
     * the rest of the blink.
     */
    private fun flashDot() {
        try {
            cameraManager.setTorchMode(cameraId!!, true)
            Thread.sleep(200)
            cameraManager.setTorchMode(cameraId!!, false)
            Thread.sleep(200)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * From API 31 the default vibrator comes from VibratorManager; older releases use the
     * deprecated VIBRATOR_SERVICE lookup.
     */
    private fun initializeVibrator() {
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            getSystemService(VIBRATOR_SERVICE) as Vibrator
        }
    }

    /**
     * Same toggle pattern as the flash button: vibration starts only if the animation is already
     * playing, and it stops only if a vibration thread was ever started.
     */
    @SuppressLint("UseKtx")
    private fun initializeButtonVibration() {
        binding.linVibration.setOnClickListener {
            if (!isVibratingFlag) {
                isVibratingFlag = true
                binding.imgVib.setImageResource(R.drawable.ic_vibration_selected)
                binding.tvVibration.setTextColor("#FE5722".toColorInt())
                if (binding.bgLottie.isAnimating) {
                    startVibration()
                }
            } else {
                isVibratingFlag = false
                binding.imgVib.setImageResource(R.drawable.ic_vibration)
                binding.tvVibration.setTextColor("#B4988F".toColorInt())
                if (isIntializedVibrationThread) {
                    stopVibration()
                }
            }
        }
    }

    /**
     * Each call starts a new thread and stores it, so any older thread sees it is no longer
     * current and exits after its cycle.
     */
    internal fun startVibration() {
        isVibrating = true
        isIntializedVibrationThread = true
        sosThreadVibrator = Thread {
            while (isVibrating && sosThreadVibrator === Thread.currentThread()) {
                vibrateSOS()
            }
        }
        sosThreadVibrator.start()
    }

    /**
     * Only clears the flag without interrupting, so the thread notices within up to one second and
     * a buzz already requested plays to its end.
     */
    private fun stopVibration() {
        isVibrating = false
    }

    /**
     * vibrate returns at once, so the 1000 ms sleep starts while the 300 ms buzz plays, giving
     * about one pulse per second. From API 26 the buzz is a one-shot VibrationEffect at the
     * default amplitude.
     */
    private fun vibrateSOS() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(
                VibrationEffect.createOneShot(
                    300,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            @Suppress("DEPRECATION")
            vibrator?.vibrate(300)
        }
        try {
            Thread.sleep(1000)
        } catch (e: Exception) {
        }
    }

    /**
     * Runs the repository call on the IO dispatcher and passes this activity, which implements
     * FavoriteStatusChangeListener with onAddedToFavorites and onRemovedFromFavorites below.
     */
    internal fun toggleFavoriteSound(categoryId: Int, soundUrl: String, catName: String,soundPosition: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            repository.toggleFavoriteStatus(categoryId, soundUrl,catName,soundPosition, this@TrendingPrankActivity)
        }
    }
    /**
     * Written on the IO dispatcher by checkIfSoundIsFavorite and then read on Main by
     * applyFavoriteIcon.
     */
    var isFavorite: Boolean =false

    /**
     * Reads the stored favorite state off the main thread and switches back to Main only to update
     * the icon.
     */
    private fun checkIfSoundIsFavorite(categoryId: Int, soundUrl: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            isFavorite = repository.isSoundFavorite(categoryId, soundUrl)
            withContext(Dispatchers.Main) {
                applyFavoriteIcon()
            }
        }
    }


    /**
     * Raises the volume by one index; at the stream maximum nothing changes.
     */
    private fun increaseVolume() {
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        if (currentVolume < streamMaxVolume) {
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                currentVolume + 1,
                0
            )
        }
    }

    /**
     * Lowers the volume by one index; at 0 nothing changes.
     */
    private fun decreaseVolume() {
        var currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (currentVolume > 0) {
            currentVolume -= 1
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                currentVolume, 0
            )
        }
    }


    /**
     * Moves the seek bar to the current music volume whenever an "UPDATE_UI" broadcast arrives.
     * Setting progress fires onProgressChanged, which writes back the same index because the bar's
     * max equals the stream's max: volume 7 of 15 gives 7/15 × 15 = 7.
     */
    private val audioLocalReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == "UPDATE_UI") {

                val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                runOnUiThread {
                    binding.volumeSeekbar.progress = currentVolume
                }
            }
        }
    }

    /**
     * Registers the volume receiver for the visible period only; onPause unregisters it. From API
     * 33 a registration must state an export flag, so the two branches differ only in that.
     */
    override fun onResume() {
        super.onResume()

        val intentFilter = IntentFilter("UPDATE_UI")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(audioLocalReceiver, intentFilter, RECEIVER_EXPORTED)
        } else {
            @Suppress("DEPRECATION")
            registerReceiver(audioLocalReceiver, intentFilter)
        }

        if (isStopFlag) {
            isStopFlag = false
        }
    }

    /**
     * Unregisters what onResume registered. With loop on, playback is left running and the loop
     * flag is set again; with loop off, current playback, animation and effects stop as they do
     * when the switch is turned off.
     */
    override fun onPause() {
        super.onPause()
        unregisterReceiver(audioLocalReceiver)
        isStopFlag = true

        if (isSelectedLoop) {
            binding.switchLoop.isChecked = true
            mediaPlayerManager.setIsLooping(true)
        } else {
            binding.switchLoop.isChecked = false
            mediaPlayerManager.setIsLooping(false)
            val mediaPlayer = mediaPlayerManager.mediaPlayer
            if (mediaPlayer != null && mediaPlayer.isPlaying) {
                binding.bgLottie.pauseAnimation()
                binding.bgLottie.progress = 0f
                binding.imgPlay.setImageResource(R.drawable.ic_play)
                mediaPlayerManager.setIsImagePlay(false)
                mediaPlayerManager.playOrPause()
                if (isIntializedVibrationThread) {
                    stopVibration()
                }
                if (isIntializedFlashThread) {
                    turnOffFlashlight()
                }
            }

        }

    }

    /**
     * The effects, the countdown and the player stop with the screen, as on back.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The flag checks keep the lateinit flash thread from being read before it has ever been
        // assigned.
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
     * Bar max is set to the stream max so progress and volume index match one to one. The listener
     * is attached after the initial progress, so this startup sync does not write the volume back.
     */
    @SuppressLint("Recycle")
    fun setAudioSeekBar() {

        val streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        binding.volumeSeekbar.max = streamMaxVolume
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        binding.volumeSeekbar.progress = currentVolume

        binding.volumeSeekbar.setOnSeekBarChangeListener(seekBarChangeListener)

    }

    /**
     * Property initializers run at construction, so this listener already exists when onCreate
     * calls setAudioSeekBar.
     */
    private val seekBarChangeListener: SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                adjustVolume(progress, seekBar)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        }

    /**
     * Chooses the animation by the category's raw name. A name with no case leaves the animation
     * already set; some names share one animation, such as "Gun" and "Guns Sound".
     */
    fun setEffectLottie(effectTitle: String?) {


        when (effectTitle) {
            "Horror" -> binding.bgLottie.setAnimation(R.raw.scary_lottie)
            "Flushing" -> binding.bgLottie.setAnimation(R.raw.toilet_lottie)
            "Sneeze" -> binding.bgLottie.setAnimation(R.raw.man_sneeze_lottie)
            "Hilarious memes" -> binding.bgLottie.setAnimation(R.raw.ic_meme_two_lottie)
            "Hallooween" -> binding.bgLottie.setAnimation(R.raw.ic_haloween_lottie)
            "Air Horn" -> binding.bgLottie.setAnimation(R.raw.air_horn_lottie)
            "Santa Claus" -> binding.bgLottie.setAnimation(R.raw.santa_lottie)
            "Engine Sound" -> binding.bgLottie.setAnimation(R.raw.air_horn_lottie)
            "Chuckle memes" -> binding.bgLottie.setAnimation(R.raw.ic_meme_three_lottie)
            "Baby Sneeze" -> binding.bgLottie.setAnimation(R.raw.baby_lottie)
            "Car Horn" -> binding.bgLottie.setAnimation(R.raw.car_horn_lottie)
            "Gun" -> binding.bgLottie.setAnimation(R.raw.gun_shot_lottie)
            "Burp" -> binding.bgLottie.setAnimation(R.raw.ic_burp_lottie)
            "Breaking" -> binding.bgLottie.setAnimation(R.raw.glass_break_lottie)
            "Police Siren" -> binding.bgLottie.setAnimation(R.raw.police_lottie)
            "Door Bell" -> binding.bgLottie.setAnimation(R.raw.door_bell_lottie)
            "Guns Sound" -> binding.bgLottie.setAnimation(R.raw.gun_shot_lottie)
            "Hair Dryer" -> binding.bgLottie.setAnimation(R.raw.hair_dryer_lottie)
            "Witty memes" -> binding.bgLottie.setAnimation(R.raw.ic_meme_one_lottie)
            "Hair Clipper" -> binding.bgLottie.setAnimation(R.raw.hair_clipper)
            "Church Bell" -> binding.bgLottie.setAnimation(R.raw.ic_bell_lottie)
            "Fireworks" -> binding.bgLottie.setAnimation(R.raw.fireworks_lottie)
            "Fart Sound" -> binding.bgLottie.setAnimation(R.raw.fart_lottie)
        }

    }


    /**
     * onCreate calls this before attaching the spinner's item-selected listener, so selecting
     * entry 0 here starts no timer.
     */
    internal fun setTimeSpinner() {
        val timeFormatAdapter = TimeFormatAdapter(
            this, funnySoundSubCatListViewModel.getTimeSpinnerData()
        )
        binding.timeSpinner.adapter = timeFormatAdapter
        binding.timeSpinner.setSelection(0)
    }

    /**
     * Starts the category load and observes the LiveData with this activity as owner, so updates
     * arrive only while it is at least STARTED. Each non-null list goes to the adapter and then to
     * markDownloadedSounds in a coroutine; a null list is only logged.
     */
    private fun getIntentData() {
        funnySoundSubCatListViewModel.getSoundCategories()
        funnySoundSubCatListViewModel.soundCategoriesLiveData.observe(this) { soundCategories ->
            if (soundCategories != null) {
                adapter.submitList(soundCategories)
                lifecycleScope.launch {

                    markDownloadedSounds(soundCategories)
                }
            } else {
                Log.d("soundCategories", "soundCategories is null")
            }
        }
        isIntroCompleted = tinyDB.getBoolean("target_Sequence")
    }

    /**
     * Needs binding set. Order inside matters: TinyDB and the repository come before the
     * view-model factory, MediaPlayerManager before any listener that can play, and the three
     * dialogs before anything can show them.
     */
    fun init() {

        lang = Util.currentLan(this)
        tinyDB = TinyDB(this@TrendingPrankActivity)
        repository = FunnySoundRepository(this@TrendingPrankActivity)

        binding.recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        binding.recyclerView.addItemDecoration(LeftSpaceItemDecoration())
        adapter = TrendingCategoryAdapter(this, this)
        binding.recyclerView.adapter = adapter

        funnySoundSubCatListViewModel = ViewModelProvider(
            this, TrendingSoundCategoryViewModelFactory(
                repository, soundCategoryId,this
            )
        )[TrendingCatListViewModel::class.java]

        mediaPlayerManager = MediaPlayerManager(this)
        mediaPlayerManager.callback = this

        // Stops effects and releases the player before finishing; if the download dialog is
        // showing, it is dismissed first so no window is left attached to a finishing activity.
        binding.btnBack.setOnClickListener {
            if (isIntializedVibrationThread) {
                stopVibration()
            }
            if (isIntializedFlashThread) {
                turnOffFlashlight()
            }
            mediaPlayerManager.releaseMediaPlayer()
            if (!downloadingDialog.isShowing) {
                finish()
            } else {
                if (!isFinishing && !isDestroyed) {
                    downloadingDialog.dismiss()
                    finish()
                }
            }

        }


        intializeDataUnavailableDialog()
        intializeInternetUnavailableDialog()
        initializeDownloadingDialog()
        initializeFlashlight()
        initializeButton()
        initializeVibrator()
        initializeButtonVibration()

        // A press on touchCard goes to onTouch (hold to play); a tap on imgPlay goes to onClick
        // (toggle).
        binding.touchCard.setOnTouchListener(this)

        binding.imgPlay.setOnClickListener(this)

        // The listener only records connectivity; onItemSelect and the animation-repeat handler
        // read the result.
        connectivityChecker.setInternetConnectivityListener(object :
            InternetConnectivityListener {
            override fun onInternetAvailable() {
                isInternetAvailable = true
            }

            override fun onInternetUnavailable() {
                isInternetAvailable = false

            }
        })
    }

    /**
     * First clears everything tied to the previous category: timer, spinner, effects, playback and
     * looping. Then it sets the title, animation, background and favorite icon and prepares the
     * sound: a cached file is played directly, otherwise it is downloaded when online or the
     * no-internet dialog is shown.
     */
    override fun onItemSelect(position: Int, soundCategory: SoundCategoryDm, color: String) {
        cancelTimer()
        binding.timeSpinner.setSelection(0)

        if (isIntializedFlashThread) {
            turnOffFlashlight()
        }
        if (isIntializedVibrationThread) {
            stopVibration()
        }
        val mediaPlayer = mediaPlayerManager.mediaPlayer
        if (mediaPlayer != null && mediaPlayer.isPlaying) {
            binding.bgLottie.pauseAnimation()
            binding.bgLottie.progress = 0F
            binding.imgPlay.setImageResource(R.drawable.ic_play)
            mediaPlayerManager.setIsImagePlay(false)
            mediaPlayerManager.playOrPause()
        }
        // If the switch was checked, unchecking it also runs its listener, which shows the
        // loop-off toast and resets the animation and icon.
        if (mediaPlayerManager.isLooping) {
            binding.switchLoop.isChecked = false
            mediaPlayerManager.setIsLooping(false)
        }
        this.soundCategory = soundCategory
        selectedsubTitle = soundCategory.category
        selectedColor = color
        translateCategorySound(this@TrendingPrankActivity.soundCategory.category, lang)
        setEffectLottie(soundCategory.category)
        selectedsubTitle = soundCategory.category
        selectedColor = color
        binding.touchCard.setBackgroundColor(color.toColorInt())
        checkIfSoundIsFavorite(soundCategory.id, soundCategory.sounds[selectedPosition])


        lifecycleScope.launch(Dispatchers.Main) {
            val (directoryExists, fileExists) = funnySoundSubCatListViewModel.checkDirectoryAndFileExists(
                this@TrendingPrankActivity,
                soundCategory.category,
                selectedPosition
            )


            // Both checks come from the view model; the path is then built again here to get the
            // URI, and file.exists is checked once more before use.
            if (directoryExists && fileExists) {
                val directory = File(
                    filesDir,
                    "prank/${soundCategory.category}"
                )
                // The cached name is the category, a space and the index: category "Burp" at index
                // 0 gives prank/Burp/Burp 0.mp3.
                val file = File(
                    directory,
                    "${soundCategory.category} " +
                            "$selectedPosition.mp3"
                )
                val fileUri: Uri? = if (file.exists()) {
                    Uri.fromFile(file)
                } else {
                    null
                }
                if (fileUri != null) {
                    soundAvailable = true
                    // Marks the adapter row at this position as having its sound available.
                    adapter.updateItemBackground(position, true)
                    mediaPlayerManager.prepareMediaPlayer(
                        this@TrendingPrankActivity,
                        fileUri
                    )
                    tinyDB.putString("LAST_FILE", fileUri.toString())

                }
            } else {
                if (isInternetAvailable) {
                    // Shown before the download starts and closed when onDownloadComplete or
                    // onDownloadError is called.
                    downloadingDialog.show()
                    val result =
                        funnySoundSubCatListViewModel.handleSoundFile(
                            this@TrendingPrankActivity,
                            soundCategory.category,
                            selectedPosition,
                            soundCategory.sounds[selectedPosition]
                        )
                    lifecycleScope.launch {
                        playSelectedSound(result, soundCategory, position)
                    }

                } else {

                    // The cancel and retry handlers are attached again on every showing, each
                    // bound to the category and position of this selection.
                    val retryButton: CardView = internetDialog.findViewById(R.id.inst_button)
                    val cancel: ImageView = internetDialog.findViewById(R.id.img_cross)
                    internetDialog.show()
                    // Cancel also releases the player and resets the animation, so a sound
                    // prepared for an earlier category is not left ready to play.
                    cancel.setOnClickListener {
                        internetDialog.dismiss()
                        mediaPlayerManager.releaseMediaPlayer()
                        binding.bgLottie.cancelAnimation()
                        binding.bgLottie.pauseAnimation()
                        binding.bgLottie.progress = 0F
                        soundAvailable = false
                        internetDialog.dismiss()
                    }
                    Util.setRapidClickListener(
                        retryButton,
                        SoundSelectHandler(
                            this@TrendingPrankActivity,
                            position,
                            soundCategory
                        )
                    )
                }
            }
        }
    }

    override fun onItemPosition(position: Int, color: String) {

    }

    override fun onItemSelect(position: Int, soundCategory: String, color: String) {

    }

    /**
     * Hold to play. A press starts looped playback with the animation and any chosen effects; a
     * release stops and resets everything unless the loop switch is on. Returning true consumes
     * the whole gesture, which is what lets ACTION_UP reach this listener.
     */
    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        Log.d("multi", "onTouch")
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {

                cancelTimer()
                binding.imgPlay.setImageResource(R.drawable.ic_pause)
                binding.timerContainer.visibility = View.GONE
                binding.bgLottie.playAnimation()
                binding.timeSpinner.setSelection(0)
                mediaPlayerManager.setIsLooping(true)
                mediaPlayerManager.isImagePlay = true
                val mediaPlayer = mediaPlayerManager.mediaPlayer
                // playOrPause is used as a toggle, so it is called here only when the player is
                // idle and on release only when it is playing.
                if (mediaPlayer != null && !mediaPlayer.isPlaying) {
                    mediaPlayerManager.playOrPause()
                }
                if (flashFlag) {
                    turnOnFlashlight()
                }
                if (isVibratingFlag) {
                    startVibration()
                }
            }

            MotionEvent.ACTION_UP -> {
                if (!isSelectedLoop) {
                    mediaPlayerManager.isImagePlay = false
                    binding.bgLottie.pauseAnimation()
                    binding.bgLottie.progress = 0F
                    binding.imgPlay.setImageResource(R.drawable.ic_play)
                    mediaPlayerManager.setIsImagePlay(false)
                    mediaPlayerManager.setIsLooping(false)
                    val mediaPlayer = mediaPlayerManager.mediaPlayer
                    if (mediaPlayer != null && mediaPlayer.isPlaying) {
                        mediaPlayerManager.playOrPause()
                    }

                    if (isIntializedFlashThread) {
                        turnOffFlashlight()
                    }
                    if (isIntializedVibrationThread) {
                        stopVibration()
                    }
                }
            }
        }
        return true
    }

    /**
     * Uses MediaPlayerManager's isImagePlay, not mediaPlayer.isPlaying, as the current state; the
     * button shows pause while that flag is true.
     */
    override fun onClick(p0: View?) {

        val isPlaying = mediaPlayerManager.isImagePlay

        if (!isPlaying) {
            Log.d("", "onClick: ")
            binding.timerContainer.visibility = View.GONE
            binding.imgPlay.setImageResource(R.drawable.ic_pause)
            binding.bgLottie.playAnimation()
            // Resetting the spinner to entry 0 fires its listener when the selection changes,
            // cancelling a pending countdown; cancelTimer below covers the case where it was
            // already 0.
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
            }
            if (isIntializedFlashThread) {
                turnOffFlashlight()
            }

            // The stop path pauses and rewinds only a player that is actually playing; the icon,
            // flag and effects are reset regardless.
            val mediaPlayer = mediaPlayerManager.mediaPlayer
            if (mediaPlayer != null && mediaPlayer.isPlaying) {
                mediaPlayerManager.playOrPause()
                mediaPlayerManager.mediaPlayer?.seekTo(0)
                binding.bgLottie.pauseAnimation()
                binding.bgLottie.progress = 0f
            }
        }

    }


    /**
     * Stops and rewinds any current playback and its effects before showing the countdown, so the
     * delayed start begins from the top. Choosing 30 s in the spinner calls this with 30 000.
     */
    private fun startTimer(milliSeconds: Long) {
        val mediaPlayer = mediaPlayerManager.mediaPlayer
        if (mediaPlayer != null && mediaPlayer.isPlaying) {
            mediaPlayerManager.setIsImagePlay(false)
            mediaPlayerManager.playOrPause()
            mediaPlayerManager.mediaPlayer?.seekTo(0)
            binding.bgLottie.pauseAnimation()
            binding.bgLottie.progress = 0f
            binding.imgPlay.setImageResource(R.drawable.ic_play)
            if (isIntializedVibrationThread) {
                stopVibration()
            }
            if (isIntializedFlashThread) {
                turnOffFlashlight()
            }
        }
        binding.timerContainer.visibility = View.VISIBLE
        cTimer = PrankTimer(milliSeconds, this)
        cTimer?.start()
    }

    /**
     * The container is hidden only when a timer was ever created; a timer that has already
     * finished can be cancelled again without effect.
     */
    private fun cancelTimer() {
        if (cTimer != null) {
            binding.timerContainer.visibility = View.GONE
            cTimer!!.cancel()
        }
    }

    /**
     * Handles the end of a sound started by the timer (isTimer) or by the button or touch
     * (isImagePlay). Each case clears its own flag and resets the icon, animation and effects;
     * when both flags are set, both blocks run.
     */
    override fun onCompletion() {
        if (mediaPlayerManager.isTimer) {
            mediaPlayerManager.setIsTimer(false)
            binding.bgLottie.pauseAnimation()
            binding.bgLottie.progress = 0f
            binding.imgPlay.setImageResource(R.drawable.ic_play)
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
     * Reattaches imgPlay's click handler each time a sound is prepared.
     */
    override fun onPrepared() {
        binding.imgPlay.setOnClickListener(this)
    }

    override fun onImagePlayChanged(isPlaying: Boolean) {
    }

    /**
     * Stores the timer state on MediaPlayerManager so onCompletion can tell a timer start from a
     * button start, and shows pause while it runs.
     */
    override fun onTimerChanged(isTimer: Boolean) {
        mediaPlayerManager.isTimer = isTimer

        if (isTimer) {
            binding.imgPlay.setImageResource(R.drawable.ic_pause)

        } else binding.imgPlay.setImageResource(R.drawable.ic_play)
    }

    override fun onDownloadComplete() {
        downloadingDialog.dismiss()
    }

    /**
     * Closes the download dialog if it is showing and replaces it with the non-cancelable server
     * dialog.
     */
    override fun onDownloadError(error: String) {
        if (downloadingDialog.isShowing) {
            downloadingDialog.dismiss()
        }
        dataUnavailableDialog.show()

    }

    override fun onDownloadProgress(progress: Int) {
    }

    /**
     * Not cancelable by back or outside touch, so the button is the only way out; it also
     * reattaches imgPlay's click handler.
     */
    private fun intializeDataUnavailableDialog() {
        dataUnavailableDialog = Dialog(this, R.style.CustomDialog1)
        dataUnavailableDialog.setContentView(R.layout.server_dialog)
        dataUnavailableDialog.setCanceledOnTouchOutside(false)
        dataUnavailableDialog.setCancelable(false)

        val okBtn = dataUnavailableDialog.findViewById<CardView>(R.id.inst_button)

        Util.setRapidClickListener(okBtn) {
            binding.imgPlay.setOnClickListener(this)
            dataUnavailableDialog.dismiss()
        }


    }

    /**
     * Shows the selected heart and a toast; onRemovedFromFavorites below shows the inverse.
     */
    override fun onAddedToFavorites(favoriteSound: FavoriteSound) {
        binding.imgFvrt.setImageResource(R.drawable.ic_favourite_selected)
        Util.showToast(this, binding.root, getString(R.string.added_to_favourite))
    }

    override fun onRemovedFromFavorites(categoryId: Int, soundUrl: String) {
        binding.imgFvrt.setImageResource(R.drawable.ic_favourite)
        Util.showToast(this, binding.root, getString(R.string.removed_from_favourite))
    }

    /**
     * Built once in init; onItemSelect finds its retry and close views and wires them on each
     * showing.
     */
    private fun intializeInternetUnavailableDialog() {
        internetDialog = Dialog(this, R.style.CustomDialog1)
        internetDialog.setContentView(R.layout.internet_dialog)
        internetDialog.setCanceledOnTouchOutside(false)
        internetDialog.setCancelable(false)
    }

    /**
     * Full-screen and not cancelable, so only download callbacks or the back button close it.
     */
    private fun initializeDownloadingDialog() {
        downloadingDialog = Dialog(this, R.style.FullScreenDialog)
        downloadingDialog.setContentView(R.layout.downloading_dialog)
        downloadingDialog.setCanceledOnTouchOutside(false)
        downloadingDialog.setCancelable(false)
    }

    private fun translateCategorySound(categoryName: String, lang: String) {
        // An unmatched name is shown as it is.
        val soundResId = when (categoryName) {
            "Horror" -> R.string.horror
            "Flushing" -> R.string.flushing
            "Sneeze" -> R.string.sneeze
            "Hilarious memes" -> R.string.hilarious_memes
            "Hallooween" -> R.string.halloween
            "Air Horn" -> R.string.air_horn
            "Santa Claus" -> R.string.santa_claus
            "Chuckle memes" -> R.string.chuckle_memes
            "Baby Sneeze" -> R.string.baby_sneeze
            "Car Horn" -> R.string.car_horn
            "Burp" -> R.string.burp
            "Fart" -> R.string.fart
            "Breaking" -> R.string.breaking
            "Police Siren" -> R.string.poilice_siren
            "Door Bell" -> R.string.door_bell
            "Guns Sound" -> R.string.guns_sound
            "Hair Dryer" -> R.string.hair_dryer
            "Witty memes" -> R.string.witty_memes
            "Hair Clipper" -> R.string.hair_clipper
            "Church Bell" -> R.string.church_bell
            "Fireworks" -> R.string.fire_works
            "Fart Sound" -> R.string.fart_sound
            else -> 0

        }
        // 0 works as the no-match marker because Android never assigns 0 as a resource ID; the
        // same text goes to both title views.
        val translatedWord = if (soundResId == 0) categoryName else Util.translateString(resources, soundResId, lang)
        binding.tBtv.text = translatedWord
        binding.tvCatName.text = translatedWord
    }

    /**
     * An always-enabled callback that replaces default back handling: it stops effects, cancels
     * the countdown, releases the player and then finishes.
     */
    private fun onBackPressedDispatcher() {
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isIntializedVibrationThread) {
                        stopVibration()
                    }
                    if (isIntializedFlashThread) {
                        turnOffFlashlight()
                    }
                    cancelTimer()
                    mediaPlayerManager.releaseMediaPlayer()
                    finish()
                }
            }
        )
    }

}
