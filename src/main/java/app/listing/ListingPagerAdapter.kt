package app.listing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A pager of fragment pages, one per item, that finds the page shown at an index and names each
 * page by its item's key.
 */
abstract class ListingPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The page at the index: the one the pager holds, or a new one it then holds. An index past
     * either end wraps round (the neighbours of the first page include the last).
     */
    fun findFragment(viewPager: ViewPager, index: Int): Fragment =
        instantiateItem(viewPager, Math.floorMod(index, count)) as Fragment

    fun startIndex(): Int = 0

    fun getStartPosition(): Int = startIndex()

    /** The item a pager position shows. */
    fun getRecipeIndex(position: Int): Int = if (count == 0) 0 else position % count

    abstract fun getItemKey(position: Int): String
}
