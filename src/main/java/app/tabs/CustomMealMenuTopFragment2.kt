/*
 * Shows a pull-to-refresh list of custom meal menus and connects it to a view model shared across
 * the activity. Menus from the list view model's paged list go to the adapter, and then the shared
 * view model is told the list was refreshed. One-shot events are read with takeOnce and passed on
 * to the shared view model, the router or a Snackbar. Observers are bound to viewLifecycleOwner,
 * so they stop when the view is destroyed. Shopping-list changes are posted to EventRelay, and
 * changes arriving through EventHub update the adapter.
 */
package app.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding3.SwipeRefreshBinding
import app.event.BusEvent
import app.event.EventHub
import app.event.EventRelay
import app.event.ShoppingItemInListStateBusEvent
import app.logging.AnalyticsTracker
import app.res.R
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import navigation.AppRouter
import tv.every.delishkitchen.feature_menu.ui.top.CustomMealMenuTopListViewModel
import tv.every.delishkitchen.feature_menu.ui.top.CustomMealMenuTopSharedViewModel

/**
 * As the refresh listener, the pull gesture calls onRefresh.
 */
class CustomMealMenuTopFragment2 : HiltFragmentBase(), SwipeRefreshLayout.OnRefreshListener {
    @Inject
    lateinit var router: AppRouter

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! assumes the view
     * currently exists.
     */
    private var binding: SwipeRefreshBinding? = null

    private val listViewModel: CustomMealMenuTopListViewModel by viewModels()

    /**
     * Scoped to the activity, so this fragment and others in the same activity share one instance.
     */
    private val sharedViewModel: CustomMealMenuTopSharedViewModel by activityViewModels()

    /**
     * Lazy values belong to the fragment, not the view, so they are reused when the view is
     * recreated.
     */
    private val adapter: CustomMealMenuAdapter by lazy { CustomMealMenuAdapter(listViewModel) }

    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }

    companion object {
        fun newInstance(date: String): CustomMealMenuTopFragment2 {
            return CustomMealMenuTopFragment2().apply {
                // The date is stored in the arguments under "key_arg_date".
                Bundle().apply { putString("key_arg_date", date) }.also { arguments = it }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = SwipeRefreshBinding.inflate(layoutInflater)
        return binding!!.root
    }

    @Inject
    lateinit var logger: AnalyticsTracker

    override fun onDestroyView() {
        super.onDestroyView()
        // The lazy layout manager outlives this view, and RecyclerView rejects a layout manager
        // still attached to another RecyclerView, so it is detached before the next onViewCreated.
        binding!!.recyclerView.layoutManager = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.recyclerView.run {
            adapter = this@CustomMealMenuTopFragment2.adapter
            layoutManager = this@CustomMealMenuTopFragment2.layoutManager
        }
        binding!!.swipeRefresh.run {
            setColorSchemeResources(R.color.refresh_indicator)
            setOnRefreshListener(this@CustomMealMenuTopFragment2)
        }

        // Null emissions are skipped, and each non-null list replaces the adapter's menus.
        listViewModel.pagedList.observe(viewLifecycleOwner) {
            it ?: return@observe

            adapter.setMenus(it)

            sharedViewModel.onListRefreshed()
        }

        listViewModel.menuEvent.observe(viewLifecycleOwner) {
            it ?: return@observe

            it.takeOnce()?.let { menuData -> sharedViewModel.onMenuClicked(menuData) }
        }

        listViewModel.menuActionEvent.observe(viewLifecycleOwner) {
            it ?: return@observe

            it.takeOnce()?.let { menuData ->
                sharedViewModel.onMenuActionClicked(menuData)
            }
        }

        // Loading true while the refresh spinner shows needs nothing more. Loading true without it
        // shows the shared loading state. Loading false clears both indicators.
        listViewModel.loading.observe(viewLifecycleOwner) {
            it ?: return@observe

            if (it && binding!!.swipeRefresh.isRefreshing) {
                // NOP
            } else if (it && !binding!!.swipeRefresh.isRefreshing) {
                sharedViewModel.setLoading(true)
            } else {
                sharedViewModel.setLoading(false)

                binding!!.swipeRefresh.setRefreshing(false)
            }
        }

        // A refresh asked for elsewhere in the activity reloads this list's data source.
        sharedViewModel.refreshRequest.observe(viewLifecycleOwner) {
            it ?: return@observe

            listViewModel.invalidateDataSource()
        }

        listViewModel.errorMessage.observe(viewLifecycleOwner) {
            it ?: return@observe

            // The Snackbar is attached to the parent fragment's view and raised by
            // snackbar_offset. With no parent view, the message is dropped.
            it.takeOnce()?.let { message ->
                (parentFragment?.view)?.let { view ->
                    Snackbar.make(view, message, Snackbar.LENGTH_SHORT).apply {
                        this.view.apply {
                            translationY = -this@CustomMealMenuTopFragment2.resources.getDimension(R.dimen.snackbar_offset)
                        }

                        show()
                    }
                }
            }
        }

        listViewModel.shoppingListResult.observe(viewLifecycleOwner) {
            it ?: return@observe

            it.takeOnce()?.let { pair ->
                val recipeId = pair.first
                // The second value carries the recipe ids that are broadcast as being in the
                // shopping list.
                val dto = pair.second

                sharedViewModel.onAddedToShoppingList(recipeId)

                logger.trackAddedShoppingListCustomMealMenu(recipeId)

                postShoppingListState(dto.recipeIds)
            }
        }

        listViewModel.favoriteEvent.observe(viewLifecycleOwner) {
            it ?: return@observe

            it.takeOnce()?.let { id ->
                val context = context ?: return@observe

                logger.trackTappedConfirmShoppingList(null, id)

                router.openCampaign(context)
            }
        }

        listViewModel.navigateEvent.observe(viewLifecycleOwner) {
            it ?: return@observe

            it.takeOnce()?.let { url ->
                val context = context ?: return@observe

                router.openWithScheme(context, url, null)
            }
        }

        // Launched in the view lifecycle scope, so collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            EventHub.events.consumeEach { event ->
                when(event) {
                    is BusEvent.ShoppingItemInListStateEvent -> {
                        // Only this event type changes the list. Every other event is ignored.
                        adapter.updateRecipeSelection(event.recipeIds, event.isInShoppingList)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * A manual pull reloads the data source. The spinner is turned off later, when loading becomes
     * false.
     */
    override fun onRefresh() {
        listViewModel.invalidateDataSource()

        sharedViewModel.onListRefreshed()
    }

    /**
     * The list holds recipe ids, posted with the flag true under a fixed key string.
     */
    private fun postShoppingListState(countMap: List<Long>) {
        EventRelay.bus.post(
                ShoppingItemInListStateBusEvent("GROBAL_IN_SHOPPING_LIST_STATE",
                        countMap, true)
        )
    }
}
