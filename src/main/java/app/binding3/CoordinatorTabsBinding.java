/*
 * Gives typed access to the seven child views of a CoordinatorLayout screen: an AppBarLayout,
 * three text views, a TabLayout, a Toolbar and a ViewPager. Both inflate methods end in bind, and
 * callers can also pass bind a view they already hold. bind looks for each child in a fixed order.
 * It builds the object only when all of them are found; otherwise it throws, naming the first one
 * it could not find, so an instance never holds a null view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorTabsBinding implements ViewBinding {

    public final AppBarLayout appBar;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final TabLayout tabLayout;

    public final AppCompatTextView footerText;

    public final Toolbar toolbar;

    public final ViewPager viewPager;

    private final CoordinatorLayout rootView;

    private CoordinatorTabsBinding(CoordinatorLayout rootView, AppBarLayout appBar,
                                   AppCompatTextView titleText, AppCompatTextView subtitleText,
                                   TabLayout tabLayout, AppCompatTextView footerText,
                                   Toolbar toolbar, ViewPager viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tabLayout = tabLayout;
        this.footerText = footerText;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * Each step stores the ID it is about to search for in id before the lookup. When a lookup
     * returns null, control drops out of the labelled block with id still naming that view, and
     * the exception reports it. For example, if tabLayout is absent the search stops there, and
     * footerText, toolbar and viewPager are never looked up. The root is cast to CoordinatorLayout
     * only after all seven are found, and any other root type throws ClassCastException.
     */
    public static CoordinatorTabsBinding bind(View view) {
        int id;
        missingId:
        {
            id = ViewIds.appBar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
            if (appBar != null) {
                id = ViewIds.titleText;
                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = ViewIds.subtitleText;
                    AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = ViewIds.tabLayout;
                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
                        if (tabLayout != null) {
                            id = ViewIds.footerText;
                            AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (footerText != null) {
                                id = ViewIds.toolbar;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                if (toolbar != null) {
                                    id = ViewIds.viewPager;
                                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
                                    if (viewPager != null) {
                                        return new CoordinatorTabsBinding((CoordinatorLayout) view, appBar,
                                                titleText, subtitleText, tabLayout, footerText,
                                                toolbar, viewPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its name for the message; an ID with no
        // resource name makes that call throw Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * With a null parent, the root gets no layout params from a container.
     */
    public static CoordinatorTabsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CoordinatorTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the new root rather than the
        // parent, which is the view bind needs; a given parent still supplies layout params.
        // Attaching is then done by hand, and attachToParent true with a null parent fails at
        // addView with a NullPointerException.
        View root = inflater.inflate(LayoutIds.coordinatorTabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
	 public CoordinatorLayout getRoot() {
        return rootView;
    }
}
