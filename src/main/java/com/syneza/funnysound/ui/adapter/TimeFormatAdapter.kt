/*
 * Shows a fixed list of time strings as rows in an AdapterView, such as a spinner, using its own
 * copy of the caller's list and reusing recycled row views when given.
 */
package com.syneza.funnysound.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.syneza.funnysound.R

class TimeFormatAdapter(
    private val context: Context,
    arrayList: ArrayList<String>
) : BaseAdapter() {

    private val timeList: ArrayList<String> = ArrayList()
    private val layoutInflater: LayoutInflater

    init {
        // Copies the entries, so later changes to the caller's list never reach the rows.
        timeList.addAll(arrayList)
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getCount(): Int {
        return timeList.size
    }

    override fun getItem(i: Int): Any {
        return timeList[i]
    }

    override fun getItemId(i: Int): Long {
        // The index is the id, so row 2 has id 2.
        return i.toLong()
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
        var view = view
        if (view == null) {
            view = layoutInflater.inflate(R.layout.time_spin_list, null)
        }
        // If the row layout has no textFormat view, the row is returned without text.
        val textView: TextView? = view!!.findViewById(R.id.textFormat)

        textView?.text = timeList[i]
        return view
    }


}
