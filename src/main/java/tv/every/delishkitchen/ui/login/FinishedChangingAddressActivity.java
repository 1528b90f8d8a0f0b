/*
 * Shows the screen that confirms an email-address change. The launch intent must carry both an
 * address and a password. Both are read lazily from the intent and passed into
 * FinishedChangingAddressFragment, which onCreate places in the container before binding the
 * toolbar. Snackbars are anchored to the window's content view, not to the binding. Pressing up
 * finishes the activity.
 */
package tv.every.delishkitchen.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import app.config.BaseActivity;
import app.binding.FinishedAddressBinding;
import navigation.ActivityNavigator;
import app.binding3.ToolbarBinding;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import login.FinishedChangingAddressFragment;

import tv.every.delishkitchen.R;

public final class FinishedChangingAddressActivity extends BaseActivity {
  public static final class IntentFactory {
    /**
     * Both address and password are checked for null here, and they are stored under the two keys
     * that the lazy getters read back.
     */
    public final Intent createIntent(Context context, String address, String password) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(address, "address");
      Intrinsics.checkNotNullParameter(password, "password");
      Intent intent = new Intent(context, FinishedChangingAddressActivity.class);
      intent.putExtra("EXTRA_ADDRESS_TEXT", address);
      intent.putExtra("EXTRA_PASSWORD_TEXT", password);
      return intent;
    }

    private IntentFactory() {
    }

    public IntentFactory(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  public static final IntentFactory FACTORY = new IntentFactory(null);
  private FinishedAddressBinding binding;
  /**
   * Read from the intent on first use, during onCreate. If the extra is missing, checkNotNull
   * throws instead of returning null.
   */
  private final Lazy address$delegate = LazyKt.lazy(new Function0<String>() {
    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
      String stringExtra = FinishedChangingAddressActivity.this.getIntent().getStringExtra("EXTRA_ADDRESS_TEXT");
      Intrinsics.checkNotNull(stringExtra);
      return stringExtra;
    }
  });
  /**
   * Same rule as address: the password must be in the intent, or this first read throws inside
   * onCreate.
   */
  private final Lazy password$delegate = LazyKt.lazy(new Function0<String>() {
    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
      String stringExtra = FinishedChangingAddressActivity.this.getIntent().getStringExtra("EXTRA_PASSWORD_TEXT");
      Intrinsics.checkNotNull(stringExtra);
      return stringExtra;
    }
  });
  private ToolbarBinding toolbarBinding;

  private final String getAddress() {
    return (String) this.address$delegate.getValue();
  }

  private final String getPassword() {
    return (String) this.password$delegate.getValue();
  }

  private final void setupToolbar() {
    ToolbarBinding toolbarBinding = this.toolbarBinding;
    if (toolbarBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
      toolbarBinding = null;
    }
    setSupportActionBar(toolbarBinding.toolbar);
    // The title reuses the finished_send_mail string, the same one FinishedSendMailActivity uses.
    setTitle(getString(R.string.finished_send_mail));
    androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  public void showSnackbar(String text, int duration) {
    Intrinsics.checkNotNullParameter(text, "text");
    Snackbar.make(findViewById(android.R.id.content), text, duration).show();
  }

  @Override // android.app.Activity
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    FinishedAddressBinding inflate = FinishedAddressBinding.inflate(getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
    this.binding = inflate;
    FinishedAddressBinding finishedAddressBinding = null;
    if (inflate == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      inflate = null;
    }
    // The content view must be in place before the fragment is added to R.id.containerLayout.
    setContentView(inflate.getRoot());
    // This is the first access to both lazies, so a launch intent missing either extra fails here.
    ActivityNavigator.showFragment(this, R.id.containerLayout, FinishedChangingAddressFragment.Companion.newInstance(getAddress(), getPassword()));
    FinishedAddressBinding currentBinding = this.binding;
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    } else {
      finishedAddressBinding = currentBinding;
    }
    // The toolbar is bound after the fragment is added, from the same root, and setupToolbar reads
    // it.
    ToolbarBinding toolbar = ToolbarBinding.bind(finishedAddressBinding.getRoot());
    Intrinsics.checkNotNullExpressionValue(toolbar, "bind(binding.root)");
    this.toolbarBinding = toolbar;
    setupToolbar();
  }

  @Override // android.app.Activity
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    // Up press finishes the activity and consumes the event.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
