/*
 * Shows a URL in a WebView, or sends some URLs to a Custom Tab. The URL arrives through the
 * arguments set by newInstance. onViewCreated either hands the URL off or configures DOM storage
 * and the clients before loading it. AppWebViewClient calls back into the page methods, which post
 * progress and title events to the bus and reroute load errors to a Custom Tab. While resumed, the
 * fragment is registered for back presses, so Back walks the web history first.
 */
package webview

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.binding.WebviewFragmentBinding
import app.config.AppConfig
import app.config.BaseActivity
import app.config.BaseFragment
import app.core.CustomTabLauncher
import app.event.EventRelay
import app.event.FlyerViewerEvent
import app.event.StringBusEvent
import app.listing.AlertWebChromeClient
import app.listing.AppWebViewClient
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import kotlin.properties.Delegates
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.ui.webview.WebViewActivity

class WebViewFragment : BaseFragment(), AppWebViewClient.PageListener, BaseActivity.BackPressedListener {
    companion object {
        /**
         * Stores the URL under the key that the url delegate reads; a fragment created another way
         * fails on that read because of the !!.
         */
        fun newInstance(url: String): WebViewFragment {
            return WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString("WEB_VIEW_URL", url)
                }
            }
        }
    }

    private var screenId: String by Delegates.notNull()
    private val url: String by lazy {
        requireArguments().getString("WEB_VIEW_URL")!!
    }

    // init in onCreateView, clear in onDestroyView
    private var binding: WebviewFragmentBinding? = null

    // region WebViewUtil
    private fun needsDomStorage(url: String): Boolean {
        for (allowPrefixUrl in AppConfig.IN_APP_WEBVIEW_ALLOW_PREFIX_URLS) {
            if (url.contains(allowPrefixUrl)) {
                return true
            }
        }
        return false
    }

    private fun isNativeUrl(url: String): Boolean {
        return url.contains(AppConfig.WEBVIEW_HEALTHCARE_UN_SUPPORT_URL)
    }

    /**
     * Does nothing for a null or empty url, a detached fragment or another host type; otherwise it
     * opens a Custom Tab and finishes the host activity.
     */
    private fun openExternalUrl(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        val activity = activity ?: return
        if (activity !is WebViewActivity) {
            return
        }
        val uri = Uri.parse(url)
        CustomTabLauncher.instance.openCustomTab(activity, uri, null)
        activity.finish()
    }
    // endregion

    // region LifecycleMethods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, extras: Bundle?): View {
        // Inflates with the fragment's own inflater; binding is non-null only between this call
        // and onDestroyView, which the later !! uses depend on.
        binding = WebviewFragmentBinding.inflate(getLayoutInflater())
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, extras: Bundle?) {
        super.onViewCreated(view, extras)
        val activity = activity ?: return

        // These URLs are never loaded in the WebView.
        if (isNativeUrl(url)) {
            openExternalUrl(url)
        } else {
            binding!!.webView.apply {
                settings.setDomStorageEnabled(needsDomStorage(this@WebViewFragment.url))
                webViewClient = AppWebViewClient(activity, this@WebViewFragment)
                webChromeClient = AlertWebChromeClient(activity)
                loadUrl(this@WebViewFragment.url)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Casts the host to BaseActivity, which fails for any other host; registering in onResume
        // and unregistering in onPause limits back handling to the visible fragment.
        val activity = getActivity() as BaseActivity
        activity.unregisterBackPressedListener(this)
    }

    override fun onResume() {
        super.onResume()
        val activity = getActivity() as BaseActivity
        activity.registerBackPressedListener(this)
        // A screen view is logged on every resume.
        analyticsTracker.trackScreenView(AppScreen.WEBVIEW, null)
    }
    // endregion

    // region PageListener
    override fun onPageStart(url: String?) {
        EventRelay.mainThreadBus.post(FlyerViewerEvent("SHOW_LOADING_PROGRESS"))
    }

    override fun onPageLoaded(view: WebView, url: String) {
        EventRelay.mainThreadBus.post(FlyerViewerEvent("HIDE_LOADING_PROGRESS"))
        // A null page title is sent as an empty string.
        val title = view.title ?: ""
        EventRelay.mainThreadBus.post(StringBusEvent("SET_TITLE_FROM_WEB_VIEW", title))
    }

    override fun onLoadError(url: String?) {
        openExternalUrl(url)
    }
    // endregion

    override fun consumeBackPress(): Boolean {
        // Returns true after stepping back in the web history, which consumes the press; false
        // leaves it to the activity.
        return if (binding!!.webView.canGoBack()) {
            binding!!.webView.goBack()
            true
        } else {
            false
        }
    }

    private val analyticsTracker: AnalyticsTracker by inject()
}
