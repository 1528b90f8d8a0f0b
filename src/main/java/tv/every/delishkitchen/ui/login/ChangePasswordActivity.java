/*
 * Hosts the change-password screen. It opens from an intent with no extras and places
 * ChangePasswordFragment, which does the work, into the layout's container. onCreate sets the
 * content view, adds the fragment, then binds the toolbar from the same root and sets its title
 * and up arrow through setupToolbar. Pressing up finishes the activity. binding and toolbarBinding
 * are only valid after onCreate has assigned them.
 */
package tv.every.delishkitchen.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import base.BaseDelishActivity;
import app.binding.ChangePasswordBinding;
import navigation.ActivityNavigator;
import app.binding3.ToolbarBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import login.ChangePasswordFragment;

import tv.every.delishkitchen.R;

public final class ChangePasswordActivity extends BaseDelishActivity {
  public static final class IntentFactory {

    private IntentFactory() {
    }

    public IntentFactory(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * Plain explicit intent with no extras, because the fragment takes no arguments.
     */
    public final Intent createIntent(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return new Intent(context, ChangePasswordActivity.class);
    }
  }

  public static final IntentFactory FACTORY = new IntentFactory(null);
  private ChangePasswordBinding binding;
  private ToolbarBinding toolbarBinding;

  /**
   * Must run after toolbarBinding is assigned; onCreate calls it last for that reason.
   */
  private final void setupToolbar() {
    ToolbarBinding toolbarBinding = this.toolbarBinding;
    if (toolbarBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
      toolbarBinding = null;
    }
    setSupportActionBar(toolbarBinding.toolbar);
    // The title comes from the change-password header string.
    setTitle(getString(R.string.change_password_header));
    androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override // android.app.Activity
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    ChangePasswordBinding inflate = ChangePasswordBinding.inflate(getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
    this.binding = inflate;
    ChangePasswordBinding changePasswordBinding = null;
    if (inflate == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      inflate = null;
    }
    // The content view is attached first so that showFragment can find R.id.containerLayout.
    setContentView(inflate.getRoot());
    ActivityNavigator.showFragment(this, R.id.containerLayout, ChangePasswordFragment.Companion.newInstance());
    ChangePasswordBinding currentBinding = this.binding;
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    } else {
      changePasswordBinding = currentBinding;
    }
    // The same root view that holds the fragment also holds the toolbar, so it is bound here and
    // handed to setupToolbar.
    ToolbarBinding toolbar = ToolbarBinding.bind(changePasswordBinding.getRoot());
    Intrinsics.checkNotNullExpressionValue(toolbar, "bind(binding.root)");
    this.toolbarBinding = toolbar;
    setupToolbar();
  }

  @Override // android.app.Activity
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    // Matches the up arrow enabled in setupToolbar; finishing pops this screen and returns true to
    // consume the press.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
