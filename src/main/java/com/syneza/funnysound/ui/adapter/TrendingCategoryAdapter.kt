/*
 * Shows sound categories as round colored cards and reports which one the user selects. The first
 * non-empty list passed to submitList selects index 0. After that, each tap goes through
 * selectItem, which moves the highlight and calls the listener. Binding cleans up the category
 * name, then uses it to look up both the icon and the translated title. The card color is picked
 * by position. updateItemBackground stores a flag for each position; when the flag is true, the
 * bind hides the download overlay.
 */
package com.syneza.funnysound.ui.adapter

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
import com.syneza.funnysound.data.model.SoundCategoryDm
import com.syneza.funnysound.ui.interfaces.OnPrankSoundClickListener
import com.syneza.funnysound.utils.Constants
import com.syneza.funnysound.utils.Util

class TrendingCategoryAdapter(
    private val context: Context,
    private val itemSelectedListener: OnPrankSoundClickListener
) :
    ListAdapter<SoundCategoryDm, TrendingCategoryAdapter.ViewHolder>(DiffCallback()) {
    /**
     * Starts at 0 so the first card is drawn highlighted, matching the automatic selection made in
     * submitList.
     */
    private var selectedPosition: Int = 0
    /**
     * Keeps the automatic first-item selection to a single time, even if later lists are
     * submitted.
     */
    private var hasSubmittedList = false
    /**
     * Keyed by adapter position, not by item, so a flag stays with an index. A missing entry is
     * treated the same as false.
     */
    private val itemBackgroundUpdateMap = mutableMapOf<Int, Boolean>()

    /**
     * Read once when the adapter is created and passed to every title lookup.
     */
    private var lang = Util.currentLan(context)

    override fun submitList(list: List<SoundCategoryDm>?) {
        super.submitList(list)
        if (!list.isNullOrEmpty() && !hasSubmittedList) {
            hasSubmittedList = true
            // Read from the list itself: after an earlier empty list the diff runs later.
            val firstItem = list[0]
            // Always pass "#FFED98" as the selected color for the first element
            itemSelectedListener.onItemSelect(0, firstItem, "#FFED98")
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
        val outer_card: RelativeLayout = itemView.findViewById(R.id.outer_card)
        val layer_card: RelativeLayout = itemView.findViewById(R.id.layer_card)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Gives each position its own view type, so a holder created for one index is only reused
        // for that same index.
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_funny_sound_trending, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.titleTextView.setTextColor(ContextCompat.getColor(context, R.color.black))

        // Names that contain "Meme Sound" are kept as they are. Any other name loses each space
        // that is followed by digits; for example, "Horror 2" becomes "Horror" and then matches
        // the lookup tables.
        var modifiedAnimString = item.category
        if (!modifiedAnimString.contains("Meme Sound")) {
            // Use a regular expression to remove whitespace followed by numbers
            val regex = "\\s\\d+".toRegex()
            modifiedAnimString = regex.replace(modifiedAnimString, "")
        }
        setImageDrawableBasedOnName(context, holder, modifiedAnimString)
        setCategorySoundText(holder, modifiedAnimString, lang, context)
        // The color cycles every eight positions. For example, position 10 gives 10 % 8 = 2, which
        // is "#CBE6FB". The same string is later handed to selectItem.
        val colorResId = arrayOf(
            "#FFED98",
            "#F3F191",
            "#CBE6FB",
            "#FFD4A7",
            "#BFFBFB",
            "#DFFEA9",
            "#D4D1FF",
            "#FFAFAF",
        )[position % 8]
        val color = Color.parseColor(colorResId)
        val shapeDrawable = GradientDrawable()
        shapeDrawable.shape = GradientDrawable.OVAL
        shapeDrawable.setColor(color)
        shapeDrawable.cornerRadius = Constants.CARD_CORNER_RADIUS
        holder.outer_card.setBackground(shapeDrawable)

        // Shown by default on every bind. It is hidden below only when this position is flagged
        // true.
        holder.layer_card.visibility = View.VISIBLE
        holder.layer_card.setBackgroundResource(R.drawable.ic_download)


        // The index is read at tap time, so a row moved without a rebind selects where it is now.
        Util.setRapidClickListener(holder.itemView) {
            // Taps that arrive after the holder has left the adapter report NO_POSITION and are
            // ignored.
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) selectItem(holder.bindingAdapterPosition, item, colorResId)
        }

        val isChecked = itemBackgroundUpdateMap.get(position)
        if (isChecked == true) {

            holder.layer_card.visibility = View.GONE
            holder.outer_card.background = shapeDrawable
        }

        // The selected card gets a 6-pixel accent stroke on its oval and accent-colored text.
        // Every other card keeps the black text set at the start of the bind.
        if (position == selectedPosition) {
            shapeDrawable.setStroke(6, ContextCompat.getColor(context, R.color.accent))
            holder.outer_card.background = shapeDrawable
            holder.titleTextView.setTextColor(ContextCompat.getColor(context, R.color.accent))

        }
    }

    /**
     * The old index is saved before it is overwritten, so both the old card and the new card
     * rebind: one loses the stroke and the other gains it. Tapping the already-selected card
     * notifies the same index twice. The listener is called after the redraw is requested.
     */
    fun selectItem(position: Int, soundCategoryDm: SoundCategoryDm, color: String) {
        val previousSelectedPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(previousSelectedPosition)
        notifyItemChanged(selectedPosition)
        itemSelectedListener.onItemSelect(position, soundCategoryDm, color)
    }

    private fun setCategorySoundText(
        holder: ViewHolder,
        categoryName: String,
        lang: String,
        context: Context,
    ) {
        // An unrecognized name returns before any text is set, so the view keeps whatever text it
        // already had.
        val resourceId: Int = when (categoryName) {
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

            else -> return
        }
        // Uses the language captured when the adapter was built.
        val translatedString: String =
            Util.translateString(context.resources, resourceId, lang)
        holder.titleTextView.text = translatedString
    }

    fun setImageDrawableBasedOnName(
        context: Context,
        holder: ViewHolder,
        modifiedAnimString: String,
    ) {

        // The icon is looked up from the same cleaned name as the title, but from a separate
        // table.
        val drawableResId: Int? = when (modifiedAnimString) {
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

        // A null result leaves the current image unchanged.
        if (drawableResId != null) {
            holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, drawableResId))
        }
    }

    /**
     * Both checks compare the whole item with equals. An item whose fields change therefore counts
     * as removed and inserted, not as changed in place.
     */
    class DiffCallback : DiffUtil.ItemCallback<SoundCategoryDm>() {
        override fun areItemsTheSame(oldItem: SoundCategoryDm, newItem: SoundCategoryDm): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: SoundCategoryDm,
            newItem: SoundCategoryDm,
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Records whether the file exists for this position and rebinds it. A true value hides the
     * download overlay; a false value leaves it visible.
     */
    fun updateItemBackground(position: Int, fileExists: Boolean) {
        itemBackgroundUpdateMap[position] = fileExists
        notifyItemChanged(position)
    }

}
