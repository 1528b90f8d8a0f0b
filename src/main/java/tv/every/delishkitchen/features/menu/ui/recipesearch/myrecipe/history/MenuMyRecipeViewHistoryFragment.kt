/*
 * Shows the user's recipe view history as a pull-to-refresh list and reacts to view model events.
 * The view is inflated in onCreateView, and onViewCreated then wires the swipe layout, the adapter
 * and four LiveData observers tied to the view lifecycle. The list observer feeds the adapter and
 * stops the refresh spinner. The hasItems observer hides the progress bar and toggles the empty
 * view, a recipe event opens recipe detail, and an error event shows a dialog whose negative
 * button calls the router.
 */
package tv.every.delishkitchen.features.menu.ui.recipesearch.myrecipe.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentMenuMyRecipeViewHistoryBinding
import menu.R
import myrecipehistory.MenuMyRecipeViewHistoryAdapter
import myrecipehistory.MenuMyRecipeViewHistoryViewModel
import org.koin.android.ext.android.inject
import recipedetail.RecipeSource
import router.DealsReceiptRouter
import tracking.AnalyticsTracker
import tracking.ScreenName

class MenuMyRecipeViewHistoryFragment : Fragment() {

    private var _binding: FragmentMenuMyRecipeViewHistoryBinding? = null
    /**
     * Throws if read outside the window between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private val viewModel: MenuMyRecipeViewHistoryViewModel by inject()
    private val repository: DealsReceiptRouter by inject()
    private val analytics = AnalyticsTracker.getInstance()

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so each return to this screen is reported again.
        analytics.sendScreenView(ScreenName.RECIPE_VIEW_HISTORY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMenuMyRecipeViewHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an attached activity no setup happens, because the adapter needs it.
        val activity = activity ?: return
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.refresh_indicator)
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The progress bar shown here is hidden again by the hasItems observer below.
            binding.progressBar.visibility = View.VISIBLE
            viewModel.refresh()
        }

        // リスト表示
        binding.recyclerView.adapter = MenuMyRecipeViewHistoryAdapter(activity, viewModel)
        val lm = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = lm

        // 履歴一覧表示
        viewModel.viewHistory().observe(viewLifecycleOwner) { historyList ->
            if (null != historyList) {
                (binding.recyclerView.adapter as MenuMyRecipeViewHistoryAdapter).submitList(historyList)
                // The spinner stops only when a non-null list arrives.
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }

        // 詳細ページを開く
        viewModel.openRecipeEvent().observe(viewLifecycleOwner) {
            val event = it ?: return@observe
            // Navigation proceeds only when getContentIfNotHandled returns a value.
            val dto = event.getContentIfNotHandled() ?: return@observe
            val list = viewModel.recipes()
            // The whole history list is passed with the tapped item's position, so tapping the
            // third entry passes index 2; indexOf returns -1 if the item is not in the list.
            val directions = MenuMyRecipeViewHistoryFragmentDirections.actionToRecipeDetail(
                list.toTypedArray(),
                list.indexOf(dto),
                source = RecipeSource.RECIPE_VIEWED_HISTORY.value
            )
            findNavController().navigate(directions)
        }

        // エラーイベント
        viewModel.errorEvent().observe(viewLifecycleOwner) {
            val event = it ?: return@observe
            val c = context ?: return@observe
            // Only the presence of content matters here; its value is not used.
            event.getContentIfNotHandled() ?: return@observe
            com.google.android.material.dialog.MaterialAlertDialogBuilder(c)
                .b(false)
                .f(R.string.view_history_error_message)
                .setPositiveButton(R.string.dialog_positive, null)
                .setNegativeButton(R.string.dialog_negative) { _, _ ->
                    repository.open(c)
                }
                .p()
        }

        // ローディング
        viewModel.hasItems()
            .observe(
                viewLifecycleOwner
            ) { loading ->
                loading ?: return@observe
                // Any non-null value hides the progress bar, whether or not items exist.
                binding.progressBar.visibility = View.GONE
                // True hides the empty view and false shows it.
                if (loading) {
                    binding.emptyView.visibility = View.GONE
                } else {
                    binding.emptyView.visibility = View.VISIBLE
                }
            }
    }

}
