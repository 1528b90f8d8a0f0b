/*
 * Shows a list screen for one recipe. onCreate inflates the layout and reads the RecipeDto extra.
 * It then puts a QuavoNixFragment built from the recipe and the custom-meal-menu flag into the
 * container, and sets up the toolbar. Companion.createIntent writes both extras under the keys the
 * activity reads back. An AnalyticsTracker resolved lazily from the Koin scope logs a screen view
 * on resume in custom meal menu mode. It also removes the last referrer when the activity is
 * finishing.
 */
package tv.every.delishkitchen.features.feature_cooking_report.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.logging.AnalyticsTracker;
import app.logging.AppScreen;
import app.config.BaseActivity;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import navigation.ActivityNavigator;
import org.koin.core.qualifier.Qualifier;
import reportbinding.CookingReportListBinding;
import app.quavonix.QuavoNixFragment;
import reportres.Ids;
import reportres.Strings;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class QuavoNixListActivity extends BaseActivity {
  public static final QuavoNixListActivity.Companion Companion = new QuavoNixListActivity.Companion((DefaultConstructorMarker)null);
  private CookingReportListBinding binding;
  /**
   * Reads the flag from the intent on first use and caches it; a missing extra counts as false.
   */
  private final Lazy customMealMenuFlag$delegate = LazyKt.lazy((Function0)(new Function0() {
     public final Boolean invoke() {
        return QuavoNixListActivity.this.getIntent().getBooleanExtra("key_extra_is_custom_meal_menu", false);
     }
  }));
  /**
   * Resolved once from this activity's Koin scope under a synchronized lazy, so every getViewModel
   * call returns the same tracker.
   */
  private final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, (Function0)(new Function0() {
     public final Object invoke() {
        return AndroidKoinScopeExtKt.getKoinScope(QuavoNixListActivity.this).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), (Qualifier)null, (Function0)null);
     }
  }));

  private final AnalyticsTracker getViewModel() {
     return (AnalyticsTracker)this.viewModel$delegate.getValue();
  }

  private final boolean getCustomMealMenu() {
     return (Boolean)this.customMealMenuFlag$delegate.getValue();
  }

  private final void setupToolbar() {
     CookingReportListBinding viewBinding = this.binding;
     // binding is assigned only in onCreate, so calling this earlier throws
     // UninitializedPropertyAccessException.
     if (viewBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
     }

     // The toolbar has to become the support action bar first, so that the title and
     // getSupportActionBar below act on it.
     this.setSupportActionBar((Toolbar)viewBinding.getRoot().findViewById(Ids.toolbar));
     this.setTitle((CharSequence)this.getString(Strings.cooking_report_list_title));
     ActionBar actionBar = this.getSupportActionBar();
     if (actionBar != null) {
        // The up arrow's clicks arrive in onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
     }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     CookingReportListBinding inflated = CookingReportListBinding.inflate(this.getLayoutInflater());
     Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
     this.binding = inflated;
     inflated = this.binding;
     if (inflated == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
     }

     this.setContentView(inflated.getRoot());
     Parcelable recipeExtra = this.getIntent().getParcelableExtra("key_extra_recipe_data");
     // Throws if the intent carries no recipe, for example when the activity was not started
     // through createIntent.
     Intrinsics.checkNotNull(recipeExtra);
     RecipeDto recipe = (RecipeDto)recipeExtra;
     // The fragment is created with the recipe and the cached flag, and is placed into the
     // container before the toolbar is configured.
     ActivityNavigator.replaceFragment(this, Ids.container, QuavoNixFragment.Companion.newInstance(recipe, this.getCustomMealMenu()));
     this.setupToolbar();
  }

  @Override
  protected void onDestroy() {
     super.onDestroy();
     // isFinishing is false when the activity is destroyed only for a configuration change, so the
     // referrer is removed just once, when the screen truly closes.
     if (this.isFinishing()) {
        this.getViewModel().removeLastReferrer();
     }

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
     Intrinsics.checkNotNullParameter(item, "item");
     // Up closes the screen directly, with no confirmation.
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
     if (this.getCustomMealMenu()) {
        // Logged on every resume, including returns from other screens, but only in custom meal
        // menu mode.
        AnalyticsTracker.trackScreenView$default(this.getViewModel(), AppScreen.CUSTOM_MEAL_MENU_REVIEW_RECIPE_LIST, null, 2, null);
     }

  }

  public static final class Companion {
     /**
      * Both keys must match the ones read in onCreate and by the flag delegate, or the activity
      * fails on the recipe or falls back to false.
      */
     public final Intent createIntent(Context context, RecipeDto recipeDto, boolean isCustomMealMenu) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(recipeDto, "recipeDto");
        Intent intent = new Intent(context, QuavoNixListActivity.class);
        intent.putExtra("key_extra_recipe_data", (Parcelable)recipeDto);
        intent.putExtra("key_extra_is_custom_meal_menu", isCustomMealMenu);
        return intent;
     }

     private Companion() {
     }

     /**
      * Used by the Companion field above to create its instance.
      */
     public Companion(DefaultConstructorMarker constructorMarker) {
        this();
     }
  }
}
