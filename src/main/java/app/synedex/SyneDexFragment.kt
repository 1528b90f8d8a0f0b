/*
 * Hosts the My Recipe tab. It inflates a two-pane binding, embeds a MyRecipeFragment child under
 * the tag "MY_RECIPE" and shows a guest popup group. The view model decides the popup's visibility
 * from a process-wide first-visit flag. While resumed, the fragment is registered on the event bus
 * and as a back-press listener, and it requests a rich popup for its screen source. Reselecting
 * the tab reloads the child.
 */
package app.synedex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.TwoPaneTextBinding
import app.config.BaseActivity
import app.event.EventRelay
import app.favorite3.MyRecipeFragment
import app.listing.LoginDialogFragment
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import app.menu.ScreenSource
import app.param.MapHolder
import tv.every.delishkitchen.R
import tv.every.delishkitchen.ui.top.TopSharedViewModel
import tv.every.delishkitchen.ui.top.myRecipe.SyneDexViewModel

/**
 * マイレシピタブ
 */
class SyneDexFragment : TopBaseFragment(), BaseActivity.BackPressedListener {

    companion object {

        /**
         * Lives in the companion, so it is shared by every instance for the life of the process.
         * After one dismiss, later instances also pass false.
         */
        private var isFirstVisit = true

        fun newInstance(): SyneDexFragment {
            return SyneDexFragment()
        }
    }

    lateinit var logger: AnalyticsTracker

    private var binding: TwoPaneTextBinding? = null
    private val myRecipeViewModel: SyneDexViewModel by viewModels()
    private val sharedViewModel: TopSharedViewModel by activityViewModels()

    /**
     * Lazy because requireContext() needs an attached fragment. The application context must
     * implement MapHolder, or the cast throws ClassCastException.
     */
    private val richPopupTimes: Map<String, String> by lazy {
        (requireContext().applicationContext as MapHolder).map
    }

    private fun onPopupDismissed(view: View) {
        isFirstVisit = false
        updatePopupVisibility(false)
    }

    private fun onLoginClick(view: View) {
        LoginDialogFragment.newInstance().apply {
            show(this@SyneDexFragment.childFragmentManager, "login_fragment")
        }
    }

    /**
     * Passing false forces GONE. Otherwise the view model maps isFirstVisit to a visibility value.
     */
    private fun updatePopupVisibility(visible: Boolean = true) {
        binding!!.group.visibility = if (!visible) {
            View.GONE
        } else {
            myRecipeViewModel.getGuestVisibility(isFirstVisit)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_top_my_recipe, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here, so the binding!! calls hold only between onCreateView and onDestroyView.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // This pairs with the registrations in onResume, so the fragment is registered only while
        // resumed.
        EventRelay.bus.unregister(this)
        (activity as BaseActivity).unregisterBackPressedListener(this)
    }

    override fun onResume() {
        super.onResume()
        EventRelay.bus.register(this)
        logger.trackScreenView(AppScreen.MY_RECIPE, null)
        (activity as BaseActivity).registerBackPressedListener(this)
        val screenSource = ScreenSource.MY_RECIPE
        // When no time is stored for this source, an empty string is passed.
        sharedViewModel.fetchRichPopup(screenSource.value, richPopupTimes[screenSource.value] ?: "")
        updatePopupVisibility()
    }

    override fun consumeBackPress(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tag must match the lookup in onReselected.
        childFragmentManager.beginTransaction().replace(R.id.content_container, MyRecipeFragment.newInstance(), "MY_RECIPE").commit()

        binding!!.apply {
            firstLayout.setOnClickListener { onPopupDismissed(it) }
            // This refers to the binding's view property, not the fragment's root view.
            this.view.setOnClickListener { onLoginClick(it) }
        }
    }

    /**
     * When isAdded is false nothing is reloaded.
     */
    override fun onReselected() {
        if (!isAdded) {
            return
        }
        (childFragmentManager.findFragmentByTag("MY_RECIPE") as? MyRecipeFragment)?.reload()
    }
}
