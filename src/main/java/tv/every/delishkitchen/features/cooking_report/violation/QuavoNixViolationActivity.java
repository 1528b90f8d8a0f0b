/*
 * Hosts the screen for reporting a violation on one cooking report. It carries only a
 * cooking-report id: newIntent stores it as a long extra, and a lazy delegate reads it back when
 * onCreate passes it to a new QuavoNixViolationFragment. That fragment goes into the binding's
 * fragmentContainer, and then the toolbar gets a title and an up arrow that finishes the activity.
 */
package tv.every.delishkitchen.features.cooking_report.violation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import quavonix.QuavoNixIds;
import quavonix.QuavoNixStrings;

import cookingreportdatabinding.ActivityQuavoNixViolationBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import util.ActivityExtensions;

public final class QuavoNixViolationActivity extends AppCompatActivity {
   public static final QuavoNixViolationActivity.Companion Companion = new QuavoNixViolationActivity.Companion((DefaultConstructorMarker)null);
   private ActivityQuavoNixViolationBinding binding;
   /**
    * Read on first use from the intent; if the extra is absent the default 0L is returned and
    * handed to the fragment unchanged.
    */
   private final Lazy quavoNixId$delegate = LazyKt.lazy((Function0)(new Function0() {
      @Override
      public final Long invoke() {
         long quavoNixId = QuavoNixViolationActivity.this.getIntent().getLongExtra("key_extra_cooking_report_id", 0L);
         return quavoNixId;
      }
   }));

   private final long getQuavoNixId() {
      return ((Number)this.quavoNixId$delegate.getValue()).longValue();
   }

   /**
    * Runs after onCreate has assigned binding and set the content view; the toolbar is found by id
    * under the binding's root.
    */
   private final void setupToolbar() {
      ActivityQuavoNixViolationBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      this.setSupportActionBar((Toolbar)binding.getRoot().findViewById(QuavoNixIds.toolbar));
      this.setTitle(this.getResources().getString(QuavoNixStrings.cooking_report_violation_title));
      ActionBar supportActionBar = this.getSupportActionBar();
      if (supportActionBar != null) {
         supportActionBar.setDisplayHomeAsUpEnabled(true);
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActivityQuavoNixViolationBinding inflated = ActivityQuavoNixViolationBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      this.binding = inflated;
      ActivityQuavoNixViolationBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      this.setContentView(binding.getRoot());
      // The container id comes from the inflated view itself rather than from a resource constant.
      ActivityQuavoNixViolationBinding containerBinding = this.binding;
      if (containerBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         containerBinding = null;
      }

      // First access of the lazy id happens here, so the intent is read at this point.
      ActivityExtensions.replaceFragment(this, containerBinding.fragmentContainer.getId(), QuavoNixViolationFragment.Companion.newInstance(this.getQuavoNixId()));
      this.setupToolbar();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      // Up finishes directly; unlike the post screen, there is no confirmation.
      if (item.getItemId() == android.R.id.home) {
         this.finish();
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Stores the id under the same key the lazy delegate reads, so an intent built here never
       * hits the 0L default.
       */
      public final Intent newIntent(Context context, long quavoNixId) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intent intent = new Intent(context, QuavoNixViolationActivity.class);
         intent.putExtra("key_extra_cooking_report_id", quavoNixId);
         return intent;
      }
   }
}
