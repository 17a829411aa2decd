/*
 * Serves ViewPager2 pages from fragment instances added in order through addFragment. The page
 * count is the list size, and each position returns its stored instance.
 */
package com.syneza.funnysound.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerFragmentsAdapter(fa: FragmentActivity) :
    FragmentStateAdapter(fa) {
    private val mFragments = ArrayList<Fragment>()
    fun addFragment(fragment: Fragment) {
        mFragments.add(fragment)
    }

    override fun getItemCount(): Int {
        return mFragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return mFragments[position]
    }
}
