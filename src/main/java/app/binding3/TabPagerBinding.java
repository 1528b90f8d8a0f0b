/*
 * Binds a ConstraintLayout root holding a TabLayout and a NoSwipeViewPager. bind resolves the tabs
 * first, then the pager, and throws on the first one missing. The inflate overloads create the
 * view from the tabPager layout and then bind it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import app.res.LayoutIds;
import app.res.ViewIds;
import tv.every.delishkitchen.core.widget.NoSwipeViewPager;

public final class TabPagerBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final TabLayout tabs;
    public final NoSwipeViewPager pager;

    private TabPagerBinding(ConstraintLayout root, TabLayout tabs, NoSwipeViewPager pager) {
        this.root = root;
        this.tabs = tabs;
        this.pager = pager;
    }

    /**
     * The pager is found under the noSwipePager id, and the cast requires that exact class there.
     * If tabs is absent, the message names tabs and the pager is never searched.
     */
    public static TabPagerBinding bind(View view) {
        int id = ViewIds.tabs;
        TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, id);
        if (tabs != null) {
            id = ViewIds.noSwipePager;
            NoSwipeViewPager pager = (NoSwipeViewPager) ViewBindings.findChildViewById(view, id);
            if (pager != null) {
                return new TabPagerBinding((ConstraintLayout) view, tabs, pager);
            }
        }
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    public static TabPagerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout parameters are not applied until the
        // caller attaches the view itself.
        return inflate(inflater, null, false);
    }

    public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Adds the view only when attach is true, which requires a non-null parent. bind runs
        // after the add, so a missing child still throws.
        View v = inflater.inflate(LayoutIds.tabPager, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }

    @Override public ConstraintLayout getRoot() {
        return root;
    }
}
