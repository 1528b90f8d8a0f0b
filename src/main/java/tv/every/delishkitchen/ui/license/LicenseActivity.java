/*
 * Shows the license screen. It is launched with an intent that carries no extras. onCreate
 * inflates the layout, places a LicenseFragment in its container, then binds the toolbar from the
 * same root and titles it with the license string. The toolbar's up button closes the activity.
 * binding and toolbarBinding are assigned in onCreate, in that order, and setupToolbar reads
 * toolbarBinding, so it must run after that assignment.
 */
package tv.every.delishkitchen.ui.license;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import app.binding.LicenseActivityBinding;
import app.license.LicenseFragment;
import navigation.ActivityNavigator;
import app.binding3.ToolbarBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

import app.config.BaseActivity;

public final class LicenseActivity extends BaseActivity {
  public static final class IntentFactory {

    private IntentFactory() {
    }

    public IntentFactory(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * Only the activity class is set; nothing else is passed to the screen.
     */
    public final Intent createIntent(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      return new Intent(activity, LicenseActivity.class);
    }
  }

  public static final IntentFactory FACTORY = new IntentFactory(null);
  /**
   * Set in onCreate; reading it before then throws.
   */
  private LicenseActivityBinding binding;
  private ToolbarBinding toolbarBinding;

  private final void setupToolbar() {
    ToolbarBinding toolbarBinding = this.toolbarBinding;
    if (toolbarBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
      toolbarBinding = null;
    }
    // Passing the bound toolbar as the support action bar is what lets setTitle and the up arrow
    // below affect it.
    setSupportActionBar(toolbarBinding.toolbar);
    setTitle(getString(R.string.license_title));
    androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override // android.app.Activity
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    LicenseActivityBinding inflate = LicenseActivityBinding.inflate(getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
    this.binding = inflate;
    LicenseActivityBinding licenseActivityBinding = null;
    if (inflate == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      inflate = null;
    }
    // The layout must be the content view before showFragment runs, because the fragment goes into
    // R.id.containerLayout inside it.
    setContentView(inflate.getRoot());
    ActivityNavigator.showFragment(this, R.id.containerLayout, LicenseFragment.Companion.newInstance());
    LicenseActivityBinding currentBinding = this.binding;
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    } else {
      licenseActivityBinding = currentBinding;
    }
    // Toolbar lookup happens after the content view is set, on the same root, and feeds
    // setupToolbar on the next lines.
    ToolbarBinding toolbar = ToolbarBinding.bind(licenseActivityBinding.getRoot());
    Intrinsics.checkNotNullExpressionValue(toolbar, "bind(binding.root)");
    this.toolbarBinding = toolbar;
    setupToolbar();
  }

  @Override // android.app.Activity
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    // The up arrow enabled in setupToolbar arrives here as android.R.id.home; finishing returns to
    // the previous screen.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
