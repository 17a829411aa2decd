/*
 * Shows sound categories as coloured cards. Each card gets a rank number from the item's positon
 * field, a pastel background picked by adapter position, and an icon and localized title looked up
 * from the category name. Tapping a card opens TrendingRandomPrankActivity with the item, which
 * carries the card's colour. One flag shared by every row blocks further taps for a second. The
 * list diff matches rows by id and compares their contents with equality.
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
import com.syneza.funnysound.ui.activities.TrendingRandomPrankActivity
import com.syneza.funnysound.utils.Constants
import com.syneza.funnysound.utils.Util

class TrendingRandomSoundAdapter     (private val context: Context) :
    ListAdapter<SoundCategoryDm, TrendingRandomSoundAdapter.ViewHolder>(
        TrendingSoundCategoryDiffCallback()
    ) {
    /**
     * Read once when the adapter is built, so a language change after that is not reflected until
     * a new adapter is created.
     */
    private var lang = Util.currentLan(context)

    /**
     * Shared by all rows, not kept per card: a tap on any card blocks taps on every card until the
     * delayed reset runs.
     */
    private var isClickInProgress = false


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_trending, parent, false))



    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val categoryObj = getItem(position)

        // The rank comes from the model's positon field, not the adapter position, and is shown
        // 1-based: positon 0 displays "1".
        val incrementedPosition = categoryObj.positon + 1
        holder.tv_no_of_sounds.text = incrementedPosition.toString()

        val colors = arrayOf(
            "#CBE6FB", "#F3F191", "#BFFBFB",
            "#DFFEA9", "#D4D1FF", "#FFED98",
            "#FFAFAF", "#FFD4A7"
        )

        // The colour cycles through the eight entries by adapter position. For example, position 9
        // gives 9 % 8 = 1, which is "#F3F191". The same category can get a different colour if the
        // list order changes.
        val colorPos = position % colors.size
        val selectedColor = colors[colorPos]

        // Create a GradientDrawable
        val gradientDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.parseColor(selectedColor))
            cornerRadius = Constants.CARD_CORNER_RADIUS
        }

        // Apply the GradientDrawable to the relative layout
        holder.rel_main.background = gradientDrawable



        // Set click listener for the item; repeated taps are ignored for one second
        holder.rel_main.setOnClickListener {view->
            if (!isClickInProgress) {
                // Set before the activity starts so a second tap in the same frame is ignored.
                isClickInProgress = true
                val intent = Intent(context, TrendingRandomPrankActivity::class.java)
                // This changes the item object held in the current list, so the colour travels to
                // the activity inside the extra. SoundCategoryDm must be Parcelable or
                // Serializable for this putExtra overload.
                categoryObj.color = selectedColor // Set the selected color here
                intent.putExtra("category_obj", categoryObj)
                context.startActivity(intent)

                // Posted on the tapped view, so the flag clears 1000 ms later on the main thread.
                view.postDelayed({
                    isClickInProgress = false
                }, 1000)
            }
        }


        // Strip trailing numbers from the category name unless it is a meme sound category
        val modifiedPrefString = if(categoryObj.category.contains("Meme Sound")){
            categoryObj.category
        }else{
            // The regex removes every whitespace-plus-digits run, not only one at the end. For
            // example, "Air Horn 12" becomes "Air Horn". Names containing "Meme Sound" go to both
            // lookups unchanged.
            categoryObj.category.replace("\\s\\d+".toRegex(), "")
        }

        // The icon and title lookups both receive the same normalized name, so their when-keys
        // must match it exactly, including case and spelling.
        setImageDrawableBasedOnName(context, holder, modifiedPrefString)


        setCategorySoundText(holder,modifiedPrefString,lang,context)
    }


    /**
     * Maps an exact category name to a drawable resource. A null result skips the image update
     * entirely.
     */
    fun setImageDrawableBasedOnName(context: Context, holder: ViewHolder, modifiedAnimString: String) {
        val drawableResource = when (modifiedAnimString) {
            //0
            "Horror" -> R.drawable.horor
            "Flushing" ->R.drawable.ic_toilet
            "Sneeze"-> R.drawable.ic_men_sneeze
            "Hilarious memes"-> R.drawable.ic_meme
            "Hallooween"-> R.drawable.ic_haloween
            //5
            "Air Horn"->R.drawable.ic_air_horn
            "Santa Claus"->R.drawable.ic_santa_clause
            "Chuckle memes"->R.drawable.ic_meme_three
            "Baby Sneeze"->R.drawable.ic_baby_sneeze
            "Car Horn"->R.drawable.ic_car_horn
            //10
            "Gun"->R.drawable.ic_gun
            "Burp"->R.drawable.ic_burp
            "Laugh"->R.drawable.ic_laugh
            "Breaking"->R.drawable.ic_cat_glass_break
            "Police Siren"->R.drawable.ic_cat_police_siren
            //15
            "Door Bell"->R.drawable.ic_door_bell
            "Guns Sound"->R.drawable.ic_gun
            "Hair Dryer"->R.drawable.ic_hair_dryer
            "Witty memes"->R.drawable.ic_funny_meme
            "Hair Clipper"->R.drawable.ic_cat_trimmer
            //20
            "Church Bell"->R.drawable.ic_church_bell
            "Fireworks"->R.drawable.ic_fire_works
            "Fart Sound"->R.drawable.ic_fart
            else -> null // Unknown names leave the image unchanged
        }


        // Set the drawable to the holder's imageView
        drawableResource?.let {
            // ContextCompat resolves the resource against the given context's theme.
            holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, it))
        }
    }

    /**
     * Sets the card title to the string for the matching name, translated with
     * Util.translateString for the given language. A name with no branch leaves the title text as
     * it was.
     */
    private fun setCategorySoundText(
        holder: ViewHolder,
        categoryName: String,
        lang: String,
        context: Context
    ) {
        when (categoryName) {
            "Horror" -> {
                holder.titleTextView.text =
                    Util.translateString(context.resources, R.string.horror, lang)
            }
            "Flushing" -> {
                holder.titleTextView.text =
                    Util.translateString(context.resources, R.string.flushing, lang)
            }
            "Sneeze" -> {
                holder.titleTextView.text =
                    Util.translateString(context.resources, R.string.sneeze, lang)
            }
            "Hilarious memes" -> {
                holder.titleTextView.text =
                    Util.translateString(context.resources, R.string.hilarious_memes, lang)
            }
            "Hallooween" -> {
                holder.titleTextView.text =
                    Util.translateString(context.resources, R.string.halloween, lang)
            }
            //5
            "Air Horn" -> {
                holder.titleTextView.text =
                    Util.translateString(context.resources, R.string.air_horn, lang)
            }
            "Santa Claus" -> {
                holder.titleTextView.text =
                    Util.translateString(context.resources, R.string.santa_claus, lang)
            }
            "Chuckle memes" -> {
                holder.titleTextView.text =
                    Util.translateString(context.resources, R.string.chuckle_memes, lang)
            }
            "Baby Sneeze" -> {
                holder.titleTextView.text =
                    Util.translateString(context.resources, R.string.baby_sneeze, lang)
            }
            "Car Horn" -> {
                holder.titleTextView.text =
                    Util.translateString(context.resources, R.string.car_horn, lang)
            }
            //10
            "Burp" -> {
                holder.titleTextView.text =
                    Util.translateString(context.resources, R.string.burp, lang)
            }
            "Fart" -> {
                holder.titleTextView.text =
                    Util.translateString(context.resources, R.string.fart, lang)
            }
            "Breaking" -> {
                holder.titleTextView.text =
                    Util.translateString(context.resources, R.string.breaking, lang)
            }
            "Police Siren" -> {
                holder.titleTextView.text =
                    Util.translateString(context.resources, R.string.poilice_siren, lang)
            }
            "Door Bell" -> {
                holder.titleTextView.text =
                    Util.translateString(context.resources, R.string.door_bell, lang)
            }
            //15
            "Guns Sound" -> {
                holder.titleTextView.text =
                    Util.translateString(context.resources, R.string.guns_sound, lang)
            }
            "Hair Dryer" -> {
                holder.titleTextView.text =
                    Util.translateString(context.resources, R.string.hair_dryer, lang)
            }
            "Witty memes" -> {
                holder.titleTextView.text =
                    Util.translateString(context.resources, R.string.witty_memes, lang)
            }
            "Hair Clipper" -> {
                holder.titleTextView.text =
                    Util.translateString(context.resources, R.string.hair_clipper, lang)
            }
            "Church Bell" -> {
                holder.titleTextView.text =
                    Util.translateString(context.resources, R.string.church_bell, lang)
            }
            //20
            "Fireworks" -> {
                holder.titleTextView.text =
                    Util.translateString(context.resources, R.string.fire_works, lang)
            }
            "Fart Sound" -> {
                holder.titleTextView.text =
                    Util.translateString(context.resources, R.string.fart_sound, lang)
            }


        }
    }




    /**
     * Inner class, so each holder keeps a reference to the adapter. The four views are looked up
     * once when the holder is created, not on every bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tv_no_of_sounds: TextView = itemView.findViewById(R.id.tv_no_of_sounds)
        val titleTextView: TextView = itemView.findViewById(R.id.tv_sound_name)
        val imageView: ImageView = itemView.findViewById(R.id.img_sound)
        val rel_main: RelativeLayout = itemView.findViewById(R.id.rel_main)



    }

    class TrendingSoundCategoryDiffCallback : DiffUtil.ItemCallback<SoundCategoryDm>() {
        /**
         * Two rows are the same item when their ids match. Contents are then compared separately
         * to decide whether a rebind is needed.
         */
        override fun areItemsTheSame(oldItem: SoundCategoryDm, newItem: SoundCategoryDm): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: SoundCategoryDm,
            newItem: SoundCategoryDm
        ): Boolean {
            // Uses equals on SoundCategoryDm. A change in any field that equals covers triggers a
            // rebind of that row.
            return oldItem == newItem
        }
    }
}
