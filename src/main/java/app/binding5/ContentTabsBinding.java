/*
 * Binds a tab screen layout: a CoordinatorLayout root holding an AppBarLayout, TabLayout, Toolbar
 * and ViewPager, exposed as public fields. bind looks each child up by id and builds the binding
 * only when all four are found; otherwise it throws, naming the first missing id. inflate creates
 * the layout from ResIdsQuad.firstId and then delegates to bind, so both paths end in the same
 * lookup.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import io.ResIdsQuad;
import io.ViewIds;

public final class ContentTabsBinding implements androidx.viewbinding.ViewBinding {

    private final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    private ContentTabsBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBar, TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
        this.rootView = coordinatorLayout;
        this.appBar = appBar;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public static ContentTabsBinding bind(View view) {
        // When a lookup fails, id ends as that lookup's id. For example, if the app bar and tab
        // layout are found but the toolbar is not, id becomes toolbarId and the message names the
        // toolbar.
        int id = ViewIds.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            int tabLayoutId = ViewIds.tabLayout;
            TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, tabLayoutId);
            if (tabLayout != null) {
                int toolbarId = ViewIds.toolbar;
                Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, toolbarId);
                if (toolbar != null) {
                    int viewPagerId = ViewIds.viewPager;
                    ViewPager viewPager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(view, viewPagerId);
                    if (viewPager != null) {
                        // The root is cast, so a view that isn't a CoordinatorLayout throws
                        // ClassCastException here.
                        return new ContentTabsBinding((CoordinatorLayout) view, appBarLayout, tabLayout, toolbar, viewPager);
                    }
                    id = viewPagerId;
                } else {
                    id = toolbarId;
                }
            } else {
                id = tabLayoutId;
            }
        }

        String res = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(res));
    }

    public static ContentTabsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ContentTabsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Inflating with attach false keeps view as the inflated root, which bind needs. Attaching
        // is then done by addView, which needs a non-null viewGroup.
        View view = layoutInflater.inflate(ResIdsQuad.firstId, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
