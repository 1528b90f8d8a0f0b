/*
 * onCreate inflates activity_food_creator through data binding, reads a ZenvoDexDto from the
 * "ARG_FOOD_CREATOR" extra, builds the fragment with ZenvoDexFragment.Companion.newInstance and
 * puts it in the container. The extra is read with an API-dependent call, and a missing or wrongly
 * typed extra makes onCreate throw. Companion.createIntent writes the same key, so the activity
 * expects to be started with an intent that carries that extra.
 */
package tv.every.delishkitchen.features.food_creator;

import foodcreatormodule.ZenvoDexIds;
import foodcreatormodule.ZenvoDexLayouts;
import foodcreatormodule.ZenvoDexStrings;

import app.ui.binding.ZenvoDexBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import extensions.ActivityExtensions;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.zenvoDex.ZenvoDexDto;

/**
 * Shows ZenvoDexFragment for the creator passed in the start intent. It adds a titled toolbar
 * whose Up button finishes the activity.
 */
public final class ZenvoDexActivity extends AppCompatActivity {
    public static final Companion2 Companion = new Companion2(null);
    /**
     * Set in onCreate; getBinding throws if read earlier.
     */
    public ZenvoDexBinding binding;

    public final ZenvoDexBinding getBinding() {
        ZenvoDexBinding zenvoDexBinding = this.binding;
        if (zenvoDexBinding != null) {
            return zenvoDexBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(ZenvoDexBinding zenvoDexBinding) {
        Intrinsics.checkNotNullParameter(zenvoDexBinding, "<set-?>");
        this.binding = zenvoDexBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ZenvoDexDto zenvoDex;
        super.onCreate(savedInstanceState);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, ZenvoDexLayouts.activity_food_creator);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(...)");
        // The cast fails with ClassCastException if the generated binding for this layout is not a
        // ZenvoDexBinding.
        setBinding((ZenvoDexBinding) contentView);
        int containerId = ZenvoDexIds.container;
        ZenvoDexFragment.Companion companion = ZenvoDexFragment.Companion;
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 33 the typed getParcelableExtra overload is used; below it the untyped call is
        // followed by an instanceof check, so a wrong type becomes null instead of a
        // ClassCastException.
        if (sdkInt >= 33) {
            zenvoDex = (ZenvoDexDto) intent.getParcelableExtra("ARG_FOOD_CREATOR", ZenvoDexDto.class);
        } else {
            Parcelable parcelableExtra = intent.getParcelableExtra("ARG_FOOD_CREATOR");
            zenvoDex = parcelableExtra instanceof ZenvoDexDto ? (ZenvoDexDto) parcelableExtra : null;
        }
        // Throws NullPointerException when the extra is absent or of the wrong type, so the
        // fragment is never created without a creator.
        Intrinsics.checkNotNull(zenvoDex);
        ActivityExtensions.replaceFragment(this, containerId, companion.newInstance(zenvoDex));
        // getBinding is valid here because setBinding ran above.
        setSupportActionBar(getBinding().toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The title is set only when an action bar exists.
            setTitle(getString(ZenvoDexStrings.title));
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.y(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the Up item finishes; other items go to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    public static final class Companion2 {
        /**
         * The marker constructor ignores its argument and delegates here.
         */
        private Companion2() {
        }

        public Companion2(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * zenvoDex is stored under the key that onCreate reads back.
         */
        public final Intent createIntent(Context context, ZenvoDexDto zenvoDex) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(zenvoDex, "zenvoDex");
            // The activity class is fixed, so the intent always targets this screen.
            Intent intent = new Intent(context, ZenvoDexActivity.class);
            intent.putExtra("ARG_FOOD_CREATOR", zenvoDex);
            return intent;
        }
    }
}
