/*
 * Shows a thanks page for a long-term premium plan. onCreate inflates the layout, stores it
 * through setBinding, shows it, places PremiumPortalFragment in containerLayout, and uses the
 * layout's toolbar as the action bar with the premium title. Every read of the binding goes
 * through getBinding, which throws while the field is unset. Back presses are ignored, and
 * setupToolbar enables no up arrow.
 */
package tv.every.delishkitchen.ui.premium;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.binding.LongTermPlanThanksPageBinding;

import app.portal2.PremiumPortalFragment;

import kotlin.jvm.internal.Intrinsics;

import navigation.ActivityNavigator;

import tv.every.delishkitchen.R;

import base.BaseDelishActivity;

public final class LongTermPlanThanksPageActivity extends BaseDelishActivity {

    /**
     * The field is public, but this class reads it only through getBinding, so reading it before
     * onCreate fails loudly.
     */
    public LongTermPlanThanksPageBinding binding;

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
            return new Intent(context, LongTermPlanThanksPageActivity.class);
        }
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().toolbar);
        setTitle(getString(R.string.title_premium));
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has stored the
     * binding.
     */
    public final LongTermPlanThanksPageBinding getBinding() {
        LongTermPlanThanksPageBinding longTermPlanThanksPageBinding = binding;
        if (longTermPlanThanksPageBinding != null) {
            return longTermPlanThanksPageBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(LongTermPlanThanksPageBinding longTermPlanThanksPageBinding) {
        // Rejects null, so once a binding is set the field cannot be cleared through this setter.
        Intrinsics.checkNotNullParameter(longTermPlanThanksPageBinding, "<set-?>");
        binding = longTermPlanThanksPageBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LongTermPlanThanksPageBinding inflate = LongTermPlanThanksPageBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        // This reads through getBinding, which works because setBinding ran on the line above.
        setContentView(getBinding().getRoot());
        ActivityNavigator.replaceFragment(this, R.id.containerLayout, PremiumPortalFragment.Companion.newInstance());
        // Runs after setBinding because setupToolbar reads the toolbar through getBinding.
        setupToolbar();
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {
    }
}
