/*
 * Shows each message the view model emits as a short Snackbar anchored on the fragment's root
 * view.
 */
package tv.every.delishkitchen.features.menu.ui.premium.menus;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import common.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MealMenusFragment$MessageSnackbarHandler extends Lambda implements Function1 {
    final View $view;

    MealMenusFragment$MessageSnackbarHandler(View view) {
        super(1);
        this.$view = view;
    }

    public final void invoke(Resource resource) {
        String str;
        // A null resource, or one without data, is ignored, so no empty Snackbar appears.
        if (resource == null || (str = (String) resource.getData()) == null) {
            return;
        }
        // The -1 is Snackbar.LENGTH_SHORT.
        Snackbar.make(this.$view, str, -1).show();
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Resource) obj);
        return Unit.INSTANCE;
    }
}
