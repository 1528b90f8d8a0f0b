/*
 * Hosts the receipt camera fragment for one receipt campaign, below a toolbar. The campaign id
 * travels as an int extra written by createIntent. It is read lazily from the launching Intent on
 * first use and defaults to -1 when absent. onCreate inflates the container layout and sets it as
 * content. It places ReceiptCameraFragment, built with that id, in the container, then sets up the
 * toolbar. The up button finishes the activity.
 */
package tv.every.delishkitchen.features.receiptcampaigns.camera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import navigation.ActivityNavigator;

import receipt.ContainerViewIds;
import receipt.StringRes;
import app.binding7.ContainerToolbarBinding;
import app.file.ReceiptCameraFragment;

public final class CameraActivity extends AppCompatActivity {

  /**
   * Default lazy, synchronized, reads the extra once. The key must match the one createIntent
   * writes.
   */
  private final Lazy receiptCampaignsIdLazy$delegate = LazyKt.lazy((Function0< Integer >)(new Function0< Integer >() {

    @Override
    public final Integer invoke() {
      // createIntent(context, 42) gives 42 here; an Intent without the extra gives -1.
      return CameraActivity.this.getIntent().getIntExtra("key_extra_receipt_campaigns_id", -1);
    }
  }));
  private ContainerToolbarBinding binding;
  public static final CameraActivity.Companion Companion = new CameraActivity.Companion((DefaultConstructorMarker)null);

  private final int getReceiptCampaignsId() {
    Lazy delegate = this.receiptCampaignsIdLazy$delegate;
    // The lazy yields a boxed Integer, unboxed here through Number.
    return ((Number)delegate.getValue()).intValue();
  }

  public final void setupToolbar(Toolbar toolbar) {
    Intrinsics.checkNotNullParameter(toolbar, "toolbar");
    this.setSupportActionBar(toolbar);
    ActionBar actionBar = this.getSupportActionBar();
    // The title is set only when an action bar exists; without one, both the up button and the
    // title are skipped.
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      this.setTitle(this.getString(StringRes.plus_app_name));
    }

  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ContainerToolbarBinding containerBinding = ContainerToolbarBinding.inflate(this.getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(containerBinding, "inflate(layoutInflater)");
    this.binding = containerBinding;
    // These null branches only raise the uninitialized-binding error; after a successful inflate
    // they are not taken.
    if (containerBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      containerBinding = null;
    }

    this.setContentView(containerBinding.getRoot());
    // The fragment receives the campaign id, which is -1 if the launching Intent lacked the extra.
    ActivityNavigator.replaceFragment(this, ContainerViewIds.container, ReceiptCameraFragment.FACTORY.newInstance(this.getReceiptCampaignsId()));
    containerBinding = this.binding;
    if (containerBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      containerBinding = null;
    }

    // The toolbar is set up after the fragment is placed, from the same stored binding.
    Toolbar toolbar = containerBinding.toolbar;
    Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
    this.setupToolbar(toolbar);
  }

  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    if (item.getItemId() == android.R.id.home) {
      this.finish();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  public static Intent createIntent(Context context, int receiptCampaignsId) {
    return Companion.createIntent(context, receiptCampaignsId);
  }

  public static final class Companion {
    /**
     * Writes the id under the same key that the lazy reader in the activity uses.
     */
    public final Intent createIntent(Context context, int receiptCampaignsId) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intent intent = new Intent(context, CameraActivity.class);
      intent.putExtra("key_extra_receipt_campaigns_id", receiptCampaignsId);
      return intent;
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
