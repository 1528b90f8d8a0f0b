/*
 * Hosts the email sign-up screen. The launch intent carries no extras. onCreate inflates the
 * layout, adds EmailSignupFragment to its container, then binds the toolbar from the same root and
 * sets its title and up arrow. The activity itself does no sign-up work; that is in the fragment.
 * The binding fields are assigned in onCreate, and setupToolbar, which needs toolbarBinding, runs
 * last. Pressing up finishes the activity.
 */
package tv.every.delishkitchen.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import base.BaseDelishActivity;
import app.binding.RegisterMailAddressBinding;
import navigation.ActivityNavigator;
import app.binding3.ToolbarBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import login.EmailSignupFragment;

import tv.every.delishkitchen.R;

public final class RegisterMailAddressActivity extends BaseDelishActivity {
  public static final class IntentFactory {

    private IntentFactory() {
    }

    public IntentFactory(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * No extras are set; the fragment is created without arguments.
     */
    public final Intent createIntent(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return new Intent(context, RegisterMailAddressActivity.class);
    }
  }

  public static final IntentFactory FACTORY = new IntentFactory(null);
  private RegisterMailAddressBinding binding;
  private ToolbarBinding toolbarBinding;

  /**
   * Reads toolbarBinding, so it is only valid after onCreate has bound the toolbar; an earlier
   * call throws.
   */
  private final void setupToolbar() {
    ToolbarBinding toolbarBinding = this.toolbarBinding;
    if (toolbarBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
      toolbarBinding = null;
    }
    setSupportActionBar(toolbarBinding.toolbar);
    // The title comes from the register_mail_address string.
    setTitle(getString(R.string.register_mail_address));
    androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override // android.app.Activity
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    RegisterMailAddressBinding inflate = RegisterMailAddressBinding.inflate(getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
    this.binding = inflate;
    RegisterMailAddressBinding registerMailAddressBinding = null;
    if (inflate == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      inflate = null;
    }
    // Attaching the content view first makes R.id.containerLayout available for the fragment
    // transaction below.
    setContentView(inflate.getRoot());
    // The sign-up form itself lives in this fragment; the activity only hosts it and the toolbar.
    ActivityNavigator.showFragment(this, R.id.containerLayout, EmailSignupFragment.Companion.newInstance());
    RegisterMailAddressBinding currentBinding = this.binding;
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    } else {
      registerMailAddressBinding = currentBinding;
    }
    // The toolbar is taken from the same inflated root and stored before setupToolbar reads it.
    ToolbarBinding toolbar = ToolbarBinding.bind(registerMailAddressBinding.getRoot());
    Intrinsics.checkNotNullExpressionValue(toolbar, "bind(binding.root)");
    this.toolbarBinding = toolbar;
    setupToolbar();
  }

  @Override // android.app.Activity
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    // The up arrow from setupToolbar is delivered as android.R.id.home; finishing closes the
    // screen and consumes the press.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
