package com.syneza.funnysound.ui.adapter

import android.content.Context
import com.syneza.funnysound.R
import com.syneza.funnysound.utils.Util

/**
 * Sets the title to the translated string for a category. The match is exact and case-sensitive
 * against the English category name, so keys such as "Hallooween" must stay spelled exactly as the
 * incoming names are.
 */
fun setCategorySoundText(
    holder: FunnySoundCategoryAdapter.ViewHolder,
    categoryName: String,
    lang: String,
    context: Context
) {
    // Any name not listed falls into the empty else branch, which leaves titleTextView holding
    // whatever text it already had.
    when (categoryName) {
        "Horror" -> holder.titleTextView.text =
            Util.translateString(context.resources, R.string.horror, lang)
        "Flushing" -> holder.titleTextView.text =
            Util.translateString(context.resources, R.string.flushing, lang)
        "Sneeze" -> holder.titleTextView.text =
            Util.translateString(context.resources, R.string.sneeze, lang)
        "Hilarious memes" -> holder.titleTextView.text =
            Util.translateString(context.resources, R.string.hilarious_memes, lang)
        "Hallooween" -> holder.titleTextView.text = Util.translateString(context.resources, R.string.halloween, lang)
        "Air Horn" -> holder.titleTextView.text = Util.translateString(context.resources,R.string.air_horn, lang)
        "Santa Claus" -> holder.titleTextView.text =
            Util.translateString(context.resources, R.string.santa_claus, lang)
        "Chuckle memes" -> holder.titleTextView.text =
            Util.translateString(context.resources, R.string.chuckle_memes, lang)
        "Baby Sneeze" -> holder.titleTextView.text =
            Util.translateString(context.resources, R.string.baby_sneeze, lang)
        "Car Horn" -> holder.titleTextView.text = Util.translateString(context.resources,R.string.car_horn, lang)
        "Burp" -> holder.titleTextView.text = Util.translateString(context.resources, R.string.burp, lang)
        "Fart" -> holder.titleTextView.text = Util.translateString(context.resources, R.string.fart, lang)
        "Breaking" -> holder.titleTextView.text = Util.translateString(context.resources, R.string.breaking, lang)
        "Police Siren" -> holder.titleTextView.text =
            Util.translateString(context.resources, R.string.poilice_siren, lang)
        "Door Bell" -> holder.titleTextView.text = Util.translateString(context.resources, R.string.door_bell, lang)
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
        else -> {

        }
    }
}
