/*
 * Binds a FrameLayout-rooted card like RecipeCardBinding, with twelve required children looked up
 * by id in a fixed order, but with two differences. The second text comes from
 * frameCardSecondText, and the cardContent view is read as a FrameLayout rather than a
 * ConstraintLayout. bind builds the binding only when every lookup succeeds and otherwise throws
 * naming the first missing id; it is the only way to obtain an instance.
 */
package binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.review.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecipeFrameCardBinding implements ViewBinding {

    /**
     * Not public: callers reach the root through getRoot, which keeps its FrameLayout type.
     */
    private final FrameLayout rootView;

    public final AppCompatTextView firstText;

    /**
     * Found under ViewIds.frameCardSecondText instead of the cardSecondText id the other card
     * bindings use.
     */
    public final AppCompatTextView secondText;

    public final AppCompatImageView imageView;

    public final FrameLayout frameLayout;

    public final FrameLayout secondFrameLayout;

    public final AppCompatImageView secondImageView;

    /**
     * Holds the cardContent view; the field name follows its FrameLayout type here, not a
     * different id.
     */
    public final FrameLayout thirdFrameLayout;

    public final AppCompatTextView thirdText;

    public final AppCompatImageView thirdImageView;

    /**
     * Holds the cardFourthImage view, stored as secondImageView in CardImageItemBinding and
     * SimpleCardBinding.
     */
    public final AppCompatImageView fourthImageView;

    /**
     * Found under ViewIds.cardView, the second-to-last lookup.
     */
    public final CardView cardView;

    public final AppCompatTextView lastText;

    /**
     * Private so that only bind, which has checked each view for null, can supply the arguments.
     */
    private RecipeFrameCardBinding(
            FrameLayout rootView,
            AppCompatTextView firstText,
            AppCompatTextView secondText,
            AppCompatImageView imageView,
            FrameLayout frameLayout,
            FrameLayout secondFrameLayout,
            AppCompatImageView secondImageView,
            FrameLayout thirdFrameLayout,
            AppCompatTextView thirdText,
            AppCompatImageView thirdImageView,
            AppCompatImageView fourthImageView,
            CardView cardView,
            AppCompatTextView lastText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.secondFrameLayout = secondFrameLayout;
        this.secondImageView = secondImageView;
        this.thirdFrameLayout = thirdFrameLayout;
        this.thirdText = thirdText;
        this.thirdImageView = thirdImageView;
        this.fourthImageView = fourthImageView;
        this.cardView = cardView;
        this.lastText = lastText;
    }

    public static RecipeFrameCardBinding bind(View rootView) {
        // Carries the id of the lookup in progress; if firstText and frameCardSecondText resolve
        // but cardImage does not, the throw names cardImage and the nine later lookups never run.
        int id;
        id = ViewIds.cardFirstText;
        // findChildViewById searches below the root only and returns null for a root that is not a
        // ViewGroup, which ends the chain at this first lookup.
        AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = ViewIds.frameCardSecondText;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                id = ViewIds.cardImage;
                AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = ViewIds.cardFrame;
                    FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
                    if (frameLayout != null) {
                        id = ViewIds.cardSecondFrame;
                        FrameLayout secondFrameLayout = ViewBindings.findChildViewById(rootView, id);
                        if (secondFrameLayout != null) {
                            id = ViewIds.cardSecondImage;
                            AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
                            if (secondImageView != null) {
                                id = ViewIds.cardContent;
                                // The generic result is cast to FrameLayout on assignment; a
                                // layout whose cardContent is a ConstraintLayout, as
                                // RecipeCardBinding expects, throws ClassCastException here.
                                FrameLayout thirdFrameLayout = ViewBindings.findChildViewById(rootView, id);
                                if (thirdFrameLayout != null) {
                                    id = ViewIds.cardThirdText;
                                    AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
                                    if (thirdText != null) {
                                        id = ViewIds.cardThirdImage;
                                        AppCompatImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
                                        if (thirdImageView != null) {
                                            id = ViewIds.cardFourthImage;
                                            AppCompatImageView fourthImageView = ViewBindings.findChildViewById(rootView, id);
                                            if (fourthImageView != null) {
                                                id = ViewIds.cardView;
                                                CardView cardView = ViewBindings.findChildViewById(rootView, id);
                                                if (cardView != null) {
                                                    id = ViewIds.lastText;
                                                    AppCompatTextView lastText = ViewBindings.findChildViewById(rootView, id);
                                                    if (lastText != null) {
                                                        // All twelve views are non-null here; the root
                                                        // itself must be a FrameLayout or this cast throws
                                                        // ClassCastException.
                                                        return new RecipeFrameCardBinding(
                                                                (FrameLayout) rootView,
                                                                firstText,
                                                                secondText,
                                                                imageView,
                                                                frameLayout,
                                                                secondFrameLayout,
                                                                secondImageView,
                                                                thirdFrameLayout,
                                                                thirdText,
                                                                thirdImageView,
                                                                fourthImageView,
                                                                cardView,
                                                                lastText);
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
        // The message uses the resource name of the failing id, which getResourceName resolves
        // through the root's Resources.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    public FrameLayout getRoot() {
        // Returns the FrameLayout root captured in bind.
        return rootView;
    }
}
