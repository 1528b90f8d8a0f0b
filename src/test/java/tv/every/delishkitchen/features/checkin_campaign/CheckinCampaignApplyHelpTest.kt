/*
 * Robolectric test of the apply-help screen. It launches the activity and forces its RecyclerView
 * through measure and layout so that every step row exists. It reads each row's help_title and
 * expects the three steps in order, then clicks the home menu item and expects the activity to
 * finish.
 */
package tv.every.delishkitchen.features.checkin_campaign

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.features.checkin_campaign.help.CheckinCampaignApplyHelpActivity

/** The apply help lists the steps of applying; the up button closes it. */
@RunWith(HostRunner::class)
class CheckinCampaignApplyHelpTest {
    @Test
    fun listsTheStepsAndUpCloses() {
        val help = Screen.launch(CheckinCampaignApplyHelpActivity::class.java.name, 500)
        val list = help.requireViewById<RecyclerView>(R.id.recyclerView)
        // A RecyclerView creates child rows only after measure and layout; a fixed 1080 by 2400
        // box is tall enough for childCount to cover all three steps.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        val titles = (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(R.id.help_title).text.toString() }
        assertEquals(listOf("1. メールアドレスを登録", "2. Bluetoothと位置情報をオン", "3. 対象店舗へ行く"), titles)

        shadowOf(help).clickMenuItem(android.R.id.home)
        assertTrue(help.isFinishing)
    }
}
