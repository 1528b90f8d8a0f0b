/*
 * Hosts the favorites screen: a group fragment, a search list fragment, a toolbar title, a
 * SearchView and an edit menu with move and delete buttons. User actions go to FavoriteViewModel,
 * and three LiveData observers drive the UI back: searchQuery fills the search box, isEditMode
 * swaps between the edit menu and the search bar, and selectedItems updates the title and enables
 * the action buttons. groupId and groupName come from the intent built by createIntent; a groupId
 * of 0 selects the non-group hint and delete wording and passes true to onDeleteClicked.
 */
package tv.every.delishkitchen.features.favorite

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
import extensions.replaceFragment
import favorite.FavoriteViewModel
import favorite.R
import favoritebinding.FavoriteActivityBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FavoriteActivity : AppCompatActivity() {
    /**
     * The ViewModel is built with groupName, so its first use reads the intent, and a missing
     * group_name extra throws there.
     */
    private val viewModel: FavoriteViewModel by viewModel { parametersOf(groupName) }
    /**
     * Defaults to 0 when the extra is absent.
     */
    private val groupId: Long by lazy { intent.getLongExtra("group_id", 0) }
    private val groupName: String by lazy { intent.getStringExtra("group_name")!! }
    lateinit var binding: FavoriteActivityBinding

    /**
     * Uses the selection count when items are selected, else the ViewModel's group name, else the
     * default title; for example, 3 selected gives favorite_selected_count with 3, while none
     * selected with an empty name gives favorite_title.
     */
    private fun buildTitle(): String =
        (viewModel.selectedItems.value ?: emptyList()).let {
            if (it.isEmpty()) {
                if (viewModel.groupName.isNotEmpty()) viewModel.groupName else resources.getString(R.string.favorite_title)
            } else {
                resources.getString(R.string.favorite_selected_count, it.size)
            }
        }

    /**
     * Shows the edit button and hides the search list container; back press returns to this state.
     */
    private fun openSearch() {
        binding.editButton.visibility = View.VISIBLE
        binding.searchContainer.visibility = View.GONE
        binding.searchView.clearFocus()
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With nothing focused, this returns before clearing the search view's focus.
        val view = currentFocus ?: return
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        binding.searchView.clearFocus()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun showEmptyState() {
        binding.editButton.text = resources.getString(R.string.favorite_edit)
        binding.searchLayout.visibility = View.VISIBLE
        binding.editMenu.setVisibility(View.GONE)
    }

    private fun setupSearchView() {
        binding.searchView.apply {
            setIconifiedByDefault(false)
            isSubmitButtonEnabled = false
            // Int.MAX_VALUE lets the search view take the full toolbar width.
            maxWidth = Int.MAX_VALUE
            queryHint =
                if (groupId == 0.toLong()) {
                    resources.getString(
                        R.string.favorite_search_hint,
                    )
                } else {
                    resources.getString(R.string.favorite_group_search_hint)
                }
            // These ids are looked up inside the search view's own layout to recolor its plate,
            // drop the edit frame's left margin and remove the text padding.
            findViewById<View>(R.id.search_plate).setBackgroundColor(
                ContextCompat.getColor(this@FavoriteActivity, R.color.search_view_background),
            )
            (
                (findViewById<View>(R.id.search_edit_frame) as LinearLayout).layoutParams
                    as LinearLayout.LayoutParams
            ).leftMargin =
                0
            val searchTextView: AutoCompleteTextView = findViewById(R.id.search_src_text)
            searchTextView.setPadding(0, 0, 0, 0)
            findViewById<ImageView>(R.id.search_close_btn).setOnClickListener {
                viewModel.clearSearchQuery()
                searchTextView.setText("")
                // Focus is requested before showKeyboard because it opens the keyboard only for
                // currentFocus.
                searchTextView.requestFocus()
                showKeyboard()
            }
        }
        binding.searchLayout.visibility = View.VISIBLE
    }

    private fun closeSearch() {
        binding.searchContainer.visibility = View.VISIBLE
        binding.editButton.visibility = View.GONE
    }

    private fun showKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        currentFocus?.let { imm.showSoftInput(it, 0) }
    }

    override fun onBackPressed() {
        // While the search list is shown, back hides it instead of leaving the activity.
        if (binding.searchContainer.visibility == View.VISIBLE) {
            openSearch()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FavoriteActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleText.text = buildTitle()

        // Fragments are added only on first creation; after recreation the FragmentManager
        // restores them.
        if (savedInstanceState == null) {
            replaceFragment(R.id.favorite_container, FavoriteGroupFragment.newInstance(groupId, groupName))
            replaceFragment(R.id.search_container, FavoriteListFragment.newInstance())
        }

        setupToolbar()
        setupSearchView()
        // Starts in the non-edit state; isEditMode false later calls this again.
        showEmptyState()

        binding.editButton.setOnClickListener { viewModel.toggleEditMode() }
        binding.moveButton.setOnClickListener { viewModel.onMoveClicked() }
        binding.deleteButton.setOnClickListener { viewModel.onDeleteClicked(groupId == 0L) }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                binding.editButton.visibility = View.GONE
                // Returning false keeps the SearchView's default handling.
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                if (query == null) {
                    return false
                }
                // A submitted query is searched and the list container is hidden again.
                viewModel.search(query)
                openSearch()
                return false
            }
        })
        binding.searchView.setOnCloseListener {
            binding.editButton.visibility = View.GONE
            false
        }
        // Focusing the search box shows the search list and hides the edit button.
        binding.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                closeSearch()
            }
        }

        viewModel.searchQuery.observe(this) { result ->
            result?.getContent()?.also {
                // Submitting here calls onQueryTextSubmit, which runs the search and openSearch.
                binding.searchView.setQuery(it, true)
                hideKeyboard()
            }
        }
        viewModel.isEditMode.observe(this) { result ->
            when (result) {
                null -> {}

                true -> {
                    binding.editButton.text = resources.getString(R.string.favorite_edit_done)
                    binding.searchLayout.visibility = View.GONE
                    binding.editMenu.visibility = View.VISIBLE
                    // Both buttons stay unclickable until selectedItems reports a non-empty list.
                    binding.moveButton.isClickable = false
                    binding.deleteButton.isClickable = false

                    binding.deleteButtonText.text =
                        if (groupId == 0.toLong()) {
                            resources.getString(R.string.favorite_delete)
                        } else {
                            resources.getString(
                                R.string.favorite_remove_from_group,
                            )
                        }
                }

                false -> {
                    showEmptyState()
                }
            }
        }
        // Enables and colors move and delete only for a non-empty selection; an empty list greys
        // both and makes them unclickable.
        viewModel.selectedItems.observe(this) { favorites ->
            favorites ?: return@observe

            binding.titleText.text = buildTitle()

            binding.moveButtonText.setTextColor(
                ContextCompat.getColor(this, if (favorites.isNotEmpty()) R.color.move_button_text else R.color.disabled_button_text),
            )
            binding.deleteButtonText.setTextColor(
                ContextCompat.getColor(this, if (favorites.isNotEmpty()) R.color.delete_button_text else R.color.disabled_button_text),
            )
            binding.moveButton.isClickable = favorites.isNotEmpty()
            binding.deleteButton.isClickable = favorites.isNotEmpty()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }

    companion object {
        /**
         * The extra keys must match the ones the lazy groupId and groupName properties read.
         */
        fun createIntent(
            context: Context,
            groupId: Long,
            groupName: String,
        ): Intent =
            Intent(context, FavoriteActivity::class.java).apply {
                putExtra("group_id", groupId)
                putExtra("group_name", groupName)
            }
    }
}
