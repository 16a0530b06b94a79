/*
 * Supplies the two pages of the tab pager. Position 0 is a TabsFragment created with true, and any
 * other position is one created with false. Only the page currently shown is resumed.
 */
package com.obrizo.browser.ui.main.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PagerHolderAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val NUMBER_OF_PAGES = 2

    override fun getCount(): Int = NUMBER_OF_PAGES

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                TabsFragment.newInstance(true)
            }
            else -> {
                TabsFragment.newInstance(false)
            }
        }
    }
}
