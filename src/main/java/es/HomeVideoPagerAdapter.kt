/*
 * Feeds the home video pager one HomeVideoFragment per recipe in the dataset. Each fragment gets
 * its position as its index and the shared favorite listener. Page keys and titles come from each
 * recipe's id and title.
 */
package es

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.listing.ListingPagerAdapter
import app.curation2.RecipeDetailListener
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/**
 * ホーム動画Adapter
 *
 */
class HomeVideoPagerAdapter(
    fragmentManager: FragmentManager,
    private val dataset: List<RecipeDto>,
    private val recipeFavoriteClickListener: RecipeDetailListener
) : ListingPagerAdapter(fragmentManager) {

    fun getFragmentAt(viewpager: ViewPager, index: Int): HomeVideoFragment {
        // Throws ClassCastException if the page found is not a HomeVideoFragment.
        return findFragment(viewpager, index) as HomeVideoFragment
    }

    fun nextIndex(currentIndex: Int): Int {
        return if (currentIndex + 1 > Integer.MAX_VALUE) {
            startIndex()
        } else currentIndex + 1
    }

    override fun getItem(position: Int): Fragment {
        // The position doubles as the index sent in analytics events.
        val fragment = HomeVideoFragment.newInstance(dataset[position], position)
        fragment.setRecipeFavoriteClickListener(recipeFavoriteClickListener)
        return fragment
    }

    override fun getCount(): Int {
        return dataset.size
    }

    override fun getItemKey(position: Int): String {
        // The key is the recipe id as a string, so pages are identified by recipe rather than by
        // position.
        return dataset[position].id.toString()
    }

    override fun getPageTitle(position: Int): String {
        return dataset[position].title
    }
}
