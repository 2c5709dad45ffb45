/*
 * Supplies the two result pages to the ViewPager2 from a map of position to factory, so the map
 * size is the page count and each createFragment call builds a fresh fragment.
 */
package com.lordalin.es.miwifi.activities

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PerformanceResultsPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        0 to { PerformanceResultsFragment.newInstance() },
        1 to { PerformanceResultsDetailsFragment.newInstance() }
    )

    override fun getItemCount(): Int = tabFragmentsCreators.size

    override fun createFragment(position: Int): Fragment {
        // A position missing from the map throws IndexOutOfBoundsException.
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }
}
