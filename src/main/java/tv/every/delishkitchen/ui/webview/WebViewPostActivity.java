/*
 * Hosts a PostWebViewFragment that is given a URL together with a byte array of post data, both
 * required in the launch intent. It sits under a toolbar titled from the intent, with an up button
 * that finishes the activity. Unlike the plain web view screen it does not subscribe to the event
 * bus, so the title stays whatever the intent supplied.
 */
package tv.every.delishkitchen.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import android.view.View;
import androidx.appcompat.app.ActionBar;

import app.binding.WebviewBinding;

import app.config.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import navigation.ActivityNavigator;

import app.binding3.ToolbarBinding;

import tv.every.delishkitchen.R;

import webview.PostWebViewFragment;

public final class WebViewPostActivity extends BaseActivity {
    public static final Companion companion = new Companion(null);
    private WebviewBinding binding;
    private ToolbarBinding toolbarBinding;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * postData is stored as a byte array extra; passing null makes onCreate throw when the
         * activity starts.
         */
        public final Intent createIntent(Context context, String url, byte[] postData, String title) {
            Intent newIntent = new Intent(context, WebViewPostActivity.class);
            newIntent.putExtra("WEB_VIEW_URL", url);
            newIntent.putExtra("WEB_VIEW_DATA", postData);
            newIntent.putExtra("WEB_VIEW_TITLE", title);
            return newIntent;
        }
    }

    /**
     * Uses toolbarBinding, so it must run after the bind call in onCreate.
     */
    private final void setupToolbar() {
        setSupportActionBar(this.toolbarBinding.toolbar);
        setTitle(getIntent().getStringExtra("WEB_VIEW_TITLE"));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void hideLoadingProgress2() {
        // BaseActivity progress hooks; they rely on binding and so only take effect after
        // onCreate.
        this.binding.loadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    protected void showLoadingProgress2() {
        this.binding.loadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String stringExtra = getIntent().getStringExtra("WEB_VIEW_URL");
        Intrinsics.checkNotNull(stringExtra);
        byte[] byteArrayExtra = getIntent().getByteArrayExtra("WEB_VIEW_DATA");
        // Both the URL and the post data are checked before any layout is inflated, so a missing
        // extra fails before the fragment is created.
        Intrinsics.checkNotNull(byteArrayExtra);
        WebviewBinding inflate = WebviewBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        ActivityNavigator.replaceFragment(this, R.id.containerLayout, PostWebViewFragment.Companion.newInstance(stringExtra, byteArrayExtra));
        ToolbarBinding bind = ToolbarBinding.bind(this.binding.getRoot());
        this.toolbarBinding = bind;
        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow finishes the activity; other menu items go to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
