/*
 * Plays one prank sound on a full-screen card, with optional torch blinking, vibration, looping
 * and a delayed-start countdown. onCreate wires things in order: init builds the repository, view
 * model, player manager, dialogs and hardware handles, then getIntentData reads the
 * SoundCategoryDm and either prepares the cached mp3 or starts a download, and only then are the
 * spinner, volume bar and switch listeners attached. Playback state is shared with
 * MediaPlayerManager through isImagePlay, isTimer and looping. Each stop path (touch release, play
 * toggle, loop off, pause, back, completion) resets the Lottie animation, the play icon and the
 * two effect threads together. Torch and vibration run on plain threads that poll volatile flags.
 */
package com.syneza.funnysound.ui.activities

import android.animation.Animator
import android.annotation.SuppressLint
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
import com.syneza.funnysound.ui.adapter.TimeFormatAdapter
import com.syneza.funnysound.ui.interfaces.FavoriteStatusChangeListener
import com.syneza.funnysound.ui.interfaces.InternetConnectivityListener
import com.syneza.funnysound.ui.interfaces.SoundDownloadCallback
import com.syneza.funnysound.ui.viewmodelfactories.FunnySoundSubCategoryViewModelFactory
import com.syneza.funnysound.ui.viewmodels.FunnySoundSubCatListViewModel
import com.syneza.funnysound.utils.InternetConnectivityChecker
import com.syneza.funnysound.utils.MediaPlayerManager
import com.syneza.funnysound.utils.TinyDB
import com.syneza.funnysound.utils.Util

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own listener for downloads, favorites, player events, touches on the card and clicks
 * on the play button, so all those callbacks land in this class.
 */
class TrendingRandomPrankActivity : AppCompatActivity(), SoundDownloadCallback,
    FavoriteStatusChangeListener, MediaPlayerManager.MediaPlayerCallback, View.OnTouchListener,
    View.OnClickListener {
    /**
     * Built in init from this context and reused for the favorite lookup and the favorite toggle.
     */
    private lateinit var repository: FunnySoundRepository
    lateinit var mediaPlayerManager: MediaPlayerManager
    lateinit var soundCategory: SoundCategoryDm
    lateinit var tinyDB: TinyDB
    private lateinit var audioManager: AudioManager
    lateinit var binding: ActivityFunnySoundSubCatListBinding
    lateinit var funnySoundSubCatListViewModel: FunnySoundSubCatListViewModel
    lateinit var downloadingDialog: Dialog
    /**
     * Written by the repository lookup on an IO coroutine, then read by updateFavoriteIcon after
     * switching to the main thread.
     */
    var isFavorite = false
    private lateinit var internetDialog: Dialog
    private lateinit var dataUnavailableDialog: Dialog
    /**
     * Mirrors the loop switch. When true, releasing the card, pausing the activity and the
     * animation-repeat check all leave playback running.
     */
    private var isSelectedLoop = false
    private lateinit var cameraManager: CameraManager
    /**
     * Stays null if the camera list is empty or reading it throws. Every torch call unwraps it
     * with !!, and each of those calls sits inside a try block.
     */
    private var cameraId: String? = null
    /**
     * Written on the main thread and read by the blink thread, hence volatile; clearing it ends
     * that thread's loop.
     */
    @Volatile private var isFlashOn = false
    private var vibrator: Vibrator? = null
    /**
     * Plays the same role as isFlashOn for the vibration thread. stopVibration only clears this
     * flag, so the thread ends after its current one-second sleep.
     */
    @Volatile private var isVibrating = false
    /**
     * The user's flash toggle from linFlash. It decides whether starting playback also starts
     * blinking, while isIntializedFlashThread tracks whether blinking is actually running.
     */
    var flashFlag = false
    /**
     * The user's vibration toggle; whether vibration has been started is tracked separately by
     * isIntializedVibrationThread.
     */
    var isVibratingFlag = false
    /**
     * Holds the newest blink thread. The loop compares itself against this reference, so starting
     * a new thread makes any older one stop on its next check.
     */
    @Volatile private var sosThreadFlash: Thread? = null
    @Volatile private var sosThreadVibrator: Thread? = null
    /**
     * Set by startVibration and used to guard stopVibration calls; stopVibration does not reset
     * it.
     */
    private var isIntializedVibrationThread = false
    /**
     * Set once turnOnFlashlight has lit the torch and cleared by turnOffFlashlight, so the stop
     * paths call turnOffFlashlight only after blinking was started.
     */
    private var isIntializedFlashThread = false
    private var title: String = ""
    private var isStopFlag: Boolean = false
    /**
     * Countdown length picked from the time spinner; 0 means no countdown.
     */
    private var milliSeconds: Long = 0L
    var isShareDialogOpen = false
    /**
     * The current countdown, replaced on each startTimer call and cancelled by cancelTimer and
     * onDestroy.
     */
    private var cTimer: CountDownTimer? = null
    /**
     * Starts false and is changed only by the connectivity listener set in init. soundDownloading
     * and the animation-repeat check read whatever that listener last reported.
     */
    private var isInternetAvailable = false
    private lateinit var selectedsubTitle: String
    /**
     * Loaded from TinyDB in getIntentData, which onCreate runs before checkIntroStatus, so the
     * tutorial is skipped once its key has been stored.
     */
    private var isIntroCompleted = false
    private lateinit var selectedColor: String
    private lateinit var lang: String
    /**
     * Created at construction with this activity; its listener is attached in init.
     */
    private val connectivityChecker = InternetConnectivityChecker(this)
    /**
     * Keeps the volume seek bar in step with the music stream whenever an "UPDATE_UI" broadcast
     * arrives. It is registered in onResume and unregistered in onPause, so it only listens while
     * the screen is in front.
     */
    private val audioLocalReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "UPDATE_UI") {
                // The level is read at receive time rather than taken from the intent, so the bar
                // shows the actual stream volume.
                val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                runOnUiThread {
                    // When the value differs, setting progress also fires onProgressChanged, which
                    // writes the same level back through adjustVolume.
                    binding.volumeSeekbar.progress = currentVolume
                }
            }
        }
    }

    /**
     * Every progress change is applied to the stream, whether the user made it or code did,
     * because fromUser is not checked.
     */
    private val seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            adjustVolume(progress, seekBar)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }

    /**
     * Scales seek bar progress to the stream's range as progress / bar max × stream max,
     * truncated. setAudioSeekBar makes the bar max equal the stream max, so with a max of 15 a
     * progress of 7 gives 7/15×15 = 7. With a bar max of 100 and progress 50 it would give 7.5,
     * truncated to 7. seekBar must be non-null, and flags 0 shows no system volume panel.
     */
    private fun adjustVolume(volume: Int, seekBar: SeekBar?) {
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val newVolume = (volume.toDouble() / seekBar!!.max * maxVolume).toInt()

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0)
    }

    /**
     * Call order matters. init must run before getIntentData, which uses lang, tinyDB, the view
     * model, the dialogs and mediaPlayerManager. getIntentData must run before the title read and
     * before checkIntroStatus, which depends on isIntroCompleted loaded there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before inflating so the layout's strings use the chosen language.
        Util.applyLanguage(this)
        binding = ActivityFunnySoundSubCatListBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // Registers the back-press callback defined further down; inside that method the same name
        // refers to the dispatcher property.
        onBackPressedDispatcher()
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager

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
        // Turning the loop on only enables looping, so current playback keeps going. Turning it
        // off also stops any current playback, rewinds it, resets the animation and icon, and
        // stops running effects.
        binding.switchLoop.setOnCheckedChangeListener { buttonView, isChecked ->
            isSelectedLoop = isChecked
            if (isChecked) {
                val message = getString(R.string.sound_looping_is_on)
                Util.showToast(this, binding.root, message)
                binding.switchLoop.isChecked = true
                mediaPlayerManager.setIsLooping(true)

            } else {
                val message = getString(R.string.sound_looping_is_off)
                Util.showToast(this, binding.root, message)
                // Cleared in both branches so the next play-button tap treats the player as
                // stopped.
                mediaPlayerManager.setIsImagePlay(false)
                val mediaPlayer = mediaPlayerManager.mediaPlayer
                if (mediaPlayer != null && mediaPlayer.isPlaying) {
                    mediaPlayerManager.playOrPause()
                    // Rewinds so the next start plays from the beginning rather than mid-sound.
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
        // Maps the spinner position to a countdown length and restarts the countdown: 1 → 15 s, 2
        // → 30 s, 3 → 45 s, 4 → 60 s, 5 → 2 min, 6 → 5 min. Position 0 sets zero and only cancels
        // any running countdown. A position outside 0–6 keeps the previous milliSeconds.
        binding.timeSpinner?.onItemSelectedEvenIfUnchangedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    l: Long
                ) {
                    // Any earlier countdown is cancelled first, so only one timer runs at a time.
                    cancelTimer()
                    when (position) {
                        0 -> {
                            milliSeconds = 0L

                        }

                        1 -> {
                            milliSeconds = 15000L

                        }

                        2 -> {
                            milliSeconds = 30000L

                        }

                        3 -> {
                            milliSeconds = 45000L

                        }

                        4 -> {
                            milliSeconds = 60000L

                        }

                        5 -> {
                            milliSeconds = 120000L

                        }

                        6 -> {
                            milliSeconds = 300000L

                        }
                    }
                    if (position > 0) {
                        startTimer(milliSeconds)
                    }
                }


                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
        // Needs soundCategory, which getIntentData assigned above.
        title = soundCategory.title

        binding.imgFvrt.setOnClickListener {
            // Launched on the main dispatcher so the favorite toggle and its icon change start
            // from the UI thread.
            lifecycleScope.launch(Dispatchers.Main) {
                toggleFavoriteFromCategory()

            }
        }
        // The share runs in a lifecycle coroutine, so it is cancelled if the activity is
        // destroyed.
        Util.setRapidClickListener(binding.share) {
            lifecycleScope.launch {
                shareDownloadedSound()
            }
        }
        // Shows the tutorial only when isIntroCompleted, read in getIntentData, is false.
        checkIntroStatus()
        // Only the repeat callback does any work: each time the animation loops, it checks whether
        // the sound has ended.
        binding.bgLottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The animation has started
            }

            override fun onAnimationEnd(animation: Animator) {
                // The animation has ended
            }

            override fun onAnimationCancel(animation: Animator) {
                // The animation has been canceled
            }

            // When offline and not looping, a repeat with no sound playing means the sound has
            // finished, so the animation, icon, image-play flag and any effects are reset. In
            // every other case the animation just keeps looping.
            override fun onAnimationRepeat(animation: Animator) {
                // The animation is repeating

                if (!isInternetAvailable && !isSelectedLoop) {


                    // isPlayingSound alone decides whether the reset below happens.
                    if (!mediaPlayerManager!!.isPlayingSound()) {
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
     * Five targets are shown in order: play area, vibration, flash, loop switch and timer spinner.
     * None can be dismissed by tapping outside. Every listener callback stores "target_Sequence"
     * as true, so the sequence counts as done after its first step and does not show on the next
     * launch.
     */
    private fun checkIntroStatus() {
        if (!isIntroCompleted) {
            TapTargetSequence(this)
                .targets(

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
                        .textTypeface(ResourcesCompat.getFont(this, R.font.shantell_sans_bold))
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
                        .outerCircleColor(R.color.showcase_color)// Specify the color of the outer circle
                        .outerCircleAlpha(0.96f)
                        .targetCircleColor(R.color.white)
                        .outerCircleAlpha(0.96f)
                        .targetCircleColor(R.color.white)
                        .titleTextSize(22)
                        .titleTextColor(R.color.black)
                        .descriptionTextSize(18)
                        .descriptionTextColor(R.color.md_grey_800)
                        .textColor(R.color.black)
                        .textTypeface(ResourcesCompat.getFont(this, R.font.shantell_sans_bold))
                        .dimColor(R.color.black)
                        .drawShadow(true)
                        .cancelable(false)
                        .tintTarget(true)
                        .transparentTarget(true)
                        .targetRadius(40),

                    TapTarget.forView(
                        binding.linFlash,
                        getString(R.string.flash), getString(R.string.blink_effect)
                    )
                        .outerCircleColor(R.color.showcase_color)// Specify the color of the outer circle
                        .outerCircleAlpha(0.96f)
                        .targetCircleColor(R.color.white)
                        .outerCircleAlpha(0.96f)
                        .targetCircleColor(R.color.white)
                        .titleTextSize(22)
                        .titleTextColor(R.color.black)
                        .descriptionTextSize(18)
                        .descriptionTextColor(R.color.md_grey_800)
                        .textColor(R.color.black)
                        .textTypeface(ResourcesCompat.getFont(this, R.font.shantell_sans_bold))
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
                    ).outerCircleColor(R.color.showcase_color)
                        .outerCircleAlpha(0.96f)
                        .targetCircleColor(R.color.white)
                        .titleTextSize(22)
                        .titleTextColor(R.color.black)
                        .descriptionTextSize(18)
                        .descriptionTextColor(R.color.md_grey_800)
                        .textColor(R.color.black)
                        .textTypeface(ResourcesCompat.getFont(this, R.font.shantell_sans_bold))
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
                        .outerCircleColor(R.color.showcase_color)// Specify the color of the outer circle
                        .outerCircleAlpha(0.96f)
                        .outerCircleAlpha(0.96f)
                        .targetCircleColor(R.color.white)
                        .titleTextSize(22)
                        .titleTextColor(R.color.black)
                        .descriptionTextSize(18)
                        .descriptionTextColor(R.color.md_grey_800)
                        .textColor(R.color.black)
                        .textTypeface(ResourcesCompat.getFont(this, R.font.shantell_sans_bold))
                        .dimColor(R.color.black)
                        .drawShadow(true)
                        .cancelable(false)
                        .tintTarget(true)
                        .transparentTarget(true)
                        .targetRadius(50)
                ).listener(object : TapTargetSequence.Listener {
                    override fun onSequenceFinish() {
                        // Same key that getIntentData reads into isIntroCompleted.
                        tinyDB.putBoolean("target_Sequence", true)
                    }

                    override fun onSequenceStep(lastTarget: TapTarget?, targetClicked: Boolean) {
                        // Stored after each step as well, so leaving mid-sequence still counts as
                        // completed.
                        tinyDB.putBoolean("target_Sequence", true)
                    }

                    override fun onSequenceCanceled(lastTarget: TapTarget?) {
                        tinyDB.putBoolean("target_Sequence", true)
                    }
                }).start()
        }
    }

    /**
     * Takes the first id from the camera list; if reading the list throws CameraAccessException,
     * cameraId stays null.
     */
    private fun initializeFlashlight() {
        cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            cameraId = cameraManager.cameraIdList.firstOrNull() // Using the first camera
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }

    }

    @SuppressLint("SetTextI18n")
    private fun initializeButton() {

        // Toggles the flash preference. Turning it on starts blinking only if the animation is
        // already playing, and turning it off stops blinking only if it was started.
        binding.linFlash.setOnClickListener {

            if (!flashFlag) {
                binding.imgFlash.setImageResource(R.drawable.ic_flash_selected)
                flashFlag = true

                // Black marks the selected state; the other colour below marks unselected.
                binding.tvFlash.setTextColor(Color.parseColor("#000000"))
                if (binding.bgLottie.isAnimating()) {
                    turnOnFlashlight()
                }
            } else {
                binding.imgFlash.setImageResource(R.drawable.ic_flash_unselected)
                flashFlag = false
                binding.tvFlash.setTextColor(Color.parseColor("#B4988F"))
                if (isIntializedFlashThread) {
                    turnOffFlashlight()

                }
            }
        }
    }

    /**
     * Sets the flag and lights the torch before starting the blink thread, so the loop condition
     * is already true when the thread starts. If setTorchMode throws, for example because cameraId
     * is null, the catch leaves isIntializedFlashThread false and no thread starts.
     */
    fun turnOnFlashlight() {
        try {
            isFlashOn = true
            cameraManager.setTorchMode(cameraId!!, true)
            isIntializedFlashThread = true
            // The loop runs until turnOffFlashlight clears isFlashOn or a newer thread replaces
            // this one. One flashSOS pass is 200 ms on, 200 ms off, then a 300 ms pause, so the
            // torch blinks once every 700 ms.
            sosThreadFlash = Thread {
                while (isFlashOn && sosThreadFlash === Thread.currentThread()) {
                    flashSOS()
                }
                // turnOffFlashlight may have run just before a blink switched the torch on.
                if (!isFlashOn) try { cameraManager.setTorchMode(cameraId!!, false) } catch (e: Exception) { e.printStackTrace() }
            }
            sosThreadFlash!!.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Order matters. The torch goes off and the flag is cleared before the interrupt, so the woken
     * blink thread sees isFlashOn false, leaves its loop, and switches the torch off once more in
     * case it was mid-blink.
     */
    private fun turnOffFlashlight() {
        try {

            cameraManager.setTorchMode(cameraId!!, false)
            isFlashOn = false
            isIntializedFlashThread = false
            // The interrupt cuts short whichever sleep the blink thread is in; flashDot prints
            // that exception and flashSOS swallows it.
            sosThreadFlash!!.interrupt()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("flash thread", "turnOffFlashlight: ${e.message}")

        }
    }

    /**
     * One cycle is a 400 ms blink from flashDot plus a 300 ms gap.
     */
    private fun flashSOS() {
        try {
            flashDot()
            Thread.sleep(300)
        } catch (e: Exception) {

        }
    }

    /**
     * Torch on for 200 ms, then off for 200 ms. Any exception, including an interrupt, ends the
     * blink early and is printed.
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
     * API 31 and above take the default vibrator from VibratorManager; older versions use
     * VIBRATOR_SERVICE directly.
     */
    private fun initializeVibrator() {

        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            getSystemService(VIBRATOR_SERVICE) as Vibrator
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initializeButtonVibration() {
        // Follows the same pattern as the flash button. Turning vibration on starts it only while
        // the animation runs, and turning it off stops it only if a vibration thread was started.
        binding.linVibration.setOnClickListener {


            if (!isVibratingFlag) {
                isVibratingFlag = true
                binding.imgVib.setImageResource(R.drawable.ic_vibration_selected)
                binding.tvVibration.setTextColor(Color.parseColor("#000000"))
                if (binding.bgLottie.isAnimating()) {
                    startVibration()
                }
            } else {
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
     * Each call starts a new thread and stores it. An older thread whose reference no longer
     * matches exits on its next check, so only the newest thread starts further buzzes.
     */
    fun startVibration() {
        isVibrating = true
        isIntializedVibrationThread = true


        sosThreadVibrator = Thread {
            while (isVibrating && sosThreadVibrator === Thread.currentThread()) {
                vibrateSOS()
            }
        }
        sosThreadVibrator!!.start()
    }

    /**
     * Only clears the flag and does not interrupt the thread, so up to one second passes before it
     * exits, and a buzz already started runs its full 300 ms.
     */
    private fun stopVibration() {
        isVibrating = false
    }

    /**
     * vibrate returns at once, so the 1000 ms sleep spans the 300 ms buzz, giving one buzz per
     * second. API 26 and above use VibrationEffect; older versions use the millisecond overload.
     */
    private fun vibrateSOS() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibe = VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE)
            vibrator?.vibrate(vibe)
        } else {
            vibrator?.vibrate(300)
        }
        try {
            Thread.sleep(1000)
        } catch (e: Exception) {
        }
    }

    /**
     * Runs the repository toggle on the IO dispatcher and passes this activity as the listener,
     * which then receives onAddedToFavorites or onRemovedFromFavorites.
     */
    fun toggleFavoriteSound(
        categoryId: Int,
        soundUrl: String,
        catName: String,
        soundPosition: Int
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            repository.toggleFavoriteStatus(
                categoryId,
                soundUrl,
                catName,
                soundPosition,
                this@TrendingRandomPrankActivity
            )
        }
    }

    /**
     * Looks up the favorite state off the main thread, then switches to Main before
     * updateFavoriteIcon touches the views.
     */
    private fun checkIfSoundIsFavorite(categoryId: Int, soundUrl: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            isFavorite = repository.isSoundFavorite(categoryId, soundUrl)

            withContext(Dispatchers.Main) {
                updateFavoriteIcon()
            }
        }
    }

    /**
     * Raises the music stream by one step, never past its maximum. It does not move the seek bar;
     * the UPDATE_UI receiver sets the bar from the stream.
     */
    private fun increaseVolume() {
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (currentVolume < audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume + 1, 0)
        }
    }

    /**
     * Lowers the stream by one step and stops at 0.
     */
    private fun decreaseVolume() {
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (currentVolume > 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume - 1, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Android 13 and above require an export flag when a receiver is registered at runtime;
        // earlier versions take the two-argument form.
        val intentFilter = IntentFilter("UPDATE_UI")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(audioLocalReceiver, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(audioLocalReceiver, intentFilter)
        }
        if (isStopFlag) {
            isStopFlag = false
        }


    }

    /**
     * Unregisters the receiver to pair with onResume. With looping on, playback is left running
     * while the screen is away. With looping off, a playing sound is paused and the animation,
     * icon and effects are reset.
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

    override fun onDestroy() {
        super.onDestroy()
        // The effects, the countdown and the player stop with the screen.
        if (isIntializedVibrationThread) {
            stopVibration()
        }
        if (isIntializedFlashThread) {
            turnOffFlashlight()
        }
        // Cancelled so a pending countdown cannot fire into a destroyed activity.
        cTimer?.cancel()
        mediaPlayerManager.releaseMediaPlayer()
    }

    /**
     * Sets the bar max to the stream max before setting progress, so progress matches the stream
     * level one-to-one and adjustVolume's scaling is exact. The listener is attached last, so
     * setting the initial progress does not write the volume back.
     */
    private fun setAudioSeekBar() {
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        binding.volumeSeekbar.max = maxVolume
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        binding.volumeSeekbar.progress = volume
        binding.volumeSeekbar.setOnSeekBarChangeListener(seekBarChangeListener)
    }

    /**
     * Chooses the card's Lottie file from the category title. A null or unmatched title leaves
     * whatever animation the layout sets. "Gun" and "Guns Sound" share one file, as do "Air Horn"
     * and "Engine Sound".
     */
    private fun setEffectLottie(effectTitle: String?) {
        if (effectTitle != null) {
            when (effectTitle) {
                "Horror" -> binding.bgLottie.setAnimation(R.raw.scary_lottie)
                "Flushing" -> binding.bgLottie.setAnimation(R.raw.toilet_lottie)
                "Sneeze" -> binding.bgLottie.setAnimation(R.raw.man_sneeze_lottie)
                "Hilarious memes" -> binding.bgLottie.setAnimation(R.raw.ic_meme_two_lottie)
                "Hallooween" -> binding.bgLottie.setAnimation(R.raw.ic_haloween_lottie)
                "Air Horn" -> binding.bgLottie.setAnimation(R.raw.air_horn_lottie)
                "Santa Claus" -> binding.bgLottie.setAnimation(R.raw.santa_lottie)
                "Chuckle memes" -> binding.bgLottie.setAnimation(R.raw.ic_meme_three_lottie)
                "Car Horn" -> binding.bgLottie.setAnimation(R.raw.car_horn_lottie)
                "Baby Sneeze" -> binding.bgLottie.setAnimation(R.raw.baby_lottie)
                "Burp" -> binding.bgLottie.setAnimation(R.raw.ic_burp_lottie)
                "Breaking" ->
                    binding.bgLottie.setAnimation(R.raw.glass_break_lottie)

                "Police Siren" -> binding.bgLottie.setAnimation(R.raw.police_lottie)
                "Door Bell" -> binding.bgLottie.setAnimation(R.raw.door_bell_lottie)

                "Guns Sound" -> binding.bgLottie.setAnimation(R.raw.gun_shot_lottie)

                "Hair Dryer" -> binding.bgLottie.setAnimation(R.raw.hair_dryer_lottie)
                "Witty memes" -> binding.bgLottie.setAnimation(R.raw.ic_meme_one_lottie)
                "Hair Clipper" -> binding.bgLottie.setAnimation(R.raw.hair_clipper)
                "Church Bell" -> binding.bgLottie.setAnimation(R.raw.ic_bell_lottie)
                "Fart Sound" -> binding.bgLottie.setAnimation(R.raw.fart_lottie)
                "Fireworks" -> binding.bgLottie.setAnimation(R.raw.fireworks_lottie)
                "Gun" -> binding.bgLottie.setAnimation(R.raw.gun_shot_lottie)
                "Engine Sound" -> binding.bgLottie.setAnimation(R.raw.air_horn_lottie)


            }
        }
    }

    /**
     * The spinner data comes from the view model, so init must run first. Selecting 0 starts with
     * no countdown.
     */
    fun setTimeSpinner() {
        val adapter = TimeFormatAdapter(
            this@TrendingRandomPrankActivity,
            funnySoundSubCatListViewModel.getTimeSpinnerData()
        )
        binding.timeSpinner.setAdapter(adapter)
        binding.timeSpinner.setSelection(0)

    }

    /**
     * Expects a Serializable SoundCategoryDm under "category_obj"; a missing extra makes the cast
     * throw. positon must be a valid index into sounds, and color must be a non-null colour string
     * that Color.parseColor accepts, or this method throws.
     */
    fun getIntentData() {
        soundCategory = intent.getSerializableExtra("category_obj") as SoundCategoryDm
        Log.d(
            "INTENT_VALUE",
            "onCreate: intent soundcategory" + soundCategory.id
        )
        binding.tvCatName.text=soundCategory.title+" Sounds"
        // Shows the sound number as positon + 1, so positon 0 displays as number 1.
        translateCategorySound(soundCategory.title,lang,soundCategory.positon+1)
        setEffectLottie(soundCategory?.title)
        selectedsubTitle = soundCategory.title
        selectedColor=soundCategory.color!!
        binding.touchCard.setBackgroundColor(Color.parseColor(selectedColor))
        // Check if the sound is a favorite or not
        checkIfSoundIsFavorite(
            soundCategory.id,
            soundCategory.sounds[soundCategory.positon]
        )
        soundDownloading()
        // Read here, before onCreate calls checkIntroStatus.
        isIntroCompleted = tinyDB.getBoolean("target_Sequence")


    }

    /**
     * Looks for a cached file named "<category> <positon>.mp3" under filesDir/prank/<category>;
     * for category "Horn" and positon 2 that is prank/Horn/Horn 2.mp3. If found, the player is
     * prepared from it and its URI is saved under "LAST_FILE". Otherwise the sound is downloaded
     * when online, or the internet dialog is shown.
     */
    private fun soundDownloading() {

        lifecycleScope.launch(Dispatchers.Main) {

            val (isDirectoryExists, isFileExists) = funnySoundSubCatListViewModel.checkDirectoryAndFileExists(
                this@TrendingRandomPrankActivity,
                soundCategory.category,
                soundCategory.positon
            )

            if (isDirectoryExists && isFileExists) {


                val localFile = File(
                    filesDir,
                    "prank/${soundCategory.category}"
                )


                val filename = "${soundCategory.category} ${soundCategory.positon}.mp3"
                val file = File(localFile, filename)


                // A second exists check. If it fails, nothing is prepared, and the play button
                // gets no listener from onPrepared.
                val fileUri = if (file.exists()) {

                    Uri.fromFile(file)
                } else {
                    null
                }

                fileUri?.let {
                    mediaPlayerManager.prepareMediaPlayer(this@TrendingRandomPrankActivity, it)
                    tinyDB.putString("LAST_FILE", it.toString())
                }

            } else {
                // If the file doesn't exist, download it and play it
                if (isInternetAvailable) {
                    // The dialog stays up until onDownloadComplete or onDownloadError dismisses
                    // it.
                    downloadingDialog.show()
                    val result = funnySoundSubCatListViewModel.handleSoundFile(
                        this@TrendingRandomPrankActivity,
                        soundCategory.category,
                        soundCategory.positon,
                        soundCategory.sounds[soundCategory.positon]
                    )
                    // playDownloadedSound runs in its own lifecycle coroutine with the download
                    // result.
                    lifecycleScope.launch {
                        playDownloadedSound(result)
                    }
                } else {
                    // Its retry button calls soundDownloading again, and its close button finishes
                    // the activity.
                    internetDialog.show()
                }
            }
        }
    }

    /**
     * Everything here is created before getIntentData uses it. The dialogs are built once and
     * reused, the flashlight and vibrator handles are obtained, and the card gets this activity as
     * its touch listener.
     */
    fun init() {
        lang = Util.currentLan(this)
        tinyDB = TinyDB(this)
        repository = FunnySoundRepository(this)
        funnySoundSubCatListViewModel = ViewModelProvider(
            this,
            FunnySoundSubCategoryViewModelFactory(repository, this)
        ).get(FunnySoundSubCatListViewModel::class.java)

        mediaPlayerManager = MediaPlayerManager(this)
        mediaPlayerManager.callback = this
        // Stops the effects, releases the player and cancels the countdown before going back.
        // onBackPressed goes through the dispatcher, so the callback registered in
        // onBackPressedDispatcher also runs.
        binding.btnBack.setOnClickListener {
            if (isIntializedVibrationThread) {
                stopVibration()
            }
            if (isIntializedFlashThread) {
                turnOffFlashlight()
            }
            mediaPlayerManager.releaseMediaPlayer()
            cancelTimer()
            onBackPressed()
        }
        // Hidden from the start; getIntentData and translateCategorySound still fill in its text.
        binding.tvCatName.visibility = View.GONE

        intializeDataUnavailableDialog()

        intializeInternetUnavailableDialog()
        initializeDownloadingDialog()
        initializeFlashlight()
        initializeButton()
        initializeVibrator()
        initializeButtonVibration()
        binding.touchCard.setOnTouchListener(this)

        // Set up the listener
        connectivityChecker.setInternetConnectivityListener(object : InternetConnectivityListener {
            override fun onInternetAvailable() {
                isInternetAvailable = true
            }

            override fun onInternetUnavailable() {
                isInternetAvailable = false
            }
        })
    }

    /**
     * Press-and-hold playback. Pressing starts a looping sound, the animation and any enabled
     * effects; releasing stops them unless the loop switch is on. Returning true claims the
     * gesture, which is what lets the card receive ACTION_UP after ACTION_DOWN.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        Log.d("multi", "onTouch")

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                cancelTimer()
                binding.imgPlay.setImageResource(R.drawable.ic_pause)
                binding.timerContainer.visibility = View.GONE
                binding.bgLottie.playAnimation()// Play Lottie animation
                // Resets the spinner to no countdown, since a hold overrides any pending delayed
                // start.
                binding.timeSpinner.setSelection(0)
                // Looping during the hold keeps the sound going for as long as the finger is down.
                mediaPlayerManager.setIsLooping(true)
                mediaPlayerManager.isImagePlay = true

                val mediaPlayer = mediaPlayerManager.mediaPlayer
                // Starts the player only if it is idle, so a press while it is already playing
                // does not toggle it off through playOrPause.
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
                    binding.bgLottie.pauseAnimation() // Pause Lottie animation
                    binding.bgLottie.progress = 0f // Reset Lottie animation to start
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
     * Reached through imgPlay, which gets this listener only from onPrepared or the server
     * dialog's button. isImagePlay decides the branch. When it is false, the animation, enabled
     * effects and player start. When it is true, effects stop, a playing sound is paused and
     * rewound, and the animation is reset.
     */
    override fun onClick(v: View?) {
        val isPlaying = mediaPlayerManager.isImagePlay
        if (!isPlaying) {
            Log.d("", "onClick: ")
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
            // The flag is set before playOrPause so onCompletion knows the sound was started from
            // the play button.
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
     * Any sound already playing is paused, rewound and its effects stopped before the countdown
     * view appears, so nothing keeps playing while it is shown. The previous cTimer is not
     * cancelled here; the spinner listener cancels it before calling this method.
     */
    private fun startTimer(milliSeconds: Long) {
        val mediaPlayer = mediaPlayerManager.mediaPlayer
        val isPlaying = mediaPlayer != null && mediaPlayer.isPlaying
        if (isPlaying) {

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
        cTimer = TrendingRandomPrankTimer(milliSeconds, this)
        cTimer!!.start()
    }


    /**
     * Hides the countdown view and cancels only when a timer exists; with cTimer null nothing
     * changes.
     */
    private fun cancelTimer() {
        if (cTimer != null) {
            binding.timerContainer.visibility = View.GONE
            cTimer!!.cancel()
        }
    }

    /**
     * Invoked through the MediaPlayerCallback set in init when the sound ends. Both branches reset
     * the animation, icon and effects: one when playback came from the countdown (isTimer), the
     * other when it came from the play button or a hold (isImagePlay). turnOffFlashlight's own try
     * block handles the case where no blink thread has been created.
     */
    override fun onCompletion() {
        if (mediaPlayerManager.isTimer) {
            mediaPlayerManager.setIsTimer(false)

            binding.bgLottie.pauseAnimation()// Pause Lottie animation
            binding.bgLottie.progress = 0f // Reset Lottie animation to start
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
     * The play button is wired only once a sound is prepared, so taps before that do nothing.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onPrepared() {
        binding.imgPlay.setOnClickListener(this)

    }

    override fun onImagePlayChanged(isPlaying: Boolean) {
    }

    /**
     * Stores the flag on the manager so onCompletion can tell that a countdown-started sound has
     * ended, and shows the pause icon while it plays.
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
     * Only closes the downloading dialog; playback setup goes through playDownloadedSound.
     */
    override fun onDownloadComplete() {
        if (downloadingDialog.isShowing) {
            downloadingDialog.dismiss()
        }
    }

    override fun onDownloadProgress(progress: Int) {

    }

    /**
     * Swaps the downloading dialog for the server dialog, whose button attaches the play listener
     * and closes it.
     */
    override fun onDownloadError(error: String) {
        if (downloadingDialog.isShowing) {
            downloadingDialog.dismiss()
        }
        dataUnavailableDialog.show()
    }

    /**
     * Both favorite callbacks switch the heart icon and show a toast confirming the change.
     */
    override fun onAddedToFavorites(favoriteSound: FavoriteSound) {
        binding.imgFvrt.setImageResource(R.drawable.ic_favourite_selected)
        val message = getString(R.string.added_to_favourite)
        Util.showToast(this, binding.root, message)
    }

    override fun onRemovedFromFavorites(categoryId: Int, soundUrl: String) {

        binding.imgFvrt.setImageResource(R.drawable.ic_favourite)
        val message = getString(R.string.removed_from_favourite)
        Util.showToast(this, binding.root, message)
    }

    /**
     * Neither back nor an outside touch dismisses this dialog, so the user must choose close,
     * which finishes the activity, or retry, which runs soundDownloading again.
     */
    private fun intializeInternetUnavailableDialog() {

        internetDialog = Dialog(this, R.style.CustomDialog1)
        internetDialog.setContentView(R.layout.internet_dialog)
        internetDialog.setCanceledOnTouchOutside(false)
        internetDialog.setCancelable(false)
        val instButton = internetDialog.findViewById<CardView>(R.id.inst_button)
        val imgCross = internetDialog.findViewById<ImageView>(R.id.img_cross)
        Util.setRapidClickListener(imgCross) {

            internetDialog.dismiss()
            finish()
        }
        Util.setRapidClickListener(instButton){
            internetDialog.dismiss()
            soundDownloading()
        }
    }

    /**
     * Full-screen and not cancellable, so it blocks the screen while a download runs.
     */
    private fun initializeDownloadingDialog() {
        downloadingDialog = Dialog(this, R.style.FullScreenDialog)
        downloadingDialog.setContentView(R.layout.downloading_dialog)
        downloadingDialog.setCanceledOnTouchOutside(false)
        downloadingDialog.setCancelable(false)
    }

    /**
     * Its button wires imgPlay to onClick and closes the dialog, whether or not onPrepared has
     * run.
     */
    private fun intializeDataUnavailableDialog() {
        dataUnavailableDialog = Dialog(this, R.style.CustomDialog1)
        dataUnavailableDialog.setContentView(R.layout.server_dialog)
        dataUnavailableDialog.setCanceledOnTouchOutside(false)
        dataUnavailableDialog.setCancelable(false)
        val instButton = dataUnavailableDialog.findViewById<CardView>(R.id.inst_button)

        Util.setRapidClickListener(instButton) {
            binding.imgPlay.setOnClickListener(this)
            dataUnavailableDialog.dismiss()
        }
    }

    /**
     * Looks up a string resource for the category title and renders it in the language code lang.
     * The translation plus count goes to tBtv, and the bare translation goes to tvCatName. A title
     * missing from the map leaves both views as they were.
     */
    private fun translateCategorySound(categoryName: String, lang: String, count: Int) {

        val translations = mapOf(
            "Horror" to R.string.horror,
            "Flushing" to R.string.flushing,
            "Sneeze" to R.string.sneeze,
            "Hilarious memes" to R.string.hilarious_memes,
            "Hallooween" to R.string.halloween,
            "Air Horn" to R.string.air_horn,
            "Santa Claus" to R.string.santa_claus,
            "Chuckle memes" to R.string.chuckle_memes,
            "Baby Sneeze" to R.string.baby_sneeze,
            "Car Horn" to R.string.car_horn,
            "Burp" to R.string.burp,
            "Fart" to R.string.fart,
            "Breaking" to R.string.breaking,
            "Police Siren" to R.string.poilice_siren,
            "Door Bell" to R.string.door_bell,
            "Guns Sound" to R.string.guns_sound,
            "Hair Dryer" to R.string.hair_dryer,
            "Witty memes" to R.string.witty_memes,
            "Hair Clipper" to R.string.hair_clipper,
            "Church Bell" to R.string.church_bell,
            "Fireworks" to R.string.fire_works,
            "Fart Sound" to R.string.fart_sound

        )


        translations[categoryName]?.let { resourceId ->
            val translatedString =
                Util.translateString(resources, resourceId, lang)
            binding.tBtv.text = "$translatedString $count"
            binding.tvCatName.text = translatedString
        }
    }

    /**
     * Registered enabled, so this callback takes every back press: effects stop, the player is
     * released, the countdown is cancelled and the activity finishes.
     */
    private fun onBackPressedDispatcher() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isIntializedVibrationThread) {
                    stopVibration()
                }
                if (isIntializedFlashThread) {
                    turnOffFlashlight()
                }
                mediaPlayerManager.releaseMediaPlayer()
                cancelTimer()
                finish()
            }
        })
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. Both result codes clear isShareDialogOpen, so the flag resets
     * whether the share was completed or dismissed.
     */
    val shareLauncher = registerForActivityResult(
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
}
