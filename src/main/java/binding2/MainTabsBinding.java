/*
 * Creates and binds the tabbed main screen, a CoordinatorLayout root holding an app bar, a
 * toolbar, a tab strip, a view pager and three texts. inflate is a shortcut for inflateAndAttach
 * with no parent and no attachment; inflateAndAttach reads LayoutIds.mainTabs and passes the root
 * to bind. bind resolves the seven children in a fixed order and builds the binding only when none
 * is missing.
 */
package binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.review.LayoutIds;
import app.review.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainTabsBinding implements ViewBinding {

    /**
     * Returned by getRoot typed as CoordinatorLayout, so callers get the concrete layout type
     * without a cast.
     */
    private final CoordinatorLayout rootView;

    /** Target view: app bar. */
    public final AppBarLayout appBarLayout;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    /** Target view: tab strip. */
    public final TabLayout tabLayout;

    /**
     * Bound to ViewIds.lastText, the same id the card bindings in this package use for their final
     * text.
     */
    public final AppCompatTextView thirdText;

    /** Target view: toolbar. */
    public final Toolbar toolbar;

    public final ViewPager viewPager;

    private MainTabsBinding(
            CoordinatorLayout rootView,
            AppBarLayout appBarLayout,
            AppCompatTextView firstText,
            AppCompatTextView secondText,
            TabLayout tabLayout,
            AppCompatTextView thirdText,
            Toolbar toolbar,
            ViewPager viewPager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.tabLayout = tabLayout;
        this.thirdText = thirdText;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public static MainTabsBinding bind(View rootView) {
        // Updated before each of the seven lookups; if the app bar, both texts and the tab strip
        // are found but lastText is not, the exception names lastText.
        int id;
        id = ViewIds.appBarLayout;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = ViewIds.tabsFirstText;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText != null) {
                id = ViewIds.tabsSecondText;
                AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
                if (secondText != null) {
                    id = ViewIds.tabLayout;
                    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                    if (tabLayout != null) {
                        id = ViewIds.lastText;
                        AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
                        if (thirdText != null) {
                            id = ViewIds.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                id = ViewIds.viewPager;
                                ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                                if (viewPager != null) {
                                    // All seven children are non-null here; the cast throws
                                    // ClassCastException when the root is not a CoordinatorLayout.
                                    return new MainTabsBinding(
                                            (CoordinatorLayout) rootView,
                                            appBarLayout,
                                            firstText,
                                            secondText,
                                            tabLayout,
                                            thirdText,
                                            toolbar,
                                            viewPager);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    public static MainTabsBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to derive root layout params from, and
        // nothing is attached.
        return inflateAndAttach(inflater, null, false);
    }

    public static MainTabsBinding inflateAndAttach(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never passed to the inflater; the root is added manually below, which
        // requires a non-null parent when the flag is true.
        View root = inflater.inflate(LayoutIds.mainTabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing child throws while the root is already
        // inside the parent.
        return bind(root);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
