/*
 * Shows one web page with JavaScript on and decides, for each link, whether it opens in the page
 * or outside the app. The url and the whitelist come from the arguments and are read once, on
 * first use. A missing url is loaded as an empty string, and a missing whitelist counts as empty,
 * so every link then goes outside.
 */
package tv.every.delishkitchen.ui.reward

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import tv.every.delishkitchen.R

/**
 * The receipt reward page: the web page at the url, where links that start with an entry of the whitelist open
 * in place and any other link opens outside the app.
 */
class ReceiptRewardFragment : Fragment() {

    companion object {
        private const val ARG_URL = "arg_url"
        private const val ARG_WHITELIST = "arg_whitelist"

        fun newInstance(url: String, whitelist: List<String>) = ReceiptRewardFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_URL, url)
                // Copied into an ArrayList because the bundle stores string lists only as array
                // lists.
                putStringArrayList(ARG_WHITELIST, ArrayList(whitelist))
            }
        }
    }

    private val url by lazy { requireArguments().getString(ARG_URL).orEmpty() }
    private val whitelist by lazy { requireArguments().getStringArrayList(ARG_WHITELIST).orEmpty() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_receipt_reward, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val link = request.url.toString()
                    // Returning false lets the web view load the link itself; the match is by
                    // prefix, so one entry covers every link that starts with it.
                    if (whitelist.any { link.startsWith(it) }) return false
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, request.url))
                    } catch (e: ActivityNotFoundException) {
                        // No installed app handles this link; stay on the page.
                    }
                    // Returning true tells the web view that the link was handled, so the page
                    // stays where it is whether or not an app opened it.
                    return true
                }
            }
            loadUrl(this@ReceiptRewardFragment.url)
        }
    }
}
