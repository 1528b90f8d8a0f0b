/*
 * Runs a keyword search screen with three parts: a toolbar SearchView, a KeywordFragment in
 * containerLayout and a suggestion fragment in container_suggestion_layout. The search view's
 * focus decides which of the two containers is visible. Typed text goes to the suggestion
 * fragment. Submitting text or tapping a suggestion ends in executeSearch, which saves history,
 * records a referrer and opens SearchResultActivity. Bus events for hiding the keyboard, changing
 * sort and tapping a recipe are handled only between onResume and onPause, and the launch keyword,
 * source and sort come from extras written by createIntent.
 */
package tv.every.delishkitchen.ui.keyword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.squareup.otto.Subscribe
import kotterknife.bindView
import org.koin.android.ext.android.inject as koinInject
import app.config.BaseActivity
import app.event.EventRelay
import app.event.FlyerViewerEvent as ActionEvent
import app.event.RecipesBusEvent as RecipeListEvent
import app.event.StringBusEvent as SearchEvent
import app.extension.addFragment
import app.extension.observeFragmentResult
import app.history2.SearchHistoryStore
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import app.menu.ScreenName
import app.menu.ScreenTab as LaunchFrom
import app.menu.SortOrder
import app.menu.TapAction as LogParam
import app.util.RecipeViewerLauncher
import tv.every.delishkitchen.R
import tv.every.delishkitchen.constant.ActionConstants
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.core.type.SearchType
import tv.every.delishkitchen.extension.fragment.launch
import tv.every.delishkitchen.ui.search.SearchResultActivity
import search.suggest.SearchFragment as SuggestionFragment

class KeywordActivity : BaseActivity() {
    /**
     * May be null when the extra is absent; the referrer falls back to an empty string in that
     * case.
     */
    private val keyword by lazy { intent.getStringExtra(TAG_KEYWORD_ARG) }
    /**
     * The extra holds from.label, as written by createIntent, and fromLabel turns it back into a
     * LaunchFrom value.
     */
    private val from by lazy {
        LaunchFrom.companion.fromLabel(
            intent.getStringExtra(
                KEYWORD_FROM
            )
        )
    }
    private val fbTracker: AnalyticsTracker by koinInject()
    private val gaTracker: AnalyticsTracker by koinInject()
    private val tracker: AnalyticsTracker by koinInject()
    private val keywordHistoryPreference: SearchHistoryStore by koinInject()
    /**
     * Set in onCreate before anything reads it, then replaced by sort-change events, so later
     * searches carry the latest sort.
     */
    private lateinit var sortType: String

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val searchView: SearchView by bindView(R.id.input_searchview)
    private val loadingSpinner: ProgressBar by bindView(R.id.loading_spinner)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to the default sort key when the launching intent has no sort extra.
        sortType = intent.getStringExtra(SORT_TYPE) ?: SortOrder.companion.default.key
        setContentView(R.layout.activity_keyword)

        // Runs after setContentView because it needs the container views in the layout.
        launch(
            R.id.containerLayout,
            KeywordFragment.instance(keyword, from, sortType)
        )

        addFragment(
            R.id.container_suggestion_layout,
            SuggestionFragment.newInstance(true),
            ActionConstants.tagSuggestionFragment()
        )

        // The suggestion list hands a tapped keyword back as a fragment result.
        observeFragmentResult("key_suggest_tap_request", this) { _, result ->
            clickSuggestionItem(SearchEvent(ActionConstants.actionClickSuggestion(), result.getString("key_suggest_tap_result_keyword") ?: return@observeFragmentResult))
        }

        initSearchView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs only when the activity is really finishing, not when it is recreated, so the last
        // referrer is removed once per exit.
        if (isFinishing) tracker.removeLastReferrer()
    }

    override fun onResume() {
        super.onResume()

        // Registering here and unregistering in onPause means bus events reach this screen only
        // while it is in the foreground.
        EventRelay.bus.register(this)

        gaTracker.trackScreenView(AppScreen.SEARCH, null)
    }

    override fun onPause() {
        super.onPause()

        EventRelay.bus.unregister(this)

        // hide keyboard
        val v = currentFocus
        // Clearing focus after hiding the keyboard also fires FocusChangeListener when the search
        // text had focus, so the result container is shown again.
        if (v != null) {
            val imm = getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(
                v.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
            v.clearFocus()
        }
    }

    @Subscribe
    fun subscribe(event: ActionEvent) {
        // Hides the keyboard for this action type and ignores every other type. Unlike onPause it
        // keeps focus, so suggestions stay visible.
        if (event.type != ActionConstants.actionHideKeyboard()) return

        val im =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        currentFocus?.let {
            im.hideSoftInputFromWindow(
                it.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    @Subscribe
    fun subscribeSortChange(event: SearchEvent) {
        if (event.type != ActionConstants.actionChangeSort()) return

        // The cast relies on containerLayout holding the KeywordFragment launched in onCreate.
        sortType = event.text
        val fragment = supportFragmentManager.findFragmentById(R.id.containerLayout)
        (fragment as KeywordFragment).updateSortType(event.text)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Passes activity results on to the fragment in containerLayout, if there is one.
        val fragment = supportFragmentManager.findFragmentById(R.id.containerLayout)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container_suggestion_layout)
        // A visible suggestion layout means suggestions are showing. Clearing focus hides
        // them through FocusChangeListener and brings back containerLayout, instead of leaving the
        // screen.
        if (fragment is SuggestionFragment && findViewById<View>(R.id.container_suggestion_layout)!!.visibility == View.VISIBLE) {
            searchView.clearFocus()
            searchView.setQuery("", false)
        } else {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up first drops focus, which hides the suggestions. Only a second press goes through
            // onBackPressed.
            if (searchView.hasFocus()) {
                searchView.clearFocus()
            } else {
                onBackPressed()
            }
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    @Subscribe
    fun subscribe(event: RecipeListEvent) {
        // Both recipe-tap action types open the viewer. Every other RecipesBusEvent is ignored.
        if (event.type != ActionConstants.actionTapRecipe() && event.type != ActionConstants.actionTapRecipeItem()) return

        @Suppress("UNCHECKED_CAST")
        var partial = event.recipes as List<RecipeDto>
        var index = event.index

        // 必要であれば切り取る
        if (event.recipes.size > 20) {
            val start = Math.max(event.index - 10, 0)
            val end = Math.min(start + 20, event.recipes.size)
            partial = partial.subList(start, end)
            index = event.index - start
        }

        // Records the referrer before opening the viewer, using the launch keyword or an empty
        // string.
        tracker.addReferrer(
            AnalyticsTracker.Referrer(
                ScreenName.KEYWORD,
                keyword ?: "",
                LogParam.TAP_RECIPE,
                ""
            )
        )

        // A recipe that is not open gets a dialog that cannot be cancelled. It uses the delete
        // text when isStateDelete is set and the maintenance text otherwise. Close only dismisses
        // it, and the other button still opens the viewer.
        if (partial[index].isStateOpen.not()) {
            val dialogBuilder = MaterialAlertDialogBuilder(this)
            dialogBuilder.setCancelable(false)
            dialogBuilder.setMessage(
                if (partial[index].isStateDelete) R.string.recipe_delete_desc
                else R.string.recipe_maintenance_desc
            )
            dialogBuilder.setPositiveButton(R.string.close, null)
            dialogBuilder.setNegativeButton(R.string.recipe_detail_link_text) { _, _ ->
                startActivity(RecipeViewerLauncher.createIntent(this, partial, index))
            }
            dialogBuilder.show()
        } else {
            startActivity(RecipeViewerLauncher.createIntent(this, partial, index))
        }
    }

    @Subscribe
    fun clickSuggestionItem(event: SearchEvent) {
        if (event.type != ActionConstants.actionClickSuggestion()) return
        // Passing false fills the box without submitting, so QueryListener does not search a
        // second time. The search is then started directly by calling executeSearch.
        searchView.setQuery(event.text, false)
        executeSearch(SearchEvent(ActionConstants.actionExecuteSearch(), event.text))
    }

    @Subscribe
    fun executeSearch(event: SearchEvent) {
        // clickSuggestionItem, subscribeSortChange and this method all receive every
        // StringBusEvent, so each one filters by its own action type.
        if (event.type != ActionConstants.actionExecuteSearch()) return

        val keyword = event.text

        // The keyword is stored in history before the result screen is started.
        keywordHistoryPreference.addKeyword(keyword)

        tracker.addReferrer(AnalyticsTracker.Referrer(ScreenName.FIND, "", LogParam.SEARCH_WORD, keyword))

        // New searches always pass FIND as the source and KEYWORD as the search type, together
        // with the current sortType.
        startActivity(SearchResultActivity.createIntent(this, keyword, LaunchFrom.FIND, app.menu.SearchType.KEYWORD, this.sortType))
        fbTracker.sendEvent(SearchType.SUGGEST.key, keyword, keyword)
        gaTracker.sendEvent(AppScreen.TOP_SEARCH.key, LogParam.SEARCH_WORD.label, keyword)
    }

    override fun showLoading() {
        // Used by BaseActivity's loading hooks; hideLoading uses GONE, so the spinner takes no
        // layout space while hidden.
        loadingSpinner.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loadingSpinner.visibility = View.GONE
    }

    override fun showMessage(message: String, duration: Int) {
        // Shows the message in a Snackbar anchored to the window's content view.
        Snackbar.make(
            findViewById<View>(android.R.id.content)!!, message, duration
        ).show()
    }

    private fun initSearchView() {
        // The toolbar must become the action bar before the Up button can be enabled and before
        // android.R.id.home reaches onOptionsItemSelected.
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Keeps the search field always expanded, with no submit button, and pre-filled with the
        // launch keyword.
        searchView.setIconifiedByDefault(false)
        searchView.isSubmitButtonEnabled = false
        searchView.queryHint = resources.getString(R.string.search_keyword_hint)
        // The largest width lets the search view fill the toolbar instead of using its default
        // maximum.
        searchView.maxWidth = Integer.MAX_VALUE
        searchView.setQuery(keyword, false)

        // 背景色
        searchView.findViewById<View>(R.id.search_plate)!!
            .setBackgroundColor(ContextCompat.getColor(this, R.color.background_primary))

        // 検索窓のマージン除去
        val editFrame: LinearLayout = searchView.findViewById(R.id.search_edit_frame)!!
        // Removes the left margin of the edit frame so the text lines up with the toolbar.
        val layoutParam = editFrame.layoutParams as LinearLayout.LayoutParams
        layoutParam.leftMargin = 0

        // テキスト/ヒントのパディング除去
        val searchText: AutoCompleteTextView = searchView.findViewById(R.id.search_src_text)!!
        searchText.setPadding(0, 0, 0, 0)

        // リスナセット
        searchView.setOnQueryTextListener(QueryListener())
        searchView.setOnQueryTextFocusChangeListener(FocusChangeListener())
    }

    private inner class QueryListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(s: String): Boolean {
            // An empty submit returns false, which leaves it to SearchView's default handling
            // instead of searching.
            return if (s.isEmpty()) {
                false
            } else {
                executeSearch(SearchEvent(ActionConstants.actionExecuteSearch(), s))
                true
            }
        }

        /**
         * Every text change is sent to the suggestion fragment if one is attached. Returning false
         * leaves SearchView's own handling in place.
         */
        override fun onQueryTextChange(s: String): Boolean {
            val fragment =
                supportFragmentManager.findFragmentById(R.id.container_suggestion_layout)
            if (fragment is SuggestionFragment) {
                fragment.submitQuery(s)
            }

            return false
        }
    }

    private inner class FocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(view: View?, b: Boolean) {
            // Focus gained (b true) hides the results and shows the suggestions. Focus lost does
            // the reverse, and onBackPressed relies on this.
            findViewById<View>(R.id.containerLayout)!!
                .setVisibility(if (b) View.GONE else View.VISIBLE)
            findViewById<View>(R.id.container_suggestion_layout)!!
                .setVisibility(if (b) View.VISIBLE else View.GONE)
        }
    }

    /**
     * The extra keys are private, so createIntent is the only way to build a launch intent that
     * this activity can read back.
     */
    companion object IntentBuilder {
        private const val TAG_KEYWORD_ARG = "TAG_KEYWORD_ARG"
        private const val KEYWORD_FROM = "KEYWORD_FROM"
        private const val SORT_TYPE = "sort_type"
        fun createIntent(
            context: Context,
            keyword: String,
            from: LaunchFrom,
            sortType: String = SortOrder.companion.default.key
        ): Intent =
            Intent(context, KeywordActivity::class.java).apply {
                putExtra(TAG_KEYWORD_ARG, keyword)
                // Stored as from.label; the activity reads it back through LaunchFrom.companion.fromLabel.
                putExtra(KEYWORD_FROM, from.label)
                putExtra(SORT_TYPE, sortType)
            }
    }
}
