/*
 * Builds the settings screen, whose rows open sharing, a feedback email, a rate-us dialog, the
 * language and sound pickers, and a privacy page. onCreateView inflates the binding, creates the
 * rate-us dialog once per view, and attaches a listener to each row. Sharing is gated by
 * isShareFriend, which share sets and the shareLauncher callback clears. The rate-us dialog
 * animates its stars, then takeRating installs a listener that restyles the dialog and stores the
 * star count in rateusCount. The dialog's button reads that count to choose between the feedback
 * email and the store listing.
 */
package com.syneza.funnysound.ui.fragments

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.syneza.funnysound.R
import com.syneza.funnysound.databinding.FragmentSettingBinding
import com.syneza.funnysound.ui.activities.ChooseSelectedSoundActivity
import com.syneza.funnysound.ui.activities.LanguageActivity
import com.syneza.funnysound.utils.Constants
import com.syneza.funnysound.utils.Util
import com.willy.ratingbar.ScaleRatingBar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingFragment : Fragment() {

    private var _binding: FragmentSettingBinding? = null
    /**
     * Becomes true when a chooser is launched, so repeated taps open only one chooser; the
     * shareLauncher callback clears it whatever result comes back.
     */
    private var isShareFriend = false
    /**
     * Together with the three fields below, this is looked up again from the dialog on every
     * showRateUsBottomSheet call and is nullable, so takeRating reaches it with safe calls.
     */
    var button_feedback: ConstraintLayout? = null
    var rateTxt: TextView? = null
    var playImg: ImageView? = null
    var img_emoji: ImageView? = null
    /**
     * Valid only between onCreateView and onDestroyView, where _binding is cleared. Any access outside
     * that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Holds the star count from the last rating change, truncated to Int, and is reset to 0 by the
     * close icon. The dialog button sends a count of 4 or less to feedback and any higher count to
     * the store.
     */
    private var rateusCount = 0
    lateinit var simpleRatingBar: ScaleRatingBar
    lateinit var bottomsheet: Dialog
    private var stopAnimation = false
    /**
     * Registered as a property initializer so the launcher exists before the fragment starts,
     * which registerForActivityResult requires. Both branches clear the flag so the next share tap
     * works again.
     */
    private val shareLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                isShareFriend = false
                Log.d("SHARE", "RESULT_OK" + isShareFriend)
            } else {
                isShareFriend = false
                Log.d("SHARE", "RESULT_FALSE " + isShareFriend)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Util.applyLanguage(requireActivity())
        _binding = FragmentSettingBinding.inflate(inflater, container, false)

        // Created once per view and reused on every rate-us tap; showRateUsBottomSheet looks up
        // its child views each time.
        bottomsheet = Dialog(requireContext(), R.style.CustomDialog1)
        bottomsheet.setContentView(R.layout.rate_us_dialogue)

        Util.setRapidClickListener(binding.relShare) {
            share("Hey check out this app at: https://play.google.com/store/apps/details?id=com.example.app")
        }
        Util.setRapidClickListener(binding.relFeedBack) {
            getFeedback()
        }
        Util.setRapidClickListener(binding.relRateUs) {
            showRateUsBottomSheet()
        }
        Util.setRapidClickListener(binding.relLang) {
            val intent = Intent(requireActivity(), LanguageActivity::class.java)
            intent.putExtra(Constants.LANG_SETTING, true)
            startActivity(intent)
        }

        Util.setRapidClickListener(binding.relSounds) {
            val intent = Intent(requireActivity(), ChooseSelectedSoundActivity::class.java)
            startActivity(intent)
        }

        Util.setRapidClickListener(binding.relPrivacy) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://privacy.example/home")
            startActivity(intent)
        }

        return binding.root
    }

    /**
     * Dropping the binding here stops the fragment from holding the destroyed view hierarchy; the
     * binding getter throws after this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Does nothing while isShareFriend is true, meaning a chooser opened earlier has not yet
     * returned.
     */
    fun share(text: String, subject: String = "") {
        try {
            if (!isShareFriend) {
                isShareFriend = true
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                intent.putExtra(Intent.EXTRA_TEXT, text)
                // Goes through shareLauncher rather than startActivity so that the result callback
                // runs and clears isShareFriend.
                shareLauncher.launch(Intent.createChooser(intent, null))
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun getFeedback() {
        try {
            // ACTION_SENDTO with a bare mailto: URI targets email apps, with the recipient and
            // subject prefilled; any exception is printed and otherwise ignored.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>("feedback@mail.example"))
            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Prank Sounds")
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun showRateUsBottomSheet() {
        button_feedback = bottomsheet.findViewById(R.id.ratingBtn)
        rateTxt = bottomsheet.findViewById(R.id.ratingTxt)
        playImg = bottomsheet.findViewById(R.id.playImg)
        img_emoji = bottomsheet.findViewById(R.id.img_emoji)
        // Starts disabled; takeRating enables it only for a rating from 1 to 5.
        button_feedback!!.isEnabled = false
        simpleRatingBar = bottomsheet.findViewById(R.id.ratingBar) as ScaleRatingBar

        // Animate the stars once, then reset them and start listening for the user's rating
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.Main) {
                // Steps the bar through 1 to 5 stars, 200 ms apart, so the animation lasts about
                // one second before the reset.
                for (i in 1..5) {
                    simpleRatingBar.rating = i.toFloat()
                    delay(200)
                }
            }
            simpleRatingBar.rating = 0f
            // Called after the reset to 0, so on the first show the listener is attached only once
            // the animation has finished.
            takeRating()
        }

        rateTxt?.text = resources.getString(R.string.rate_us)

        // Ratings up to four stars lead to feedback, five stars to the store listing
        button_feedback?.setOnClickListener {
            // For example, 3 stars gives rateusCount 3 and opens the feedback email, while 5 stars
            // opens the store page. A count of 0 cannot reach this point because the button is
            // disabled at 0.
            if (rateusCount <= 4) {
                bottomsheet.dismiss()
                getFeedback()
            } else {
                bottomsheet.dismiss()
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "http://play.google.com/store/apps/details?id=" + requireActivity().packageName
                            )
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    Toast.makeText(context, "Not found!", Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Only this close path resets rateusCount; dismissing through the rating button leaves the
        // last count in place.
        bottomsheet.findViewById<View>(R.id.closeImage).setOnClickListener {
            bottomsheet.dismiss()
            rateusCount = 0
        }
        // The guard keeps a second tap from calling show on a dialog that is already visible.
        if (!bottomsheet.isShowing) bottomsheet.show()

    }


    private fun takeRating() {
        // Each change sets rateusCount and picks the text, colour, emoji and button state by exact
        // float comparison. A value such as 2.5 matches no branch, so the views keep their old
        // state while rateusCount becomes 2.
        simpleRatingBar.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            Log.e("error", "onRatingChange: " + rating)
            stopAnimation = true
            rateusCount = rating.toInt()
            // At zero the button is disabled and dimmed, and the prompt returns to its initial
            // text.
            if (rating == 0f) {
                rateTxt?.text = resources.getString(R.string.rate_us)
                rateTxt?.setTextColor(Color.parseColor("#FF9C7C"))
                img_emoji?.setImageResource(R.drawable.ic_zero_rate)
                button_feedback?.isEnabled = false
                button_feedback?.setBackgroundResource(R.drawable.rounded_rectangle_rate_us_dim)
                playImg?.visibility = View.GONE
            } else if (rating == 1f) {
                // The branches for 1 to 3 stars show the feedback prompt, and the button sends the
                // user to the email.
                rateTxt?.text = (resources.getString(R.string.feedback))
                rateTxt?.setTextColor(Color.parseColor("#FE5722"))
                button_feedback?.isEnabled = true
                playImg?.visibility = View.GONE
                button_feedback?.setBackgroundResource(R.drawable.rounded_rectangle_rate_us)
                img_emoji?.setImageResource(R.drawable.ic_one_rate)
            } else if (rating == 2f) {
                rateTxt?.text = (resources.getString(R.string.feedback))
                rateTxt?.setTextColor(Color.parseColor("#FE5722"))
                button_feedback?.isEnabled = true
                playImg?.visibility = View.GONE
                button_feedback?.setBackgroundResource(R.drawable.rounded_rectangle_rate_us)
                img_emoji?.setImageResource(R.drawable.ic_two_rate)
            } else if (rating == 3f) {
                rateTxt?.text = (resources.getString(R.string.feedback))
                rateTxt?.setTextColor(Color.parseColor("#FE5722"))
                button_feedback?.isEnabled = true
                playImg?.visibility = View.GONE
                button_feedback?.setBackgroundResource(R.drawable.rounded_rectangle_rate_us)
                img_emoji?.setImageResource(R.drawable.ic_three_rate)
            } else if (rating == 4f) {
                // At 4 stars the text reads rate_us, but the button still leads to feedback
                // because 4 is not above the threshold of 4.
                rateTxt?.text = resources.getString(R.string.rate_us)
                rateTxt?.setTextColor(Color.parseColor("#FE5722"))
                button_feedback?.isEnabled = true
                playImg?.visibility = View.GONE
                button_feedback?.setBackgroundResource(R.drawable.rounded_rectangle_rate_us)
                img_emoji?.setImageResource(R.drawable.ic_four_rate)
            } else if (rating == 5f) {
                // Only 5 stars shows the play icon and the store prompt, which matches the
                // button's store branch.
                rateTxt?.text = (resources.getString(R.string.rate_us_on_google_play))
                rateTxt?.setTextColor(Color.parseColor("#FE5722"))
                button_feedback?.isEnabled = true
                playImg?.visibility = View.VISIBLE
                button_feedback?.setBackgroundResource(R.drawable.rounded_rectangle_rate_us)
                img_emoji?.setImageResource(R.drawable.ic_five_rate)
            }
        }
    }

}
