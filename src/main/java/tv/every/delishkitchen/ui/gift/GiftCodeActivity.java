/*
 * Hosts the gift-code form screen. The intent factory puts an optional gift code into the launch
 * intent. onCreate inflates the form layout, places a GiftCodeFragment built from that code in the
 * container, then binds and sets up the toolbar. The code is read lazily from the intent extra,
 * and the analytics tracker is read lazily from the activity's Koin scope. Both binding fields are
 * set in onCreate and must be set before setupToolbar or showSnackbar runs. Each resume records a
 * view of the form, and the toolbar's up button finishes the activity.
 */
package tv.every.delishkitchen.ui.gift;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import app.config.BaseActivity;
import app.binding.GiftCodeFormBinding;
import app.giftcode.GiftCodeFragment;
import app.logging.AnalyticsTracker;
import navigation.ActivityNavigator;
import app.binding3.ToolbarBinding;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import tv.every.delishkitchen.R;

public final class GiftCodeActivity extends BaseActivity {
  public static final class IntentFactory {
    /**
     * giftCode may be null. In that case the extra holds null, and getGiftCode later returns null
     * as well.
     */
    public final Intent createIntent(Context context, String giftCode) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intent intent = new Intent(context, GiftCodeActivity.class);
      intent.putExtra("key_extra_gift_code", giftCode);
      return intent;
    }

    // Default-argument bridge: bit 2 of the mask means giftCode was left out.
    public static Intent createIntent$default(IntentFactory intentFactory, Context context, String giftCode, int mask, Object marker) {
      return intentFactory.createIntent(context, (mask & 2) != 0 ? null : giftCode);
    }

    private IntentFactory() {
    }

    /**
     * Public entry point used to build FACTORY; it simply runs the private no-arg constructor.
     */
    public IntentFactory(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  public static final IntentFactory FACTORY = new IntentFactory(null);
  private GiftCodeFormBinding binding;
  /**
   * Resolved on the first getViewModel call, which is the first onResume, rather than at
   * construction.
   */
  private final Lazy viewModel$delegate;
  /**
   * Read from the launch intent only once, on first access. The result is null when the extra is
   * absent or holds null.
   */
  private final Lazy giftCode$delegate = LazyKt.lazy(new Function0<String>() {
    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
      return GiftCodeActivity.this.getIntent().getStringExtra("key_extra_gift_code");
    }
  });
  private ToolbarBinding toolbarBinding;

  public GiftCodeActivity() {
    super();
    // SYNCHRONIZED means concurrent first reads still perform a single Koin lookup, and every
    // later read returns that same tracker.
    this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<AnalyticsTracker>() {
      @Override // kotlin.jvm.functions.Function0
      public final AnalyticsTracker invoke() {
        final ComponentCallbacks componentCallbacks = GiftCodeActivity.this;
        return (AnalyticsTracker) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
      }
    });
  }

  private final String getGiftCode() {
    return (String) this.giftCode$delegate.getValue();
  }

  private final AnalyticsTracker getViewModel() {
    return (AnalyticsTracker) this.viewModel$delegate.getValue();
  }

  /**
   * Needs toolbarBinding to be set first, which onCreate does just before calling this; otherwise
   * the access throws.
   */
  private final void setupToolbar() {
    ToolbarBinding toolbarBinding = this.toolbarBinding;
    if (toolbarBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
      toolbarBinding = null;
    }
    setSupportActionBar(toolbarBinding.toolbar);
    setTitle(getResources().getString(R.string.gift_code_form_header));
    androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      // The up arrow this enables is the android.R.id.home item handled in onOptionsItemSelected.
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  public void showSnackbar(String text, int duration) {
    Intrinsics.checkNotNullParameter(text, "text");
    GiftCodeFormBinding giftCodeFormBinding = this.binding;
    if (giftCodeFormBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      giftCodeFormBinding = null;
    }
    Snackbar.make(giftCodeFormBinding.getRoot(), text, duration).show();
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    GiftCodeFormBinding inflate = GiftCodeFormBinding.inflate(getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
    this.binding = inflate;
    GiftCodeFormBinding giftCodeFormBinding = null;
    if (inflate == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      inflate = null;
    }
    // The content view must be set before showFragment so that R.id.containerLayout exists to hold
    // the fragment.
    setContentView(inflate.getRoot());
    ActivityNavigator.showFragment(this, R.id.containerLayout, GiftCodeFragment.Companion.newInstance(getGiftCode()));
    GiftCodeFormBinding currentBinding = this.binding;
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    } else {
      giftCodeFormBinding = currentBinding;
    }
    // The toolbar is bound from the same root that was just made the content view, so setupToolbar
    // gets the toolbar actually on screen.
    ToolbarBinding toolbar = ToolbarBinding.bind(giftCodeFormBinding.getRoot());
    Intrinsics.checkNotNullExpressionValue(toolbar, "bind(binding.root)");
    this.toolbarBinding = toolbar;
    setupToolbar();
  }

  @Override // android.app.Activity
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    // Returning true consumes the up press after finishing; any other item goes to the superclass.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override // android.app.Activity
  protected void onResume() {
    super.onResume();
    // Runs on every resume, so coming back to this screen from another one records a new view.
    getViewModel().trackViewedGiftCodeForm();
  }
}
