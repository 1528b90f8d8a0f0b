package tv.every.delishkitchen.features.feature_cooked_recipes;

import android.graphics.Typeface;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import binding2.SimpleTextBinding;

/* Switches a tab's title between bold and regular as the tab selection changes. */
public final class TabSelectionListener implements TabLayout.d_2 {
    /**
     * Package-private, so it is created only inside this package, as onCreate does.
     */
    TabSelectionListener() {
    }

    @Override
    public void a(TabLayout.Tab tab) {
        View customView;
        // A tab without a custom view is left unchanged. Both a and b make the title bold.
        if (!(tab == null || (customView = tab.getCustomView()) == null)) {
            SimpleTextBinding.bind(customView).bodyText.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    public void b(TabLayout.Tab tab) {
        View customView;
        if (!(tab == null || (customView = tab.getCustomView()) == null)) {
            SimpleTextBinding.bind(customView).bodyText.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    public void c(TabLayout.Tab tab) {
        View customView;
        // Restores the regular face. Any tab without a custom view is ignored.
        if (!(tab == null || (customView = tab.getCustomView()) == null)) {
            SimpleTextBinding.bind(customView).bodyText.setTypeface(Typeface.DEFAULT);
        }
    }
}
