/*
 * Starts the app once with an empty link. It then opens each site path through Screen.launch and
 * records the class name of the activity reached, without the app's package prefix. The map of
 * reached screens is compared in one assertion against the expected routing table. The launches
 * run in sequence, one per path, in table order.
 */
package tv.every.delishkitchen.scheme

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.Screen

/**
 * After a first start, each link of the site opened through LaunchActivity reaches the screen its route names; a
 * path no route knows, or a route missing its query, falls back to the start.
 */
@RunWith(HostRunner::class)
@Config(instrumentedPackages = ["com.amazonaws.ivs.player"])
class DeepLinkTest {
    @Test
    fun eachLinkOpensItsScreen() {
        // The plain start runs once before any link, so each link below opens in an app that has
        // already started.
        Screen.launch("", 2000)
        // The pairs pin down edge cases. The long recipe id reaches the recipe screen, but
        // /recipes/1032 falls back to the main screen. /change_plan/spring reaches the landing
        // page only with campaign_param. /id_integration stays on LaunchActivity.
        val expected = linkedMapOf(
            "/recipes/100000000000001032" to "ui.recipe.RecipeActivity",
            "/recipes/1032" to "ui.main.MainActivity",
            "/categories/1" to "ui.category.CategoryActivity",
            "/search/egg" to "ui.search.SearchResultActivity",
            "/curations/1" to "features.feature_curation.CurationDetailListActivity",
            "/flyer" to "ui.flyer.top.FlyerTopActivity",
            "/premium/campaign/spring" to "ui.premium.PremiumLandingPageActivity",
            "/change_plan/spring?campaign_param=x" to "ui.premium.PremiumLandingPageActivity",
            "/change_plan/spring" to "ui.main.MainActivity",
            "/premium" to "ui.premium.PremiumLandingPageActivity",
            "/point/exchange" to "ui.point.PointExchangeListActivity",
            "/point" to "ui.point.PointHomeActivity",
            "/auth/email/signup" to "ui.login.MailAddressSignInActivity",
            "/advertisers/1" to "features.feature_brand_detail.BrandDetailActivity",
            "/officials/1" to "features.feature_brand_detail.BrandDetailActivity",
            "/message_box/accounts/1/messages" to "feature_message_box.message.MsgBoxMessageActivity",
            "/gift?code=ABC" to "ui.gift.GiftCodeActivity",
            "/review/1001" to "features.feature_cooking_report.list.QuavoNixListActivity",
            "/myrecipe" to "ui.top.TopActivity",
            "/signin" to "ui.login.LoginActivity",
            "/survey" to "feature_survey.SurveysTopActivity",
            "/presents" to "features.presentcampaignbanners.PresentCampaignBannersActivity",
            "/receipt_campaigns/1" to "features.receiptcampaigns.entry.EntryActivity",
            "/articles/1" to "features.article.ArticleActivity",
            "/healthcare/lp" to "features.healthcare.ui.lp.HealthcareLandingPageActivity",
            "/requests" to "ui.webview.WebViewActivity",
            "/id_integration" to "scheme.LaunchActivity",
            "/live_detail/3" to "features.live.detail.LiveDetailActivity",
            "/lives/1" to "features.live.live.LiveActivity",
            "/live_archives/1" to "features.live.archive.LiveArchiveActivity",
            "/meal_menus" to "feature_menu.ui.premium.tutorial.MealMenuTutorialActivity",
            "/nowhere" to "ui.main.MainActivity",
        )
        // associateWith keeps the keys' insertion order. The removePrefix call leaves a class
        // outside the app package under its full name, so it cannot match the table.
        val reached = expected.keys.associateWith { path ->
            Screen.launch("https://recipes.example$path", 1200).javaClass.name.removePrefix("tv.every.delishkitchen.")
        }
        // Map equality ignores order, and one assertion lists every mismatched path at once.
        assertEquals(expected, reached)
    }
}
