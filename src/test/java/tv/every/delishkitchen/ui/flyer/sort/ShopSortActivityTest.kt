/*
 * Exercises the shop sort screen through its FlyerShopSortFragment. open launches the app, follows
 * the given shops through the FlyerApi from Koin and then runs the screen. The helpers find the
 * one sort fragment, read shop names off the list's attached rows and idle the looper for about a
 * second. One test goes from the add-shop sheet to the keyword search screen. One recreates the
 * activity while the sheet is up. One drives the fragment's ItemTouchHelper callback by reflection
 * to drag a row, then opens a new sort screen to read the stored order.
 */
package tv.every.delishkitchen.ui.flyer.sort

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.api.FlyerApi
import app.flyer.shop2.FlyerShopSortFragment
import app.search.menu.ShopSearchBottomSheetFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.ui.flyer.search.keyword.ZenveraSearchKeywordActivity

/** The shop sort screen (the flyer top's menu): its add-shop button opens the shop search, and a dragged shop keeps its new place. */
@RunWith(HostRunner::class)
class ShopSortActivityTest {
    /** Signs in from the launcher, follows the shops, then opens the shop sort screen. */
    private fun open(vararg follow: String): Activity {
        Screen.launch("", 2000)
        val api = GlobalContext.get().get<FlyerApi>()
        // The follows run one after another inside runBlocking, and all finish before the sort
        // screen is opened.
        runBlocking { follow.forEach { api.followShop(it) } }
        return sortScreen()
    }

    private fun sortScreen() = Screen.run(Intent(RuntimeEnvironment.getApplication(), ShopSortActivity::class.java), 500)

    /**
     * single() fails the test unless exactly one sort fragment is attached.
     */
    private fun fragment(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<FlyerShopSortFragment>().single()

    private fun names(activity: Activity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Names come from the attached rows in view order; a row without shop_name_text_view fails
        // on !!.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.shop_name_text_view)!!.text.toString() }
    }

    /**
     * 40 passes of an idle main looper plus a 25 ms sleep, about one second of wall time.
     */
    private fun idle() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(25)
    }

    @Test
    fun theAddShopButtonOpensTheShopSearch() {
        val activity = open("s1")
        Screen.tap(activity, activity.getString(R.string.zenvera_add_shop))
        val sheet = fragment(activity).childFragmentManager.fragments.filterIsInstance<ShopSearchBottomSheetFragment>().single()
        // The keyword option is looked up inside the sheet dialog's own window, which is a
        // separate view tree from the activity's.
        var row: View = find(sheet.dialog!!.window!!.decorView, activity.getString(R.string.flyer_shop_search_category_keyword))!!
        // The matched label need not be clickable, so the walk climbs to the nearest ancestor with
        // a click listener; a non-View parent fails the cast.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        idle()
        // The tap must have queued the keyword search screen as the next started activity.
        assertEquals(ZenveraSearchKeywordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** A rotation while the shop search shows: the rebuilt screen opens, with no sheet whose taps would reach nothing. */
    @Test
    fun aRotationWhileTheShopSearchShowsLeavesNoSheetThatCannotAct() {
        open("s1")
        // A controller-built instance, unlike the one open returned, allows recreate() to be
        // called on it.
        val controller = Robolectric.buildActivity(ShopSortActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ShopSortActivity::class.java)).setup()
        idle()
        Screen.tap(controller.get(), controller.get().getString(R.string.zenvera_add_shop))
        // recreate() saves state, destroys the activity and builds a new one. The check then looks
        // in the new activity's fragment.
        controller.recreate()
        idle()
        assertTrue(fragment(controller.get()).childFragmentManager.fragments.none { it is ShopSearchBottomSheetFragment })
    }

    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        // Depth-first, returning the first TextView whose whole text equals the label.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun aShopDraggedToTheEndIsSavedAndComesBackThere() {
        val activity = open("s1", "s2", "s3")
        val before = names(activity)
        // The three follows must give three rows, or the expected order below would not be
        // defined.
        assertEquals(3, before.size)
        // Sort mode is switched on before the drag.
        Screen.tap(activity, activity.getString(R.string.zenvera_sort_start))
        // A drag, as the screen's ItemTouchHelper makes it: the first row picked up, moved past the last, let go.
        val helper = FlyerShopSortFragment::class.java.getDeclaredField("itemTouchHelper").apply { isAccessible = true }.get(fragment(activity))
        // mCallback is ItemTouchHelper's private field, read so the test can call the callback the
        // screen installed.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        val first = list.findViewHolderForAdapterPosition(0)!!
        // The calls match a real drag: pick up row 0 with ACTION_STATE_DRAG, one onMove onto
        // position 2, return to ACTION_STATE_IDLE, then clearView, which ends the drop.
        callback.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG)
        callback.onMove(list, first, list.findViewHolderForAdapterPosition(2)!!)
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE)
        callback.clearView(list, first)
        idle()

        // A new sort screen must show the stored order; with names A, B, C before, dragging the
        // first to the end reads B, C, A.
        assertEquals(listOf(before[1], before[2], before[0]), names(sortScreen()))
    }
}
