/*
 * Shows the user's shopping list in a RecyclerView backed by ShoppingListSection, loads it through
 * ShoppingListApi, and reacts to Otto bus events posted by the list rows and the menu.
 * onCreateView binds the views, and onViewCreated builds the adapter and calls reload(). reload()
 * fetches the list, rebinds the adapter, then chains loadLinkInfo() to append link data. The
 * shared `loading` flag lets only one network action run at a time: each action returns at once
 * while another is in flight, and clears the flag when it finishes or fails. Subscribers receive
 * events only between onResume and onPause, and a loading spinner is shown or hidden by posting
 * FlyerViewerEvent on the main-thread bus.
 */
package app.shopping.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.RecipeApi
import app.api.ShoppingListApi
import app.config.AppConfig
import app.config.BaseFragment
import app.recipe2.TextInputDialogFragment
import app.event.EventRelay
import app.event.FlyerViewerEvent
import app.event.RecipeBusEvent
import app.event.RecipesBusEvent
import app.event.ShoppingItemInListStateBusEvent
import app.event.ShoppingItemStateBusEvent
import app.event.StringBusEvent
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import navigation.AppRouter
import org.koin.android.ext.android.inject
import app.history2.CommonPrefs
import model.type.ShopType
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.core.model.shopping.PutShoppingItemName
import tv.every.delishkitchen.core.model.shopping.PutShoppingItemState
import tv.every.delishkitchen.ui.webview.WebViewPostActivity
import app.menu.FinishState
import app.menu.ScreenName
import app.menu.TapAction
import logging.ErrorLogger
import app.util.RecipeViewerLauncher

/**
 * Implements DialogListener so the memo input dialog can report typed text through onTextChanged2
 * and clear it through onDialogDismissed.
 */
class ShoppingListFragment : BaseFragment(), TextInputDialogFragment.DialogListener {

    companion object {
        fun newInstance() = ShoppingListFragment()
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefresh: SwipeRefreshLayout

    /**
     * Assigned in onViewCreated, so any method that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shoppingListAdapter: ShoppingListSection

    /**
     * Guard shared by every network action below; a call made while it is true is dropped, not
     * queued.
     */
    private var loading = false
    /**
     * Becomes true after the first reload finishes, whether it succeeded or failed, and then stops
     * reload from showing the full-screen progress again.
     */
    private var loaded = false
    /**
     * Set by onInShoppingListStateChanged so the next onResume fetches the list again; reload
     * clears it.
     */
    private var needsReload = false

    /**
     * Koin resolves these lazily on first access, not when the fragment is constructed.
     */
    private val shoppingRepository by inject<ShoppingListApi>()
    private val recipeRepository by inject<RecipeApi>()
    private val analytics by inject<AnalyticsTracker>()
    private val commonRepository by inject<CommonPrefs>()
    private val messageDialog by inject<AppRouter>()

    /**
     * Held so onPause can dismiss the recipe list dialog before the fragment leaves the screen.
     */
    private var dialog: RecipeListDialog? = null
    /**
     * Holds the latest text from the memo dialog; the dialog's positive button reads it, and it is
     * reset to empty on dismiss.
     */
    private var memoText = ""

    /**
     * The progress shown here is hidden by refreshShoppingList on success. `loading` must be
     * cleared before that call, because refreshShoppingList returns early while the flag is set.
     */
    private fun saveMemo(memo: String) {
        if (loading) return
        loading = true
        EventRelay.INSTANCE.mainThreadBus.post(FlyerViewerEvent("SHOW_LOADING_PROGRESS"))

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // do update.
                withContext(Dispatchers.IO) {
                    val putMemo = PutShoppingItemName(memo)
                    shoppingRepository.updateShoppingItemName(putMemo)
                }
                loading = false
                refreshShoppingList()
            } catch (e: Exception) {
                ErrorLogger.e(e, "error.")
                loading = false
                EventRelay.INSTANCE.mainThreadBus.post(FlyerViewerEvent("HIDE_LOADING_PROGRESS"))
            }
        }
    }

    /**
     * Does not use the `loading` flag, so it can run right after reload clears it; on failure it
     * still scrolls to the top and rebuilds the options menu.
     */
    private fun loadLinkInfo() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // load links info.
                val netSupermarkets = withContext(Dispatchers.IO) {
                    shoppingRepository.getNetSupermarkets()
                }
                netSupermarkets.data.linkInfo?.let { links ->
                    shoppingListAdapter.appendDataSet(links)
                }
                scrollToTop()
                activity?.invalidateOptionsMenu()
            } catch (e: Exception) {
                ErrorLogger.e(e, "error.")
                scrollToTop()
                activity?.invalidateOptionsMenu()
            }
        }
    }

    /**
     * Clears the list on the server, then posts one "not in list" state event for each recipe the
     * adapter was showing. Those ids are read before reset() is called on the adapter.
     */
    private fun clearChecked() {
        if (loading) return
        loading = true
        EventRelay.INSTANCE.mainThreadBus.post(FlyerViewerEvent("SHOW_LOADING_PROGRESS"))

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // do delete.
                withContext(Dispatchers.IO) {
                    shoppingRepository.clearShoppingList()
                }
                loading = false
                shoppingListAdapter.getShoppingList()?.displayRecipesMin?.forEach {
                    EventRelay.INSTANCE.bus.post(ShoppingItemInListStateBusEvent("GROBAL_IN_SHOPPING_LIST_STATE", listOf(it.id), false))
                }
                shoppingListAdapter.reset()
                scrollToTop()
                activity?.invalidateOptionsMenu()
                EventRelay.INSTANCE.mainThreadBus.post(FlyerViewerEvent("HIDE_LOADING_PROGRESS"))
            } catch (e: Exception) {
                ErrorLogger.e(e, "error.")
                loading = false
                EventRelay.INSTANCE.mainThreadBus.post(FlyerViewerEvent("HIDE_LOADING_PROGRESS"))
            }
        }
    }

    /**
     * Clears `loading` before calling reload(), otherwise reload would return at once. Because
     * `loaded` is already true, reload does not show the spinner again but hides the one shown
     * here.
     */
    private fun deleteRecipe(recipeId: Long) {
        if (loading) return
        loading = true
        EventRelay.INSTANCE.mainThreadBus.post(FlyerViewerEvent("SHOW_LOADING_PROGRESS"))

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // do delete.
                withContext(Dispatchers.IO) {
                    recipeRepository.deleteShoppingList(recipeId)
                }
                loading = false
                reload()
                EventRelay.INSTANCE.bus.post(ShoppingItemInListStateBusEvent("GROBAL_IN_SHOPPING_LIST_STATE", listOf(recipeId), false))
            } catch (e: Exception) {
                ErrorLogger.e(e, "error.")
                loading = false
                EventRelay.INSTANCE.mainThreadBus.post(FlyerViewerEvent("HIDE_LOADING_PROGRESS"))
            }
        }
    }

    /**
     * Makes the adapter show its content and jumps to the first row; loadLinkInfo and the failure
     * paths use it.
     */
    private fun scrollToTop() {
        shoppingListAdapter.showContent()
        recyclerView.scrollToPosition(0)
    }

    /**
     * When every item is finished it only shows an error dialog. That check runs before the
     * `loading` guard, so the dialog still appears while another request is running.
     */
    private fun openAmazonFresh() {
        val context = context ?: return
        if (shoppingListAdapter.isAllFinished()) {
            com.google.android.material.dialog.MaterialAlertDialogBuilder(context)
                .setMessage(R.string.shopping_list_search_amazon_error)
                .setPositiveButton(R.string.close) { _, _ ->
                    // do nothing.
                }
                .show()
            return
        }
        if (loading) {
            return
        }
        loading = true
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // load formatted ingredients.
                val formatted = shoppingRepository.getShoppingListFormatted(ShopType.AMAZON_FRESH.code)
                loading = false
                startActivity(
                    WebViewPostActivity.companion.createIntent(
                        context,
                        "https://www.amazon.co.jp/afx/ingredients/landing?tag=YOUR_ASSOCIATE_TAG",
                        String.format("ingredients=%s", formatted).toByteArray(),
                        context.getString(R.string.amazon_fresh)
                    )
                )
            } catch (e: Exception) {
                ErrorLogger.e(e, "error.")
                loading = false
            }
        }
    }

    /**
     * Clears needsReload up front, so an event that arrives during this fetch sets it again and
     * causes one more reload on the next resume.
     */
    private fun reload() {
        if (loading) return
        loading = true
        needsReload = false

        // Only the first load shows the full-screen progress; pull-to-refresh already shows its
        // own indicator, which both paths below turn off.
        if (!loaded) {
            EventRelay.INSTANCE.mainThreadBus.post(FlyerViewerEvent("SHOW_LOADING_PROGRESS"))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // load shopping list.
                val shoppingList = withContext(Dispatchers.IO) {
                    shoppingRepository.getShoppingList()
                }
                loaded = true
                loading = false
                if (swipeRefresh.isRefreshing) {
                    swipeRefresh.setRefreshing(false)
                }

                // The adapter is reset and then bound with the new data, so rows from the previous
                // list do not remain.
                shoppingListAdapter.reset()

                val dto = shoppingList.data.shoppingList
                shoppingListAdapter.bindShoppingList(dto)
                EventRelay.INSTANCE.mainThreadBus.post(FlyerViewerEvent("HIDE_LOADING_PROGRESS"))

                // Link info is requested only after a successful list load; loadLinkInfo also
                // scrolls to the top and rebuilds the menu.
                loadLinkInfo()
            } catch (e: Exception) {
                ErrorLogger.e(e, "error.")
                // Marking the list as loaded after a failure keeps onResume from retrying on its
                // own; the user can retry with pull-to-refresh.
                loaded = true
                loading = false
                if (swipeRefresh.isRefreshing) {
                    swipeRefresh.setRefreshing(false)
                }
                EventRelay.INSTANCE.mainThreadBus.post(FlyerViewerEvent("HIDE_LOADING_PROGRESS"))
                scrollToTop()
                activity?.invalidateOptionsMenu()
            }
        }
    }

    /**
     * Unlike reload, this shows no spinner, calls adapter.refreshShoppingList on the existing data
     * instead of reset and bind, skips link info and keeps the scroll position.
     */
    private fun refreshShoppingList() {
        if (loading) return
        loading = true

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // refresh adapter for shopping list.
                val shoppingList = withContext(Dispatchers.IO) {
                    shoppingRepository.getShoppingList()
                }
                loading = false
                EventRelay.INSTANCE.mainThreadBus.post(FlyerViewerEvent("HIDE_LOADING_PROGRESS"))
                val dto = shoppingList.data.shoppingList
                shoppingListAdapter.refreshShoppingList(dto)

                activity?.invalidateOptionsMenu()
            } catch (e: Exception) {
                ErrorLogger.e(e, "error.")
                loading = false
                EventRelay.INSTANCE.mainThreadBus.post(FlyerViewerEvent("HIDE_LOADING_PROGRESS"))
            }
        }
    }

    /**
     * Shares the `long` variant of the server's share text as plain text with the list title as
     * subject, through the system chooser.
     */
    private fun shareShoppingList() {
        if (loading) return
        loading = true
        EventRelay.INSTANCE.mainThreadBus.post(FlyerViewerEvent("SHOW_LOADING_PROGRESS"))

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // load share text.
                val shareItems = shoppingRepository.getShoppingItemShareText()
                loading = false
                val share = shareItems.data.shareText

                // send to share intent.
                val title = resources.getString(R.string.shopping_list)
                val body = share.long
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, title)
                    putExtra(Intent.EXTRA_TEXT, body)
                }
                val chooser = Intent.createChooser(intent, resources.getString(R.string.share_title, title))
                startActivity(chooser)
                EventRelay.INSTANCE.mainThreadBus.post(FlyerViewerEvent("HIDE_LOADING_PROGRESS"))
            } catch (e: Exception) {
                ErrorLogger.e(e, "error.")
                loading = false
                EventRelay.INSTANCE.mainThreadBus.post(FlyerViewerEvent("HIDE_LOADING_PROGRESS"))
            }
        }
    }

    /**
     * Shows no spinner. The adapter row is updated only after the server accepts the new state; a
     * tap made while `loading` is set is ignored.
     */
    private fun updateItemState(id: Long, finishState: FinishState) {
        if (loading) return
        loading = true

        val putItemState = PutShoppingItemState(finishState.value)
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // do update.
                withContext(Dispatchers.IO) {
                    shoppingRepository.updateShoppingItemState(id, putItemState)
                }
                loading = false
                shoppingListAdapter.updateIngredientState(id, finishState)
            } catch (e: Exception) {
                ErrorLogger.e(e, "error.")
                loading = false
            }
        }
    }

    /* override functions. */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The `!!` makes the fragment crash if the layout lacks either view id.
        val view = inflater.inflate(R.layout.fragment_shopping_list, container, false) ?: return null
        recyclerView = view.findViewById(R.id.recycler_view)!!
        swipeRefresh = view.findViewById(R.id.swipe_refresh)!!
        return view
    }

    /* dialog callbacks. */

    override fun onDialogDismissed() {
        memoText = ""
    }

    override fun onTextChanged2(text: String) {
        memoText = text
    }

    /* lifecycles. */

    override fun onPause() {
        // Unregistering here means bus events posted while the fragment is paused are not
        // delivered to it.
        super.onPause()
        EventRelay.INSTANCE.bus.unregister(this)
        dialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        EventRelay.INSTANCE.bus.register(this)

        // track the screen.
        analytics.trackScreenView(AppScreen.SHOPPING_LIST, null)

        // On first display, onViewCreated has already started reload and set `loading`, so this
        // call returns without starting a second fetch.
        if (!loaded || needsReload) {
            reload()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = context ?: return

        // Pull-to-refresh runs the same full reload as the first display.
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        swipeRefresh.setOnRefreshListener {
            reload()
        }

        // create adapter for shopping list.
        shoppingListAdapter = ShoppingListSection()
        recyclerView.adapter = shoppingListAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        reload()
    }

    /* action events. */

    override fun onInShoppingListStateChanged(recipeIds: MutableList<Any?>?, availableInList: Boolean) {
        // Only marks the list as stale; the fetch happens on the next onResume.
        needsReload = true
    }

    /* event functions. */

    @com.squareup.otto.Subscribe
    fun subscribeUsedRecipe(event: RecipesBusEvent) {
        if (event.type != "SHOPPING_LIST_USED_RECIPE") return
        if (!isStateSafe()) return
        val context = context ?: return
        @Suppress("UNCHECKED_CAST")
        dialog = RecipeListDialog(context, event.recipes as List<RecipeDto>).also {
            it.show()
        }
    }

    @com.squareup.otto.Subscribe
    fun subscribeDeleteRecipe(event: RecipeBusEvent) {
        if (event.type != "SHOPPING_LIST_DELETE_RECIPE") return
        if (!isStateSafe()) return
        val context = context ?: return

        com.google.android.material.dialog.MaterialAlertDialogBuilder(context)
            .setMessage(context.getString(R.string.shopping_list_delete_recipe_dialog, event.recipe.title))
            .setNegativeButton(R.string.status_check_dialog_negative, null)
            .setPositiveButton(R.string.status_check_dialog_positive) { _, _ ->
                // do delete the recipe.
                deleteRecipe(event.recipe.id)
            }
            .show()
    }

    @com.squareup.otto.Subscribe
    fun subscribeDeleteAllRecipe(event: FlyerViewerEvent) {
        if (event.type != "SHOPPING_LIST_DELETE_ALL_RECIPE") return
        if (!isStateSafe()) return
        val context = context ?: return

        com.google.android.material.dialog.MaterialAlertDialogBuilder(context)
            .setCancelable(false)
            .setMessage(R.string.shopping_list_delete_all_dialog)
            .setNegativeButton(R.string.status_check_dialog_negative, null)
            .setPositiveButton(R.string.status_check_dialog_positive) { _, _ -> clearChecked() }
            .show()
    }

    @com.squareup.otto.Subscribe
    fun subscribeFreshHelp(event: StringBusEvent) {
        if (event.type != "SHOPPING_LIST_FRESH_HELP") return
        if (!isStateSafe()) return
        val activity = activity ?: return
        // When no help intent can be built for the event text, nothing is opened.
        val intent = RecipeViewerLauncher.createFreshHelpIntent(activity, event.text) ?: return
        startActivity(intent)
    }

    @com.squareup.otto.Subscribe
    fun subscribeCloseGuide(event: FlyerViewerEvent) {
        if (event.type != "SHOPPING_LIST_CLOSE_GUIDE") return
        if (!isStateSafe()) return
        // close header.
        shoppingListAdapter.clearHeader()
    }

    @com.squareup.otto.Subscribe
    fun subscribeAmazonFresh(event: FlyerViewerEvent) {
        if (event.type != "SHOPPING_LIST_AMAZON_BUTTON") return
        if (!isStateSafe()) return
        // The tap is tracked before openAmazonFresh, even when that method then shows the error
        // dialog or exits early.
        analytics.trackTappedAmazonFreshLink()
        openAmazonFresh()
    }

    @com.squareup.otto.Subscribe
    fun subscribeShareItem(event: FlyerViewerEvent) {
        if (event.type != "SHOPPING_LIST_SHARE_ITEM") return
        if (!isStateSafe()) return
        val context = context ?: return

        val list = shoppingListAdapter.getShoppingList()
        // When the adapter holds no list, a snackbar is shown and nothing is tracked or requested.
        if (list?.shoppingList == null) {
            val mes = context.getString(R.string.shopping_list_share_empty)
            EventRelay.INSTANCE.mainThreadBus.post(StringBusEvent("SHOW_SNACKBAR", mes))
            return
        }
        analytics.trackTappedShareShoppingList()
        shareShoppingList()
    }

    @com.squareup.otto.Subscribe
    fun subscribeItemClick(event: RecipesBusEvent) {
        if (event.type != "RECIPE_ITEM_CLICK") return
        if (!isStateSafe()) return
        val context = context ?: return

        var index = event.index
        @Suppress("UNCHECKED_CAST")
        var recipes = event.recipes as List<RecipeDto>

        // Larger lists are cut to a window of at most 20 recipes. With 50 recipes and index 30,
        // the window is 20 until 40 and the new index is 10. With index 45 it is 35 until 50 and
        // the index is 10. With index 3 it is 0 until 20 and the index stays 3.
        if (event.recipes.size > 20) {
            // Shrink recipes between +/- 10.
            val minIndex = max(event.index - 10, 0)
            val maxIndex = min(minIndex + 20, event.recipes.size)
            recipes = recipes.subList(minIndex, maxIndex)
            index = event.index - minIndex
        }
        // do tracking.
        val referrer = AnalyticsTracker.Referrer(ScreenName.SHOPPING_LIST, "", TapAction.TAP_RECIPE, "")
        analytics.addReferrer(referrer)

        // A recipe that is not open shows a dialog instead of the viewer. Its message and help
        // page depend on whether the recipe is deleted or under maintenance.
        if (!recipes[index].isStateOpen) {
            com.google.android.material.dialog.MaterialAlertDialogBuilder(context)
                .setCancelable(false)
                .setMessage(if (recipes[index].isStateDelete) R.string.recipe_delete_desc else R.string.recipe_maintenance_desc)
                .setPositiveButton(R.string.close, null)
                .setNegativeButton(R.string.recipe_detail_link_text) { _, _ ->
                    if (recipes[index].isStateDelete) {
                        // 削除済みのレシピ について
                        val url = AppConfig.getZendeskServiceContactUrl()
                        val title = context.getString(R.string.about_recipe_deleted)
                        messageDialog.routeToWebView(context, url, title)
                        return@setNegativeButton
                    }
                    // メンテナンス中のレシピ について
                    val url = AppConfig.getRecipeMaintenanceUrl()
                    val title = context.getString(R.string.about_recipe_maintenance)
                    messageDialog.routeToWebView(context, url, title)
                }
                .show()
            return
        }
        startActivity(RecipeViewerLauncher.createRecipeViewerIntent(context, recipes, index))
    }

    @com.squareup.otto.Subscribe
    fun subscribeAddMemo(event: FlyerViewerEvent) {
        if (event.type != "SHOPPING_LIST_ADD_MEMO") return
        if (!isStateSafe()) return

        // memoText is read when the button is pressed, so the saved memo is whatever the dialog
        // last reported; empty text saves nothing.
        val positiveClickListener = DialogInterface.OnClickListener { _, _ ->
            if (memoText.isNotEmpty()) {
                saveMemo(memoText)
            }
        }

        // No dialog is shown when the fragment has no fragment manager.
        fragmentManager?.let { fragmentMgr ->
            val inputDialog = TextInputDialogFragment.FACTORY.create()
            // The memo length limit comes from an integer resource and is passed to the dialog.
            val maxLength = resources.getInteger(R.integer.shopping_memo_max_length)
            inputDialog.show(
                fragmentMgr,
                this,
                R.string.shopping_list_add_memo_dialog_content,
                hintRes = R.string.shopping_list_add_memo_dialog_hint,
                maxLength = maxLength,
                positiveButtonRes = R.string.ok,
                positiveListener = positiveClickListener
            )
        }
    }

    @com.squareup.otto.Subscribe
    fun subscribeUpdateItem(event: ShoppingItemStateBusEvent) {
        // The state check runs before the type check here, unlike the other handlers.
        if (!isStateSafe()) return
        if (event.type != "SHOPPING_LIST_UPDATE_STATE") return
        // do update.
        updateItemState(event.id, event.state)
    }
}
