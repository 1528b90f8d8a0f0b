/*
 * Shows a confirmation screen after a mail has been sent. The factory turns a MailMessageType into
 * a string resource id carried in the intent. onCreate inflates the layout and, when that id is
 * positive, replaces the description text with the string. It then binds the toolbar and sets its
 * title and up arrow. No fragment is added. Each resume logs a CHANGE_EMAIL_SEND screen view
 * through a tracker resolved lazily from the Koin scope.
 */
package tv.every.delishkitchen.ui.login;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import app.config.BaseActivity;
import app.binding.FinishedSendMailBinding;
import app.logging.AnalyticsTracker;
import app.logging.AppScreen;
import model.type.MailMessageType;
import app.binding3.ToolbarBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import tv.every.delishkitchen.R;

public final class FinishedSendMailActivity extends BaseActivity {
  public static final class IntentFactory {
    /**
     * Only the message's resource id travels in the intent, not the type itself. The null-check
     * label reads descType, while the parameter is mailMessageType.
     */
    public final Intent createIntent(Context context, MailMessageType mailMessageType) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(mailMessageType, "descType");
      Intent intent = new Intent(context, FinishedSendMailActivity.class);
      intent.putExtra("EXTRA_DESC_TEXT", mailMessageType.getMessageResId());
      return intent;
    }

    private IntentFactory() {
    }

    public IntentFactory(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  public static final IntentFactory FACTORY = new IntentFactory(null);
  private FinishedSendMailBinding binding;
  /**
   * Falls back to -1 when the extra is absent. onCreate treats that as "keep the layout's own
   * description text".
   */
  private final Lazy descTextRes$delegate = LazyKt.lazy(new Function0<Integer>() {
    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
      return Integer.valueOf(FinishedSendMailActivity.this.getIntent().getIntExtra("EXTRA_DESC_TEXT", -1));
    }
  });
  private final Lazy viewModel$delegate;
  private ToolbarBinding toolbarBinding;

  public FinishedSendMailActivity() {
    super();
    // The tracker lookup is deferred to the first getViewModel call, which is in onResume.
    // SYNCHRONIZED keeps it to one lookup per activity.
    this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<AnalyticsTracker>() {
      @Override // kotlin.jvm.functions.Function0
      public final AnalyticsTracker invoke() {
        final ComponentCallbacks componentCallbacks = FinishedSendMailActivity.this;
        return (AnalyticsTracker) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
      }
    });
  }

  private final AnalyticsTracker getViewModel() {
    return (AnalyticsTracker) this.viewModel$delegate.getValue();
  }

  /**
   * Unboxes the cached Integer; the intent is read only once, however often this is called.
   */
  private final int getDescTextRes() {
    return ((Number) this.descTextRes$delegate.getValue()).intValue();
  }

  private final void setupToolbar() {
    ToolbarBinding toolbarBinding = this.toolbarBinding;
    if (toolbarBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
      toolbarBinding = null;
    }
    setSupportActionBar(toolbarBinding.toolbar);
    setTitle(getString(R.string.finished_send_mail));
    androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override // android.app.Activity
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    FinishedSendMailBinding inflate = FinishedSendMailBinding.inflate(getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
    this.binding = inflate;
    FinishedSendMailBinding finishedSendMailBinding = null;
    if (inflate == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      inflate = null;
    }
    setContentView(inflate.getRoot());
    // Any value of zero or below, including the -1 default, skips the override. For example, an
    // intent without the extra gives -1, so descText keeps its default text.
    if (getDescTextRes() > 0) {
      FinishedSendMailBinding descBinding = this.binding;
      if (descBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        descBinding = null;
      }
      // The binding was assigned just above, so the null branch above is not taken on this path.
      descBinding.descText.setText(getString(getDescTextRes()));
    }
    FinishedSendMailBinding currentBinding = this.binding;
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    } else {
      finishedSendMailBinding = currentBinding;
    }
    // The toolbar is bound from the root after the description is set; setupToolbar needs this
    // field.
    ToolbarBinding toolbar = ToolbarBinding.bind(finishedSendMailBinding.getRoot());
    Intrinsics.checkNotNullExpressionValue(toolbar, "bind(binding.root)");
    this.toolbarBinding = toolbar;
    setupToolbar();
  }

  @Override // android.app.Activity
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    // Up press finishes the activity and returns true.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override // android.app.Activity
  protected void onResume() {
    super.onResume();
    // Passes null as the second argument and logs again on every resume, not just the first.
    getViewModel().trackScreenView(AppScreen.CHANGE_EMAIL_SEND, null);
  }
}
