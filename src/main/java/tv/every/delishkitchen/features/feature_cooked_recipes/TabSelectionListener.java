package tv.every.delishkitchen.features.feature_cooked_recipes;

import android.graphics.Typeface;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import binding2.SimpleTextBinding;

/* Switches a tab's title between bold and regular as the tab selection changes. */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    /**
     * Package-private, so it is created only inside this package, as onCreate does.
     */
    TabSelectionListener() {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View customView;
        // A tab without a custom view is left unchanged. Selecting and reselecting make the title bold.
        if (!(tab == null || (customView = tab.getCustomView()) == null)) {
            SimpleTextBinding.bind(customView).bodyText.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        View customView;
        if (!(tab == null || (customView = tab.getCustomView()) == null)) {
            SimpleTextBinding.bind(customView).bodyText.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View customView;
        // Restores the regular face. Any tab without a custom view is ignored.
        if (!(tab == null || (customView = tab.getCustomView()) == null)) {
            SimpleTextBinding.bind(customView).bodyText.setTypeface(Typeface.DEFAULT);
        }
    }
}
