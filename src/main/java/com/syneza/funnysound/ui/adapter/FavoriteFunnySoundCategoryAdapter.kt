/*
 * Shows favourite sound categories as coloured cards in a RecyclerView and diffs each submitted
 * list by category id and then by contents. Binding fills in the count and the translated title,
 * picks a background colour from the adapter position, and chooses an icon from the category name
 * after stripping any trailing space-and-number. Tapping the favourite icon passes the item and
 * its stored positon to the onItemDelete callback. Tapping the card opens FavoritePrankActivity
 * with the item as the "category_obj" extra, and one adapter-wide flag then blocks further card
 * taps for one second.
 */
package com.syneza.funnysound.ui.adapter

import android.content.Context
import android.content.Intent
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
import com.syneza.funnysound.data.model.SoundCategoryDm
import com.syneza.funnysound.ui.activities.FavoritePrankActivity
import com.syneza.funnysound.ui.interfaces.onItemDelete
import com.syneza.funnysound.utils.Constants
import com.syneza.funnysound.utils.Util

class FavoriteFunnySoundCategoryAdapter(
    private val context: Context,
    private val onItemDelete: onItemDelete
) :
    ListAdapter<SoundCategoryDm, FavoriteFunnySoundCategoryAdapter.ViewHolder>(FavoriteSoundCategoryDiffCallback()) {
    /**
     * Read once in init from Util.currentLan, so a language change after construction does not
     * reach this adapter instance.
     */
    private var lang: String = ""

    init {
        // Current app language
        lang = Util.currentLan(context)
    }

    /**
     * Shared by every row: once any card opens an activity, taps on all cards are ignored until
     * the one-second reset posted in onBindViewHolder runs.
     */
    private var isClickInProgress = false // Track click state

    /**
     * areContentsTheSame relies on SoundCategoryDm's equals, so a row with an unchanged id is
     * rebound only when that reports a difference.
     */
    class FavoriteSoundCategoryDiffCallback : DiffUtil.ItemCallback<SoundCategoryDm>() {
        override fun areItemsTheSame(
            oldItem: SoundCategoryDm,
            newItem: SoundCategoryDm
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: SoundCategoryDm,
            newItem: SoundCategoryDm
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * List equality compares elements, so resubmitting an equal list skips the diff entirely; a
     * null list is passed on unless the current list also equals null, and ListAdapter treats null
     * as clearing the rows.
     */
    override fun submitList(list: List<SoundCategoryDm?>?) {
        if (list != currentList){
            super.submitList(list)
        }
    }

    /**
     * The id is the row position, so it follows the position rather than staying with an item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for the position it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView = itemView.findViewById(R.id.tv_sound_name)
        val tv_no_of_sounds: TextView = itemView.findViewById(R.id.tv_no_of_sounds)

        val imageView: ImageView = itemView.findViewById(R.id.img_sound)
        val img_fvrt: ImageView = itemView.findViewById(R.id.img_fvrt)
        val rel_main: RelativeLayout = itemView.findViewById(R.id.rel_main)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_favourite, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // positon is the item's own stored index, not the adapter position; an item with positon 0
        // shows "1" here and "<title> 1" as its title.
        val count = item.positon + 1
        holder.tv_no_of_sounds.setText("$count")


        val category = item.category

        setCategorySoundText(holder, category, lang, context, count)

        val colors = arrayOf(
            "#CBE6FB", "#F3F191", "#BFFBFB", "#DFFEA9", "#D4D1FF", "#FFED98", "#FFAFAF", "#FFD4A7"
        )
        // Cycles through the eight colours by adapter position, e.g. position 9 gives 9 % 8 = 1,
        // the second colour; the same string is also stored in item.color when the card is opened.
        val selectedColor = colors[position % colors.size]

        // Create the GradientDrawable
        val gradientDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.parseColor(selectedColor))
            cornerRadius = Constants.CARD_CORNER_RADIUS
        }

        // Apply the GradientDrawable to the view
        holder.rel_main.background = gradientDrawable
        // Delete passes item.positon, not the adapter position, to the callback.
        Util.setRapidClickListener(holder.img_fvrt) {
            deleteFavorite(item, item.positon)
        }
        // Open the category, ignoring rapid repeated taps
        holder.rel_main.setOnClickListener {
            if (!isClickInProgress) {
                isClickInProgress = true // Prevent multiple taps
                val intent = Intent(context, FavoritePrankActivity::class.java)
                // The colour is also written onto the element held in the list before it is
                // serialized.
                item.color = selectedColor
                intent.putExtra("category_obj", item)
                context.startActivity(intent)
                // Re-enables taps on every card one second after this open.
                it.postDelayed({ isClickInProgress = false }, 1000)
            }
        }

        // Set Icon
        val modifiedanimatedString = if (category.contains("Meme Sound")) {
            category
        } else {
            category.replace("\\s\\d+".toRegex(), "")
        }
        setImageDrawableBasedOnName(context, holder, modifiedanimatedString)
    }


    /**
     * Looks up the exact category name in a fixed table of string resources and sets the
     * translated name followed by a space and the count; for a name not in the table it returns
     * before touching the title.
     */
    private fun setCategorySoundText(
        holder: ViewHolder,
        categoryName: String,
        lang: String,
        context: Context,
        count: Int
    ) {
        val translationKey: Int = when (categoryName) {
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
            else -> return // Exit if categoryName is not recognized
        }

        // Get the translated string and set it to the TextView
        val translatedText = Util.translateString(context.resources, translationKey, lang) + " $count"
        holder.titleTextView.text = translatedText
    }

    /**
     * Only the callback is called here; the adapter does not change its own list.
     */
    fun deleteFavorite(soundFvrtObj: SoundCategoryDm, position: Int) {
        onItemDelete.onItemSelect(soundFvrtObj, position)
    }

    /**
     * Maps the cleaned category name to an icon; "Laugh" and "Gun" have icons here but no title
     * entry in setCategorySoundText, and an unknown name leaves the image unchanged.
     */
    fun setImageDrawableBasedOnName(
        context: Context,
        holder: ViewHolder,
        modifiedAnimString: String
    ) {
        val drawableResId = when (modifiedAnimString) {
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
        if (drawableResId != null){
            holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, drawableResId))
        }
    }
}
