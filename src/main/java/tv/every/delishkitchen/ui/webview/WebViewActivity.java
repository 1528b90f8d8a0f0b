/*
 * Hosts a WebViewFragment for a URL passed in the launch intent, under a toolbar whose title comes
 * from the intent and whose up button closes the activity. onCreate must run in order: read the
 * required URL, inflate the layout, place the fragment, then bind the toolbar from the same root
 * before setupToolbar uses it. While resumed, the activity listens on the main-thread event bus so
 * the fragment's page title can fill in when the intent carried none.
 */
package tv.every.delishkitchen.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import android.view.View;
import androidx.appcompat.app.ActionBar;

import app.binding.WebviewBinding;

import com.squareup.otto.Subscribe;

import app.config.BaseActivity;

import app.event.EventRelay;
import app.event.StringBusEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import navigation.ActivityNavigator;

import app.binding3.ToolbarBinding;

import tv.every.delishkitchen.R;

import webview.WebViewFragment;

public final class WebViewActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);

    private WebviewBinding binding;
    private String url;
    private ToolbarBinding toolbarBinding;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Builds the launch intent. url must be non-null or onCreate fails; title may be null or
         * empty, in which case the page title is used.
         */
        public final Intent createIntent(Context context, String url, String title) {
            Intent newIntent = new Intent(context, WebViewActivity.class);
            newIntent.putExtra("WEB_VIEW_URL", url);
            newIntent.putExtra("WEB_VIEW_TITLE", title);
            return newIntent;
        }
    }

    /**
     * Requires toolbarBinding to be bound first, which onCreate does just before calling this.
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
        // Overrides the BaseActivity progress hooks; both depend on binding, so they only work
        // after onCreate has inflated it.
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
        // A launch without the URL extra throws here rather than loading an empty page.
        Intrinsics.checkNotNull(stringExtra);
        this.url = stringExtra;
        WebviewBinding webviewBinding = WebviewBinding.inflate(getLayoutInflater());
        this.binding = webviewBinding;
        setContentView(webviewBinding.getRoot());
        WebViewFragment.Companion companion = WebViewFragment.Companion;
        ActivityNavigator.replaceFragment(this, R.id.containerLayout, companion.newInstance(this.url));
        ToolbarBinding boundToolbar = ToolbarBinding.bind(this.binding.getRoot());
        this.toolbarBinding = boundToolbar;
        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar's up arrow is handled, by finishing; every other item falls through to
        // the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering in onPause pairs with registering in onResume, so bus events reach
        // subscribe only while the activity is in the foreground.
        EventRelay.INSTANCE.getMainThreadBus().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventRelay.INSTANCE.getMainThreadBus().register(this);
    }

    // The page title is only applied when no title was passed in the intent.
    @Subscribe
    public final void subscribe(StringBusEvent event) {
        // Events of other types on the shared bus are ignored. For example, an intent title of ""
        // lets the page title replace it, while "Help" stays "Help".
        if (Intrinsics.areEqual(event.getType(), "SET_TITLE_FROM_WEB_VIEW")) {
            CharSequence stringExtra = getIntent().getStringExtra("WEB_VIEW_TITLE");
            boolean isTitleEmpty = true;
            if (stringExtra != null && stringExtra.length() != 0) {
                isTitleEmpty = false;
            }
            if (isTitleEmpty) {
                setTitle(event.getText());
            }
        }
    }
}
