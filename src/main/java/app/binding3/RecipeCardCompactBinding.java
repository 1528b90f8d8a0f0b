/*
 * Resolves the ten descendant views of a ConstraintLayout card (images, texts, two frames, a
 * CardView and an inner ConstraintLayout) and holds them with the root. bind walks them in a fixed
 * order and builds the binding only when every one is found; otherwise it throws with the name of
 * the first missing ID. The caller supplies an already inflated root to bind and then reads the
 * public fields.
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

/**
 * Compact card variant. constraintSecond is the root view itself, so that field and getRoot()
 * return the same object.
 */
public final class RecipeCardCompactBinding implements ViewBinding {

    public final AppCompatImageView imageFirst;

    public final FrameLayout frameFirst;

    public final TextView textFirst;

    public final AppCompatImageView imageSecond;

    public final TextView textSecond;

    public final CardView cardView;

    public final FrameLayout frameSecond;

    public final AppCompatImageView imageThird;

    /**
     * Looked up under ViewIds.constraintContent, not an ID named after this field.
     */
    public final ConstraintLayout constraintFirst;

    /**
     * Looked up under ViewIds.textFifth.
     */
    public final TextView textThird;

    public final ConstraintLayout constraintSecond;

    private final ConstraintLayout rootView;

    /**
     * Private and reached only from bind, which checks every child first, so no field of an
     * instance is ever null.
     */
    private RecipeCardCompactBinding(ConstraintLayout rootView, AppCompatImageView imageFirst,
                                     FrameLayout frameFirst, TextView textFirst,
                                     AppCompatImageView imageSecond, TextView textSecond, CardView cardView,
                                     FrameLayout frameSecond, AppCompatImageView imageThird,
                                     ConstraintLayout constraintFirst, TextView textThird,
                                     ConstraintLayout constraintSecond) {
        this.rootView = rootView;
        this.imageFirst = imageFirst;
        this.frameFirst = frameFirst;
        this.textFirst = textFirst;
        this.imageSecond = imageSecond;
        this.textSecond = textSecond;
        this.cardView = cardView;
        this.frameSecond = frameSecond;
        this.imageThird = imageThird;
        this.constraintFirst = constraintFirst;
        this.textThird = textThird;
        this.constraintSecond = constraintSecond;
    }

    /**
     * Each step writes id before its lookup. A null result ends the nested ifs, and control falls
     * out of the labelled block to the throw with id naming the view that failed. Lookup order
     * decides what is reported when several views are missing: with both cardView and textThird
     * absent the message names cardView, because the search stops there. A root that is not a
     * ViewGroup has no children to search, so it fails at imageFirst.
     */
    public static RecipeCardCompactBinding bind(View view) {
        int id;
        missingId:
        {
            id = ViewIds.imageFirst;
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
                                id = ViewIds.cardView;
                                // A view found under this ID but of another class throws
                                // ClassCastException here instead of being reported as missing.
                                CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
                                if (cardView != null) {
                                    id = ViewIds.frameSecond;
                                    FrameLayout frameSecond = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                    if (frameSecond != null) {
                                        id = ViewIds.imageThird;
                                        AppCompatImageView imageThird = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                        if (imageThird != null) {
                                            id = ViewIds.constraintContent;
                                            ConstraintLayout constraintFirst = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                            if (constraintFirst != null) {
                                                id = ViewIds.textFifth;
                                                TextView textThird = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textThird != null) {
                                                    // The root comes from the argument rather than a
                                                    // search, since findChildViewById only looks beneath
                                                    // the given view. A root that is not a
                                                    // ConstraintLayout throws ClassCastException here,
                                                    // after every child was found.
                                                    ConstraintLayout constraintSecond = (ConstraintLayout) view;
                                                    return new RecipeCardCompactBinding(constraintSecond, imageFirst,
                                                                    frameFirst, textFirst, imageSecond, textSecond,
                                                                    cardView, frameSecond, imageThird, constraintFirst,
                                                                    textThird, constraintSecond);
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
        // getResourceName supplies the readable name; an ID without one makes that call throw
        // Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
	 public ConstraintLayout getRoot() {
        return rootView;
    }
}
