/*
 * Hosts a recipe search fragment over a recipe list and titled toolbar, both handed in through the
 * launching Intent. Companion.createIntent writes the list and title under two string keys, and
 * the two lazy delegates read them back under the same keys on first access. onCreate inflates the
 * toolbar layout, installs the fragment built from the recipes, then configures the toolbar. Each
 * extra is read only once, and reading it throws if it is absent, so the Intent must come from
 * createIntent or carry both keys.
 */
package tv.every.delishkitchen.feature_menu.ui.premium.tablet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.binding3.ToolbarBinding;
import app.menu.search.CustomMealRecipeSearchFragment;
import app.res.ViewIds;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

import navigation.ActivityNavigator;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PremiumMealMenuListTabletActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion(null);
    private ToolbarBinding binding;

    /**
     * Filled by RecipesLoader the first time getRecipes runs, which is inside onCreate; later
     * calls return the same list without touching the Intent again.
     */
    private final Lazy recipes$delegate = LazyKt.lazy(new RecipesLoader());

    /**
     * Filled by TitleLoader on the first getMealMenuTitle call, made from setupToolbar.
     */
    private final Lazy mealMenuTitle$delegate = LazyKt.lazy(new TitleLoader());

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The keys written here must match the ones RecipesLoader and TitleLoader read. An empty
         * recipe list is accepted and passed through unchanged.
         */
        public static Intent createIntent(Context context, List recipes, String title) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(recipes, "recipes");
            Intrinsics.checkNotNullParameter(title, "title");
            Intent intent = new Intent(context, PremiumMealMenuListTabletActivity.class);
            // putParcelableArrayListExtra takes an ArrayList, so any List is copied into one; the
            // elements must be Parcelable for the Intent to carry them.
            intent.putParcelableArrayListExtra("key_extra_recipes", new java.util.ArrayList(recipes));
            intent.putExtra("key_extra_meal_menu_title", title);
            return intent;
        }
    }

    private final java.util.ArrayList getRecipes() {
        return (java.util.ArrayList)this.recipes$delegate.getValue();
    }

    private final String getMealMenuTitle() {
        return (String)this.mealMenuTitle$delegate.getValue();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ToolbarBinding toolbarBinding = ToolbarBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(toolbarBinding, "inflate(layoutInflater)");
        this.binding = toolbarBinding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            toolbarBinding = null;
        }
        setContentView(toolbarBinding.getRoot());
        // Calling getRecipes here triggers the lazy Intent read, so a missing recipes extra fails
        // during onCreate, before the toolbar is set up.
        ActivityNavigator.replaceFragment(this, ViewIds.fragmentContainer, CustomMealRecipeSearchFragment.factory.newInstance(this.getRecipes()));
        // Runs after the binding field is assigned, because setupToolbar reads it.
        this.setupToolbar();
    }

    private final void setupToolbar() {
        ToolbarBinding toolbarBinding = this.binding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            toolbarBinding = null;
        }
        setSupportActionBar(toolbarBinding.toolbar);
        // The title comes from the lazy title extra and throws if the Intent lacks it.
        setTitle(this.getMealMenuTitle());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The up arrow enabled in setupToolbar arrives as android.R.id.home and simply finishes
        // this activity; every other item goes to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Initializer for recipes$delegate; checkNotNull turns a missing extra into an exception
     * instead of a null list.
     */
    private final class RecipesLoader extends Lambda implements Function0 {
        RecipesLoader() {
            super(0);
        }

        @Override
        public final java.util.ArrayList invoke() {
            java.util.ArrayList parcelableArrayListExtra = PremiumMealMenuListTabletActivity.this.getIntent().getParcelableArrayListExtra("key_extra_recipes");
            Intrinsics.checkNotNull(parcelableArrayListExtra);
            return parcelableArrayListExtra;
        }
    }

    /**
     * Initializer for mealMenuTitle$delegate; a missing title extra throws rather than yielding a
     * null title.
     */
    private final class TitleLoader extends Lambda implements Function0 {
        TitleLoader() {
            super(0);
        }

        @Override
        public final String invoke() {
            String stringExtra = PremiumMealMenuListTabletActivity.this.getIntent().getStringExtra("key_extra_meal_menu_title");
            Intrinsics.checkNotNull(stringExtra);
            return stringExtra;
        }
    }
}
