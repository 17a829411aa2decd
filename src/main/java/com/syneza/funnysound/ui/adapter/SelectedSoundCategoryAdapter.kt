package com.syneza.funnysound.ui.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.syneza.funnysound.R
import com.syneza.funnysound.data.model.SoundCategoryDm
import com.syneza.funnysound.ui.interfaces.SelectedSoundStatusListener

/**
 * Selection is tracked by adapter position in selectedPositions, not by item. Each category's icon
 * is loaded once at construction, and rows showing the same category share that Drawable instance.
 */
class SelectedSoundCategoryAdapter(
    private val context: Context,
    private val selectedSoundStatusListener: SelectedSoundStatusListener
) : ListAdapter<SoundCategoryDm, SelectedSoundCategoryAdapter.ViewHolder>(
    TrendingRandomSoundAdapter.TrendingSoundCategoryDiffCallback()
) {

    // A set to track the positions of selected items
    private val selectedPositions = mutableSetOf<Int>()
    private val gradientDrawableCache = mutableMapOf<Int, GradientDrawable>()

    // Map to associate categories with drawable resources
    private val drawableMap = mapOf(
        "Air Horn" to R.drawable.ic_air_horn,
        "Fart Sound" to R.drawable.ic_fart,
        "Hair Clipper" to R.drawable.ic_cat_trimmer,
        "Hallooween" to R.drawable.ic_haloween,
        "Burp" to R.drawable.ic_burp,
        "Breaking" to R.drawable.ic_cat_glass_break,
        "Guns Sound" to R.drawable.ic_gun,
        "Car Horn" to R.drawable.ic_car_horn,
        "Police Siren" to R.drawable.ic_cat_police_siren,
        "Door Bell" to R.drawable.ic_door_bell,
        "Flushing" to R.drawable.ic_toilet,
        "Horror" to R.drawable.horor,
        "Laugh" to R.drawable.ic_laugh,
        "Fireworks" to R.drawable.ic_fire_works,
        "Sneeze" to R.drawable.ic_men_sneeze,
        "Baby Sneeze" to R.drawable.ic_baby_sneeze,
        "Church Bell" to R.drawable.ic_church_bell,
        "Witty memes" to R.drawable.ic_meme,
        "Hilarious memes" to R.drawable.ic_funny_meme,
        "Chuckle memes" to R.drawable.ic_meme_three,
        "Santa Claus" to R.drawable.ic_santa_clause,
        "Hair Dryer" to R.drawable.ic_hair_dryer
    ).mapValues { (_, drawableRes) ->
        ContextCompat.getDrawable(context, drawableRes)
            ?: context.getDrawable(R.drawable.ic_home) // Fallback icon
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // gives the inflated root its layout params.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_chose_fav_chip, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val categoryData = getItem(position) // Get the item for the current position
        holder.bind(categoryData, position)  // Bind the data to the ViewHolder
    }

    // Inner ViewHolder class for managing view
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder and reused on every bind of a recycled row.
         */
        private val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
        private val imageView: ImageView = itemView.findViewById(R.id.img_sound)
        private val rel_main: RelativeLayout = itemView.findViewById(R.id.cons_main)

        fun bind(soundCategory: SoundCategoryDm, position: Int) {
            // Set the title text for the category
            titleTextView.text = if (soundCategory.category == "Flushing") {
                "Flushing"
            } else {
                soundCategory.category
            }

            // Bind the correct icon based on the category
            drawableMap[soundCategory.category]?.let { iconDrawable ->
                imageView.setImageDrawable(iconDrawable)
            }

            // Handle item click to toggle selection
            itemView.setOnClickListener {
                toggleItemSelection(soundCategory, position)
            }

            // Update the UI to reflect whether this item is selected
            updateSelectionState(position)
        }

        // Toggle the selection state of the item and notify listener
        private fun toggleItemSelection(soundCategory: SoundCategoryDm, position: Int) {
            // selectedPositions decides the new state. The item's isSelected flag is then set to
            // mirror it.
            val isSelected = selectedPositions.contains(position)

            // Update selection state based on current state
            soundCategory.isSelected = !isSelected
            if (isSelected) {
                selectedPositions.remove(position)  // Deselect if it was selected
            } else {
                selectedPositions.add(position)    // Select if it wasn't selected
            }

            // Rebinding the row makes updateSelectionState repaint it from the updated set.
            notifyItemChanged(position)  // Refresh the UI for this item
            // The listener runs after both the set and isSelected are flipped, so it sees the new
            // state.
            selectedSoundStatusListener.toggleSelection(soundCategory, position)  // Notify listener
        }

        // Update the appearance of the item based on its selection state
        private fun updateSelectionState(position: Int) {
            // Both branches set the background and the text colour, because a recycled row
            // otherwise keeps the previous row's look.
            if (selectedPositions.contains(position)) {
                rel_main.setBackgroundResource(R.drawable.bg_selection)  // Set background for selected item
                titleTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )  // Change text color
            } else {
                rel_main.setBackgroundResource(R.drawable.bg_choose_selection)  // Default background
                titleTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                )  // Default text color
            }
        }
    }
}
