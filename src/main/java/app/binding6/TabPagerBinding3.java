/*
 * Binds a tab-and-pager layout whose root is a LinearLayout rather than the ConstraintLayout used
 * by the other bindings in this package. It resolves a header icon and frame, a title, a badge
 * text, four tab frames and a ViewPager. Either inflate creates the tree from
 * IdResources.tabPagerLayout and passes its root to bind, or a caller passes an inflated root to
 * bind. bind resolves nine required children in a fixed order and throws a NullPointerException
 * naming the first missing one.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import app.resources.Id;
import app.resources.IdResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabPagerBinding3 implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView badgeText;

    /**
     * The four tab frames are looked up as separate required ids: Id.tabFrameOne through
     * Id.tabFrameFour.
     */
    @NonNull
    public final FrameLayout tabFrameOne;

    @NonNull
    public final FrameLayout tabFrameTwo;

    @NonNull
    public final FrameLayout tabFrameThree;

    @NonNull
    public final FrameLayout tabFrameFour;

    @NonNull
    public final ViewPager viewPager;

    private TabPagerBinding3(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatImageView icon,
            @NonNull FrameLayout frame,
            @NonNull AppCompatTextView titleText,
            @NonNull TextView badgeText,
            @NonNull FrameLayout tabFrameOne,
            @NonNull FrameLayout tabFrameTwo,
            @NonNull FrameLayout tabFrameThree,
            @NonNull FrameLayout tabFrameFour,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.icon = icon;
        this.frame = frame;
        this.titleText = titleText;
        this.badgeText = badgeText;
        this.tabFrameOne = tabFrameOne;
        this.tabFrameTwo = tabFrameTwo;
        this.tabFrameThree = tabFrameThree;
        this.tabFrameFour = tabFrameFour;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPagerBinding3 inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching leaves the root detached, without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes the inflater return the LinearLayout root that bind casts,
        // rather than parent.
        View root = inflater.inflate(IdResources.tabPagerLayout, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding3 bind(@NonNull View rootView) {
        // id always holds the id being looked up, so an early null skips all later lookups and
        // names that view. For example, if the third tab frame is absent, the chain stops with id
        // equal to Id.tabFrameThree, and the fourth frame and the pager are never looked up.
        int id = Id.pagerIcon;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            id = Id.pagerFrame;
            FrameLayout frameView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameView != null) {
                id = Id.pagerTitleText;
                AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (titleTextView != null) {
                    id = Id.badgeText;
                    TextView badgeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (badgeTextView != null) {
                        id = Id.tabFrameOne;
                        FrameLayout tabFrameOneView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (tabFrameOneView != null) {
                            id = Id.tabFrameTwo;
                            FrameLayout tabFrameTwoView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (tabFrameTwoView != null) {
                                id = Id.tabFrameThree;
                                FrameLayout tabFrameThreeView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (tabFrameThreeView != null) {
                                    id = Id.tabFrameFour;
                                    FrameLayout tabFrameFourView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (tabFrameFourView != null) {
                                        id = Id.viewPager;
                                        ViewPager viewPagerView = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                                        if (viewPagerView != null) {
                                            // Reached only when all nine children were found. The
                                            // root cast requires a LinearLayout.
                                            return new TabPagerBinding3((LinearLayout) rootView, iconView, frameView, titleTextView, badgeTextView, tabFrameOneView, tabFrameTwoView, tabFrameThreeView, tabFrameFourView, viewPagerView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the id of the first missing view into its resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
