/*
 * Binds a FrameLayout-rooted tree that combines a report section, whose ids start with report, and
 * a card section that reuses the card ids seen in RecipeCardBinding, minus cardFirstText. bind
 * resolves eighteen children in a fixed order, first the seven report views and then the eleven
 * card views. It passes them to the private constructor only when every lookup succeeds; the first
 * missing child ends the chain, and the throw names its id. bind is the only way to build an
 * instance, so the caller supplies an already inflated tree.
 */
package binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import tv.every.delishkitchen.core.widget.QuavoNixRateView;
import app.review.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuavoNixBinding implements ViewBinding {

    /**
     * Only exposed through getRoot, which returns it with its FrameLayout type.
     */
    private final FrameLayout rootView;

    /**
     * Found under ViewIds.reportLayout and looked up first, so a tree without it fails before any
     * other lookup.
     */
    public final ConstraintLayout constraintLayout;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    /** Target view: rate view. */
    public final QuavoNixRateView rateView;

    /**
     * Holds the reportImage view; the card image is kept in fifthImageView.
     */
    public final AppCompatImageView imageView;

    /**
     * Group is a ConstraintLayout helper view; it is looked up and stored like the other children.
     */
    public final Group group;

    /**
     * Holds reportThirdText, the last view of the report section.
     */
    public final AppCompatTextView thirdText;

    /**
     * Holds the view found under ViewIds.cardSecondText; the number in the field name counts
     * position in this binding, not the id.
     */
    public final AppCompatTextView fourthText;

    /**
     * Holds the view found under ViewIds.cardImage.
     */
    public final AppCompatImageView fifthImageView;

    /**
     * Holds the view found under ViewIds.cardFrame.
     */
    public final FrameLayout frameLayout;

    /**
     * Holds the view found under ViewIds.cardSecondFrame.
     */
    public final FrameLayout secondFrameLayout;

    /**
     * Holds the view found under ViewIds.cardSecondImage.
     */
    public final AppCompatImageView secondImageView;

    /**
     * Holds the cardContent view, typed here as ConstraintLayout as in RecipeCardBinding.
     */
    public final ConstraintLayout secondConstraintLayout;

    /**
     * Holds the view found under ViewIds.cardThirdText.
     */
    public final AppCompatTextView sixthText;

    /**
     * Holds the view found under ViewIds.cardThirdImage.
     */
    public final AppCompatImageView sixthImageView;

    /**
     * Holds the view found under ViewIds.cardFourthImage.
     */
    public final AppCompatImageView seventhImageView;

    /**
     * Found under ViewIds.cardView, looked up after all image views of the card section.
     */
    public final CardView cardView;

    public final AppCompatTextView lastText;

    /**
     * Private so that bind, which checks every argument for null first, is the only way to create
     * an instance.
     */
    private QuavoNixBinding(
            FrameLayout rootView,
            ConstraintLayout constraintLayout,
            AppCompatTextView firstText,
            AppCompatTextView secondText,
            QuavoNixRateView rateView,
            AppCompatImageView imageView,
            Group group,
            AppCompatTextView thirdText,
            AppCompatTextView fourthText,
            AppCompatImageView fifthImageView,
            FrameLayout frameLayout,
            FrameLayout secondFrameLayout,
            AppCompatImageView secondImageView,
            ConstraintLayout secondConstraintLayout,
            AppCompatTextView sixthText,
            AppCompatImageView sixthImageView,
            AppCompatImageView seventhImageView,
            CardView cardView,
            AppCompatTextView lastText) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.rateView = rateView;
        this.imageView = imageView;
        this.group = group;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthImageView = fifthImageView;
        this.frameLayout = frameLayout;
        this.secondFrameLayout = secondFrameLayout;
        this.secondImageView = secondImageView;
        this.secondConstraintLayout = secondConstraintLayout;
        this.sixthText = sixthText;
        this.sixthImageView = sixthImageView;
        this.seventhImageView = seventhImageView;
        this.cardView = cardView;
        this.lastText = lastText;
    }

    public static QuavoNixBinding bind(View rootView) {
        // Overwritten before each of the eighteen lookups so the throw reports the first child not
        // found; if all seven report views resolve but cardSecondText does not, the message names
        // cardSecondText and no other card view is looked up.
        int id;
        id = ViewIds.reportLayout;
        // findChildViewById searches only beneath the root, not the root itself, and finds nothing
        // when the root is not a ViewGroup, which sends control straight to the throw with
        // reportLayout as the id.
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout != null) {
            id = ViewIds.reportFirstText;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText != null) {
                id = ViewIds.reportSecondText;
                AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
                if (secondText != null) {
                    // The lookup result must be a QuavoNixRateView, a custom type rather than
                    // a platform view.
                    id = ViewIds.reportRateView;
                    // The generic return is cast on assignment, so a view with this id of any
                    // other class throws ClassCastException instead of yielding null.
                    QuavoNixRateView rateView = ViewBindings.findChildViewById(rootView, id);
                    if (rateView != null) {
                        id = ViewIds.reportImage;
                        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
                        if (imageView != null) {
                            id = ViewIds.reportGroup;
                            Group group = ViewBindings.findChildViewById(rootView, id);
                            if (group != null) {
                                id = ViewIds.reportThirdText;
                                AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
                                if (thirdText != null) {
                                    // From here on the ids belong to the card section, in the same
                                    // order RecipeCardBinding uses after its first text.
                                    id = ViewIds.cardSecondText;
                                    AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
                                    if (fourthText != null) {
                                        id = ViewIds.cardImage;
                                        AppCompatImageView fifthImageView = ViewBindings.findChildViewById(rootView, id);
                                        if (fifthImageView != null) {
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
                                                        // cardContent must be a ConstraintLayout in this
                                                        // tree; RecipeFrameCardBinding reads the same id as
                                                        // a FrameLayout.
                                                        ConstraintLayout secondConstraintLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (secondConstraintLayout != null) {
                                                            id = ViewIds.cardThirdText;
                                                            AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
                                                            if (sixthText != null) {
                                                                id = ViewIds.cardThirdImage;
                                                                AppCompatImageView sixthImageView = ViewBindings.findChildViewById(rootView, id);
                                                                if (sixthImageView != null) {
                                                                    id = ViewIds.cardFourthImage;
                                                                    AppCompatImageView seventhImageView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (seventhImageView != null) {
                                                                        id = ViewIds.cardView;
                                                                        CardView cardView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (cardView != null) {
                                                                            // lastText is also the final lookup in the card
                                                                            // bindings and in MainTabsBinding.
                                                                            id = ViewIds.lastText;
                                                                            AppCompatTextView lastText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (lastText != null) {
                                                                                // Every field is non-null at this point; the cast
                                                                                // throws ClassCastException if the root is not a
                                                                                // FrameLayout.
                                                                                return new QuavoNixBinding(
                                                                                        (FrameLayout) rootView,
                                                                                        constraintLayout,
                                                                                        firstText,
                                                                                        secondText,
                                                                                        rateView,
                                                                                        imageView,
                                                                                        group,
                                                                                        thirdText,
                                                                                        fourthText,
                                                                                        fifthImageView,
                                                                                        frameLayout,
                                                                                        secondFrameLayout,
                                                                                        secondImageView,
                                                                                        secondConstraintLayout,
                                                                                        sixthText,
                                                                                        sixthImageView,
                                                                                        seventhImageView,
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
                            }
                        }
                    }
                }
            }
        }
        // The message gives the resource name of the id that failed rather than its number, so the
        // missing view can be matched to the layout by name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    public FrameLayout getRoot() {
        // Returns the same FrameLayout that was passed to bind.
        return rootView;
    }
}
