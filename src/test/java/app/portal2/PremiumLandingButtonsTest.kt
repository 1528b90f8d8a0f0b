/*
 * Renders premium landing rows in a PremiumLandingAdapter inside a plain activity, then clicks
 * buttons and reads the purchase events off one PremiumRegisterViewModel. Koin is started with a
 * SettingsStore binding before each test. section builds the feed entry a row group belongs to,
 * and show lays the list out so its children can be looked up by position. Each event is read with
 * takeOnce. Its fields are compared with the button's product, price and section, and with the
 * page parameters given to the adapter.
 */
package app.portal2

import android.app.Activity
import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.abtest.AbTestPreferencesWrapper
import app.history2.SettingsStore
import app.listing.PremiumRegisterViewModel
import app.param.PremiumLandingPageParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.premium.PortalFreeFeedDto
import tv.every.delishkitchen.core.model.premium.PremiumArrangedRegisterButton
import tv.every.delishkitchen.core.model.premium.PremiumArrangedRegisterButtonHeader
import tv.every.delishkitchen.core.model.premium.PremiumRegisterButton
import tv.every.delishkitchen.core.model.premium.RegisterButtonDto

/** The landing page's register-button sections: each button hands its own product and price to the purchase, restore hands none. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class PremiumLandingButtonsTest {
    /**
     * The product id and price of these two buttons are what a click on them must report;
     * monthly's fourth field is the title its row shows.
     */
    private val monthly = RegisterButtonDto("premium_monthly", 480.0, "月額プラン", "プレミアムに登録")
    private val yearly = RegisterButtonDto("premium_yearly", 4800.0, "", "年額プランで登録")
    private val viewModel = PremiumRegisterViewModel()

    @Before
    fun startSettings() {
        val app = RuntimeEnvironment.getApplication()
        startKoin { modules(module { single<SettingsStore> { AbTestPreferencesWrapper(app) } }) }
    }

    /**
     * A feed entry of the given type and section id, with monthly as its single button and one row
     * holding monthly and yearly.
     */
    private fun section(type: String, sectionId: Int) = PortalFreeFeedDto(type, "", null, null, null, null, "premium_monthly",
        "", "", "", null, listOf(monthly), listOf(listOf(monthly, yearly)), sectionId, "")

    /** The section's rows laid out as the landing page's inner list shows them. */
    private fun show(rows: List<Any>): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = PremiumLandingAdapter(rows, viewModel, PremiumLandingPageParams("search", null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null), "1", "free")
        activity.setContentView(list)
        // Zero measure specs are UNSPECIFIED. The fixed 1080 by 5000 layout gives every row room
        // to be created as a child, which getChildAt relies on.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        return list
    }

    @Test
    fun aRegisterButtonBuysItsProductAndTheRestoreRowBuysNone() {
        val list = show(listOf(PremiumRegisterButton(monthly, 3), section("register_buttons", 3)))
        val button = list.getChildAt(0)!!
        assertEquals("プレミアムに登録", button.findViewById<TextView>(R.id.titleText)!!.text.toString())
        button.findViewById<android.view.View>(R.id.rootLayout)!!.performClick()
        // feature, layoutVersion and layoutId come from the "search" params and the "1" and "free"
        // arguments that show passes to the adapter.
        val bought = viewModel.premiumRegisterEvent.value!!.takeOnce()!!
        assertEquals(listOf("premium_monthly", 480.0, 3, "search", "1", "free"),
            listOf(bought.productId, bought.price, bought.sectionId, bought.feature, bought.layoutVersion, bought.layoutId))

        // Child 1 is the section entry's row; its restore button reports a campaign event instead
        // of a purchase.
        list.getChildAt(1)!!.findViewById<android.view.View>(R.id.restore_button)!!.performClick()
        val restored = viewModel.campaignRegisterEvent.value!!.takeOnce()!!
        // Restore names no product but still carries the section id, 3.
        assertNull(restored.productId)
        assertEquals(3, restored.sectionId)
    }

    @Test
    fun theArrangedButtonsShowTheirLeadAndEachBuysItsOwnPlan() {
        val list = show(listOf(PremiumArrangedRegisterButtonHeader("2つのプラン"),
            PremiumArrangedRegisterButton(listOf(monthly, yearly), 2), section("arranged_register_buttons", 2)))
        assertEquals("2つのプラン", list.getChildAt(0)!!.findViewById<TextView>(R.id.register_button_header_text)!!.text.toString())
        val buttons = list.getChildAt(1)!!
        // A plan without a lead shows its text on one line.
        assertEquals("年額プランで登録", buttons.findViewById<TextView>(R.id.register_button_right_single_line_text)!!.text.toString())
        // The right button belongs to yearly, the second plan in the row, so its product and price
        // are reported with section 2.
        buttons.findViewById<android.view.View>(R.id.register_button_right)!!.performClick()
        val bought = viewModel.premiumRegisterEvent.value!!.takeOnce()!!
        assertEquals(listOf("premium_yearly", 4800.0, 2), listOf(bought.productId, bought.price, bought.sectionId))
    }
}
