/*
 * Screen that shows the premium status fragment under a toolbar with an up button. onCreate sets
 * the data-bound content view, stores the binding and places the fragment in the container. It
 * then sets up the toolbar, which depends on the stored binding. The up button only finishes the
 * screen, without setting a result.
 */
package tv.every.delishkitchen.features.feature_premium_status;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import navigation.ActivityNavigator;

import app.premium.Ids;
import app.premium.Layouts;
import app.premium.PremiumStatusFragment;
import premium.Strings;

import bindings.ToolbarFrameBinding;

public final class PremiumStatusActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreate through setBinding. Reading it through getBinding before then throws an
     * uninitialized property exception.
     */
    public ToolbarFrameBinding binding;

    private final void initToolbar() {
        // Relies on setBinding having already run, so initToolbar must stay after it in onCreate.
        setSupportActionBar(getBinding().toolbar);
        setTitle(getString(Strings.title));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public final ToolbarFrameBinding getBinding() {
        ToolbarFrameBinding toolbarFrameBinding = this.binding;
        if (toolbarFrameBinding != null) {
            return toolbarFrameBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(ToolbarFrameBinding toolbarFrameBinding) {
        // A null binding is rejected, which keeps getBinding from ever returning null once set.
        Intrinsics.checkNotNullParameter(toolbarFrameBinding, "<set-?>");
        this.binding = toolbarFrameBinding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, Layouts.activityPremiumStatus);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.l….activity_premium_status)");
        // The cast requires the binding created for Layouts.activityPremiumStatus to be a
        // ToolbarFrameBinding; otherwise a ClassCastException is thrown.
        setBinding((ToolbarFrameBinding) contentBinding);
        // Ids.container must exist in the layout just set, so the fragment is placed only after
        // setContentView.
        ActivityNavigator.showFragment(this, Ids.container, PremiumStatusFragment.Companion.newInstance());
        initToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static final class Companion {
        private Companion() {
        }

        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Takes only a context, because this screen reads no extras.
            return new Intent(context, PremiumStatusActivity.class);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
