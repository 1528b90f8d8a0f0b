/*
 * Shows a bottom sheet that lists a weekly menu's ingredients from a WeeklyMealMenuDto handed over
 * in the fragment arguments, so instances must be built through newInstance. show() first checks
 * the FragmentManager for a sheet under the same tag that still has a dialog, and only when there
 * is none does it show the sheet and record one screen-view event. onViewCreated builds the list
 * from the menu's unit, notes and schedule data, then sets the peek height once the dialog is
 * shown.
 */
package app.menu.ingredient

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding3.AbstractRecyclerBinding
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuDto
import util.ScreenUtils

class IngredientScheduleSheet : BottomSheetDialogFragment() {

    private val shoppingListViewModel: AnalyticsTracker by inject()

    private var binding: AbstractRecyclerBinding? = null

    /**
     * Read on first access; it throws if the arguments are missing or hold no menu under the key.
     */
    private val menuData by lazy {
        requireArguments().getParcelable<WeeklyMealMenuDto>(ARG_INGREDIENT_SCHEDULE_DATA)!!
    }

    /**
     * A sheet counts as shown while its dialog exists.
     */
    private val BottomSheetDialogFragment.isSheetShown
        get() = dialog != null

    /**
     * False when no fragment has this tag or the fragment found is not a bottom sheet.
     */
    private fun FragmentManager.isSheetShown(tag: String?): Boolean =
        (findFragmentByTag(tag.orEmpty()) as? BottomSheetDialogFragment)?.isSheetShown == true

    private fun setPeekHeightOnShow(contentView: View, context: Context, dialog: DialogInterface) {
        val parent = contentView.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        // Tablets in landscape peek at half the screen height, so a 1200px-tall screen gives
        // 600px; every other case lets the behavior size itself.
        behavior.peekHeight = if (ScreenUtils.isTablet(context) && ScreenUtils.isLandscape(context)) {
            (ScreenUtils.getScreenHeight(context) * 0.5).toInt()
        } else {
            BottomSheetBehavior.PEEK_HEIGHT_AUTO
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The guard keeps a second copy of the sheet from opening and stops the screen view from
        // being tracked twice.
        if (!manager.isSheetShown(tag)) {
            super.show(manager, tag)
            shoppingListViewModel.trackScreenView(AppScreen.MEAL_MENU_SHOPPING_LIST, null)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = AbstractRecyclerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Returns early when the fragment is not attached.
        val context = this.context ?: return

        binding?.recyclerView?.run {
            adapter = IngredientListAdapter(menuData.ingredientUnit, menuData.ingredientNotes, menuData.ingredientSchedule)
            layoutManager = LinearLayoutManager(context)
        }

        // The peek height is set in the show listener, after the sheet container wraps the content
        // view.
        dialog?.setOnShowListener { dialog ->
            setPeekHeightOnShow(view, context, dialog)
        }
    }

    companion object {
        const val ARG_INGREDIENT_SCHEDULE_DATA = "INGREDIENT_SCHEDULE_DATA"

        fun newInstance(data: WeeklyMealMenuDto) = IngredientScheduleSheet().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_INGREDIENT_SCHEDULE_DATA, data)
            }
        }
    }
}
