/*
 * Opens a web view by POSTing a byte body to a URL, both put into the arguments bundle by
 * newInstance, and reports page-load progress as events on the main-thread bus. onCreateView
 * inflates the binding, then onViewCreated attaches an AppWebViewClient with this fragment as its
 * listener and sends the POST. Page start posts a show-progress event and page finish posts a
 * hide-progress event, while load errors post nothing.
 */
package webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import app.binding.WebviewFragmentBinding;
import app.config.BaseFragment;
import app.event.EventRelay;
import app.event.FlyerViewerEvent;
import app.listing.AppWebViewClient;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Objects;

public final class PostWebViewFragment extends BaseFragment implements AppWebViewClient.PageListener {
    public static final Companion Companion = new Companion();

    private final Lazy urlLazy;
    /**
     * getByteArray plus requireNonNull means a missing or null body makes getPostData throw, so
     * newInstance must be given a non-null array.
     */
    private final Lazy postDataLazy;
    private WebviewFragmentBinding binding;

    private static final String WEB_VIEW_URL = "WEB_VIEW_URL";
    private static final String WEB_VIEW_DATA = "WEB_VIEW_DATA";

    public PostWebViewFragment() {
        super();

        urlLazy = LazyKt.lazy(() -> Objects.requireNonNull(requireArguments().getString(WEB_VIEW_URL)));
        postDataLazy = LazyKt.lazy(() -> Objects.requireNonNull(requireArguments().getByteArray(WEB_VIEW_DATA)));
    }

    private String getUrl() {
        return (String) urlLazy.getValue();
    }

    /**
     * POST時のデータ
     */
    private byte[] getPostData() {
        return (byte[]) postDataLazy.getValue();
    }

    private WebviewFragmentBinding getBinding() {
        // binding is set in onCreateView and cleared in onDestroy. Calling this outside that span
        // throws NullPointerException.
        return Objects.requireNonNull(binding);
    }

    public static final class Companion {
        private Companion() {}

        public final PostWebViewFragment newInstance(String url, byte[] postData) {
            PostWebViewFragment fragment = new PostWebViewFragment();
            Bundle args = new Bundle();
            args.putString(WEB_VIEW_URL, url);
            args.putByteArray(WEB_VIEW_DATA, postData);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = WebviewFragmentBinding.inflate(getLayoutInflater());
        return getBinding().getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FragmentActivity activity = getActivity();
        // A fragment without an activity neither sets the client nor sends the request.
        if (activity == null) {
            return;
        }
        // The client is attached before postUrl so that the start and loaded callbacks of this
        // request reach this fragment.
        getBinding().webView.setWebViewClient(new AppWebViewClient(activity, this));
        // postUrl sends the bytes as the request body; because this runs in onViewCreated, each
        // new view sends the POST again.
        getBinding().webView.postUrl(getUrl(), getPostData());
    }

    @Override
    public void onPageStart(String url) {
        // A new event object is built on each call and posted on the main-thread bus, where the
        // loading indicator is handled outside this fragment.
        final FlyerViewerEvent event = new FlyerViewerEvent("SHOW_LOADING_PROGRESS");
        EventRelay.INSTANCE.getMainThreadBus().post(event);
    }

    @Override
    public void onPageLoaded(final WebView webView, String url) {
        final FlyerViewerEvent event = new FlyerViewerEvent("HIDE_LOADING_PROGRESS");
        EventRelay.INSTANCE.getMainThreadBus().post(event);
    }

    @Override
    public void onLoadError(String failingUrl) {
        // 特に何もしない
    }
}
