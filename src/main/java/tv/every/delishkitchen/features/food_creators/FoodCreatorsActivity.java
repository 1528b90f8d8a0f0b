/*
 * Hosts the food creators screen. onCreate inflates the activity layout through data binding,
 * keeps the result in binding and puts a new FoodCreatorsFragment into the fragment container. It
 * then installs the layout's toolbar as the action bar, with a title and an up button. Selecting
 * the home item finishes the activity, and Companion.createIntent builds an explicit intent for
 * starting it.
 */
package tv.every.delishkitchen.features.food_creators;

import foodcreatorsresources.FoodCreatorsIds;
import foodcreatorsresources.FoodCreatorsLayoutIds;
import foodcreatorsresources.FoodCreatorsStrings;

import foodcreatorsbinding.FoodCreatorsBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import extensions.ActivityExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FoodCreatorsActivity extends AppCompatActivity {

    public static final Companion Companion = new Companion(null);

    /**
     * Assigned only in onCreate. Reading it through getBinding before then throws an
     * uninitialized-property exception.
     */
    public FoodCreatorsBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, FoodCreatorsActivity.class);
        }
    }

    public final FoodCreatorsBinding getBinding() {
        FoodCreatorsBinding foodCreatorsBinding = this.binding;
        if (foodCreatorsBinding != null) {
            return foodCreatorsBinding;
        }
        // This call throws, so the null return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(FoodCreatorsBinding foodCreatorsBinding) {
        Intrinsics.checkNotNullParameter(foodCreatorsBinding, "<set-?>");
        this.binding = foodCreatorsBinding;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // android.R.id.home is the up button turned on in onCreate. Finishing the activity handles
        // it, and every other item goes to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding returned for this layout is cast to FoodCreatorsBinding below. A binding of
        // another type would throw ClassCastException there.
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, FoodCreatorsLayoutIds.activityFoodCreators);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(...)");
        setBinding((FoodCreatorsBinding) contentBinding);
        // Runs on every onCreate, including when the activity is recreated, so each run places a
        // fresh fragment instance in the container.
        ActivityExtensionsKt.replaceFragment(this, FoodCreatorsIds.fragmentContainer, FoodCreatorsFragment.Companion.newInstance());
        // Needs the binding stored on the line above, or getBinding throws.
        setSupportActionBar(getBinding().toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar may return null, so the title and up-button settings apply only when
        // an action bar exists.
        if (supportActionBar != null) {
            supportActionBar.B(getString(FoodCreatorsStrings.foodCreatorsTitle));
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.y(true);
        }
    }
}
