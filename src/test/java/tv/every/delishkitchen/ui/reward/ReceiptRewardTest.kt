/*
 * Opens the receipt reward activity with a start URL, a title and a one-entry whitelist, then
 * checks what the activity loaded, what date it stored and how its WebViewClient treats links.
 * click builds a main-frame GET request for a URL and asks the WebView's installed client
 * directly, so no real navigation takes place. A false result means the WebView keeps the load,
 * and true means the client handled it itself.
 */
package tv.every.delishkitchen.ui.reward

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.core.DateUtils
import app.history2.CommonPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen

/**
 * The receipt reward page shows its web page and notes the day it was first opened; links under the whitelist stay
 * on the page, any other opens outside the app.
 */
@RunWith(HostRunner::class)
class ReceiptRewardTest {
    private fun click(webView: WebView, link: String): Boolean = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView,
        object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

    @Test
    fun thePageLoadsAndKeepsItsLinksInside() {
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        val page = Screen.run(ReceiptRewardActivity.createIntent(app, "https://reward.example/top", "レシート",
            listOf("https://reward.example/")), 500)
        val webView = page.findViewById<WebView>(R.id.webView)!!
        assertEquals("https://reward.example/top", shadowOf(webView).lastLoadedUrl)
        // The stored value is compared as the same day string DateUtils produces, not as an
        // instant.
        assertEquals(DateUtils.instance.todayString(), CommonPrefs(app, null).receiptRewardDate())

        // A URL that begins with the whitelisted prefix stays in the WebView and starts no
        // activity.
        assertFalse(click(webView, "https://reward.example/products/1"))
        assertNull(shadowOf(app).nextStartedActivity)
        // A URL outside the prefix is handled by the client, which starts an ACTION_VIEW intent
        // carrying the same URL.
        assertTrue(click(webView, "https://shop.example/item"))
        val outside = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals("https://shop.example/item", outside.dataString)
    }
}
