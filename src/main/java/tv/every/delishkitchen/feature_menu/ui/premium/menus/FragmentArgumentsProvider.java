/*
 * Supplies a fragment's arguments Bundle on demand and fails fast with IllegalStateException when
 * none were set. MealMenusFragment hands it to NavArgsLazy, which parses its typed arguments from
 * that bundle.
 */
package tv.every.delishkitchen.feature_menu.ui.premium.menus;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentArgumentsProvider extends Lambda implements Function0 {
    final Fragment fragment;

    @Override
    public final Bundle invoke() {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        } else {
            return arguments;
        }
    }

    public FragmentArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
