/*
 * Shows a toolbar and a list of child categories for one parent category, fetched through
 * CategoryApi and handed to CategoryTopAdapter. newInstance packs the ids, source tab label and
 * search type into arguments. onCreateView restores them from arguments, or from saved state on
 * recreation, and binds the views and toolbar. onViewCreated then builds the adapter and starts
 * the first load. updateCategory swaps the ids and reloads in place, and onSaveInstanceState keeps
 * those newer values across recreation. The fragment listens on the event bus only between onStart
 * and onStop.
 */
package app.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.CategoryApi
import app.config.BaseFragment
import app.event.EventRelay
import app.extension.FragmentLayoutInflater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import app.menu.ScreenTab
import model.type.ContentType
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import tv.every.delishkitchen.R

class CategoryFragment : BaseFragment() {

  companion object {
    /**
     * The key strings written here must match the ones read in onCreateView and written in
     * onSaveInstanceState.
     */
    fun newInstance(
      parentId: Long,
      selectedId: Long,
      from: ScreenTab,
      searchType: String
    ): CategoryFragment {
      return CategoryFragment().apply {
        arguments = Bundle().apply {
          putLong("arg_parent_id", parentId)
          putLong("arg_selected_id", selectedId)
          putString("arg_category_from", from.label)
          putString("arg_search_type", searchType)
        }
      }
    }

  }

  /**
   * Assigned in onViewCreated; loadCategories fills it only after the fetch returns.
   */
  private lateinit var menuAdapter: CategoryTopAdapter
  @OptIn(KoinInternalApi::class)
  private val categoryApi: CategoryApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }
  /**
   * Maps the label stored by newInstance back to a ScreenTab; requireArguments throws if the
   * fragment has no arguments.
   */
  private val categoryFrom by lazy { ScreenTab.companion.fromLabel(requireArguments().getString("arg_category_from")) }
  private lateinit var layoutManager: LinearLayoutManager
  private var parentId: Long = 0L
  private var selectedId: Long = 0L
  /**
   * Holds the running fetch so a new load can cancel it and an older parentId's result cannot
   * overwrite a newer one.
   */
  private var loadJob: Job? = null
  private lateinit var recyclerView: RecyclerView
  private lateinit var toolbar: Toolbar
  /**
   * FOOD is both the initial value and the fallback when a bundle lacks the search type.
   */
  private var searchType: String = ContentType.FOOD.value

  private fun setupToolbar() {
    // The cast throws if the host activity is not an AppCompatActivity.
    val activity: AppCompatActivity = this.activity as AppCompatActivity
    activity.setSupportActionBar(toolbar)
    activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    // SCENE gets the scene header; every other type, FOOD included, gets the category header.
    val title = when (searchType) {
      ContentType.SCENE.value -> {
        getString(R.string.scene_header)
      }

      else -> {
        getString(R.string.category_header)
      }
    }
    activity.setTitle(title)
  }

  private fun loadCategories() {
    loadJob?.cancel()
    // Launched in the view's lifecycle scope, so the fetch is cancelled when the view is
    // destroyed.
    loadJob = viewLifecycleOwner.lifecycleScope.launch {
      try {
        // The request runs on IO, then execution resumes on the main thread before the adapter is
        // touched.
        val dto = withContext(Dispatchers.IO) {
          categoryApi.getCategoriesByParent(parentId, 2, searchType)
        }
        // Clearing and then adding replaces the list; the ids are applied after the items are in
        // place.
        menuAdapter.clearItems()
        menuAdapter.addItems(dto.data.tags)
        menuAdapter.setParentId(parentId)
        menuAdapter.setSelectedId(selectedId)
      } catch (e: Exception) {
        ErrorLogger.e(e, "error.")
      }
    }
  }

  /**
   * Overwrites the state that onSaveInstanceState persists, then reloads, cancelling any load
   * still running.
   */
  fun updateCategory(parentId: Long, selectedId: Long, searchType: String) {
    this.parentId = parentId
    this.selectedId = selectedId
    this.searchType = searchType
    loadCategories()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view: View = FragmentLayoutInflater.inflate(this, R.layout.fragment_category, inflater, container)
    val bundle = arguments ?: return view

    // First creation reads the arguments; recreation prefers the saved state so values set by
    // updateCategory survive. A missing long reads as 0.
    if (savedInstanceState == null) {
      parentId = bundle.getLong("arg_parent_id")
      selectedId = bundle.getLong("arg_selected_id")
      searchType = bundle.getString("arg_search_type") ?: ContentType.FOOD.value
    } else {
      parentId = savedInstanceState.getLong("arg_parent_id")
      selectedId = savedInstanceState.getLong("arg_selected_id")
      searchType = savedInstanceState.getString("arg_search_type") ?: ContentType.FOOD.value
    }

    recyclerView = view.findViewById(R.id.category_recycler_view)!!
    toolbar = view.findViewById(R.id.toolbar)!!
    setupToolbar()

    return view
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onStop() {
    super.onStop()
    EventRelay.bus.unregister(this)
  }

  override fun onStart() {
    super.onStart()
    EventRelay.bus.register(this)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.apply {
      putLong("arg_parent_id", parentId)
      putLong("arg_selected_id", selectedId)
      putString("arg_search_type", searchType)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val activity = activity ?: return
    menuAdapter = CategoryTopAdapter(activity)
    recyclerView.apply {
      adapter = menuAdapter
      // Inside apply, the bare layoutManager is the RecyclerView's property; the same instance is
      // also kept in the fragment's field.
      layoutManager = LinearLayoutManager(activity).also {
        this@CategoryFragment.layoutManager = it
      }
    }

    loadCategories()
  }
}
