/*
 * Supplies the fragment's arguments bundle to the lazy navigation-args holder, and fails loudly
 * when the fragment has no arguments.
 */
package tv.every.delishkitchen.features.menu.ui.premium.menus;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MealMenusFragment$ArgumentsProvider extends Lambda implements Function0 {
    final Fragment $this_navArgs;

    public MealMenusFragment$ArgumentsProvider(Fragment fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.$this_navArgs.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // A missing bundle cannot be parsed into arguments, so this throws instead of returning
        // null.
        throw new IllegalStateException("Fragment " + this.$this_navArgs + " has null arguments");
    }
}
