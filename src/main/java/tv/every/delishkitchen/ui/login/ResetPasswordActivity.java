/*
 * Hosts the password-reset screen. onCreate inflates the layout, places ResetPasswordFragment in
 * containerLayout, binds the toolbar from the same root view, and then makes that toolbar the
 * action bar with an up arrow. setupToolbar reads toolbarBinding, so it can only run after
 * onCreate has assigned that field. Pressing the up arrow finishes the activity.
 */
package tv.every.delishkitchen.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import app.databinding.ResetPasswordBinding;

import app.binding3.ToolbarBinding;

import kotlin.jvm.internal.Intrinsics;

import login.ResetPasswordFragment;

import navigation.ActivityNavigator;

import tv.every.delishkitchen.R;

import base.BaseDelishActivity;

import androidx.appcompat.app.ActionBar;

public final class ResetPasswordActivity extends BaseDelishActivity {

    /**
     * Assigned once in onCreate from the inflated layout. It holds the root that both
     * setContentView and the toolbar binding use.
     */
    private ResetPasswordBinding binding;
    /**
     * Bound from the root of binding, so it refers to the toolbar inside the already inflated
     * layout rather than a second copy. It is unset until onCreate reaches that step.
     */
    private ToolbarBinding toolbarBinding;

    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds an explicit intent with no extras, so the screen needs no input from its caller.
         */
        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, ResetPasswordActivity.class);
        }
    }

    private void setupToolbar() {
        ToolbarBinding toolbarBinding2 = toolbarBinding;
        // If onCreate has not yet bound the toolbar, this throws
        // UninitializedPropertyAccessException naming toolbarBinding.
        if (toolbarBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
            toolbarBinding2 = null;
        }
        setSupportActionBar(toolbarBinding2.toolbar);
        setTitle(getString(R.string.reset_password));
        ActionBar supportActionBar = getSupportActionBar();
        // When no action bar is available, the title is still set but the up arrow is skipped.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ResetPasswordBinding inflate = ResetPasswordBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        // The content view is set first so that containerLayout is part of the window when the
        // fragment is placed into it.
        setContentView(inflate.getRoot());
        ActivityNavigator.replaceFragment(this, R.id.containerLayout, ResetPasswordFragment.Companion.newInstance());

        ResetPasswordBinding resetPasswordBinding = binding;
        if (resetPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            resetPasswordBinding = null;
        }
        // bind searches the existing root view for the toolbar, so nothing is inflated again.
        ToolbarBinding bind = ToolbarBinding.bind(resetPasswordBinding.getRoot());
        Intrinsics.checkNotNullExpressionValue(bind, "bind(binding.root)");
        toolbarBinding = bind;
        // This runs last because setupToolbar needs the toolbarBinding assigned on the line above.
        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only android.R.id.home closes the screen and consumes the event. Every other item goes to
        // the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }
}
