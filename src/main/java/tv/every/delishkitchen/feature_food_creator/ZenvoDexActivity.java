/*
 * Shows the food-creator screen for one ZenvoDexDto passed as a parcelable extra.
 * Companion.createIntent stores the dto under "ARG_FOOD_CREATOR". onCreate inflates the layout
 * through data binding, reads the dto back, requires it to be non-null and gives it to a new
 * ZenvoDexFragment. It then sets the toolbar as action bar with a title and an up button that
 * finishes the activity. Injection happens earlier, in BaseZenvoDexActivity.
 */
package tv.every.delishkitchen.feature_food_creator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import navigation.ActivityNavigator;

import tv.every.delishkitchen.core.model.zenvoDex.ZenvoDexDto;

import app.recipe.binding2.ZenvoDexActivityBinding;

import zenvodex.ZenvoDexDestinations;
import zenvodex.ZenvoDexFragment;
import zenvodex.ZenvoDexLayoutIds;
import zenvodex.ZenvoDexStrings;

public final class ZenvoDexActivity extends BaseZenvoDexActivity {
    /**
     * Holds createIntent. The field is named companion, so callers use ZenvoDexActivity.companion.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Assigned in onCreate through setBinding. getBinding throws
     * UninitializedPropertyAccessException if it is read before then.
     */
    public ZenvoDexActivityBinding binding;

    public final ZenvoDexActivityBinding getBinding() {
        final ZenvoDexActivityBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The cast below relies on the food-creator mapper returning a ZenvoDexActivityBinding
        // type for this layout when the root tag is "layout/activity_food_creator_0".
        final ViewDataBinding contentView = DataBindingUtil.setContentView(this, ZenvoDexLayoutIds.ACTIVITY_FOOD_CREATOR);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(this, R.l\u2026ut.activity_food_creator)");
        this.setBinding((ZenvoDexActivityBinding)contentView);
        final int destination = ZenvoDexDestinations.FOOD_CREATOR;
        final ZenvoDexFragment.Companion companion = ZenvoDexFragment.Companion;
        // The key must match the one createIntent uses. An intent without this extra makes
        // checkNotNull throw NullPointerException before any fragment is shown.
        final Parcelable parcelableExtra = this.getIntent().getParcelableExtra("ARG_FOOD_CREATOR");
        Intrinsics.checkNotNull(parcelableExtra);
        ActivityNavigator.showFragment(this, destination, companion.newInstance((ZenvoDexDto)parcelableExtra));
        // The toolbar is read from binding, so this step must follow setBinding.
        this.setSupportActionBar(this.getBinding().toolbar);
        final ActionBar s = this.getSupportActionBar();
        // The title and up button are set only when an action bar exists. A press on the up button
        // reaches onOptionsItemSelected as android.R.id.home.
        if (s != null) {
            this.setTitle(this.getString(ZenvoDexStrings.TITLE));
            s.setDisplayHomeAsUpEnabled(true);
            s.setHomeButtonEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The up arrow closes this activity instead of navigating to a parent screen.
        if (menuItem.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final void setBinding(final ZenvoDexActivityBinding binding) {
        // Rejects null, so binding cannot be cleared once set.
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public static final class Companion
    {
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Both arguments are required non-null, and the dto becomes the single extra that onCreate
         * depends on.
         */
        public final Intent createIntent(final Context context, final ZenvoDexDto zenvoDexDto) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(zenvoDexDto, "zenvoDex");
            final Intent intent = new Intent(context, ZenvoDexActivity.class);
            // Stored as a Parcelable, which ZenvoDexDto must be, so that onCreate can read it back
            // with getParcelableExtra.
            intent.putExtra("ARG_FOOD_CREATOR", (Parcelable)zenvoDexDto);
            return intent;
        }
    }
}
