/*
 * Hosts the list of cooking reports for one recipe. onCreate reads a required RecipeDto and a
 * custom-meal-menu flag from the launching intent, places a QuavoNixListFragment built from both
 * into the container, and then sets up the toolbar with an up arrow. Companion.newIntent writes
 * the same two extra keys that onCreate and the lazy flag read back. The flag also decides whether
 * onResume logs a screen view, and onDestroy tells the shared tracker when the activity is really
 * finishing.
 */
package tv.every.delishkitchen.features.cooking_report.list;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;

import quavonix.QuavoNixIds;
import quavonix.QuavoNixStrings;

import cookingreportdatabinding.ActivityQuavoNixListBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import tracking.AnalyticsTracker;
import tracking.Screen;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import util.ActivityExtensions;

public final class QuavoNixListActivity extends BaseActivity {
   public static final QuavoNixListActivity.Companion Companion = new QuavoNixListActivity.Companion((DefaultConstructorMarker)null);
   private ActivityQuavoNixListBinding binding;
   /**
    * Read once, on first access, from the launching intent; a missing extra gives false. Both
    * callers, onCreate and onResume, run after the intent is attached, so the lookup always has an
    * intent to read.
    */
   private final Lazy isCustomMealMenu$delegate = LazyKt.lazy((Function0)(new Function0() {
      @Override
      public final Boolean invoke() {
         return QuavoNixListActivity.this.getIntent().getBooleanExtra("key_extra_is_custom_meal_menu", false);
      }
   }));
   /**
    * Set in the constructor from the tracker's shared instance, so every instance of this activity
    * reports to the same tracker.
    */
   private final AnalyticsTracker tracker;

   public QuavoNixListActivity() {
      super();
      this.tracker = AnalyticsTracker.Companion.getInstance();
   }

   private final boolean isCustomMealMenu() {
      return (Boolean)this.isCustomMealMenu$delegate.getValue();
   }

   /**
    * Needs binding to be assigned first, because the toolbar is looked up inside the inflated
    * root; called earlier, it throws the uninitialized-property exception.
    */
   private final void setupToolbar() {
      ActivityQuavoNixListBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      this.setSupportActionBar((Toolbar)binding.getRoot().findViewById(QuavoNixIds.toolbar));
      this.setTitle(this.getString(QuavoNixStrings.cooking_report_list_title));
      ActionBar supportActionBar = this.getSupportActionBar();
      if (supportActionBar != null) {
         supportActionBar.setDisplayHomeAsUpEnabled(true);
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActivityQuavoNixListBinding inflated = ActivityQuavoNixListBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      // The field must be set before setupToolbar runs at the end of onCreate, which reads it
      // again.
      this.binding = inflated;
      ActivityQuavoNixListBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      this.setContentView(binding.getRoot());
      Intent intent = this.getIntent();
      Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
      Parcelable recipeExtra;
      // The typed getParcelableExtra overload exists only from API 33 on.
      if (Build.VERSION.SDK_INT >= 33) {
         recipeExtra = intent.getParcelableExtra("key_extra_recipe_data", RecipeDto.class);
      } else {
         Parcelable untypedExtra = intent.getParcelableExtra("key_extra_recipe_data");
         recipeExtra = untypedExtra instanceof RecipeDto ? untypedExtra : null;
      }

      // A missing extra, or one that is not a RecipeDto, becomes null here and makes this check
      // throw, so the screen cannot open without a recipe.
      Intrinsics.checkNotNull(recipeExtra);
      RecipeDto recipeDto = (RecipeDto)recipeExtra;
      // The fragment receives both the recipe and the flag, so list content and tracking see the
      // same mode.
      ActivityExtensions.replaceFragment(this, QuavoNixIds.container, QuavoNixListFragment.Companion.newInstance(recipeDto, this.isCustomMealMenu()));
      this.setupToolbar();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // isFinishing is true only when the activity is leaving for good, so destruction for
      // recreation, such as rotation, is not reported.
      if (this.isFinishing()) {
         this.tracker.onActivityFinishing();
      }

   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      // The toolbar's up arrow simply finishes this activity instead of navigating to a parent
      // screen.
      if (item.getItemId() == android.R.id.home) {
         this.finish();
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Logged on every resume, including a return from another screen, but only in
      // custom-meal-menu mode.
      if (this.isCustomMealMenu()) {
         AnalyticsTracker.trackScreen$default(this.tracker, Screen.CUSTOM_MEAL_MENU_REVIEW_RECIPE_LIST, null, 2, null);
      }

   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Pairs with onCreate: the recipe goes under the key that onCreate requires, and the flag
       * under the key the lazy delegate reads.
       */
      public final Intent newIntent(Context context, RecipeDto recipeDto, boolean isCustomMealMenu) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(recipeDto, "recipeDto");
         Intent intent = new Intent(context, QuavoNixListActivity.class);
         intent.putExtra("key_extra_recipe_data", recipeDto);
         intent.putExtra("key_extra_is_custom_meal_menu", isCustomMealMenu);
         return intent;
      }
   }
}
