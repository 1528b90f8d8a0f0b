/*
 * The Koin view model is keyed by the tag id from the nav args, and its paged menus feed
 * WeeklyMealMenuAdapter. Its navigation events carry the week, the tapped day and a source. Each
 * becomes a MenuPremiumActions action that also passes on the args' date string. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package app.menu5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding3.AbstractRecyclerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The weekly premium menus of one meal-menu tag (the create graph's destination for a tag tapped on the premium
 * page): a day tapped opens the week's theme page on that day.
 */
class WeeklyMealMenusFragment : Fragment() {

    private val args: WeeklyMealMenusFragmentArgs by navArgs()
    /**
     * The view model is created with a one-element list holding the tag id converted to Int.
     */
    private val viewModel: WeeklyMealMenuViewModel by viewModel { parametersOf(listOf(args.mealMenuTagId.toInt())) }
    private var binding: AbstractRecyclerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return AbstractRecyclerBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed; the binding!! in
        // onViewCreated relies on running before this.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.title = args.mealMenuTitle
        val adapter = WeeklyMealMenuAdapter(viewModel)
        binding!!.recyclerView.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)
        }
        viewModel.pagedMealMenus.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // A null event, or one whose takeOnce yields null, returns without navigating. The day
        // index is the tapped day's position in the week's list, or -1 if it is not there.
        viewModel.navigationEvent.observe(viewLifecycleOwner) { event ->
            val (weeklyMealMenu, dailyMealMenu, from) = event?.takeOnce() ?: return@observe
            findNavController().navigate(
                MenuPremiumActions.createAction(
                    weeklyMealMenu.id,
                    weeklyMealMenu.dailyMealMenus.indexOf(dailyMealMenu),
                    from,
                    weeklyMealMenu.description,
                    args.dateString
                )
            )
        }
    }
}
