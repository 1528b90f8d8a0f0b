/*
 * Builds a typed holder for a FrameLayout layout by resolving every child in a fixed order and
 * failing on the first one absent. Three of the children are include roots. Each of these is
 * passed to QuavoNixItemBinding.bind as soon as it is found, which interleaves nested binding with
 * the outer checks. The single local id is reused across all seventeen lookups, and the error at
 * the end reads it to report which view was missing. There is no inflate method, so callers pass a
 * view that is already inflated.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import tv.every.delishkitchen.core.widget.QuavoNixRateLargeView;

/**
 * Binds a FrameLayout root with seventeen required children. Three of them are included layouts
 * wrapped in their own QuavoNixItemBinding.
 */
public final class QuavoNixBinding2 implements ViewBinding {
    /**
     * Held privately and returned through getRoot; every other field is public and final, set once
     * in the constructor.
     */
    private final FrameLayout root;
    public final AppCompatImageView icon;
    /**
     * firstView, secondView and thirdView are each checked just before their matching include, so
     * the checks alternate between plain views and includes.
     */
    public final View firstView;
    public final QuavoNixItemBinding firstInclude;
    public final View secondView;
    public final QuavoNixItemBinding secondInclude;
    public final View thirdView;
    public final QuavoNixItemBinding thirdInclude;
    public final AppCompatTextView title;
    public final Barrier startBarrier;
    public final Barrier endBarrier;
    public final ConstraintLayout topLayout;
    public final AppCompatTextView caption;
    public final QuavoNixRateLargeView rateView;
    public final AppCompatTextView valueText;
    public final ConstraintLayout bottomLayout;
    public final AppCompatTextView label;
    public final AppCompatTextView footnote;

    /**
     * Private, so bind is the only way to create an instance, and every argument it passes has
     * already been found non-null.
     */
    private QuavoNixBinding2(FrameLayout root, AppCompatImageView icon, View firstView, QuavoNixItemBinding firstInclude, View secondView, QuavoNixItemBinding secondInclude, View thirdView, QuavoNixItemBinding thirdInclude, AppCompatTextView title, Barrier startBarrier, Barrier endBarrier, ConstraintLayout topLayout, AppCompatTextView caption, QuavoNixRateLargeView rateView, AppCompatTextView valueText, ConstraintLayout bottomLayout, AppCompatTextView label, AppCompatTextView footnote) {
        this.root = root;
        this.icon = icon;
        this.firstView = firstView;
        this.firstInclude = firstInclude;
        this.secondView = secondView;
        this.secondInclude = secondInclude;
        this.thirdView = thirdView;
        this.thirdInclude = thirdInclude;
        this.title = title;
        this.startBarrier = startBarrier;
        this.endBarrier = endBarrier;
        this.topLayout = topLayout;
        this.caption = caption;
        this.rateView = rateView;
        this.valueText = valueText;
        this.bottomLayout = bottomLayout;
        this.label = label;
        this.footnote = footnote;
    }

    /**
     * The lookup order is icon, firstView, firstInclude, secondView, secondInclude, thirdView,
     * thirdInclude, title, startBarrier, endBarrier, topLayout, reportCaption, rateView,
     * valueText, bottomLayout, reportLabel and footnote. If title and footnote are both missing,
     * the message names title, because the checks stop there.
     */
    public static QuavoNixBinding2 bind(View view) {
        int id = ViewIds.icon;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = ViewIds.firstView;
            View firstView = ViewBindings.findChildViewById(view, id);
            if (firstView != null) {
                id = ViewIds.firstInclude;
                // The include is found by its own id in this layout and handed to
                // QuavoNixItemBinding.bind. Anything that call throws propagates before the
                // later views here are checked.
                View includedView1 = ViewBindings.findChildViewById(view, id);
                if (includedView1 != null) {
                    QuavoNixItemBinding firstInclude = QuavoNixItemBinding.bind(includedView1);
                    id = ViewIds.secondView;
                    View secondView = ViewBindings.findChildViewById(view, id);
                    if (secondView != null) {
                        id = ViewIds.secondInclude;
                        View includedView2 = ViewBindings.findChildViewById(view, id);
                        if (includedView2 != null) {
                            // The second include is bound only after firstInclude and secondView
                            // are in place. A failure inside this nested bind replaces this
                            // method's own missing-view message.
                            QuavoNixItemBinding secondInclude = QuavoNixItemBinding.bind(includedView2);
                            id = ViewIds.thirdView;
                            View thirdView = ViewBindings.findChildViewById(view, id);
                            if (thirdView != null) {
                                id = ViewIds.thirdInclude;
                                View includedView3 = ViewBindings.findChildViewById(view, id);
                                if (includedView3 != null) {
                                    // thirdInclude follows the same pattern. Its nested binding
                                    // finishes before title or any later view is looked up.
                                    QuavoNixItemBinding thirdInclude = QuavoNixItemBinding.bind(includedView3);
                                    id = ViewIds.title;
                                    AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (title != null) {
                                        id = ViewIds.startBarrier;
                                        Barrier startBarrier = (Barrier) ViewBindings.findChildViewById(view, id);
                                        if (startBarrier != null) {
                                            id = ViewIds.endBarrier;
                                            Barrier endBarrier = (Barrier) ViewBindings.findChildViewById(view, id);
                                            if (endBarrier != null) {
                                                id = ViewIds.topLayout;
                                                ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                if (topLayout != null) {
                                                    // The caption field is looked up under the
                                                    // reportCaption id, so the exception for a missing
                                                    // caption names reportCaption, not caption.
                                                    id = ViewIds.reportCaption;
                                                    AppCompatTextView caption = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                    if (caption != null) {
                                                        id = ViewIds.rateView;
                                                        // The cast to QuavoNixRateLargeView needs that exact
                                                        // view class at this id; any other type throws
                                                        // ClassCastException.
                                                        QuavoNixRateLargeView rateView = (QuavoNixRateLargeView) ViewBindings.findChildViewById(view, id);
                                                        if (rateView != null) {
                                                            id = ViewIds.valueText;
                                                            AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                            if (valueText != null) {
                                                                id = ViewIds.bottomLayout;
                                                                ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                if (bottomLayout != null) {
                                                                    // The label field uses the reportLabel id, so a
                                                                    // layout change must keep that id, not one called
                                                                    // label.
                                                                    id = ViewIds.reportLabel;
                                                                    AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (label != null) {
                                                                        id = ViewIds.footnote;
                                                                        // footnote uses the same id that TwoTextBinding uses
                                                                        // for its secondText field.
                                                                        AppCompatTextView footnote = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (footnote != null) {
                                                                            // All seventeen children are non-null at this point.
                                                                            // The root is cast to FrameLayout only now, so a
                                                                            // wrong root type surfaces after every child and
                                                                            // every include has been bound.
                                                                            return new QuavoNixBinding2((FrameLayout) view, icon, firstView, firstInclude, secondView, secondInclude, thirdView, thirdInclude, title, startBarrier, endBarrier, topLayout, caption, rateView, valueText, bottomLayout, label, footnote);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of any nested if. id still holds the id of the lookup that
        // returned null, and getResourceName turns that id into its resource name for the message.
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override public FrameLayout getRoot() {
        return root;
    }
}
