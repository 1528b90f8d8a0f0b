/*
 * Binds a card layout with a FrameLayout root and twelve required children: four texts, four
 * images, two frames, a content layout and the CardView. bind looks them up by id in declaration
 * order and builds the binding only if every one is present; otherwise it throws naming the first
 * absent id. Instances are built only through bind, on a tree the caller has already inflated.
 */
package binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.review.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecipeCardBinding implements ViewBinding {

    /**
     * Returned by getRoot with its FrameLayout type; the cast in bind is what guarantees that
     * type.
     */
    private final FrameLayout rootView;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final AppCompatImageView imageView;

    public final FrameLayout frameLayout;

    public final FrameLayout secondFrameLayout;

    public final AppCompatImageView secondImageView;

    /**
     * Holds the cardContent view as a ConstraintLayout; RecipeFrameCardBinding reads the same id
     * as a FrameLayout, so each binding only suits a layout whose content view has the matching
     * class.
     */
    public final ConstraintLayout constraintLayout;

    public final AppCompatTextView thirdText;

    public final AppCompatImageView thirdImageView;

    /**
     * Holds the view found under ViewIds.cardFourthImage, which CardImageItemBinding and
     * SimpleCardBinding store as secondImageView.
     */
    public final AppCompatImageView fourthImageView;

    public final CardView cardView;

    public final AppCompatTextView lastText;

    /**
     * Private: bind is the only caller and passes only non-null views.
     */
    private RecipeCardBinding(
            FrameLayout rootView,
            AppCompatTextView firstText,
            AppCompatTextView secondText,
            AppCompatImageView imageView,
            FrameLayout frameLayout,
            FrameLayout secondFrameLayout,
            AppCompatImageView secondImageView,
            ConstraintLayout constraintLayout,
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
        this.constraintLayout = constraintLayout;
        this.thirdText = thirdText;
        this.thirdImageView = thirdImageView;
        this.fourthImageView = fourthImageView;
        this.cardView = cardView;
        this.lastText = lastText;
    }

    public static RecipeCardBinding bind(View rootView) {
        // Holds the id being looked up, so the throw below reports exactly the child that stopped
        // the chain; if the first six views resolve but cardContent does not, the message names
        // cardContent and the remaining five are never searched.
        int id;
        id = ViewIds.cardFirstText;
        // findChildViewById searches the root's descendants only; a root that is not a ViewGroup
        // makes this first lookup return null, and the message then names cardFirstText.
        AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = ViewIds.cardSecondText;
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
                                // The generic result is cast to ConstraintLayout on assignment, so
                                // a cardContent view of another class throws ClassCastException
                                // here rather than reaching the null check.
                                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
                                if (constraintLayout != null) {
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
                                                    // lastText is shared with the other card bindings
                                                    // and MainTabsBinding, so the same message can come
                                                    // from any of them.
                                                    id = ViewIds.lastText;
                                                    AppCompatTextView lastText = ViewBindings.findChildViewById(rootView, id);
                                                    if (lastText != null) {
                                                        // Reached only after all twelve checks pass; the
                                                        // root cast throws ClassCastException for any root
                                                        // that is not a FrameLayout.
                                                        return new RecipeCardBinding(
                                                                (FrameLayout) rootView,
                                                                firstText,
                                                                secondText,
                                                                imageView,
                                                                frameLayout,
                                                                secondFrameLayout,
                                                                secondImageView,
                                                                constraintLayout,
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
        // The id is turned into its resource name for the message, so the missing view can be
        // matched to the layout by name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    public FrameLayout getRoot() {
        // Returns the root given to bind, stored at construction.
        return rootView;
    }
}
