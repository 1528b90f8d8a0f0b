/*
 * Shows a full-screen dialog whose web view loads a URL taken from the arguments bundle, and hands
 * a token back to the target fragment once navigation reaches the configured carrier-link URL. The
 * companion's newInstance stores the URL, onCreateDialog builds the view, wires the cancel button
 * and back key, and starts the load, and AppWebViewClient's page callbacks then drive the spinner,
 * the header title and the result. Results go through the target fragment's onActivityResult:
 * RESULT_OK with the token extra, or RESULT_CANCELED on cancel, on back with no history, or on a
 * load error. currentUrl is shared between onCreateDialog and onPageLoaded so that repeated loaded
 * events for one URL are handled once.
 */
package webview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.config.AppConfig;
import app.listing.AppWebViewClient;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Objects;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.ui.widget.DelishWebView;

import logging.ErrorLogger;

public final class CarrierLinkDialogFragment extends DialogFragment implements AppWebViewClient.PageListener {
    public static final Companion companion = new Companion();
    /**
     * Resolved on the first getUrl call; requireArguments throws without an arguments bundle and
     * requireNonNull throws without a URL, so instances must come from newInstance.
     */
    private final Lazy urlLazy;
    private ProgressBar loadingSpinner;
    private TextView headerTextView; // ヘッダーのタイトル
    /**
     * Last URL that onPageLoaded acted on; the empty start value makes sure the first loaded page
     * is always processed.
     */
    private String currentUrl = "";

    public CarrierLinkDialogFragment() {
        super();
        urlLazy = LazyKt.lazy(() -> Objects.requireNonNull(requireArguments().getString(WEB_VIEW_URL)));
    }

    private DelishWebView webView;

    /**
     * Key under which the token is put in the result intent; package-visible so the receiving side
     * in this package can read it.
     */
    final static String CARRIER_LINK_TOKEN_INTENT_EXTRA = "CARRIER_LINK_TOKEN_INTENT_EXTRA";
    private final static String WEB_VIEW_URL = "WEB_VIEW_URL";

    private void cancelAndDismiss() {
        final Fragment targetFragment = getTargetFragment();
        // With no target fragment the method returns before dismiss, so the dialog stays open and
        // no result is sent.
        if (targetFragment == null) return;
        targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
        dismiss();
    }

    private String getUrl() {
        return (String) urlLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // アニメーション
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                final WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.windowAnimations = R.style.LoginDialogAnimation;
            }
        }
    }

    /**
     * キャリア連携用のWebViewを表示するDialogを生成する
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException();
        }
        final View view = activity.getLayoutInflater().inflate(R.layout.fragment_webview_carrier_link_dialog, null);
        final Dialog dialog = new AlertDialog.Builder(requireContext())
                .setView(view)
                .create();
        // Removes the title bar; the header view in the inflated layout shows the page title
        // instead.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 全画面表示
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.getAttributes().windowAnimations = R.style.LoginDialogAnimation;
        }
        // キャンセルボタン
        view.<FrameLayout>findViewById(R.id.btn_cancel_icon).setOnClickListener((v) -> cancelAndDismiss());
        headerTextView = view.findViewById(R.id.header_text);
        // WebView
        loadingSpinner = (ProgressBar) view.findViewById(R.id.loading_spinner);
        webView = (DelishWebView) view.findViewById(R.id.webview_delish);
        WebSettings settings = webView.getSettings();
        // The web view is told not to store form input or passwords entered on the linking pages.
        settings.setSaveFormData(false);
        settings.setSavePassword(false);
        webView.setWebViewClient(new AppWebViewClient(activity, this));
        // 戻るキーでWebViewを戻る。戻れない場合は閉じる
        webView.setOnKeyListener((v, keyCode, event) -> {
            // Only a back key-down is handled; stepping back inside the web view consumes the
            // event, while closing the dialog falls through and returns false.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                } else {
                    cancelAndDismiss();
                }
            }
            return false;
        });
        // Reset before each load so the start page's loaded event is not skipped when the dialog
        // is built again.
        currentUrl = "";
        webView.loadUrl(getUrl());

        return dialog;
    }

    @Override
    public void onPageStart(String url) {
        loadingSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageLoaded(final WebView webView, String url) {
        // The title is updated on every loaded event, including repeats of the same URL that the
        // check below then skips.
        loadingSpinner.setVisibility(View.GONE);

        // ページのタイトル取得及びセット
        final String webViewTitle = webView.getTitle() != null ? webView.getTitle() : "";
        headerTextView.setText(webViewTitle);

        // 同じURLの場合は処理しない
        if (currentUrl.equals(url)) {
            return;
        }
        // Stored before the prefix and token checks, so a matching URL without a token is still
        // not processed a second time.
        currentUrl = url;

        // 該当URLを受信したとき、tokenを呼び出し元に返してDialogを閉じる
        if (url.startsWith(AppConfig.INSTANCE.getCarrierLinkUrl())) {
            // For example a loaded URL that starts with the carrier-link prefix and ends in
            // ?token=abc gives token "abc", which goes into the intent extra with RESULT_OK.
            final Uri uri = Uri.parse(url);
            // tokenがない時は何もしない
            String token = uri.getQueryParameter("token");
            if (token == null) {
                return;
            }
            final Fragment fragment = getTargetFragment();
            if (fragment == null) {
                return;
            }
            final Intent intent = new Intent();
            intent.putExtra(CARRIER_LINK_TOKEN_INTENT_EXTRA, token);
            fragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dismiss();
        }
    }

    @Override
    public void onLoadError(String failingUrl) {
        ErrorLogger.INSTANCE.log("failingUrl:" + failingUrl);
        // Any load failure closes the dialog as a cancel after logging the URL that failed.
        cancelAndDismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // ダイアログ画面拡張
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // setLayout runs here, once the dialog window exists, to stretch it to the whole
                // screen; the transparent drawable replaces the dialog's default window
                // background.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    public static final class Companion {
        private Companion() {}

        public final CarrierLinkDialogFragment newInstance(String url) {
            CarrierLinkDialogFragment fragment = new CarrierLinkDialogFragment();
            Bundle args = new Bundle();
            args.putString(WEB_VIEW_URL, url);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
