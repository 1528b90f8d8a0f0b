/*
 * Hosts the change-email screen. The launch intent carries no extras, and the work itself is done
 * by ChangeEmailFragment, which onCreate places in the layout's container. After the content view
 * is set, the toolbar is bound from the same root and given the change-address title and an up
 * arrow. Pressing up finishes the activity. Each binding field is filled in onCreate before
 * anything reads it; reading either one earlier throws.
 */
package tv.every.delishkitchen.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import base.BaseDelishActivity;
import app.binding.ChangeMailAddressBinding;
import navigation.ActivityNavigator;
import app.binding3.ToolbarBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import login.ChangeEmailFragment;

import tv.every.delishkitchen.R;

public final class ChangeMailAddressActivity extends BaseDelishActivity {
  public static final class IntentFactory {

    private IntentFactory() {
    }

    public IntentFactory(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * No extras are set; the fragment is built without arguments in onCreate.
     */
    public final Intent createIntent(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return new Intent(context, ChangeMailAddressActivity.class);
    }
  }

  public static final IntentFactory FACTORY = new IntentFactory(null);
  private ChangeMailAddressBinding binding;
  private ToolbarBinding toolbarBinding;

  /**
   * Precondition: toolbarBinding must have been assigned. onCreate assigns it right before this
   * call.
   */
  private final void setupToolbar() {
    ToolbarBinding toolbarBinding = this.toolbarBinding;
    if (toolbarBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
      toolbarBinding = null;
    }
    setSupportActionBar(toolbarBinding.toolbar);
    setTitle(getString(R.string.change_mail_address_header));
    androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      // The up arrow shows only when an action bar exists, which it does once setSupportActionBar
      // has run above.
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override // android.app.Activity
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    ChangeMailAddressBinding inflate = ChangeMailAddressBinding.inflate(getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
    this.binding = inflate;
    ChangeMailAddressBinding changeMailAddressBinding = null;
    if (inflate == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      inflate = null;
    }
    // setContentView comes first so that the container id used by showFragment is present in the
    // view tree.
    setContentView(inflate.getRoot());
    // The fragment's FACTORY creates it with no arguments, so the activity passes nothing through.
    ActivityNavigator.showFragment(this, R.id.containerLayout, ChangeEmailFragment.FACTORY.newInstance());
    ChangeMailAddressBinding currentBinding = this.binding;
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    } else {
      changeMailAddressBinding = currentBinding;
    }
    // The toolbar is bound from the inflated root after the fragment is added; setupToolbar
    // depends on this assignment.
    ToolbarBinding toolbar = ToolbarBinding.bind(changeMailAddressBinding.getRoot());
    Intrinsics.checkNotNullExpressionValue(toolbar, "bind(binding.root)");
    this.toolbarBinding = toolbar;
    setupToolbar();
  }

  @Override // android.app.Activity
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    // Up press: finish and consume the event. Other items fall through to the superclass.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
