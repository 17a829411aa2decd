package com.syneza.funnysound.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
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

/**
 * Adapter for sound sub-category items. selectedPosition is the row drawn as selected, and it must
 * be a valid index once a non-empty list is submitted.
 */
class PrankSoundSubCategoryAdapter(
    private val context: Context,
    private val itemSelectedListener: OnPrankSoundClickListener,
    private var selectedPosition: Int
) :
    ListAdapter<String, PrankSoundSubCategoryAdapter.ViewHolder>(DiffCallback()) {

    private val itemBackgroundUpdateMap = mutableMapOf<Int, Boolean>()
    private var hasSubmittedList = false
    private var lang: String = Util.currentLan(context)

    /**
     * The listener fires only for the first non-empty list, so later submissions never re-announce
     * the selection. The item is read from the list itself, even while a diff is pending, and this
     * throws if selectedPosition is out of range.
     */
    override fun submitList(list: List<String>?) {
        super.submitList(list)
        // Check if a list is submitted and it's not empty
        if (!list.isNullOrEmpty() && !hasSubmittedList) {
            hasSubmittedList = true // Mark that a list has been submitted
            val selectedItem = list[selectedPosition]
            // Passes the first palette colour rather than the colour of the selected row's
            // position.
            itemSelectedListener.onItemSelect(selectedPosition, selectedItem, "#FFED98")
        }
    }

    // Inflate the item layout and return a ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_funny_sound_sub_category, parent, false)
        return ViewHolder(view)
    }

    // Bind data to the item view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The colour cycles with the row index. For example, position 9 gives 9 % 8 = 1, which is
        // "#BFFBFB".
        val color = listOf(
            "#FFED98",
            "#BFFBFB",
            "#CBE6FB",
            "#F3F191",
            "#FFD4A7",
            "#D4D1FF",
            "#DFFEA9",
            "#FFAFAF"
        )
        val item = getItem(position)
// Regular expression to match the text and digits
        val regex = Regex("(.+?) (\\d+)")
// Match the item with the regex pattern
        val matchResult = regex.find(item)

// Initialize variables
        var number = ""

// Extract the number if it exists
        if (matchResult != null) {
            val (_ ,ns) = matchResult.destructured
            number = ns // Second group contains the number
        }

// Set the text and number in the respective TextViews
        holder.titleTextView_number.text = number
// Set the name (text) and number text colors dynamically
        holder.titleTextView.setTextColor(ContextCompat.getColor(context, R.color.black))
        holder.titleTextView_number.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.md_grey_800
            )
        )
        // Remove digits from the string
        val rawtext = item.replace(Regex("\\s\\d+"), "") // Remove digits
        setImageDrawableBasedOnName(context, holder, rawtext)

        val rawSubTextList =
            item.replace(Regex("\\s\\d+"), "") // Remove digits
        setCategorySoundText(holder, rawSubTextList, lang, context)
        val cardColor = Color.parseColor(color[position % color.size])
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(cardColor) // Set the color from the list
            cornerRadius = Constants.CARD_CORNER_RADIUS
        }

        holder.outer_card.background = drawable // Apply the drawable to the outer card
        // Bound views are recycled, so the download layer is reset on every bind. The map below
        // decides whether it hides.
        holder.layer_card.visibility = View.VISIBLE // Show the layer card with download icon
        holder.layer_card.setBackgroundResource(R.drawable.ic_download)
        // The listener captures the colour at bind time and reads the index at tap time.
        Util.setRapidClickListener(holder.itemView) {
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) selectItem(holder.bindingAdapterPosition, item, color[position % color.size])
        }

        // Hide the download layer once the item's file is marked as present
        if (itemBackgroundUpdateMap[position] == true) {
            holder.layer_card.visibility = View.GONE // Hide the layer card
            holder.outer_card.background = drawable
        }
        // This runs last, so the selection stroke and accent text override the colours set above.
        if (position == selectedPosition) {
            drawable.setStroke(6, ContextCompat.getColor(context, R.color.accent))
            holder.outer_card.background = drawable
            holder.titleTextView.setTextColor(ContextCompat.getColor(context, R.color.accent))
            holder.titleTextView_number.setTextColor(ContextCompat.getColor(context, R.color.accent))
        }
    }

    // Set the image drawable based on the name
    fun setImageDrawableBasedOnName(context: Context, holder: ViewHolder, modifiedAnimString: String) {
        // Names must match exactly, including case. Unmatched names leave whatever image the
        // recycled view last showed.
        val imageResId = when (modifiedAnimString) {
            "Air Horn" -> R.drawable.ic_air_horn
            "Laugh" -> R.drawable.ic_laugh
            "Gun" -> R.drawable.ic_gun
            "Chuckle memes" -> R.drawable.ic_meme_three
            "Witty memes" -> R.drawable.ic_funny_meme
            "Fart Sound" -> R.drawable.ic_fart
            "Baby Sneeze" -> R.drawable.ic_baby_sneeze
            "Burp" -> R.drawable.ic_burp
            "Hilarious memes" -> R.drawable.ic_meme
            "Sneeze" -> R.drawable.ic_men_sneeze
            "Hallooween" -> R.drawable.ic_haloween
            "Santa Claus" -> R.drawable.ic_santa_clause

            "Horror" -> R.drawable.horor
            "Flushing" -> R.drawable.ic_toilet
            "Breaking" -> R.drawable.ic_cat_glass_break
            "Police Siren" -> R.drawable.ic_cat_police_siren
            "Door Bell" -> R.drawable.ic_door_bell
            "Guns Sound" -> R.drawable.ic_gun
            "Hair Dryer" -> R.drawable.ic_hair_dryer
            "Hair Clipper" -> R.drawable.ic_cat_trimmer
            "Church Bell" -> R.drawable.ic_church_bell
            "Fireworks" -> R.drawable.ic_fire_works


            "Car Horn" -> R.drawable.ic_car_horn
            else -> null // Handle other cases as needed
        }

        imageResId?.let {
            val drawable = ContextCompat.getDrawable(context, it)
            holder.imageView.setImageDrawable(drawable) // Set the drawable to the ImageView
        }
    }

    private fun setCategorySoundText(
        holder: ViewHolder,
        rawtext: String,
        lang: String,
        context: Context
    ) {
        // An unmatched name leaves the title text from the previous binding unchanged.
        val resId = when (rawtext) {
            "Horror" -> R.string.horror
            "Flushing" -> R.string.flushing
            "Breaking" -> R.string.breaking
            "Police Siren" -> R.string.poilice_siren
            "Door Bell" -> R.string.door_bell
            "Guns Sound" -> R.string.guns_sound
            "Hair Dryer" -> R.string.hair_dryer
            "Hair Clipper" -> R.string.hair_clipper
            "Church Bell" -> R.string.church_bell
            "Fireworks" -> R.string.fire_works
            "Fart Sound" -> R.string.fart_sound

            "Sneeze" -> R.string.sneeze
            "Fart" -> R.string.fart
            "Burp" -> R.string.burp

            "Air Horn" -> R.string.air_horn
            "Car Horn" -> R.string.car_horn

            "Santa Claus" -> R.string.santa_claus
            "Baby Sneeze" -> R.string.baby_sneeze
            "Chuckle memes" -> R.string.chuckle_memes
            "Hilarious memes" -> R.string.hilarious_memes
            "Witty memes" -> R.string.witty_memes
            "Hallooween" -> R.string.halloween
            else -> null
        }

        resId?.let {
            val text = Util.translateString(context.resources, it, lang)
            holder.titleTextView.text = text
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
        val titleTextView_number: TextView = itemView.findViewById(R.id.titleTextView_number)
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
        val outer_card: RelativeLayout = itemView.findViewById(R.id.outer_card)
        val layer_card: RelativeLayout = itemView.findViewById(R.id.layer_card)

    }

    fun selectItem(position: Int, title: String, color: String) {
        // Both the old and new rows are rebound, so the old one loses its stroke and the new one
        // gains it.
        notifyItemChanged(selectedPosition)
        selectedPosition = position
        notifyItemChanged(selectedPosition)
        itemSelectedListener.onItemSelect(position, title, color)
    }



    /**
     * This rebinds the row and notifies the listener without moving the selection.
     */
    fun selectToDownloadItem(position: Int, title: String, color: String) {
        notifyItemChanged(position)
        itemSelectedListener.onItemSelect(position, title, color)
    }

    /**
     * Strings serve as both identity and content, so equal names count as the same item.
     */
    class DiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

    }
    // Function to update the background of a specific item
    fun updateItemBackground(position: Int, fileExists: Boolean) {
        Log.d("DOWNLAODED_ITEM", "updateItemBackground: position${position}fileExist$fileExists")

        // Update the map to indicate the background has been updated
        itemBackgroundUpdateMap[position] = fileExists
        // Refresh the item at the specified position
        notifyItemChanged(position)
    }

}
