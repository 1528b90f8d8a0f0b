/*
 * Hosts the food creators screen. onCreate inflates the activity layout through data binding,
 * stores the ContainerToolbarBinding, and places a FoodCreatorsFragment into the container on a
 * fresh start. It then makes the binding's toolbar the action bar, with a title and an up button.
 * Pressing up finishes the activity, and the companion builds the Intent that starts it.
 */
package tv.every.delishkitchen.feature_food_creators;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.zenvodex.FoodCreatorsFragment;
import foodcreators.LayoutIds;
import app.zenvodex.StringIds;
import app.zenvodex.ViewIds;

import app.ui.binding.ContainerToolbarBinding;

import navigation.ActivityNavigator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FoodCreatorsActivity extends BaseHiltActivity {
    /**
     * This is the single shared Companion instance. Its DefaultConstructorMarker argument is only
     * a marker and is passed as null.
     */
    public static final FoodCreatorsActivity.Companion companion = new FoodCreatorsActivity.Companion(null);
    /**
     * The field is public and stays null until onCreate runs, so reads go through getBinding to
     * make an early access fail with a clear exception.
     */
    public ContainerToolbarBinding binding;

    /**
     * Only valid once onCreate has assigned the field. While it is still null, the Intrinsics.throwUninitializedPropertyAccessException call is
     * reached with the field name.
     */
    public final ContainerToolbarBinding getBinding() {
        ContainerToolbarBinding result = this.binding;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return result;
    }

    public final void setBinding(ContainerToolbarBinding binding) {
        // Rejects null. The "<set-?>" text is the parameter name that appears in the resulting
        // exception.
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast two lines down relies on this layout being mapped to
        // ContainerToolbarBindingImpl by this module's DataBinderMapperImpl; any other binding
        // type would raise ClassCastException.
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, LayoutIds.LAYOUT_ACTIVITY_FOOD_CREATORS);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.l…t.activity_food_creators)");
        this.setBinding((ContainerToolbarBinding) contentBinding);
        // This runs only on a fresh start; a restored activity keeps its restored fragment.
        if (savedInstanceState == null) {
            ActivityNavigator.replaceFragment(this, ViewIds.FRAGMENT_CONTAINER_ID, FoodCreatorsFragment.Companion.newInstance());
        }
        // getBinding succeeds here only because setBinding ran above. Moving the toolbar setup
        // before the content view is set would throw.
        setSupportActionBar(this.getBinding().toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the title and up-button settings apply only when
        // an action bar exists.
        if (actionBar != null) {
            actionBar.setTitle(this.getString(StringIds.STRING_FOOD_CREATORS_TITLE));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean result;
        // android.R.id.home is the up button enabled in onCreate. It is handled by closing this
        // activity and returning true, and every other item goes to the superclass.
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
         * Builds an explicit Intent naming this activity and rejects a null context.
         */
        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, FoodCreatorsActivity.class);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
