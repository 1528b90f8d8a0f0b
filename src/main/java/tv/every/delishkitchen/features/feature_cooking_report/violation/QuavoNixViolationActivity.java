/*
 * Shows the violation screen for one cooking report id. onCreate inflates the layout and puts a
 * QuavoNixFragment created from that id into the binding's container view. It then sets up the
 * toolbar so that up closes the screen. The id is read lazily from the intent extra that
 * Companion.createIntent writes. This activity extends AppCompatActivity directly and uses no
 * analytics tracker.
 */
package tv.every.delishkitchen.features.feature_cooking_report.violation;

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
import reportbinding.CookingReportViolationBinding;
import reportres.Ids;
import reportres.Strings;
import app.lordavan.QuavoNixFragment;

public final class QuavoNixViolationActivity extends AppCompatActivity {
  public static final QuavoNixViolationActivity.Companion Companion = new QuavoNixViolationActivity.Companion((DefaultConstructorMarker)null);
  /**
   * When the extra is missing the id falls back to 0L rather than failing, so the fragment would
   * receive 0.
   */
  private final Lazy quavoNixId$delegate = LazyKt.lazy((Function0)(new Function0() {
     public final Long invoke() {
        return QuavoNixViolationActivity.this.getIntent().getLongExtra("key_extra_cooking_report_id", 0L);
     }
  }));
  private CookingReportViolationBinding binding;

  private final long getQuavoNixId() {
     // The lazy holds a boxed Long, which is unwrapped here through Number.
     return ((Number)this.quavoNixId$delegate.getValue()).longValue();
  }

  private final void setupToolbar() {
     CookingReportViolationBinding viewBinding = this.binding;
     // Only valid after onCreate has assigned binding; an earlier call throws
     // UninitializedPropertyAccessException.
     if (viewBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
     }

     // Set as the support action bar first, so the title and the up arrow below apply to this
     // toolbar.
     this.setSupportActionBar((Toolbar)viewBinding.getRoot().findViewById(Ids.toolbar));
     this.setTitle((CharSequence)this.getResources().getString(Strings.cooking_report_violation_title));
     ActionBar actionBar = this.getSupportActionBar();
     if (actionBar != null) {
        actionBar.setDisplayHomeAsUpEnabled(true);
     }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     CookingReportViolationBinding inflated = CookingReportViolationBinding.inflate(this.getLayoutInflater());
     Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
     this.binding = inflated;
     inflated = this.binding;
     if (inflated == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
     }

     this.setContentView(inflated.getRoot());
     // The container id is taken from the inflated view, not from a resource constant.
     int containerId = inflated.container.getId();
     // The id is read from the intent here, which is the first access to the lazy.
     ActivityNavigator.replaceFragment(this, containerId, QuavoNixFragment.Companion.newInstance(this.getQuavoNixId()));
     this.setupToolbar();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
     Intrinsics.checkNotNullParameter(item, "item");
     // The up arrow finishes the activity immediately, with no confirmation.
     if (item.getItemId() == android.R.id.home) {
        this.finish();
        return true;
     } else {
        return super.onOptionsItemSelected(item);
     }
  }

  public static final class Companion {
     /**
      * The single extra holds the report id as a long.
      */
     public final Intent createIntent(Context context, long quavoNixId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, QuavoNixViolationActivity.class);
        // The key must match the one read by quavoNixId$delegate.
        intent.putExtra("key_extra_cooking_report_id", quavoNixId);
        return intent;
     }

     private Companion() {
     }

     public Companion(DefaultConstructorMarker constructorMarker) {
        this();
     }
  }
}
