/*
 * Gives typed access to the 22 views of the ScreenLayoutIds.itemLayout tree, a form with a title
 * input, a rate input, cards, labels, icons and a submit button inside a ScrollView. inflate
 * builds the tree and calls bind, the only caller of the private constructor. bind finds every
 * view by id before it builds the object, so either a binding comes back with every field set or
 * an exception names the first id it could not find. The object holds references only and keeps no
 * other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tv.every.delishkitchen.core.widget.QuavoNixRateInputView;

import app.quavivo.ScreenLayoutIds;
import app.quavivo.ViewIds;

public final class QuavoNixBinding implements ViewBinding {
    /**
     * The view passed to bind, exposed through getRoot. It is the only field that bind does not
     * look up by id.
     */
    private final ScrollView root;

    /**
     * Each public field here is the view that bind found under the ViewIds constant of the same
     * name. bind reaches the constructor only after every lookup is non-null, so no field of any
     * instance is ever null.
     */
    public final AppCompatButton submitButton;

    /**
     * A Space draws nothing, yet bind requires it like the others, so taking it out of the layout
     * makes every bind fail.
     */
    public final Space spacer;

    public final AppCompatImageView iconTwo;

    public final AppCompatImageView iconThree;

    public final AppCompatImageView iconFour;

    public final TextInputEditText titleInput;

    public final AppCompatImageView iconFive;

    public final TextInputLayout titleLayout;

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelTwo;

    public final AppCompatTextView labelThree;

    public final AppCompatTextView labelFour;

    public final AppCompatTextView labelFive;

    public final AppCompatTextView labelSix;

    public final CardView cardOne;

    public final CardView cardTwo;

    public final AppCompatImageView iconOne;

    public final FrameLayout frameOne;

    public final FrameLayout frameTwo;

    public final FrameLayout frameThree;

    public final QuavoNixRateInputView rateInput;

    public final ConstraintLayout contentLayout;

    /**
     * Parameters follow bind's lookup order, not the field order above. Several share a type (six
     * AppCompatTextView, five AppCompatImageView, three FrameLayout, two CardView), so swapping
     * two of them still compiles but wires the wrong view into a field.
     */
    private QuavoNixBinding(ScrollView root, TextInputEditText titleInput, TextInputLayout titleLayout,
            AppCompatImageView iconOne, FrameLayout frameOne, AppCompatTextView labelOne,
            AppCompatTextView labelTwo, AppCompatImageView iconTwo, CardView cardOne,
            AppCompatTextView labelThree, AppCompatImageView iconThree, QuavoNixRateInputView rateInput,
            AppCompatImageView iconFour, FrameLayout frameTwo, Space spacer, FrameLayout frameThree,
            AppCompatTextView labelFour, AppCompatTextView labelFive, AppCompatButton submitButton,
            ConstraintLayout contentLayout, AppCompatImageView iconFive, CardView cardTwo,
            AppCompatTextView labelSix) {
        this.root = root;
        this.titleInput = titleInput;
        this.titleLayout = titleLayout;
        this.iconOne = iconOne;
        this.frameOne = frameOne;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.iconTwo = iconTwo;
        this.cardOne = cardOne;
        this.labelThree = labelThree;
        this.iconThree = iconThree;
        this.rateInput = rateInput;
        this.iconFour = iconFour;
        this.frameTwo = frameTwo;
        this.spacer = spacer;
        this.frameThree = frameThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.iconFive = iconFive;
        this.cardTwo = cardTwo;
        this.labelSix = labelSix;
    }

    /**
     * The covariant return gives callers the ScrollView itself, with no cast needed.
     */
    @Override
    public ScrollView getRoot() {
        return this.root;
    }

    /**
     * Passing the parent to the inflater gives the root layout params from it, while attaching
     * happens only through addView when asked. parent must be non-null when attachToParent is
     * true, or addView throws.
     */
    public static QuavoNixBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ScreenLayoutIds.itemLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QuavoNixBinding bind(View rootView) {
        // These locals are declared without values and each is assigned only on the path that
        // reaches its check. Java's definite-assignment rules accept this because all of them are
        // read only in the innermost branch.
        AppCompatTextView labelSix;
        CardView cardTwo;
        AppCompatImageView iconFive;
        ConstraintLayout contentLayout;
        AppCompatButton submitButton;
        AppCompatTextView labelFive;
        AppCompatTextView labelFour;
        FrameLayout frameThree;
        Space spacer;
        FrameLayout frameTwo;
        AppCompatImageView iconFour;
        QuavoNixRateInputView rateInput;
        AppCompatImageView iconThree;
        AppCompatTextView labelThree;
        CardView cardOne;
        AppCompatImageView iconTwo;
        AppCompatTextView labelTwo;
        AppCompatTextView labelOne;
        FrameLayout frameOne;
        AppCompatImageView iconOne;
        TextInputLayout titleLayout;
        TextInputEditText titleInput;
        // id always holds the id of the lookup just made. When one returns null, control falls out
        // of every enclosing if with id still set to that view's id, and that is the id the
        // exception reports.
        int id = ViewIds.titleInput;
        // The generic result is cast to the local's type on assignment. A view of the wrong class
        // under this id therefore throws ClassCastException here instead of being reported as
        // missing.
        titleInput = ViewBindings.findChildViewById(rootView, id);
        if (titleInput != null) {
            id = ViewIds.titleLayout;
            titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout != null) {
                id = ViewIds.iconOne;
                iconOne = ViewBindings.findChildViewById(rootView, id);
                if (iconOne != null) {
                    id = ViewIds.frameOne;
                    frameOne = ViewBindings.findChildViewById(rootView, id);
                    if (frameOne != null) {
                        id = ViewIds.labelOne;
                        labelOne = ViewBindings.findChildViewById(rootView, id);
                        if (labelOne != null) {
                            id = ViewIds.labelTwo;
                            labelTwo = ViewBindings.findChildViewById(rootView, id);
                            if (labelTwo != null) {
                                id = ViewIds.iconTwo;
                                iconTwo = ViewBindings.findChildViewById(rootView, id);
                                if (iconTwo != null) {
                                    id = ViewIds.cardOne;
                                    cardOne = ViewBindings.findChildViewById(rootView, id);
                                    if (cardOne != null) {
                                        id = ViewIds.labelThree;
                                        labelThree = ViewBindings.findChildViewById(rootView, id);
                                        if (labelThree != null) {
                                            id = ViewIds.iconThree;
                                            iconThree = ViewBindings.findChildViewById(rootView, id);
                                            if (iconThree != null) {
                                                id = ViewIds.rateInput;
                                                rateInput = ViewBindings.findChildViewById(rootView, id);
                                                if (rateInput != null) {
                                                    id = ViewIds.iconFour;
                                                    iconFour = ViewBindings.findChildViewById(rootView, id);
                                                    if (iconFour != null) {
                                                        id = ViewIds.frameTwo;
                                                        frameTwo = ViewBindings.findChildViewById(rootView, id);
                                                        if (frameTwo != null) {
                                                            id = ViewIds.spacer;
                                                            spacer = ViewBindings.findChildViewById(rootView, id);
                                                            if (spacer != null) {
                                                                id = ViewIds.frameThree;
                                                                frameThree = ViewBindings.findChildViewById(rootView, id);
                                                                if (frameThree != null) {
                                                                    id = ViewIds.labelFour;
                                                                    labelFour = ViewBindings.findChildViewById(rootView, id);
                                                                    if (labelFour != null) {
                                                                        id = ViewIds.labelFive;
                                                                        labelFive = ViewBindings.findChildViewById(rootView, id);
                                                                        if (labelFive != null) {
                                                                            id = ViewIds.submitButton;
                                                                            submitButton = ViewBindings.findChildViewById(rootView, id);
                                                                            if (submitButton != null) {
                                                                                id = ViewIds.contentLayout;
                                                                                contentLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                if (contentLayout != null) {
                                                                                    id = ViewIds.iconFive;
                                                                                    iconFive = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (iconFive != null) {
                                                                                        id = ViewIds.cardTwo;
                                                                                        cardTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (cardTwo != null) {
                                                                                            id = ViewIds.labelSix;
                                                                                            labelSix = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (labelSix != null) {
                                                                                                // Reached only when all 22 lookups are non-null.
                                                                                                // rootView is cast to ScrollView only at this point,
                                                                                                // so a wrong root type surfaces after every child
                                                                                                // has been found.
                                                                                                return new QuavoNixBinding((ScrollView) rootView, titleInput, titleLayout, iconOne, frameOne, labelOne, labelTwo, iconTwo, cardOne, labelThree, iconThree, rateInput, iconFour, frameTwo, spacer, frameThree, labelFour, labelFive, submitButton, contentLayout, iconFive, cardTwo, labelSix);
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
                    }
                }
            }
        }
        // Example: if titleInput, titleLayout and iconOne are found but frameOne is absent, id
        // equals ViewIds.frameOne here. The message then names frameOne's resource, and labelOne
        // and the later views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers declare nothing, and no partly filled binding is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
