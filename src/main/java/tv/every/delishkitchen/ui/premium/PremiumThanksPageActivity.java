/*
 * Shows the premium thanks page. It extends AppCompatActivity directly, so none of the shared
 * base-activity behaviour applies. onCreate inflates the layout, stores it through setBinding,
 * shows it, places PremiumThanksFragment in containerLayout, and then uses the layout's toolbar as
 * the action bar with the premium title. Back presses are ignored, and no up arrow is enabled.
 */
package tv.every.delishkitchen.ui.premium;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.binding.PremiumThanksPageBinding2;

import premium.PremiumThanksFragment;

import kotlin.jvm.internal.Intrinsics;

import navigation.ActivityNavigator;

import tv.every.delishkitchen.R;

import androidx.appcompat.app.AppCompatActivity;

public final class PremiumThanksPageActivity extends AppCompatActivity {

    /**
     * Public, but this class reads it only through getBinding, which throws while it is unset.
     */
    public PremiumThanksPageBinding2 binding;

    public static final Companion Companion = new Companion();

    /** The companion's intent, for Kotlin callers. */
    public static Intent createIntent(Context context) {
        return Companion.createIntent(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, PremiumThanksPageActivity.class);
        }
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().toolbar);
        setTitle(getString(R.string.premium));
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has stored the
     * binding.
     */
    public final PremiumThanksPageBinding2 getBinding() {
        PremiumThanksPageBinding2 premiumThanksPageBinding2 = binding;
        if (premiumThanksPageBinding2 != null) {
            return premiumThanksPageBinding2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Rejects null, so the binding cannot be cleared through this setter.
     */
    public final void setBinding(PremiumThanksPageBinding2 premiumThanksPageBinding2) {
        Intrinsics.checkNotNullParameter(premiumThanksPageBinding2, "<set-?>");
        binding = premiumThanksPageBinding2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PremiumThanksPageBinding2 inflate = PremiumThanksPageBinding2.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        // The fragment goes into containerLayout of the layout that was just set as the content
        // view.
        ActivityNavigator.replaceFragment(this, R.id.containerLayout, PremiumThanksFragment.Companion.newInstance());
        // Called last because it reads the toolbar through getBinding, which only works after
        // setBinding.
        setupToolbar();
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {
    }
}
