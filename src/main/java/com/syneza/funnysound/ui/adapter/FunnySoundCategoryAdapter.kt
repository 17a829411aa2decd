/*
 * Lists all sound categories as coloured cards, and each card opens PrankSubCategoriesActivities
 * with the tapped item as the "category_obj" extra. The app language is read when a ViewHolder is
 * built, and at bind time the top-level setCategorySoundText uses it to fill in the title.
 * Background drawables are created once per colour and then reused from a cache, and icons come
 * from a fixed name-to-resource map loaded through Glide. Each holder keeps its own flag that
 * ignores taps for one second after an open.
 */
package com.syneza.funnysound.ui.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syneza.funnysound.R
import com.syneza.funnysound.data.model.SoundCategoryDm
import com.syneza.funnysound.ui.activities.PrankSubCategoriesActivities
import com.syneza.funnysound.utils.Constants
import com.syneza.funnysound.utils.Util

class FunnySoundCategoryAdapter(private val context: Context) :
    ListAdapter<SoundCategoryDm, FunnySoundCategoryAdapter.ViewHolder>(TrendingRandomSoundAdapter.TrendingSoundCategoryDiffCallback()) {

    /**
     * Assigned in each ViewHolder's init, so it can be read only after the first holder exists;
     * onBindViewHolder always follows onCreateViewHolder, so binding can read it.
     */
    lateinit var lang: String
    /**
     * Keys must equal the category string exactly; nothing is stripped here, unlike the favourites
     * adapter, so a name with a trailing number finds no icon.
     */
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
        "Witty memes" to R.drawable.ic_funny_meme,
        "Hilarious memes" to R.drawable.ic_meme,
        "Chuckle memes" to R.drawable.ic_meme_three,
        "Santa Claus" to R.drawable.ic_santa_clause,
        "Hair Dryer" to R.drawable.ic_hair_dryer
    )
    // Cache for drawables to avoid redundant instantiation
    private val gradientDrawableCache: MutableMap<String, GradientDrawable> = mutableMapOf()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
        val imageView: ImageView = itemView.findViewById(R.id.img_sound)
        val rel_main: ConstraintLayout = itemView.findViewById(R.id.cons_main)
        // Kept per holder, unlike the favourites adapter's shared flag, so an open does not block
        // taps on other cards.
        private var isClickInProgress = false // Prevent multiple rapid clicks

        init {
            lang = Util.currentLan(context)

            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while the holder is being removed or is not yet
                // laid out; reading the item at click time gives whatever item currently sits at
                // that position, not the one seen at bind time.
                if (!isClickInProgress && adapterPosition != RecyclerView.NO_POSITION) {
                    isClickInProgress = true
                    val currentItem = getItem(adapterPosition) // Use getItem() in ListAdapter
                    val intent = Intent(context, PrankSubCategoriesActivities::class.java)

                    intent.putExtra("category_obj", currentItem)
                    context.startActivity(intent)

                    // Reset click flag after 1 second to prevent rapid clicks
                    itemView.postDelayed({ isClickInProgress = false }, 1000)
                }
            }
        }
    }

    /**
     * Ids equal positions, as in the favourites adapter.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position is its own view type, so each row gets a holder of its own and the init block
     * above runs once for each new position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_funny_sound_category, parent, false)
        return ViewHolder(view)
    }

    /**
     * Binds the title, background and icon; an unmapped category skips the Glide load, so the
     * image view keeps what it showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        // Display category with translation
        setCategorySoundText(holder, item.category, lang, context)

        // Background colour by position
        val colors = arrayOf(
            "#FFED98", "#BFFBFB", "#CBE6FB", "#F3F191",
            "#FFD4A7", "#D4D1FF", "#FFC0C0", "#DFFEA9"
        )
        // Position 10 gives 10 % 8 = 2, the third colour, so the palette repeats every eight rows.
        val gradientColor = colors[position % colors.size]

        // Use cached GradientDrawable
        holder.rel_main.background = getGradientDrawable(gradientColor, Constants.CARD_CORNER_RADIUS)

        // Load image using a map for quick lookup
        drawableMap[item.category]?.let { Glide.with(context).load(it).into(holder.imageView) }
    }

    // Function to get or create a cached GradientDrawable
    private fun getGradientDrawable(color: String, cornerRadius: Float): Drawable {
        // Keyed only by colour, so the corner radius from the first call for a colour is kept for
        // all later calls, and every row with that colour shares one drawable instance; the
        // palette yields at most eight entries.
        return gradientDrawableCache.getOrPut(color) {
            GradientDrawable().apply {
                setColor(Color.parseColor(color))
                shape = GradientDrawable.RECTANGLE
                this.cornerRadius = cornerRadius
            }
        }
    }
}

// Sets the translated category title
fun setCategorySoundText(holder: FunnySoundCategoryAdapter.ViewHolder, category: String, lang: String, context: Context) {
    // Matches the exact category string and translates it with the given language; unlike the
    // favourites version it appends no count, and a name not listed leaves the title text
    // unchanged.
    when (category) {
        "Horror" -> holder.titleTextView.text = Util.translateString(context.resources, R.string.horror, lang)
        "Flushing" -> holder.titleTextView.text = Util.translateString(context.resources, R.string.flushing, lang)
        "Sneeze" -> holder.titleTextView.text = Util.translateString(context.resources, R.string.sneeze, lang)
        "Hilarious memes" -> holder.titleTextView.text = Util.translateString(context.resources, R.string.hilarious_memes, lang)
        "Hallooween" -> holder.titleTextView.text = Util.translateString(context.resources, R.string.halloween, lang)
        "Air Horn" -> holder.titleTextView.text = Util.translateString(context.resources, R.string.air_horn, lang)
        "Santa Claus" -> holder.titleTextView.text = Util.translateString(context.resources, R.string.santa_claus, lang)
        "Chuckle memes" -> holder.titleTextView.text = Util.translateString(context.resources, R.string.chuckle_memes, lang)
        "Baby Sneeze" -> holder.titleTextView.text = Util.translateString(context.resources, R.string.baby_sneeze, lang)
        "Car Horn" -> holder.titleTextView.text = Util.translateString(context.resources, R.string.car_horn, lang)
        "Burp" -> holder.titleTextView.text = Util.translateString(context.resources, R.string.burp, lang)
        "Fart" -> holder.titleTextView.text = Util.translateString(context.resources, R.string.fart, lang)
        "Breaking" -> holder.titleTextView.text = Util.translateString(context.resources, R.string.breaking, lang)
        "Police Siren" -> holder.titleTextView.text = Util.translateString(context.resources, R.string.poilice_siren, lang)
        "Door Bell" -> holder.titleTextView.text = Util.translateString(context.resources, R.string.door_bell, lang)
        "Guns Sound" -> holder.titleTextView.text = Util.translateString(context.resources, R.string.guns_sound, lang)
        "Hair Dryer" -> holder.titleTextView.text = Util.translateString(context.resources, R.string.hair_dryer, lang)
        "Witty memes" -> holder.titleTextView.text = Util.translateString(context.resources, R.string.witty_memes, lang)
        "Hair Clipper" -> holder.titleTextView.text = Util.translateString(context.resources, R.string.hair_clipper, lang)
        "Church Bell" -> holder.titleTextView.text = Util.translateString(context.resources, R.string.church_bell, lang)
        "Fireworks" -> holder.titleTextView.text = Util.translateString(context.resources, R.string.fire_works, lang)
        "Fart Sound" -> holder.titleTextView.text = Util.translateString(context.resources, R.string.fart_sound, lang)
    }
}
