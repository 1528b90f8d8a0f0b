/*
 * Shows the latest recipes screen. onCreate inflates the layout through data binding, keeps the
 * ToolbarContainerBinding, and adds a RecipeFeedFragment to the container on a fresh start. It
 * then calls setupToolbar, which makes the binding's toolbar the action bar, sets the title and
 * shows the up button. Pressing up finishes the activity, and the companion builds the starting
 * Intent.
 */
package tv.every.delishkitchen.feature_latest_recipes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.config.BaseActivity;

import latestrecipes.LatestRecipesLayoutIds;
import latestrecipes.RecipeContainerIds;
import app.recipe.RecipeFeedFragment;
import latestrecipes.RecipeStringIds;

import app.ui.binding2.ToolbarContainerBinding;

import navigation.ActivityNavigator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LatestRecipesActivity extends BaseActivity {
   public static final LatestRecipesActivity.Companion companion = new LatestRecipesActivity.Companion(null);
   /**
    * Stays null until onCreate assigns it, and reads go through getBinding.
    */
   public ToolbarContainerBinding binding;

   /**
    * This must run after setBinding in onCreate, because getBinding throws while the field is
    * null. The title is set on the activity itself, and the up button is shown only when an action
    * bar exists.
    */
   private final void setupToolbar() {
      this.setSupportActionBar(this.getBinding().toolbar);
      this.setTitle(this.getResources().getString(RecipeStringIds.STRING_LATEST_RECIPES_TITLE));
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

   }

   /**
    * Only valid once onCreate has assigned the field. While it is still null, the Intrinsics.throwUninitializedPropertyAccessException call is
    * reached with the field name.
    */
   public final ToolbarContainerBinding getBinding() {
      ToolbarContainerBinding result = this.binding;
      if (result == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      return result;
   }

   public final void setBinding(ToolbarContainerBinding binding) {
      Intrinsics.checkNotNullParameter(binding, "<set-?>");
      this.binding = binding;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The cast to ToolbarContainerBinding depends on this layout mapping to
      // ToolbarContainerBindingImpl in the module's DataBinderMapperImpl; a different binding type
      // would raise ClassCastException.
      ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, LatestRecipesLayoutIds.LAYOUT_LATEST_RECIPES_ACTIVITY);
      Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.l….latest_recipes_activity)");
      this.setBinding((ToolbarContainerBinding) contentBinding);
      // This runs only on a fresh start; a restored activity keeps its restored fragment.
      if (savedInstanceState == null) {
         ActivityNavigator.replaceFragment(this, RecipeContainerIds.RECIPE_CONTAINER_ID, RecipeFeedFragment.Companion.newInstance());
      }
      this.setupToolbar();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      boolean result;
      // The up button enabled in setupToolbar is handled by closing this activity and returning
      // true. Every other item goes to the superclass.
      if (item.getItemId() == android.R.id.home) {
         this.finish();
         result = true;
      } else {
         result = super.onOptionsItemSelected(item);
      }

      return result;
   }

   public static final class Companion {
      /**
       * Builds an explicit Intent naming this class and rejects a null context.
       */
      public final Intent createIntent(Context context) {
         Intrinsics.checkNotNullParameter(context, "context");
         return new Intent(context, LatestRecipesActivity.class);
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
