/*
 * Shows a static help screen: a toolbar with a back arrow and an empty title above a vertical list
 * filled by HelpAdapter. onCreate sets the lazily inflated binding as content, then configures the
 * toolbar and the list, both of which read views from that binding. Pressing the toolbar's home
 * button finishes the activity. Callers build the launching intent through Companion.createIntent,
 * which adds no extras.
 */
package tv.every.delishkitchen.features.checkin_campaign.help;

import checkincampaign.Drawables;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import checkincampaignbinding.CheckinCampaignApplyHelpBinding;

public final class CheckinCampaignApplyHelpActivity extends AppCompatActivity {

    public static final CheckinCampaignApplyHelpActivity.Companion Companion = new CheckinCampaignApplyHelpActivity.Companion(null);

    /**
     * Created on the first getBinding call and reused afterwards, so the toolbar and list setup
     * work on the same view hierarchy that onCreate sets as content.
     */
    private final Lazy binding = LazyKt.lazy(new Function0<CheckinCampaignApplyHelpBinding>() {
        @Override
        public final CheckinCampaignApplyHelpBinding invoke() {
            return CheckinCampaignApplyHelpBinding.inflate(getLayoutInflater());
        }
    });

    private final CheckinCampaignApplyHelpBinding getBinding() {
        return (CheckinCampaignApplyHelpBinding) binding.getValue();
    }

    private final void setupToolbar() {
        setSupportActionBar(getBinding().toolbar);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeAsUpIndicator(Drawables.backArrow);
            // An empty title keeps the action bar from showing the activity label next to the back
            // arrow.
            supportActionBar.setTitle("");
        }
    }

    private final void setupRecyclerView() {
        RecyclerView recyclerView = getBinding().recyclerView;
        HelpAdapter adapter = new HelpAdapter();
        // Items are loaded before the adapter is attached, so the list already has its rows when
        // it first lays out.
        adapter.loadItems();
        recyclerView.setAdapter(adapter);
        // Orientation 1 is vertical, and false keeps items in normal rather than reversed order.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        setupToolbar();
        setupRecyclerView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean handled;
        // The home (up) button closes this screen; any other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is unused; this only delegates to the private constructor so the
         * static Companion field can be built.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, (Class<?>) CheckinCampaignApplyHelpActivity.class);
        }
    }
}
