/*
 * Hosts the screen for resending the confirmation email. The launch intent carries no extras.
 * onCreate inflates the layout, adds ResendConfirmEmailFragment to its container, then binds the
 * toolbar from the same root and gives it a title and an up arrow. The activity itself only hosts
 * the fragment. Both binding fields are set in onCreate before anything reads them, and pressing
 * up finishes the activity.
 */
package tv.every.delishkitchen.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import base.BaseDelishActivity;
import app.databinding.ResendConfirmMailBinding;
import navigation.ActivityNavigator;
import app.binding3.ToolbarBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import login.ResendConfirmEmailFragment;

import tv.every.delishkitchen.R;

public final class ResendConfirmMailActivity extends BaseDelishActivity {
  public static final class IntentFactory {

    private IntentFactory() {
    }

    public IntentFactory(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * No extras are needed, because the fragment is built without arguments.
     */
    public final Intent createIntent(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return new Intent(context, ResendConfirmMailActivity.class);
    }
  }

  public static final IntentFactory FACTORY = new IntentFactory(null);
  /**
   * The binding type comes from app.databinding, not app.binding like the other screens, but it is
   * used the same way.
   */
  private ResendConfirmMailBinding binding;
  private ToolbarBinding toolbarBinding;

  /**
   * Precondition: toolbarBinding must be set. onCreate assigns it immediately before calling this.
   */
  private final void setupToolbar() {
    ToolbarBinding toolbarBinding = this.toolbarBinding;
    if (toolbarBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
      toolbarBinding = null;
    }
    setSupportActionBar(toolbarBinding.toolbar);
    // The title comes from the resend_confirm_mail string.
    setTitle(getString(R.string.resend_confirm_mail));
    androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override // android.app.Activity
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    ResendConfirmMailBinding inflate = ResendConfirmMailBinding.inflate(getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
    this.binding = inflate;
    ResendConfirmMailBinding resendConfirmMailBinding = null;
    if (inflate == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      inflate = null;
    }
    // The content view is set before showFragment so that its container id exists.
    setContentView(inflate.getRoot());
    ActivityNavigator.showFragment(this, R.id.containerLayout, ResendConfirmEmailFragment.Companion.newInstance());
    ResendConfirmMailBinding currentBinding = this.binding;
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    } else {
      resendConfirmMailBinding = currentBinding;
    }
    // The toolbar is bound from the inflated root after the fragment is added and is stored for
    // setupToolbar.
    ToolbarBinding toolbar = ToolbarBinding.bind(resendConfirmMailBinding.getRoot());
    Intrinsics.checkNotNullExpressionValue(toolbar, "bind(binding.root)");
    this.toolbarBinding = toolbar;
    setupToolbar();
  }

  @Override // android.app.Activity
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    // Up press finishes the activity and returns true; other items go to the superclass.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
