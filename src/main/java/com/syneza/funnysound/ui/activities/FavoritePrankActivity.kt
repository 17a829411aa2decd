/*
 * Runs a single prank-sound screen: it loads one sound from the category passed in the intent,
 * plays it while the card is held or through the play button, and can blink the camera torch and
 * vibrate along with playback. onCreate must call init before getIntentData, because getIntentData
 * uses lang, tinyDB, the view model and mediaPlayerManager that init creates; getIntentData then
 * sets soundCategory and calls soundDownloading, which either prepares MediaPlayerManager from a
 * cached file or starts a download. Playback state is shared with MediaPlayerManager through its
 * isImagePlay, looping and timer flags, and its callbacks (onPrepared, onCompletion) drive the
 * icons here. Torch and vibration run on background threads that poll the volatile isFlashOn and
 * isVibrating fields, which the main thread sets.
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

class FavoritePrankActivity : AppCompatActivity(), SoundDownloadCallback,
    FavoriteStatusChangeListener, MediaPlayerManager.MediaPlayerCallback, View.OnTouchListener,
    View.OnClickListener {
    /**
     * Registered in a property initializer so registration happens before the activity is started,
     * which the Activity Result API requires. Both branches clear isShareDialogOpen, so any return
     * from the launched activity, accepted or cancelled, ends the open-dialog state.
     */
    val shareLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                isShareDialogOpen = false
                Log.d("SHARE", "RESULT_OK$isShareDialogOpen")

            } else {
                isShareDialogOpen = false
                Log.d("SHARE", "RESULT_FALSE $isShareDialogOpen")

            }
        }
    /**
     * Cleared by shareLauncher on every result, whatever the result code.
     */
    var isShareDialogOpen = false

    /**
     * The lateinit fields below are assigned during onCreate, in init or getIntentData; reading
     * one before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityFunnySoundSubCatListBinding
    lateinit var funnySoundSubCatListViewModel: FunnySoundSubCatListViewModel
    private lateinit var repository: FunnySoundRepository
    lateinit var soundCategory: SoundCategoryDm
    lateinit var mediaPlayerManager: MediaPlayerManager
    lateinit var tinyDB: TinyDB
    /**
     * Written from an IO coroutine in checkIfSoundIsFavorite, and read after that coroutine
     * switches back to Main.
     */
    var isFavorite = false
    private lateinit var internetDialog: Dialog
    lateinit var downloadingDialog: Dialog
    private lateinit var dataUnavailableDialog: Dialog
    /**
     * Built with the activity at construction, but its listener is attached only in init;
     * isInternetAvailable stays false until that listener reports a change.
     */
    private val connectivityChecker = InternetConnectivityChecker(this)
    /**
     * soundDownloading reads this to choose between downloading and showing internetDialog, and
     * the animation-repeat listener reads it to decide whether to stop a non-looping playback.
     */
    private var isInternetAvailable = false
    /**
     * Mirrors the loop switch; finger-up, animation repeat and onPause all read it to decide
     * whether playback keeps going.
     */
    private var isSelectedLoop = false
    /**
     * Loaded from the "target_Sequence" TinyDB key at the end of getIntentData, which runs before
     * checkIntroStatus in onCreate.
     */
    private var isIntroCompleted = false
    /**
     * Delay in milliseconds chosen from the spinner; 0 means play without a countdown.
     */
    private var milliSeconds: Long = 0

    /**
     * Volatile because the main thread writes these flags and the torch and vibration threads read
     * them in their loop conditions; without it a thread might never see the stop request.
     */
    @Volatile private var isVibrating = false
    @Volatile private var isFlashOn = false
    /**
     * Null until the first startTimer; cancelTimer checks for null and leaves the reference in
     * place after cancelling.
     */
    private var cTimer: CountDownTimer? = null
    private var vibrator: Vibrator? = null
    /**
     * True between onPause and the next onResume.
     */
    private var isStopFlag = false
    /**
     * Set when a blink thread is started and cleared by turnOffFlashlight; the guards on it keep
     * turnOffFlashlight from touching sosThreadFlash before any thread was assigned.
     */
    private var isIntializedFlashThread = false
    /**
     * Set by startVibration and never cleared in this class, so after the first start every
     * guarded stopVibration call goes through; stopVibration only clears a flag, so repeated calls
     * are harmless.
     */
    private var isIntializedVibrationThread = false
    private lateinit var cameraManager: CameraManager
    private lateinit var audioManager: AudioManager

    /**
     * First ID from the camera list, or null when the list is empty or the query threw; the torch
     * calls use cameraId!! and their try blocks catch the resulting exception.
     */
    private var cameraId: String? = null
    /**
     * Holds the latest thread; each loop compares itself with this field, so assigning a newer
     * thread makes older ones exit at their next check.
     */
    @Volatile private lateinit var sosThreadFlash: Thread
    @Volatile private lateinit var sosThreadVibrator: Thread
    /**
     * User toggles only: they decide whether starting playback also starts the torch and
     * vibration, not whether those are running now.
     */
    var flashFlag = false
    var isVibratingFlag = false

    private lateinit var lang: String
    private var title: String? = null
    /**
     * Passed to Color.parseColor, which throws IllegalArgumentException for a string it can't
     * parse.
     */
    private lateinit var selectedColor: String
    private lateinit var selectedsubTitle: String

    /**
     * On an "UPDATE_UI" broadcast, copies the current music-stream volume into the seek bar.
     * Setting progress fires seekBarChangeListener, which writes the same value back through
     * adjustVolume, because the bar's max equals the stream maximum.
     */
    private val audioLocalReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "UPDATE_UI") {
                val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                runOnUiThread { binding.volumeSeekbar.progress = volume }
            }
        }
    }

    /**
     * Every progress change, from the user or from code, goes to adjustVolume, because fromUser is
     * not checked.
     */
    private val seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            adjustVolume(progress, seekBar)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }

    /**
     * Scales the bar position to the stream range and truncates. With a bar max of 100 and a
     * stream max of 15, progress 50 gives 0.5 * 15 = 7.5, and toInt makes it 7; since
     * setAudioSeekBar makes both maxima equal, the mapping is one to one here. Flags 0 change the
     * volume without showing the system volume panel.
     */
    private fun adjustVolume(volume: Int, seekBar: SeekBar?) {
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val newVolume = (volume.toDouble() / seekBar!!.max * maxVolume).toInt()
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            newVolume,
            0
        )
    }

    /**
     * Order matters: audioManager must exist before setAudioSeekBar, init before getIntentData and
     * setTimeSpinner (both use the view model), and title can be read only after getIntentData has
     * assigned soundCategory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Util.applyLanguage(this)
        binding = ActivityFunnySoundSubCatListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Calls the private method of the same name below, which registers the back-press
        // callback.
        onBackPressedDispatcher()
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        init()
        getIntentData()
        setTimeSpinner()
        setAudioSeekBar()
        binding.imgVolCancel.setOnClickListener { decreaseVolume() }
        binding.imgVolPlus.setOnClickListener { increaseVolume() }
        // Turning the switch on only enables looping and does not start playback. Turning it off
        // resets the icon, the animation and the effects, and if the player is playing it also
        // pauses and rewinds to 0.
        binding.switchLoop.setOnCheckedChangeListener { _, isChecked ->
            isSelectedLoop = isChecked
            if (isChecked) {
                Util.showToast(this, binding.root, getString(R.string.sound_looping_is_on), Toast.LENGTH_LONG)
                // The switch is already checked here, so this assignment causes no further change
                // event.
                binding.switchLoop.isChecked = true
                mediaPlayerManager.setIsLooping(true)
            } else {
                Util.showToast(this, binding.root, getString(R.string.sound_looping_is_off), Toast.LENGTH_LONG)
                mediaPlayerManager.setIsImagePlay(false)
                // Both branches reset the UI and effects the same way; only a playing player also
                // gets paused and rewound.
                if (mediaPlayerManager.mediaPlayer != null && mediaPlayerManager.mediaPlayer!!.isPlaying) {
                    mediaPlayerManager.playOrPause()
                    mediaPlayerManager.mediaPlayer?.seekTo(0)
                    binding.bgLottie.pauseAnimation()
                    binding.bgLottie.progress = 0f
                    binding.imgPlay.setImageResource(R.drawable.ic_play)
                    mediaPlayerManager.setIsLooping(false)
                    if (isIntializedVibrationThread) stopVibration()
                    if (isIntializedFlashThread) turnOffFlashlight()
                } else {
                    binding.bgLottie.pauseAnimation()
                    binding.bgLottie.progress = 0f
                    binding.imgPlay.setImageResource(R.drawable.ic_play)
                    mediaPlayerManager.setIsLooping(false)
                    if (isIntializedVibrationThread) stopVibration()
                    if (isIntializedFlashThread) turnOffFlashlight()
                }
            }
        }

        // Each selection first cancels any running countdown, then maps the position to a delay.
        // For example, position 3 gives 45000 ms and calls startTimer(45000); position 0 sets 0
        // and starts no timer; a position above 6 keeps the previous milliSeconds.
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
                    5 -> milliSeconds = 120000
                    6 -> milliSeconds = 300000
                }

                if (position > 0) {
                    startTimer(milliSeconds)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
        title = soundCategory.title
        // Runs in lifecycleScope on the main dispatcher, so the coroutine is cancelled when the
        // activity is destroyed.
        binding.imgFvrt.setOnClickListener {
            lifecycleScope.launch(Dispatchers.Main) {
                toggleCurrentFavorite()
            }
        }
        Util.setRapidClickListener(binding.share) {
            lifecycleScope.launch {
                shareSoundFile()
            }
        }
        // Placed after getIntentData, which loads isIntroCompleted.
        checkIntroStatus()
        // Only the repeat event is handled: at the end of each animation cycle, if there is no
        // connection and looping is off, the animation and effects are stopped and the play icon
        // is restored.
        binding.bgLottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {
                if (!isInternetAvailable && !isSelectedLoop) {
                    binding.imgPlay.setImageResource(R.drawable.ic_play)
                    binding.bgLottie.pauseAnimation()
                    binding.bgLottie.progress = 0f
                    mediaPlayerManager.setIsImagePlay(false)

                    if (isIntializedVibrationThread) stopVibration()
                    if (isIntializedFlashThread) turnOffFlashlight()
                }
            }
        })
    }

    /**
     * Shows a five-step spotlight tour over the play area, vibration, flash, loop switch and timer
     * spinner, but only while isIntroCompleted is false. Each step uses cancelable(false), so taps
     * outside the circle do not dismiss it.
     */
    private fun checkIntroStatus() {
        if (!isIntroCompleted) {
            val sequence = TapTargetSequence(this)
            sequence.targets(
                TapTarget.forView(
                    binding.bgLottie,
                    getString(R.string.play_sound),
                    getString(R.string.click_here_to_play_sound)
                )
                    .outerCircleColor(R.color.showcase_color)      // Specify a color for the outer circle
                    .outerCircleAlpha(0.96f)            // Specify the alpha amount for the outer circle
                    .targetCircleColor(R.color.white)   // Specify a color for the target circle
                    .titleTextSize(22)                  // Specify the size (in sp) of the title text
                    .titleTextColor(R.color.black)      // Specify the color of the title text
                    .descriptionTextSize(18)            // Specify the size (in sp) of the description text
                    .descriptionTextColor(R.color.md_grey_800) // Specify the color of the description text
                    .textColor(R.color.black)
                    .textTypeface(
                        ResourcesCompat.getFont(
                            this,
                            R.font.shantell_sans_bold
                        )
                    ) // Specify a typeface for the text
                    .dimColor(R.color.black)            // If set, will dim behind the view with 30% opacity of the given color
                    .drawShadow(true)                   // Whether to draw a drop shadow or not
                    .cancelable(false)                  // Whether tapping outside the outer circle dismisses the view
                    .tintTarget(true)                   // Whether to tint the target view's color
                    .transparentTarget(true)           // Specify whether the target is transparent (displays the content underneath)
                    .targetRadius(90),
                TapTarget.forView(
                    binding.linVibration,
                    getString(R.string.vibration),
                    getString(R.string.vibrate_your_device)
                )
                    .outerCircleColor(R.color.showcase_color)      // Specify a color for the outer circle
                    .outerCircleAlpha(0.96f)            // Specify the alpha amount for the outer circle
                    .targetCircleColor(R.color.white)   // Specify a color for the target circle
                    .outerCircleAlpha(0.96f)            // Specify the alpha amount for the outer circle
                    .targetCircleColor(R.color.white)   // Specify a color for the target circle
                    .titleTextSize(22)                  // Specify the size (in sp) of the title text
                    .titleTextColor(R.color.black)      // Specify the color of the title text
                    .descriptionTextSize(18)            // Specify the size (in sp) of the description text
                    .descriptionTextColor(R.color.md_grey_800)  // Specify the color of the description text
                    .textColor(R.color.black)
                    .textTypeface(
                        ResourcesCompat.getFont(
                            this,
                            R.font.shantell_sans_bold
                        )
                    ) // Specify a typeface for the text
                    .dimColor(R.color.black)            // If set, will dim behind the view with 30% opacity of the given color
                    .drawShadow(true)                   // Whether to draw a drop shadow or not
                    .cancelable(false)                  // Whether tapping outside the outer circle dismisses the view
                    .tintTarget(true)                   // Whether to tint the target view's color
                    .transparentTarget(true)
                    .targetRadius(40),
                TapTarget.forView(
                    binding.linFlash,
                    getString(R.string.flash),
                    getString(R.string.blink_effect)
                )
                    .outerCircleColor(R.color.showcase_color)      // Specify a color for the outer circle
                    .outerCircleAlpha(0.96f)            // Specify the alpha amount for the outer circle
                    .targetCircleColor(R.color.white)   // Specify a color for the target circle
                    .outerCircleAlpha(0.96f)            // Specify the alpha amount for the outer circle
                    .targetCircleColor(R.color.white)   // Specify a color for the target circle
                    .titleTextSize(22)                  // Specify the size (in sp) of the title text
                    .titleTextColor(R.color.black)      // Specify the color of the title text
                    .descriptionTextSize(18)            // Specify the size (in sp) of the description text
                    .descriptionTextColor(R.color.md_grey_800)  // Specify the color of the description text
                    .textColor(R.color.black)            // Specify a color for both the title and description text
                    .textTypeface(
                        ResourcesCompat.getFont(
                            this,
                            R.font.shantell_sans_bold
                        )
                    )  // Specify a typeface for the text
                    .dimColor(R.color.black)            // If set, will dim behind the view with 30% opacity of the given color
                    .drawShadow(true)                   // Whether to draw a drop shadow or not
                    .cancelable(false)                  // Whether tapping outside the outer circle dismisses the view
                    .tintTarget(true)                   // Whether to tint the target view's color
                    .transparentTarget(true)
                    .targetRadius(40),
                TapTarget.forView(
                    binding.switchLoop,
                    getString(R.string.loop),
                    getString(R.string.play_sound_in_loop)
                )
                    .outerCircleColor(R.color.showcase_color)      // Specify a color for the outer circle
                    .outerCircleAlpha(0.96f)            // Specify the alpha amount for the outer circle
                    .targetCircleColor(R.color.white)   // Specify a color for the target circle
                    .titleTextSize(22)                  // Specify the size (in sp) of the title text
                    .titleTextColor(R.color.black)      // Specify the color of the title text
                    .descriptionTextSize(18)            // Specify the size (in sp) of the description text
                    .descriptionTextColor(R.color.md_grey_800)  // Specify the color of the description text
                    .textColor(R.color.black)
                    .textTypeface(
                        ResourcesCompat.getFont(
                            this,
                            R.font.shantell_sans_bold
                        )
                    ) // Specify a typeface for the text
                    .dimColor(R.color.black)            // If set, will dim behind the view with 30% opacity of the given color
                    .drawShadow(true)                   // Whether to draw a drop shadow or not
                    .cancelable(false)                  // Whether tapping outside the outer circle dismisses the view
                    .tintTarget(true)                   // Whether to tint the target view's color
                    .transparentTarget(true)
                    .targetRadius(40),
                TapTarget.forView(
                    binding.timeSpinner,
                    getString(R.string.timer),
                    getString(R.string.play_sound_in_delay)
                )
                    .outerCircleColor(R.color.showcase_color)  // Specify a color for the outer circle
                    .outerCircleAlpha(0.96f)        // Specify the alpha amount for the outer circle
                    .outerCircleAlpha(0.96f)        // Specify the alpha amount for the outer circle
                    .targetCircleColor(R.color.white)   // Specify a color for the target circle
                    .titleTextSize(22)                  // Specify the size (in sp) of the title text
                    .titleTextColor(R.color.black)      // Specify the color of the title text
                    .descriptionTextSize(18)            // Specify the size (in sp) of the description text
                    .descriptionTextColor(R.color.md_grey_800)  // Specify the color of the description text
                    .textColor(R.color.black)
                    .textTypeface(
                        ResourcesCompat.getFont(
                            this,
                            R.font.shantell_sans_bold
                        )
                    ) // Specify a typeface for the text
                    .dimColor(R.color.black)            // If set, will dim behind the view with 30% opacity of the given color
                    .drawShadow(true)                   // Whether to draw a drop shadow or not
                    .cancelable(false)                  // Whether tapping outside the outer circle dismisses the view
                    .tintTarget(true)                   // Whether to tint the target view's color
                    .transparentTarget(true)
                    .targetRadius(50)
            ).listener(object : TapTargetSequence.Listener {
                // All three callbacks write the same flag, so finishing, advancing even one step
                // or cancelling marks the tour as seen, and it is skipped the next time the screen
                // opens.
                override fun onSequenceFinish() {
                    tinyDB.putBoolean("target_Sequence", true)
                }

                override fun onSequenceStep(
                    lastTarget: TapTarget,
                    targetClicked: Boolean
                ) {
                    tinyDB.putBoolean("target_Sequence", true)
                }

                override fun onSequenceCanceled(lastTarget: TapTarget) {
                    tinyDB.putBoolean("target_Sequence", true)
                }
            }).start()
        }
    }

    /**
     * Picks the first camera ID. An empty list leaves cameraId null, and a CameraAccessException
     * is only printed.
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
     * Switching flash on starts blinking at once only if the animation is running; otherwise
     * blinking starts with the next playback. Switching it off stops a thread only if one was
     * started.
     */
    private fun initializeButton() {
        binding.linFlash.setOnClickListener {
            if (!flashFlag) {
                binding.imgFlash.setImageResource(R.drawable.ic_flash_selected)
                flashFlag = true
                binding.tvFlash.setTextColor(Color.parseColor("#000000"))
                if (binding.bgLottie.isAnimating) turnOnFlashlight()
            } else {
                binding.imgFlash.setImageResource(R.drawable.ic_flash_unselected)
                flashFlag = false
                binding.tvFlash.setTextColor(Color.parseColor("#B4988F"))
                if (isIntializedFlashThread) turnOffFlashlight()
            }
        }
    }

    /**
     * Each call starts a new blink thread, which runs until isFlashOn is cleared or a newer thread
     * replaces it. The torch is also switched on at once, before the first blink cycle.
     */
    fun turnOnFlashlight() {
        try {
            isFlashOn = true
            cameraManager.setTorchMode(cameraId!!, true)
            isIntializedFlashThread = true
            // With flashSOS, each cycle is 200 ms on, 200 ms off and a 300 ms pause, so the torch
            // lights about every 700 ms.
            sosThreadFlash = Thread(Runnable {
                while (isFlashOn && sosThreadFlash === Thread.currentThread()) {
                    flashSOS()
                }
                // turnOffFlashlight may have run just before a blink switched the torch on.
                if (!isFlashOn) try { cameraManager.setTorchMode(cameraId!!, false) } catch (e: Exception) { e.printStackTrace() }
            })
            sosThreadFlash.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Torch off, flags cleared, then interrupt wakes the thread from its sleep; the interrupted
     * sleep is caught, the loop sees isFlashOn false and exits, and the exit path switches the
     * torch off once more. If the first setTorchMode throws, the remaining lines are skipped and
     * only the log runs.
     */
    private fun turnOffFlashlight() {
        try {
            cameraManager.setTorchMode(cameraId!!, false)
            isFlashOn = false
            isIntializedFlashThread = false
            sosThreadFlash.interrupt()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("flash thread", "turnOffFlashlight: " + e.message)
        }
    }

    /**
     * Swallows exceptions, including the InterruptedException from turnOffFlashlight, so the
     * caller's loop condition decides whether blinking continues.
     */
    private fun flashSOS() {
        try {
            flashDot()
            Thread.sleep(300)
        } catch (e: Exception) {
        }
    }

    /**
     * An interrupt during the first sleep skips the torch-off call; the exit path in
     * turnOnFlashlight handles that case once isFlashOn is false.
     */
    private fun flashDot() {
        try {
            // Turn on the flashlight briefly
            cameraManager.setTorchMode(cameraId!!, true)
            Thread.sleep(200)

            // Turn off the flashlight
            cameraManager.setTorchMode(cameraId!!, false)
            Thread.sleep(200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * From API 31 the default vibrator comes from VibratorManager; older versions use the
     * deprecated VIBRATOR_SERVICE lookup.
     */
    private fun initializeVibrator() {
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            getSystemService(VIBRATOR_SERVICE) as Vibrator
        }
    }

    /**
     * Same toggle pattern as the flash button: starting waits for a running animation, and
     * stopping happens only after a thread has been started.
     */
    private fun initializeButtonVibration() {
        binding.linVibration.setOnClickListener {
            if (!isVibratingFlag) {
                isVibratingFlag = true
                binding.imgVib.setImageResource(R.drawable.ic_vibration_selected)
                binding.tvVibration.setTextColor(Color.parseColor("#000000"))
                if (binding.bgLottie.isAnimating) startVibration()
            } else {
                isVibratingFlag = false
                binding.imgVib.setImageResource(R.drawable.ic_vibration)
                binding.tvVibration.setTextColor(Color.parseColor("#B4988F"))
                if (isIntializedVibrationThread) stopVibration()
            }
        }
    }

    /**
     * Like the flash, each call spawns its own thread, and an older one ends at its next check.
     * stopVibration only clears isVibrating, so the thread ends after its current one-second
     * sleep, not at once.
     */
    fun startVibration() {
        isVibrating = true
        isIntializedVibrationThread = true
        sosThreadVibrator = Thread {
            while (isVibrating && sosThreadVibrator === Thread.currentThread()) {
                vibrateSOS()
            }
        }
        sosThreadVibrator.start()
    }

    private fun stopVibration() {
        isVibrating = false
    }

    /**
     * vibrate returns at once, so each loop gives a 300 ms buzz followed by a one-second sleep,
     * which is one buzz roughly every second. Before API 26 the millisecond overload is used
     * because VibrationEffect does not exist there.
     */
    private fun vibrateSOS() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val effect = VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE)
            vibrator?.vibrate(effect)
        } else {
            // Deprecated in API 26
            vibrator?.vibrate(300)
        }
        // An interrupt here is swallowed; stopVibration does not interrupt, so this sleep always
        // runs to its end.
        try {
            Thread.sleep(1000)
        } catch (e: Exception) {
        }
    }

    /**
     * The repository call runs on the IO dispatcher, and this activity is passed as the listener
     * whose onAddedToFavorites and onRemovedFromFavorites update the icon and show a toast.
     */
    fun toggleFavoriteSound(categoryId: Int, soundUrl: String, catName: String, soundPosition: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            repository.toggleFavoriteStatus(
                categoryId, soundUrl, catName, soundPosition,
                this@FavoritePrankActivity
            )
        }
    }

    /**
     * The lookup runs on IO and the result is stored in isFavorite before switching to Main,
     * because view updates must run on the main thread.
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
     * Raises the stream by one index, and does nothing at the maximum. This method does not move
     * the seek bar itself.
     */
    private fun increaseVolume() {
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        if (currentVolume < maxVolume) {
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                currentVolume + 1, 0
            )
        }
    }

    /**
     * Lowers the stream by one index and stops at 0, so it never passes a negative value.
     */
    private fun decreaseVolume() {
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (currentVolume > 0) {
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                currentVolume - 1, 0
            )
        }
    }

    /**
     * From API 33 a context-registered receiver must declare whether it is exported.
     * RECEIVER_EXPORTED lets broadcasts from outside this app reach it. Registration happens on
     * every resume, and onPause unregisters it.
     */
    override fun onResume() {
        super.onResume()
        val filter = IntentFilter("UPDATE_UI")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(audioLocalReceiver, filter, RECEIVER_EXPORTED)
        } else {
            registerReceiver(audioLocalReceiver, filter)
        }
        if (isStopFlag) {
            isStopFlag = false
        }
    }

    /**
     * Unregisters the receiver registered in onResume; the two calls pair on every pause and
     * resume. With loop selected, playback keeps running in the background; otherwise a playing
     * sound is paused (without rewinding) and the effects stop.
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
            if (mediaPlayerManager.mediaPlayer != null && mediaPlayerManager.mediaPlayer!!.isPlaying) {
                // Pause the Lottie animation
                binding.bgLottie.pauseAnimation()
                binding.bgLottie.progress = 0f
                binding.imgPlay.setImageResource(R.drawable.ic_play)
                mediaPlayerManager.setIsImagePlay(false)
                mediaPlayerManager.playOrPause()
                if (isIntializedVibrationThread) stopVibration()
                if (isIntializedFlashThread) turnOffFlashlight()
            }
        }
    }

    /**
     * Effects are stopped and the timer cancelled before the player is released, so no callback
     * from them arrives after release.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isIntializedVibrationThread) stopVibration()
        if (isIntializedFlashThread) turnOffFlashlight()
        cTimer?.cancel()
        mediaPlayerManager.releaseMediaPlayer()
    }

    /**
     * The bar's max is set to the stream maximum so progress equals the volume index. The listener
     * is attached last, so setting the initial progress does not call adjustVolume.
     */
    private fun setAudioSeekBar() {
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        binding.volumeSeekbar.max = maxVolume
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        binding.volumeSeekbar.progress = currentVolume
        binding.volumeSeekbar.setOnSeekBarChangeListener(seekBarChangeListener)
    }

    /**
     * Chooses the background animation by exact, case-sensitive title match, so titles must match
     * spellings such as "Hallooween" character for character. Some titles share files ("Air Horn"
     * and "Engine Sound", "Gun" and "Guns Sound"). A null or unmatched title keeps the animation
     * set by the layout.
     */
    private fun setEffectLottie(effectTitle: String?) {
        effectTitle?.let {
            when (effectTitle) {
                "Horror" -> {
                    binding.bgLottie.setAnimation(R.raw.scary_lottie)

                }

                "Flushing" -> {
                    binding.bgLottie.setAnimation(R.raw.toilet_lottie)
                }

                "Sneeze" -> {
                    binding.bgLottie.setAnimation(R.raw.man_sneeze_lottie)
                }

                "Hilarious memes" -> {
                    binding.bgLottie.setAnimation(R.raw.ic_meme_two_lottie)
                }

                "Hallooween" -> {
                    binding.bgLottie.setAnimation(R.raw.ic_haloween_lottie)

                }

                "Air Horn" -> {
                    binding.bgLottie.setAnimation(R.raw.air_horn_lottie)
                }

                "Santa Claus" -> {
                    binding.bgLottie.setAnimation(R.raw.santa_lottie)
                }

                "Engine Sound" -> {
                    binding.bgLottie.setAnimation(R.raw.air_horn_lottie)
                }

                "Chuckle memes" -> {
                    binding.bgLottie.setAnimation(R.raw.ic_meme_three_lottie)
                }

                "Baby Sneeze" -> {
                    binding.bgLottie.setAnimation(R.raw.baby_lottie)

                }

                "Car Horn" -> {
                    binding.bgLottie.setAnimation(R.raw.car_horn_lottie)
                }

                "Gun" -> {
                    binding.bgLottie.setAnimation(R.raw.gun_shot_lottie)
                }

                "Burp" -> {
                    binding.bgLottie.setAnimation(R.raw.ic_burp_lottie)
                }

                "Breaking" -> {
                    binding.bgLottie.setAnimation(R.raw.glass_break_lottie)

                }

                "Police Siren" -> {
                    binding.bgLottie.setAnimation(R.raw.police_lottie)

                }

                "Door Bell" -> {
                    binding.bgLottie.setAnimation(R.raw.door_bell_lottie)
                }

                "Guns Sound" -> {
                    binding.bgLottie.setAnimation(R.raw.gun_shot_lottie)

                }

                "Hair Dryer" -> {
                    binding.bgLottie.setAnimation(R.raw.hair_dryer_lottie)

                }

                "Witty memes" -> {
                    binding.bgLottie.setAnimation(R.raw.ic_meme_one_lottie)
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
     * The order of the view model's spinner items must match the position-to-milliseconds table in
     * onCreate; selecting 0 starts with no delay.
     */
    fun setTimeSpinner() {
        val distances = funnySoundSubCatListViewModel.getTimeSpinnerData()
        val adapter = TimeFormatAdapter(this, distances)
        binding.timeSpinner.adapter = adapter
        binding.timeSpinner.setSelection(0)

    }

    /**
     * Reads the Serializable extra "category_obj"; if it is absent, the cast to a non-null type
     * throws. The header count is positon + 1, so positon 0 shows as 1. color must be non-null
     * because of !!, and sounds[positon] is used as the favourite key.
     */
    private fun getIntentData() {
        soundCategory = intent.getSerializableExtra("category_obj") as SoundCategoryDm
        Log.d("INTENT_VALUE", "onCreate: intent soundcategory" + soundCategory.id)
        // Overwritten by translateCategorySound when the title is one of its known keys; init has
        // already hidden this view.
        binding.tvCatName.text = soundCategory.title + " Sounds"
        translateCategorySound(
            soundCategory.title, lang, soundCategory.positon + 1
        )
        setEffectLottie(soundCategory.title)
        selectedsubTitle = soundCategory.title
        selectedColor = soundCategory.color!!
        binding.touchCard.setBackgroundColor(Color.parseColor(selectedColor))
        checkIfSoundIsFavorite(
            soundCategory.id,
            soundCategory.sounds.get(soundCategory.positon)
        )
        soundDownloading()
        isIntroCompleted = tinyDB.getBoolean("target_Sequence")
    }

    /**
     * Creates the shared helpers in dependency order: tinyDB and repository before the view-model
     * factory, and mediaPlayerManager with this activity as its callback. It also builds the
     * dialogs before soundDownloading can show them.
     */
    fun init() {
        lang = Util.currentLan(this)
        tinyDB = TinyDB(this)
        repository = FunnySoundRepository(this)
        val factory =
            FunnySoundSubCategoryViewModelFactory(repository, this)
        funnySoundSubCatListViewModel =
            ViewModelProvider(this, factory)[FunnySoundSubCatListViewModel::class.java]
        mediaPlayerManager = MediaPlayerManager(this)
        mediaPlayerManager.callback = this
        // Stops effects, the player and the timer, then onBackPressed sends the event to the
        // callback registered in onBackPressedDispatcher(), which repeats the same cleanup and
        // finishes.
        binding.btnBack.setOnClickListener {
            if (isIntializedVibrationThread) stopVibration()
            if (isIntializedFlashThread) turnOffFlashlight()
            mediaPlayerManager.releaseMediaPlayer()
            cancelTimer()
            onBackPressed()

        }
        binding.tvCatName.visibility = View.GONE
        intializeDataUnavailableDialog()
        intializeInternetUnavailableDialog()
        initializeDownloadingDialog()
        initializeFlashlight()
        initializeButton()
        initializeVibrator()
        initializeButtonVibration()
        // Holding the card is handled by onTouch, so press-and-hold playback doesn't depend on the
        // play button being wired.
        binding.touchCard.setOnTouchListener(this)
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
     * A cached file is used only when the view model reports it both exists and has the expected
     * size. Its path is filesDir/prank/<category>/<category> <positon>.mp3, for example category
     * "Horror" with positon 2 gives prank/Horror/Horror 2.mp3. The URI is also stored under
     * "LAST_FILE". Otherwise the sound is downloaded if online, or internetDialog offers a retry
     * that calls this again.
     */
    private fun soundDownloading() {
        lifecycleScope.launch(Dispatchers.Main) {
            val (fileExists, fileExistsSameSize) = funnySoundSubCatListViewModel.checkDirectoryAndFileExists(
                this@FavoritePrankActivity,
                soundCategory.category,
                soundCategory.positon
            )
            if (fileExists && fileExistsSameSize) {
                val directory = File(filesDir, "prank/${soundCategory.category}")
                val fileName = soundCategory.category + " " + soundCategory.positon + ".mp3"
                val soundFile = File(directory, fileName)
                val uri = if (soundFile.exists()) Uri.fromFile(soundFile) else null
                uri?.let {
                    mediaPlayerManager.prepareMediaPlayer(this@FavoritePrankActivity, it)
                    tinyDB.putString("LAST_FILE", it.toString())

                }
            } else {
                if (isInternetAvailable) {
                    // Shown before the request so the non-cancelable dialog blocks input until
                    // onDownloadComplete or onDownloadError dismisses it.
                    downloadingDialog.show()
                    val downloadRequest = funnySoundSubCatListViewModel.handleSoundFile(
                        this@FavoritePrankActivity, soundCategory.category,
                        soundCategory.positon, soundCategory.sounds.get(soundCategory.positon)
                    )
                    lifecycleScope.launch {
                        playAfterDownload(downloadRequest)

                    }
                } else {
                    internetDialog.show()
                }
            }
        }
    }

    /**
     * Returns true for every event, which is needed to keep receiving ACTION_UP after ACTION_DOWN.
     * Only down and up are handled.
     */
    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        Log.d("multi", "onTouch")
        when (motionEvent.action) {
            // Finger down starts playback; finger up stops it unless looping is selected
            MotionEvent.ACTION_DOWN -> {
                // A press overrides any pending delayed play: the countdown is cancelled, its view
                // hidden and the spinner reset to no delay.
                cancelTimer()
                binding.imgPlay.setImageResource(R.drawable.ic_pause)
                binding.timerContainer.visibility = View.GONE
                binding.bgLottie.playAnimation()
                binding.timeSpinner.setSelection(0)
                // Looping is switched on for the whole hold, so a short sound repeats until the
                // finger lifts; with loop selected it stays on after release.
                mediaPlayerManager.setIsLooping(true)
                mediaPlayerManager.isImagePlay = true
                // playOrPause is called only when not already playing, so a second press during
                // looped playback doesn't pause it.
                if (mediaPlayerManager.mediaPlayer != null && !mediaPlayerManager.mediaPlayer!!.isPlaying) {
                    mediaPlayerManager.playOrPause()
                }
                if (flashFlag) turnOnFlashlight()
                if (isVibratingFlag) startVibration()
            }

            MotionEvent.ACTION_UP -> {
                // With loop selected, lifting the finger leaves everything running; otherwise
                // playback, animation and effects all stop.
                if (!isSelectedLoop) {
                    mediaPlayerManager.isImagePlay = false
                    binding.bgLottie.pauseAnimation()
                    binding.bgLottie.progress = 0f
                    binding.imgPlay.setImageResource(R.drawable.ic_play)
                    mediaPlayerManager.setIsImagePlay(false)
                    mediaPlayerManager.setIsLooping(false)
                    if (mediaPlayerManager.mediaPlayer != null && mediaPlayerManager.mediaPlayer!!.isPlaying) {
                        mediaPlayerManager.playOrPause()
                    }
                    if (isIntializedFlashThread) turnOffFlashlight()
                    if (isIntializedVibrationThread) stopVibration()
                }
            }
        }
        return true
    }

    /**
     * The play button toggles on mediaPlayerManager.isImagePlay rather than on the player's own
     * state. Starting cancels any countdown and starts the effects before playOrPause; stopping
     * resets the icon and effects always, but pauses, rewinds and resets the animation only when
     * the player is actually playing.
     */
    override fun onClick(p0: View?) {
        if (!mediaPlayerManager.isImagePlay) {
            Log.d("", "onClick: ")
            binding.timerContainer.visibility = View.GONE
            binding.imgPlay.setImageResource(R.drawable.ic_pause)
            binding.bgLottie.playAnimation()
            binding.timeSpinner.setSelection(0)
            if (isVibratingFlag) startVibration()
            if (flashFlag) turnOnFlashlight()

            cancelTimer()
            mediaPlayerManager.setIsImagePlay(true)

            mediaPlayerManager.playOrPause()
        } else {

            binding.imgPlay.setImageResource(R.drawable.ic_play)
            mediaPlayerManager.setIsImagePlay(false)
            if (isIntializedVibrationThread) stopVibration()
            if (isIntializedFlashThread) turnOffFlashlight()
            if (mediaPlayerManager.mediaPlayer != null && mediaPlayerManager.mediaPlayer!!.isPlaying) {
                mediaPlayerManager.playOrPause()
                mediaPlayerManager.mediaPlayer?.seekTo(0)
                binding.bgLottie.pauseAnimation()
                binding.bgLottie.progress = 0f
            }
        }
    }

    /**
     * Any current playback is stopped and rewound first so the delay starts from silence. The
     * countdown object receives this activity, and cTimer keeps it for cancelTimer.
     */
    private fun startTimer(milliSeconds: Long) {
        if (mediaPlayerManager.mediaPlayer != null && mediaPlayerManager.mediaPlayer!!.isPlaying) {
            mediaPlayerManager.setIsImagePlay(false)
            mediaPlayerManager.playOrPause()
            mediaPlayerManager.mediaPlayer?.seekTo(0)
            binding.bgLottie.pauseAnimation()
            binding.bgLottie.progress = 0f
            binding.imgPlay.setImageResource(R.drawable.ic_play)
            if (isIntializedVibrationThread) stopVibration()
            if (isIntializedFlashThread) turnOffFlashlight()
        }
        binding.timerContainer.visibility = View.VISIBLE
        cTimer = FavoritePrankTimer(milliSeconds, this).start()
    }

    private fun cancelTimer() {
        if (cTimer != null) {
            binding.timerContainer.visibility = View.GONE
            cTimer!!.cancel()
        }
    }

    /**
     * Both blocks can run for the same completion. The unguarded turnOffFlashlight relies on its
     * own try block when no cameraId or blink thread exists.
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
     * The play button receives its click listener only once the player is prepared, so taps before
     * that do nothing; the server-error dialog also attaches it.
     */
    override fun onPrepared() {
        binding.imgPlay.setOnClickListener(this)
    }

    override fun onImagePlayChanged(isPlaying: Boolean) {

    }

    /**
     * Copies the timer state into the manager and shows pause while a timed play is active and
     * play otherwise.
     */
    override fun onTimerChanged(isTimer: Boolean) {
        mediaPlayerManager.isTimer = isTimer
        if (isTimer) {
            binding.imgPlay.setImageResource(R.drawable.ic_pause)
        } else {
            binding.imgPlay.setImageResource(R.drawable.ic_play)
        }
    }

    override fun onDownloadProgress(progress: Int) {}
    /**
     * Only closes the dialog; playback setup after a download continues in the coroutine started
     * by soundDownloading.
     */
    override fun onDownloadComplete() {
        if (downloadingDialog.isShowing) {
            downloadingDialog.dismiss()
        }
    }

    /**
     * The server dialog replaces the downloading dialog, and its button attaches the play listener
     * so the screen stays usable.
     */
    override fun onDownloadError(error: String) {
        if (downloadingDialog.isShowing) {
            downloadingDialog.dismiss()
        }
        dataUnavailableDialog.show()
    }

    override fun onAddedToFavorites(favoriteSound: FavoriteSound) {
        binding.imgFvrt.setImageResource(R.drawable.ic_favourite_selected)
        val text = getString(R.string.added_to_favourite)
        Util.showToast(this, binding.root, text, Toast.LENGTH_LONG)
    }

    override fun onRemovedFromFavorites(categoryId: Int, soundUrl: String) {
        binding.imgFvrt.setImageResource(R.drawable.ic_favourite)
        val text = getString(R.string.removed_from_favourite)
        Util.showToast(this, binding.root, text, Toast.LENGTH_LONG)
    }

    /**
     * Not cancelable, so the only ways out are the cross, which finishes the activity, or retry,
     * which runs soundDownloading again and re-reads isInternetAvailable.
     */
    private fun intializeInternetUnavailableDialog() {
        internetDialog = Dialog(this, R.style.CustomDialog1)
        internetDialog.setContentView(R.layout.internet_dialog)
        internetDialog.setCanceledOnTouchOutside(false)
        internetDialog.setCancelable(false)
        val cardIternetButton = internetDialog.findViewById<CardView>(R.id.inst_button)
        val imgCancel = internetDialog.findViewById<ImageView>(R.id.img_cross)
        Util.setRapidClickListener(imgCancel) {
            internetDialog.dismiss()
            finish()
        }
        Util.setRapidClickListener(cardIternetButton) {
            internetDialog.dismiss()
            soundDownloading()
        }
    }

    /**
     * Full-screen and not cancelable; only the download callbacks dismiss it.
     */
    private fun initializeDownloadingDialog() {
        downloadingDialog = Dialog(this, R.style.FullScreenDialog).apply {
            setContentView(R.layout.downloading_dialog)
        }
        downloadingDialog.setCanceledOnTouchOutside(false)
        downloadingDialog.setCancelable(false)
    }

    /**
     * The button attaches the play-button listener, because onPrepared may never run after a
     * failed download.
     */
    private fun intializeDataUnavailableDialog() {
        dataUnavailableDialog = Dialog(this, R.style.CustomDialog1)
        dataUnavailableDialog.setContentView(R.layout.server_dialog)
        dataUnavailableDialog.setCanceledOnTouchOutside(false)
        dataUnavailableDialog.setCancelable(false)
        val cardIternetButton = dataUnavailableDialog.findViewById<CardView>(R.id.inst_button)
        Util.setRapidClickListener(cardIternetButton) {
            binding.imgPlay.setOnClickListener(this@FavoritePrankActivity)
            dataUnavailableDialog.dismiss()
        }
    }

    /**
     * Maps the English title to a string resource and shows it with the count, for example
     * "Horror" with count 3 shows the translated name followed by " 3". The keys differ from
     * setEffectLottie: "Fart" appears only here, while "Engine Sound" and "Gun" appear only there,
     * so those titles return early and keep the text set by getIntentData.
     */
    private fun translateCategorySound(categoryName: String, lang: String, count: Int) {
        val resId = when (categoryName) {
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
            else -> {
                return
            }
        }
        val result = Util.translateString(resources, resId, lang)
        binding.tBtv.text = result + " " + count
        binding.tvCatName.text = result

    }

    /**
     * The callback is created enabled, so it takes every back press and cleans up effects, the
     * player and the timer before finishing.
     */
    private fun onBackPressedDispatcher() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isIntializedVibrationThread) stopVibration()
                if (isIntializedFlashThread) turnOffFlashlight()
                mediaPlayerManager.releaseMediaPlayer()
                cancelTimer()
                finish()
            }

        })
    }

}
