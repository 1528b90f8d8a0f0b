/*
 * Hosts the form for posting a cooking report about one recipe. The recipe comes lazily from the
 * intent that newIntent builds and seeds a QuavoNixPostFragment placed in the binding's
 * fragmentContainer. Leaving is guarded: both the system back action and the toolbar's up arrow
 * open the same non-cancelable dialog, and only its positive button finishes the activity.
 * onDestroy reports to the shared tracker only when the activity is really finishing.
 */
package tv.every.delishkitchen.features.cooking_report_post;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cookingreportpost.QuavoNixPostIds;
import cookingreportpost.QuavoNixPostStrings;

import cookingreportpostdatabinding.ActivityQuavoNixPostBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import tracking.AnalyticsTracker;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import util.ActivityExtensions;

public final class QuavoNixPostActivity extends AppCompatActivity {
   public static final QuavoNixPostActivity.Companion Companion = new QuavoNixPostActivity.Companion((DefaultConstructorMarker)null);
   private ActivityQuavoNixPostBinding _binding;
   /**
    * Evaluated once, on the first getRecipe call in onCreate. If the extra is missing or has
    * another type, it becomes null and the checkNotNull call throws.
    */
   private final Lazy recipeLazy = LazyKt.lazy((Function0)(new Function0() {
      @Override
      public final RecipeDto invoke() {
         Intent intent = QuavoNixPostActivity.this.getIntent();
         Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
         Parcelable recipeExtra;
         // The typed getParcelableExtra overload exists only from API 33 on.
         if (Build.VERSION.SDK_INT >= 33) {
            recipeExtra = intent.getParcelableExtra("key_extra_recipe", RecipeDto.class);
         } else {
            Parcelable untypedExtra = intent.getParcelableExtra("key_extra_recipe");
            recipeExtra = !(untypedExtra instanceof RecipeDto) ? null : untypedExtra;
         }

         Intrinsics.checkNotNull(recipeExtra);
         return (RecipeDto)recipeExtra;
      }
   }));
   private final AnalyticsTracker tracker;

   public QuavoNixPostActivity() {
      super();
      this.tracker = AnalyticsTracker.Companion.getInstance();
   }

   private final RecipeDto getRecipe() {
      return (RecipeDto)this.recipeLazy.getValue();
   }

   private final void setupToolbar() {
      ActivityQuavoNixPostBinding binding = this._binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      this.setSupportActionBar((Toolbar)binding.getRoot().findViewById(QuavoNixPostIds.toolbar));
      this.setTitle(this.getResources().getString(QuavoNixPostStrings.cooking_report_post_title));
      ActionBar supportActionBar = this.getSupportActionBar();
      if (supportActionBar != null) {
         supportActionBar.setDisplayHomeAsUpEnabled(true);
      }

   }

   /**
    * setCancelable(false) means tapping outside or pressing back does not dismiss the dialog, so
    * the user must pick a button. The positive button finishes the activity; the negative button
    * has no listener and only closes the dialog, leaving the form as it was.
    */
   private final void showExitDialog() {
      (new com.google.android.material.dialog.MaterialAlertDialogBuilder(this)).setCancelable(false).setMessage(QuavoNixPostStrings.exit_dialog_message).setPositiveButton(QuavoNixPostStrings.exit_dialog_positive, new DialogInterface.OnClickListener() {
         @Override
         public final void onClick(DialogInterface dialog, int which) {
            QuavoNixPostActivity.this.finish();
         }
      }).setNegativeButton(QuavoNixPostStrings.exit_dialog_negative, null).show();
   }

   /**
    * super is not called, so system back never closes the screen directly; it always goes through
    * the exit dialog.
    */
   @Override
   public void onBackPressed() {
      this.showExitDialog();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActivityQuavoNixPostBinding inflated = ActivityQuavoNixPostBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      this._binding = inflated;
      ActivityQuavoNixPostBinding binding = this._binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      this.setContentView(binding.getRoot());
      // Re-reads the field after assignment; it is already non-null here, so the exception branch
      // is not reached in this flow.
      ActivityQuavoNixPostBinding current = this._binding;
      ActivityQuavoNixPostBinding containerBinding;
      if (current != null) {
         containerBinding = current;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         containerBinding = null;
      }

      // The recipe is resolved here, before setupToolbar, so a missing extra fails before any
      // toolbar work.
      ActivityExtensions.replaceFragment(this, containerBinding.fragmentContainer.getId(), QuavoNixPostFragment.Companion.newInstance(this.getRecipe()));
      this.setupToolbar();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Skips the tracker call when destruction is for recreation, for example after a
      // configuration change.
      if (this.isFinishing()) {
         this.tracker.onActivityFinishing();
      }

   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      // Up behaves like back: it opens the confirmation dialog instead of finishing immediately.
      if (item.getItemId() == android.R.id.home) {
         this.showExitDialog();
         return true;
      }

      return super.onOptionsItemSelected(item);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Writes the recipe under the key the lazy delegate reads.
       */
      public final Intent newIntent(Context context, RecipeDto recipe) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(recipe, "recipe");
         Intent intent = new Intent(context, QuavoNixPostActivity.class);
         intent.putExtra("key_extra_recipe", recipe);
         return intent;
      }
   }
}
