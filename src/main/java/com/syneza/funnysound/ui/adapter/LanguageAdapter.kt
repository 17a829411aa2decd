/*
 * Shows a list of languages as rows, each with a flag, a name and a check box, and highlights
 * exactly one row as the chosen language. Before any tap, the highlight follows currentLang by
 * matching language codes. After a tap, it follows the tapped position, which is held in index.
 * Tapping the row or its check box reports the language code and name through onItemSelect, then
 * rebinds every row so the old highlight is cleared.
 */
package com.syneza.funnysound.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.checkbox.MaterialCheckBox
import com.syneza.funnysound.R
import com.syneza.funnysound.data.model.LanguageModel

class LanguageAdapter(
    private var langeuages: ArrayList<LanguageModel>,
    private val context: Context,
    private val currentLang: String,
    private val onItemSelect: (String, String) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {
    /**
     * -1 means no row has been tapped yet. Any other value is the adapter position of the last
     * tapped row, and from then on it overrides currentLang.
     */
    private var index = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.language_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        // Each branch sets colour, background and check state together, because a recycled holder
        // keeps the look of the row it showed before.
        if (index == -1) {
            if (currentLang == langeuages[position].languageCode) {
                holder.languageName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.switchOnColor
                    )
                )
                holder.cons_main.setBackgroundResource(R.drawable.bg_selection_language)
                holder.check_box.isChecked = true
            } else{
                holder.languageName.setTextColor(ContextCompat.getColor(context, R.color.black))
                holder.cons_main.setBackgroundResource(R.drawable.bg_choose_selection)
                holder.check_box.isChecked = false
            }

        } else if (index == position) {
            holder.languageName.setTextColor(ContextCompat.getColor(context, R.color.switchOnColor))
            holder.cons_main.setBackgroundResource(R.drawable.bg_selection_language)
            holder.check_box.isChecked = true
        } else {
            holder.languageName.setTextColor(ContextCompat.getColor(context, R.color.black))
            holder.cons_main.setBackgroundResource(R.drawable.bg_choose_selection)
            holder.check_box.isChecked = false
        }

        // The flag is cropped to a circle and shown without a fade-in; if loading fails,
        // ic_arrow_down is shown in its place.
        Glide.with(context)
            .load(langeuages[position].languageIcon)
            .error(R.drawable.ic_arrow_down)
            .dontAnimate()
            .circleCrop()
            .into(holder.languageIcon)

        holder.languageName.text = langeuages[position].languageName


        // The check box and the whole row run the same steps, so either tap selects the language.
        holder.check_box.setOnClickListener {
            index = position
            onItemSelect(langeuages[position].languageCode, langeuages[position].languageName)
            // A full rebind is used because the previously highlighted row is not tracked
            // separately and must be redrawn unselected.
            notifyDataSetChanged()
        }

        holder.itemView.setOnClickListener {
            index = position
            onItemSelect(langeuages[position].languageCode, langeuages[position].languageName)
            notifyDataSetChanged()
        }

    }

    override fun getItemCount(): Int {
        return langeuages.size
    }

    /**
     * Views are looked up once per holder and reused on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var languageIcon: ImageView = itemView.findViewById(R.id.flagIcon)
        val languageName: TextView = itemView.findViewById(R.id.languageName)
        val cons_main: RelativeLayout = itemView.findViewById(R.id.cons_main)
        val check_box: MaterialCheckBox = itemView.findViewById(R.id.check_box)
    }
}
