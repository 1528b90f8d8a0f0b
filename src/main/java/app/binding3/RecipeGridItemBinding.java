/*
 * Resolves sixteen descendant views of a ConstraintLayout grid cell and keeps them beside the
 * root: seven images, five texts, two frames, a CardView and an inner ConstraintLayout. bind
 * searches for them in a fixed order under IDs that match the field names, and creates the binding
 * only once all are present. The first absent view ends the search and is named in a
 * NullPointerException. Callers pass an already inflated root to bind and then read the public
 * fields.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecipeGridItemBinding implements ViewBinding {

    public final AppCompatImageView imageFirst;

    public final FrameLayout frameFirst;

    public final TextView textFirst;

    public final AppCompatImageView imageSecond;

    public final TextView textSecond;

    public final TextView textThird;

    /**
     * Looked up seventh, after the three texts, so a layout lacking both textThird and cardView
     * reports textThird.
     */
    public final CardView cardView;

    public final FrameLayout frameSecond;

    public final AppCompatImageView imageThird;

    /**
     * imageThird through imageSixth are looked up back to back, ninth to twelfth in order.
     */
    public final AppCompatImageView imageFourth;

    public final AppCompatImageView imageFifth;

    public final AppCompatImageView imageSixth;

    public final TextView textFourth;

    public final ConstraintLayout constraintContent;

    public final AppCompatImageView imageSeventh;

    public final TextView textFifth;

    /**
     * The root is kept apart from the children and is exposed only through getRoot().
     */
    private final ConstraintLayout rootView;

    /**
     * Private and called only from bind after every lookup succeeds, so every field of an instance
     * is non-null. Parameters follow the lookup order with the root first; swapping two arguments
     * of the same type would compile and silently assign views to the wrong fields.
     */
    private RecipeGridItemBinding(ConstraintLayout rootView, AppCompatImageView imageFirst,
                                  FrameLayout frameFirst, TextView textFirst, AppCompatImageView imageSecond,
                                  TextView textSecond, TextView textThird, CardView cardView, FrameLayout frameSecond,
                                  AppCompatImageView imageThird, AppCompatImageView imageFourth,
                                  AppCompatImageView imageFifth, AppCompatImageView imageSixth, TextView textFourth,
                                  ConstraintLayout constraintContent, AppCompatImageView imageSeventh,
                                  TextView textFifth) {
        // Assignment only; nothing is checked here because bind already did.
        this.rootView = rootView;
        this.imageFirst = imageFirst;
        this.frameFirst = frameFirst;
        this.textFirst = textFirst;
        this.imageSecond = imageSecond;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.cardView = cardView;
        this.frameSecond = frameSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.imageFifth = imageFifth;
        this.imageSixth = imageSixth;
        this.textFourth = textFourth;
        this.constraintContent = constraintContent;
        this.imageSeventh = imageSeventh;
        this.textFifth = textFifth;
    }

    /**
     * id is updated before each search. When a search returns null, control leaves the nested ifs,
     * falls past the end of the labelled block and reaches the throw with id naming that view. The
     * search stops at the first gap: if imageFourth is absent, imageFifth onward are never looked
     * up, and the message names imageFourth even when later views are absent too. A root that is
     * not a ViewGroup has no children to search, so it fails on imageFirst.
     */
    public static RecipeGridItemBinding bind(View view) {
        int id;
        missingId:
        {
            id = ViewIds.imageFirst;
            // findChildViewById searches each direct child's subtree in child order and returns
            // the first match, so the root itself is never a candidate.
            AppCompatImageView imageFirst = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (imageFirst != null) {
                id = ViewIds.frameFirst;
                FrameLayout frameFirst = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameFirst != null) {
                    id = ViewIds.textFirst;
                    TextView textFirst = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textFirst != null) {
                        id = ViewIds.imageSecond;
                        AppCompatImageView imageSecond = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (imageSecond != null) {
                            id = ViewIds.textSecond;
                            TextView textSecond = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textSecond != null) {
                                id = ViewIds.textThird;
                                TextView textThird = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textThird != null) {
                                    id = ViewIds.cardView;
                                    // A view with this ID but another class raises
                                    // ClassCastException here, not the missing-view error.
                                    CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
                                    if (cardView != null) {
                                        id = ViewIds.frameSecond;
                                        FrameLayout frameSecond = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                        if (frameSecond != null) {
                                            id = ViewIds.imageThird;
                                            AppCompatImageView imageThird = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                            if (imageThird != null) {
                                                id = ViewIds.imageFourth;
                                                AppCompatImageView imageFourth = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                if (imageFourth != null) {
                                                    id = ViewIds.imageFifth;
                                                    AppCompatImageView imageFifth = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                    if (imageFifth != null) {
                                                        id = ViewIds.imageSixth;
                                                        AppCompatImageView imageSixth = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                        if (imageSixth != null) {
                                                            id = ViewIds.textFourth;
                                                            TextView textFourth = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textFourth != null) {
                                                                id = ViewIds.constraintContent;
                                                                ConstraintLayout constraintContent = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                if (constraintContent != null) {
                                                                    id = ViewIds.imageSeventh;
                                                                    AppCompatImageView imageSeventh = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (imageSeventh != null) {
                                                                        id = ViewIds.textFifth;
                                                                        TextView textFifth = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textFifth != null) {
                                                                            // The root is cast only now, after all sixteen
                                                                            // lookups; a root of another class throws
                                                                            // ClassCastException.
                                                                            return new RecipeGridItemBinding((ConstraintLayout) view, imageFirst,
                                                                                    frameFirst, textFirst, imageSecond, textSecond, textThird,
                                                                                    cardView, frameSecond, imageThird, imageFourth, imageFifth,
                                                                                    imageSixth, textFourth, constraintContent, imageSeventh,
                                                                                    textFifth);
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
        // The name in the message comes from getResourceName; an ID with no resource name makes
        // that call throw Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
	 public ConstraintLayout getRoot() {
        return rootView;
    }
}
