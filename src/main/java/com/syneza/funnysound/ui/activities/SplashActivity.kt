/*
 * Runs the startup screen: it applies the saved language, hides the system UI, plays a splash
 * animation and asks a view model to load sound categories. When categories arrive, it waits one
 * second and then opens either the main screen or the selection screen, depending on a stored
 * flag. On error it shows a non-cancelable dialog whose button retries the load. Back presses do
 * nothing while this screen is up.
 */
package com.syneza.funnysound.ui.activities

import android.animation.Animator
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.syneza.funnysound.R
import com.syneza.funnysound.data.repository.FunnySoundRepository
import com.syneza.funnysound.databinding.ActivitySplashBinding
import com.syneza.funnysound.ui.viewmodelfactories.SplashViewModelFactory
import com.syneza.funnysound.ui.viewmodels.SharedViewModel
import com.syneza.funnysound.ui.viewmodels.SplashViewModel
import com.syneza.funnysound.utils.Constants
import com.syneza.funnysound.utils.InternetConnectivityChecker
import com.syneza.funnysound.utils.TinyDB
import com.syneza.funnysound.utils.Util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {
    private lateinit var viewModel: SplashViewModel
    private lateinit var binding: ActivitySplashBinding
    private lateinit var internetDialog: Dialog
    private lateinit var repository: FunnySoundRepository
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Built when the activity object is constructed, before onCreate runs, and handed to the
     * splash view model factory.
     */
    private val connectivityChecker = InternetConnectivityChecker(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Util.applyLanguage(this)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        val view = binding.root

        Util.hideSystemUi(this)
        setContentView(view)
        onBackPressedDispatcher()
        binding.bgLottie.setAnimation(R.raw.ic_splash_anim)
        binding.bgLottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The main layout is revealed only once the animation has started.
                binding.consMain.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        binding.bgLottie.playAnimation()
        repository = FunnySoundRepository(this)
        // The shared model is obtained first because the splash model's factory is constructed
        // with it.
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]

        val factory = SplashViewModelFactory(
            repository, sharedViewModel, connectivityChecker
        )
        viewModel = ViewModelProvider(this, factory)[SplashViewModel::class.java]
        // The dialog is built before the error observer is registered below, because that observer
        // calls show on it.
        intializeInternetUnavailableDialog()
        viewModel.getSoundCategories()
        viewModel.soundCategoriesLiveData.observe(this) {
            // Each category emission launches its own one-second delayed navigation.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(1000)
                // The stored Constants.SELECTION flag decides the target: true opens MainActivity,
                // anything else opens ChooseSelectedSoundActivity.
                if (TinyDB.getInstance(this@SplashActivity).getBoolean(Constants.SELECTION)) {
                    navigateToMainActivity()
                } else {
                    navigateToLanguageActivity()
                }
            }
        }
        // A false value is ignored, so this observer only ever shows the dialog and never hides
        // it.
        viewModel.isError.observe(this) {
            if (it) {
                internetDialog.show()
            }
        }


    }

    private fun intializeInternetUnavailableDialog() {
        val dialog = Dialog(this, R.style.CustomDialog1)
        dialog.setContentView(R.layout.internet_dialog_splash)
        // Outside touches and back cancellation are both disabled, so the retry button is the only
        // way this code closes the dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val retryButton = dialog.findViewById<CardView>(R.id.inst_button)
        // Retry dismisses the dialog and then repeats the same load, so a further error shows it
        // again.
        Util.setRapidClickListener(retryButton) {
            internetDialog.dismiss()
            viewModel.getSoundCategories()
        }
        internetDialog = dialog
    }

    fun navigateToLanguageActivity() {
        Log.d(
            "NAVIGATE", "navigateToLanguageActivity: "
        )
        startActivity(Intent(this, ChooseSelectedSoundActivity::class.java))
        // Finishing drops the splash from the back stack, so going back from the next screen does
        // not return here.
        finish()

    }

    fun navigateToMainActivity() {
        Log.d(
            "NAVIGATE", "navigateToMainActivity: "
        )
        startActivity(Intent(this, MainActivity::class.java))
        // Same as the other route: the splash is finished once MainActivity starts.
        finish()
    }

    /**
     * Inside this method, onBackPressedDispatcher refers to the activity's dispatcher property,
     * not to this method, and the callback is registered already enabled.
     */
    private fun onBackPressedDispatcher() {
        // Back presses are ignored while the splash screen is shown
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        })
    }
}
