/*
 * Hosts one favorites group screen: a list fragment and a history fragment, a search bar, and an
 * edit bar whose buttons act on the selected recipes. The group id and group name come from intent
 * extras written by createIntent. They go to the list fragment, and the name is also passed to the
 * Koin view model as a parameter. Three panels (clNormal, clEdit, clSearch) and the tvSearchClose
 * label are switched by the SearchView listeners and by observers of the view model's
 * searchKeyword, editMode and selectedRecipes. Group id 0 selects a different search hint and
 * removal label, and is sent as the isOwned flag.
 */
package tv.every.delishkitchen.feature_favorite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import databinding.ActivityFavoriteBinding
import favorite.FavoriteGroupViewModel2
import favorite.FavoriteListFragment
import favorite.HistoryFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import navigation.ActivityNavigator
import tv.every.delishkitchen.R

class FavoriteActivity : AppCompatActivity() {
    lateinit var binding: ActivityFavoriteBinding

    /**
     * Created on first access; the lambda then reads groupName, so its intent extra is resolved at
     * that moment. That first access happens in onCreate through buildTitle.
     */
    private val viewModel: FavoriteGroupViewModel2 by viewModel { parametersOf(groupName) }

    private val groupId by lazy {
        // Falls back to 0 when the extra is absent, and 0 is the value the screen treats as its
        // special group.
        intent.getLongExtra(KEY_GROUP_ID, 0)
    }
    private val groupName by lazy {
        // Throws if the extra is missing, so this activity must be started through createIntent,
        // which always sets it.
        intent.getStringExtra(KEY_GROUP_NAME)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFavoriteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs before any observer is attached, so selectedRecipes may still be null and the title
        // falls back to the group name or the default title.
        binding.tvTitle.text = buildTitle()

        // The fragments are added only on a fresh start; after recreation the fragment manager
        // restores them, and adding them again would duplicate them.
        if (savedInstanceState == null) {
            ActivityNavigator.showFragment(
                this,
                R.id.cont_content,
                FavoriteListFragment.newInstance(
                    groupId,
                    groupName
                )
            )
            ActivityNavigator.showFragment(
                this,
                R.id.cont_content_history,
                HistoryFragment.FACTORY.newInstance()
            )
        }

        // ToolBar の設定
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // SearchView の設定
        binding.searchView.setIconifiedByDefault(false)
        binding.searchView.isSubmitButtonEnabled = false
        // SearchView の padding や margin を調整
        binding.searchView.maxWidth = Int.MAX_VALUE
        // Group id 0 gets the recommend hint; any other id gets the normal hint.
        binding.searchView.queryHint =
            if (groupId == 0L) {
                resources.getString(R.string.fav_search_hint_recommend)
            } else {
                resources.getString(R.string.fav_search_hint)
            }

        // SearchView が選択された際の下線の色を変更
        binding.searchView.findViewById<View>(R.id.search_plate)!!
            .setBackgroundColor(ContextCompat.getColor(this, R.color.delish_yellow))

        // SearchPlate の margin を調整
        val mView = binding.searchView.findViewById<LinearLayout>(R.id.search_edit_frame)!!
        // The existing params object is changed in place rather than replaced with a new one.
        val params = mView.layoutParams as LinearLayout.LayoutParams
        params.leftMargin = 0

        // SearchView の padding を調整
        val text = binding.searchView.findViewById<AutoCompleteTextView>(R.id.search_src_text)!!
        text.setPadding(0, 0, 0, 0)

        val clearButton = binding.searchView.findViewById<ImageView>(R.id.search_close_btn)!!
        // Clearing the text fires onQueryTextChange, which switches to the results view. The
        // search state is restored afterwards and focus is requested with the keyboard shown.
        clearButton.setOnClickListener {
            // The delete request is sent before the text is cleared, so it happens before the
            // empty-query change reaches filterByKeyword.
            viewModel.requestDelete()
            text.setText("")
            showSearchState()
            text.requestFocus()
            showKeyboard()
        }
        binding.clNormal.visibility = View.VISIBLE

        // Starts in the non-edit layout with the label reading as the search action.
        showInitialState()

        binding.tvSearchClose.setOnClickListener {
            viewModel.toggleEditMode()
        }

        binding.btnAddFav.setOnClickListener {
            viewModel.postRefresh()
        }

        binding.btnRemoveFav.setOnClickListener {
            // True only for group id 0, the same case that picks the recommend hint.
            val isOwned = groupId == 0L
            viewModel.postAddOrRemove(isOwned)
        }

        // 検索開始
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // SearchView を送信するとこのメソッドが走る
            override fun onQueryTextSubmit(keyword: String?): Boolean {
                binding.tvSearchClose.visibility = View.GONE
                // Returning false leaves the query for the SearchView's default submit handling.
                return false
            }

            // SearchView のキーワードが変わるたびにこのメソッドが走る
            override fun onQueryTextChange(keyword: String?): Boolean {
                // A null keyword returns without filtering. Any non-null text, including the empty
                // string from the clear button, filters the list and hides the search panel.
                keyword?.let {
                    viewModel.filterByKeyword(keyword)
                    binding.tvSearchClose.visibility = View.VISIBLE
                    binding.clSearch.visibility = View.GONE
                } ?: return false
                return false
            }
        })
        // 検索を閉じる処理
        binding.searchView.setOnCloseListener {
            binding.tvSearchClose.visibility = View.GONE
            // Returning false keeps the SearchView's default close behaviour after the label is
            // hidden.
            return@setOnCloseListener false
        }
        // 検索ウィンドウがフォーカスされたときに検索開始状態に戻す処理
        binding.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showSearchState()
            }
        }

        // 検索キーワードの変更を検知して、検索結果を表示する
        viewModel.searchKeyword.observe(this) { keyword ->
            if (keyword != null) {
                // Nothing happens unless takeOnce yields a value. setQuery with submit true fires
                // onQueryTextChange and then onQueryTextSubmit, so the list is filtered and the
                // label ends up hidden.
                keyword.takeOnce()?.let {
                    binding.searchView.setQuery(it, true)
                    // hideKeyboard also clears the SearchView focus, so the focus listener does
                    // not reopen the search panel.
                    hideKeyboard()
                }
            }
        }

        viewModel.editMode.observe(this) { isEdit ->
            //   編集中の画面の変更
            isEdit ?: return@observe
            if (isEdit) {
                binding.tvSearchClose.text = resources.getString(R.string.fav_close)
                binding.clNormal.visibility = View.GONE
                binding.clEdit.visibility = View.VISIBLE

                // Both buttons start disabled on entering edit mode; only a later non-empty
                // selectedRecipes value re-enables them.
                binding.btnRemoveFav.isClickable = false
                binding.btnAddFav.isClickable = false
                binding.tvRemoveFav.text =
                    if (groupId == 0L) {
                        resources.getString(R.string.fav_remove_my_fav_group)
                    } else {
                        resources.getString(R.string.fav_remove_available)
                    }
            } else {
                // 編集が完了した後の画面の変更
                showInitialState()
            }
        }

        viewModel.selectedRecipes.observe(this) { recipes ->
            recipes ?: return@observe
            // With 3 recipes selected, the title becomes fav_detail_title_with_count formatted
            // with 3; with none selected, it falls back as in buildTitle.
            binding.tvTitle.text = buildTitle()
            binding.tvAddFav.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (recipes.isNotEmpty()) R.color.delish_white
                    else R.color.delish_gray
                )
            )
            binding.tvRemoveFav.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (recipes.isNotEmpty()) R.color.delish_black
                    else R.color.delish_gray
                )
            )
            // The buttons are clickable exactly when at least one recipe is selected, matching the
            // active text colours.
            binding.btnAddFav.isClickable = recipes.isNotEmpty()
            binding.btnRemoveFav.isClickable = recipes.isNotEmpty()
        }
    }

    private fun buildTitle(): String {
        // A null selection counts as empty.
        val selectedRecipes = viewModel.selectedRecipes.value ?: emptyList()
        return if (selectedRecipes.isEmpty()) {
            // Uses the view model's groupName; an empty name shows the default title instead.
            if (viewModel.groupName.isNotEmpty()) viewModel.groupName else resources.getString(R.string.fav_default_title)
        } else {
            resources.getString(
                R.string.fav_detail_title_with_count, selectedRecipes.size
            )
        }
    }

    private fun showSearchResults() {
        binding.tvSearchClose.visibility = View.VISIBLE
        binding.clSearch.visibility = View.GONE
        // Clearing focus keeps the focus listener from immediately reopening the search panel.
        binding.searchView.clearFocus()
    }

    private fun showInitialState() {
        binding.tvSearchClose.text = resources.getString(R.string.fav_search)
        binding.clNormal.visibility = View.VISIBLE
        binding.clEdit.visibility = View.GONE
    }

    private fun showSearchState() {
        binding.clSearch.visibility = View.VISIBLE
        binding.tvSearchClose.visibility = View.GONE
    }

    private fun showKeyboard() {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Only works when a view holds focus, which is why the clear button requests focus on the
        // text field first.
        currentFocus?.let { inputMethodManager.showSoftInput(it, 0) }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With nothing focused it returns early, so the SearchView focus is not cleared in that
        // case.
        val currentFocus = currentFocus ?: return
        imm.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        binding.searchView.clearFocus()
    }

    override fun onBackPressed() {
        // While the search panel is open, back returns to the results view instead of leaving the
        // screen.
        if (binding.clSearch.visibility == View.VISIBLE) {
            showSearchResults()
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow finishes this activity directly instead of using parent
            // navigation.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val KEY_GROUP_ID = "group_id"
        private const val KEY_GROUP_NAME = "group_name"

        /**
         * Writes both extras that the groupId and groupName lazies read back.
         */
        fun createIntent(
            context: Context,
            groupId: Long,
            groupName: String
        ): Intent {
            return Intent(context, FavoriteActivity::class.java).apply {
                putExtra(KEY_GROUP_ID, groupId)
                putExtra(KEY_GROUP_NAME, groupName)
            }
        }
    }
}
