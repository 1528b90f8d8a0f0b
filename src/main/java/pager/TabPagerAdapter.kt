package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.healthcare2.HealthcareExplanationFragment
import app.healthcare2.HealthcareHomeFragment
import app.home2.HomeFragment
import app.search.TopSearchKeywordFragment
import app.synedex.SyneDexFragment
import tv.every.delishkitchen.R
import tv.every.delishkitchen.ui.top.menu.CustomMealMenuTopFragment

/**
 * The top screen's tabs, one page per bottom navigation item in tabList. Only the page on screen
 * is resumed. The healthcare tab shows its home to premium users and to those let in without
 * registering; others see what healthcare offers.
 */
class TabPagerAdapter(
    fm: FragmentManager,
    private val tabList: List<Int>,
    private val isPremium: Boolean,
    private val isOpenHealthcare: Boolean,
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = tabList.size

    override fun getItem(position: Int): Fragment = when (tabList[position]) {
        R.id.bottom_nav_search -> TopSearchKeywordFragment.companion.newInstance()
        R.id.bottom_nav_menu -> CustomMealMenuTopFragment.create()
        R.id.bottom_nav_favorite -> SyneDexFragment.newInstance()
        R.id.bottom_nav_healthcare -> if (isPremium || isOpenHealthcare) {
            HealthcareHomeFragment.newInstance()
        } else {
            HealthcareExplanationFragment.newInstance()
        }
        else -> HomeFragment.newInstance()
    }
}
