/*
 * Shows a paged, searchable list of favorite recipes, where a group id of 0 means the whole
 * favorite list and any other id means one group. FavoriteViewModel supplies the paged list and
 * one-shot events for opening a recipe or showing a maintenance dialog. SearchViewModel carries
 * keywords and a visibility flag between this screen and its keyword-history child fragment. A
 * submitted search goes to both view models and collapses the header. Returning to the screen or
 * pulling to refresh reloads the data, and the paged list observer then restores the list view.
 */
package tv.every.delishkitchen.feature_menu.ui.recipesearch.myrecipe.favorite

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding3.ListBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import extension.addChildFragment
import app.favorite4.FavoriteListFragmentArgs
import app.favorite4.FavoriteListToRecipeDetailDirections
import app.favorite4.FavoriteViewModel
import app.favorite4.KeywordSearchFragment
import app.favorite4.RecipeListAdapter
import app.favorite4.SearchViewModel
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import app.myrecipe2.MyRecipeSection
import navigation.AppRouter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import res.R

class MenuMyRecipeFavoriteListFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it holds a value only while the view
     * exists.
     */
    private var _binding: ListBinding? = null

    private var adapter: RecipeListAdapter? = null

    /**
     * Both parameters come from groupId, which reads the navigation arguments, so the fragment
     * must have its arguments before this view model is first used.
     */
    private val favoriteListViewModel: FavoriteViewModel by viewModel {
        parametersOf(groupId, groupId == 0L)
    }
    private val favoriteGroupViewModel: SearchViewModel by viewModel()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val favoriteRepository: AppRouter by inject()

    private val sharedViewModel: FavoriteListFragmentArgs by navArgs()
    /**
     * The lazy delegate reads the argument once and caches it for the fragment's lifetime.
     */
    private val groupId by lazy { sharedViewModel.groupId }

    /**
     * Throws a NullPointerException if it is read before onCreateView or after onDestroyView.
     */
    private val binding: ListBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding =
            ListBinding
                .inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no reference to views that have been destroyed.
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Reloads the data every time the screen returns to the foreground, not only on first
        // display.
        favoriteListViewModel.invalidateDataSource()

        if (groupId == 0L) {
            analyticsTracker.trackScreenView(AppScreen.FAVORITE_LIST, null)
        } else {
            analyticsTracker.trackScreenView(AppScreen.FAVORITE_GROUP, null)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Returns early if the fragment is detached, since the adapter, layout manager and dialog
        // all need this context.
        val context = context ?: return

        binding.swipeRefresh.setColorSchemeResources(R.color.refresh_indicator)

        // Hides the list and shows progress, and the pagedList observer below undoes both once new
        // data arrives.
        binding.swipeRefresh.setOnRefreshListener {
            binding.progressBar.setVisibility(View.VISIBLE)
            binding.recyclerView.setVisibility(View.GONE)

            favoriteListViewModel.invalidateDataSource()
        }

        adapter = RecipeListAdapter(context, favoriteListViewModel, favoriteGroupViewModel)

        binding.recyclerView.apply {
            adapter = this@MenuMyRecipeFavoriteListFragment.adapter
            layoutManager = LinearLayoutManager(context)
            // With no item animator, resubmitted pages replace rows without change animations.
            itemAnimator = null
        }

        binding.searchView.apply {
            setOnQueryTextListener(
                object : SearchView.OnQueryTextListener {
                    override fun onQueryTextChange(newText: String?): Boolean = false

                    // A null query is ignored. Returning false leaves the default submit handling
                    // to SearchView after both view models are updated.
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        query ?: return false
                        favoriteGroupViewModel.postSecondKeyword(query)
                        favoriteListViewModel.setQuery(query)

                        hideSearchBar()

                        return false
                    }
                },
            )

            setOnCloseListener {
                false
            }

            // Focusing the search field reveals the header. It is hidden again on submit or on
            // back.
            setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    showSearchBar()
                }
            }
        }

        favoriteGroupViewModel.getKeywords().observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Passing true submits the query, so onQueryTextSubmit runs and the keyword reaches
            // both view models on the same path as a typed search.
            binding.searchView.setQuery(it, true)
            hideKeyboard()
        }

        favoriteListViewModel.pagedList.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            // Also ends a pull-to-refresh, because this is where the spinner is stopped and the
            // list is shown again.
            adapter?.submitList(it)

            binding.recyclerView.setVisibility(View.VISIBLE)
            binding.progressBar.setVisibility(View.GONE)
            binding.swipeRefresh.setRefreshing(false)
        }

        favoriteGroupViewModel.getFlag().observe(viewLifecycleOwner) {
            if (it == null) return@observe

            // The flag from SearchViewModel is forwarded to FavoriteViewModel unchanged.
            favoriteListViewModel.setFavoriteVisible(it)
        }

        favoriteListViewModel.openRecipeEvent.observe(viewLifecycleOwner) { event ->
            if (event == null) return@observe
            // A null result from takeOnce skips navigation. The detail screen gets the whole
            // favoriteRecipes array plus the item's position, and indexOf gives -1 if the item is
            // not in that list.
            event.takeOnce()?.let { item ->
                val list = favoriteListViewModel.favoriteRecipes
                findNavController().navigate(FavoriteListToRecipeDetailDirections.factory.create(
                    list.toTypedArray(),
                    list.indexOf(item),
                    true,
                    null,
                    MyRecipeSection.FAVORITE_RECIPE.getLabel(),
                ),)
            }
        }

        favoriteListViewModel.maintenanceEvent.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Stops here when takeOnce returns null.
            it.takeOnce() ?: return@observe

            // The dialog cannot be dismissed by tapping outside it. The positive button has no
            // listener and only closes the dialog, while the negative button calls openFollow with
            // this context.
            val builder = MaterialAlertDialogBuilder(context)
            builder
                .setCancelable(false)
                .setMessage(R.string.dialog_message)
                .setPositiveButton(R.string.dialog_positive, null)
                .setNegativeButton(
                    R.string.dialog_negative,
                ) { _, _ ->
                    favoriteRepository.openFollow(context)
                }.show()
        }

        setupSearchView()

        addChildFragment(
            R.id.keyword_history_container,
            KeywordSearchFragment.Companion.create(),
            "tag_fragment_keyword_history",
        )

        // Registered with viewLifecycleOwner, so it is removed with the view. When the header is
        // showing, back first collapses it, and a second back navigates up.
        object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.headerLayout.getVisibility() == View.VISIBLE) {
                    hideSearchBar()
                } else {
                    findNavController().navigateUp()
                }
            }
        }.also {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, it)
        }
    }

    private fun hideSearchBar() {
        binding.headerLayout.setVisibility(View.GONE)
        // Clearing focus means the next tap on the field triggers the focus listener again and
        // reopens the header.
        binding.searchView.clearFocus()
    }

    private fun hideKeyboard() {
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        val currentFocus = requireActivity().getCurrentFocus()

        // When no view has focus there is no window token to use, so nothing is hidden.
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    private fun setupSearchView() {
        binding.searchView.apply {
            // Keeps the field expanded instead of collapsing it to an icon.
            setIconifiedByDefault(false)

            // Submitボタンを無効化
            setSubmitButtonEnabled(false)

            // SearchViewの文字入力領域を最大幅に広げる
            maxWidth = Int.MAX_VALUE

            // Group id 0 gets the list-wide hint, and any other id gets the group hint.
            queryHint =
                if (groupId == 0L) {
                    this@MenuMyRecipeFavoriteListFragment.resources.getString(R.string.search_hint_favorite_list)
                } else {
                    this@MenuMyRecipeFavoriteListFragment.resources.getString(R.string.search_hint_favorite_group)
                }

            // Makes the root focusable so it can take focus when the search view clears its own.
            binding.root.apply {
                isFocusable = true
                isFocusableInTouchMode = true
            }

            // Uses the SearchView's internal view ids, and the !! throws if the layout does not
            // contain them.
            findViewById<View>(R.id.search_plate)!!.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.search_plate_background,
                ),
            )

            // Removes the left margin of the edit frame and the padding of the text field so the
            // text lines up with the edge.
            val searchInput = findViewById<View>(R.id.search_edit_frame) as LinearLayout
            (searchInput.layoutParams as LinearLayout.LayoutParams).leftMargin = 0

            val edittext: AutoCompleteTextView =
                findViewById<AutoCompleteTextView>(
                    R.id.search_src_text,
                )!!.apply {
                    setPadding(0, 0, 0, 0)
                }

            // クリアボタンで検索語を消して入力を続けられるようにする
            findViewById<ImageView>(R.id.search_close_btn)!!.setOnClickListener {
                // Resetting the query in the view model updates the list as well as the text
                // field.
                favoriteListViewModel.setQuery("")
                edittext.setText("")
                edittext.requestFocus()
                showKeyboard()
            }
        }

        // The empty layout is made visible here every time the view is set up.
        binding.emptyLayout.setVisibility(View.VISIBLE)
    }

    private fun showSearchBar() {
        binding.headerLayout.setVisibility(View.VISIBLE)
    }

    private fun showKeyboard() {
        val imm = binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard without forcing it to appear.
        imm.showSoftInput(
            binding.searchView.findViewById<View>(R.id.search_src_text),
            InputMethodManager.SHOW_IMPLICIT,
        )
    }

    companion object
}
