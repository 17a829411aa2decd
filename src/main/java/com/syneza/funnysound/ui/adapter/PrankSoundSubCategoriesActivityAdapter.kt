/*
 * Lists prank sound categories as coloured cards, each built from a string such as a category name
 * followed by a number. On bind, the number is split off and shown on its own. The rest is matched
 * against known names to pick a translated title and an icon, and the card gets a pastel colour
 * chosen by position. Taps on the card or its download icon go to OnPrankSoundClickListener,
 * throttled by one flag shared by all rows. Callers report per-position file state through
 * updateItemBackground, which decides whether the download icon is shown.
 */
package com.syneza.funnysound.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syneza.funnysound.R
import com.syneza.funnysound.ui.interfaces.OnPrankSoundClickListener
import com.syneza.funnysound.utils.Constants
import com.syneza.funnysound.utils.Util
import java.util.Random

class PrankSoundSubCategoriesActivityAdapter(
    private val context: Context,
    private val itemSelectedListener: OnPrankSoundClickListener
) :
    ListAdapter<String, PrankSoundSubCategoriesActivityAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Starts at 0, so calling selectItem for position 0 does nothing until another position has
     * been selected.
     */
    private var selectedPosition: Int = 0
    /**
     * Read once when the adapter is created; titles are translated with this value until a new
     * adapter is made.
     */
    private var lang =  Util.currentLan(context)
    /**
     * One flag covers all rows and both tap targets, so after any accepted tap, every further tap
     * in the list is ignored for one second.
     */
    private var isClickInProgress = false
    private var hasSubmittedList = false

    /**
     * Delegates unchanged; list diffing uses DiffCallback below.
     */
    override fun submitList(list: List<String>?) {
        super.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_funny_sound_sub_category_activity, parent, false)
        return ViewHolder(view)
    }
    @SuppressLint("DiffUtilEquals")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Extract the number from the string using a regex pattern
        val matchResult = Regex("(.+?) (\\d+)").find(item)
        // find takes the first run of text, a space and digits. For "Air Horn 12", the lazy first
        // group grows to "Air Horn" and group 2 is "12". Without such a run, the number text is
        // empty.
        val number = matchResult?.groupValues?.get(2) ?: ""
        holder.titleTextView_number.text = number

        // Names containing "Meme Sound" lose only a trailing space and digits, so inner digits
        // stay. Other names lose every space-digit run anywhere. For example, "Horror 3" becomes
        // "Horror", which the lookups below then match.
        val tempCatName = if (item.contains("Meme Sound")) {
            item.replace(Regex("\\s\\d+$"), "")
        }else {
            item.replace(Regex("\\s\\d+"), "")
        }


        // Both lookups compare the cleaned name exactly, including case.
        setImageDrawableBasedOnName(context,holder, tempCatName)


        setCategorySoundText(holder, tempCatName, lang,context)

        val colors = arrayOf(
            "#FFED98",
            "#BFFBFB",
            "#CBE6FB",
            "#F3F191",
            "#FFD4A7",
            "#D4D1FF",
            "#DFFEA9",
            "#FFAFAF"
        )

        // Get the color based on position
        val color = colors[position % colors.size]

        // The colours repeat every eight rows: position 10 gives index 2, "#CBE6FB". The same hex
        // string is passed to the listener on taps.
        val bgHexColor = Color.parseColor(color)
        val gradientDrawable = GradientDrawable()

        // Set the shape to a rounded rectangle
        gradientDrawable.shape = GradientDrawable.RECTANGLE

        // Set the background color to the selected color
        gradientDrawable.setColor(bgHexColor)
        gradientDrawable.cornerRadius = Constants.CARD_CORNER_RADIUS

        holder.outer_card.background = gradientDrawable

        // The download icon reports the position, the full unmodified item string and the row
        // colour through onItemSelect.
        holder.img_download.setOnClickListener { view ->
            // Check if a click action is already in progress
            if (!isClickInProgress) {
                isClickInProgress = true // Set the flag to indicate a click is being processed

                itemSelectedListener.onItemSelect(
                    position,item,
                    color
                )

                // Reset the flag after a short delay
                view.postDelayed({
                    // The reset is posted on the tapped view, so it runs on the main thread one
                    // second later.
                    isClickInProgress = false
                }, 1000)
            }
        }

        // A tap on the card reports only the position and colour through onItemPosition.
        holder.outer_card.setOnClickListener { view ->
            // Check if a click action is already in progress
            if (!isClickInProgress) {
                isClickInProgress = true // Set the flag to indicate a click is being processed

                itemSelectedListener.onItemPosition(
                    position,
                    color
                )

                // Reset the flag after a short delay
                view.postDelayed({
                    isClickInProgress = false
                }, 1000)
            }
        }



        // Hide the download icon once the file exists
        if (itemBackgroundUpdateMap[position] == true) {

            holder.img_download.visibility = View.GONE

        }else{
            // A position never passed to updateItemBackground reads null here and so shows the
            // icon.
            holder.img_download.visibility = View.VISIBLE
        }

    }

    /**
     * The call in onBindViewHolder resolves to this member, which takes this adapter's ViewHolder.
     * Unlisted names are shown as they are.
     */
    private fun setCategorySoundText(
        holder: ViewHolder,
        categoryName: String,
        lang: String,
        context: Context
    ) {
        // The match is exact, so a name with leftover digits or different casing falls through to
        // the plain name. "Gun" and "Laugh" have icons below but no entry here.
        when (categoryName) {
            "Horror" -> holder.titleTextView.text =
                Util.translateString(context.resources, R.string.horror, lang)

            "Flushing" -> holder.titleTextView.text =
                Util.translateString(context.resources, R.string.flushing, lang)

            "Sneeze" -> holder.titleTextView.text =
                Util.translateString(context.resources, R.string.sneeze, lang)

            "Hilarious memes" -> holder.titleTextView.text =
                Util.translateString(context.resources, R.string.hilarious_memes, lang)

            "Hallooween" -> holder.titleTextView.text =
                Util.translateString(context.resources, R.string.halloween, lang)

            "Air Horn" -> holder.titleTextView.text =
                Util.translateString(context.resources, R.string.air_horn, lang)

            "Santa Claus" -> holder.titleTextView.text =
                Util.translateString(context.resources, R.string.santa_claus, lang)

            "Chuckle memes" -> holder.titleTextView.text =
                Util.translateString(context.resources, R.string.chuckle_memes, lang)

            "Baby Sneeze" -> holder.titleTextView.text =
                Util.translateString(context.resources, R.string.baby_sneeze, lang)

            "Car Horn" -> holder.titleTextView.text =
                Util.translateString(context.resources, R.string.car_horn, lang)

            "Burp" -> holder.titleTextView.text =
                Util.translateString(context.resources, R.string.burp, lang)

            "Fart" -> holder.titleTextView.text =
                Util.translateString(context.resources, R.string.fart, lang)

            "Breaking" -> holder.titleTextView.text =
                Util.translateString(context.resources, R.string.breaking, lang)

            "Police Siren" -> holder.titleTextView.text =
                Util.translateString(context.resources, R.string.poilice_siren, lang)

            "Door Bell" -> holder.titleTextView.text =
                Util.translateString(context.resources, R.string.door_bell, lang)

            "Guns Sound" -> holder.titleTextView.text =
                Util.translateString(context.resources, R.string.guns_sound, lang)

            "Hair Dryer" -> holder.titleTextView.text =
                Util.translateString(context.resources, R.string.hair_dryer, lang)

            "Witty memes" -> holder.titleTextView.text =
                Util.translateString(context.resources, R.string.witty_memes, lang)

            "Hair Clipper" -> holder.titleTextView.text =
                Util.translateString(context.resources, R.string.hair_clipper, lang)

            "Church Bell" -> holder.titleTextView.text =
                Util.translateString(context.resources, R.string.church_bell, lang)

            "Fireworks" -> holder.titleTextView.text =
                Util.translateString(context.resources, R.string.fire_works, lang)

            "Fart Sound" -> holder.titleTextView.text =
                Util.translateString(context.resources, R.string.fart_sound, lang)

            else -> holder.titleTextView.text = categoryName
        }
    }

    fun setImageDrawableBasedOnName(context: Context,holder: ViewHolder, modifiedAnimString: String) {
        // Maps the cleaned name to an icon; "Gun" and "Guns Sound" share ic_gun.
        val drawableRes: Int? = when (modifiedAnimString) {
            "Horror" -> R.drawable.horor
            "Flushing" -> R.drawable.ic_toilet
            "Sneeze" -> R.drawable.ic_men_sneeze
            "Hilarious memes" -> R.drawable.ic_meme
            "Hallooween" -> R.drawable.ic_haloween
            "Air Horn" -> R.drawable.ic_air_horn
            "Santa Claus" -> R.drawable.ic_santa_clause
            "Chuckle memes" -> R.drawable.ic_meme_three
            "Baby Sneeze" -> R.drawable.ic_baby_sneeze
            "Car Horn" -> R.drawable.ic_car_horn
            "Gun" -> R.drawable.ic_gun
            "Burp" -> R.drawable.ic_burp
            "Laugh" -> R.drawable.ic_laugh
            "Breaking" -> R.drawable.ic_cat_glass_break
            "Police Siren" -> R.drawable.ic_cat_police_siren
            "Door Bell" -> R.drawable.ic_door_bell
            "Guns Sound" -> R.drawable.ic_gun
            "Hair Dryer" -> R.drawable.ic_hair_dryer
            "Witty memes" -> R.drawable.ic_funny_meme
            "Hair Clipper" -> R.drawable.ic_cat_trimmer
            "Church Bell" -> R.drawable.ic_church_bell
            "Fireworks" -> R.drawable.ic_fire_works
            "Fart Sound" -> R.drawable.ic_fart
            else -> null
        }

        // On a null result setImageDrawable is not called, so the ImageView keeps whatever
        // drawable it already shows.
        drawableRes?.let {
            holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, it))
        }



    }

    /**
     * Views are found once per holder and reused on every bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
        val outer_card: RelativeLayout = itemView.findViewById(R.id.outer_card)
        val img_download: ImageView = itemView.findViewById(R.id.img_download)
        val titleTextView_number: TextView = itemView.findViewById(R.id.titleTextView_number)

    }

    /**
     * Picks one entry uniformly with a fresh Random. An empty array makes nextInt throw
     * IllegalArgumentException.
     */
    fun generateRandomColor(colorArray: Array<String>): String {
        // Generate a random index within the range of the colorArray
        val randomIndex = Random().nextInt(colorArray.size)

        // Return the randomly selected color
        return colorArray[randomIndex]
    }

    /**
     * Acts only on a change of position: both the old and new rows are rebound, then the listener
     * gets the same onItemSelect call a download tap makes. For example, with selectedPosition 0,
     * selectItem(3, ...) rebinds rows 0 and 3.
     */
    fun selectItem(position: Int, title: String, color: String) {
        if (selectedPosition != position) {
            val previousSelected = selectedPosition
            selectedPosition = position
            notifyItemChanged(previousSelected)
            notifyItemChanged(selectedPosition)
            itemSelectedListener.onItemSelect(position = position, soundCategory = title, color = color)

        }
    }


    /**
     * Keyed by adapter position; a true entry hides that row's download icon on the next bind.
     */
    private val itemBackgroundUpdateMap = mutableMapOf<Int, Boolean>()
    /**
     * Stores the state and rebinds only that row, so the icon's visibility updates without
     * redrawing the whole list.
     */
    fun updateItemBackground(position:Int,fileExists: Boolean) {
        itemBackgroundUpdateMap[position] = fileExists
        notifyItemChanged(position)


    }

    /**
     * Items are plain strings, so identity and content use the same test. An edited string counts
     * as a removed item plus an added one.
     */
    class DiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
