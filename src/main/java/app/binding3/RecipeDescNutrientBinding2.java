/*
 * Resolves fifteen descendant views of a FrameLayout nutrient section and keeps them with the
 * root: a guideline, images and texts, an inner ConstraintLayout, a divider, a Group and six
 * RecipeDescNutrientItemView cells. bind is the only way to get an instance. It searches for each
 * child in a fixed order and builds the binding only after all fifteen are found, or throws naming
 * the first one that is absent. The fields are then set once and read directly by callers.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import app.res.ViewIds;
import tv.every.delishkitchen.core.widget.RecipeDescNutrientItemView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecipeDescNutrientBinding2 implements ViewBinding {

    /**
     * Guideline and Group are View subclasses, so they are located by ID like the visible
     * children.
     */
    public final Guideline guideline;

    /**
     * Found under ViewIds.nutrientImage; textFirst and constraintContent likewise use nutrientText
     * and nutrientContent.
     */
    public final AppCompatImageView imageFirst;

    public final AppCompatTextView textFirst;

    public final ConstraintLayout constraintContent;

    public final AppCompatImageView imageSecond;

    public final AppCompatTextView textSecond;

    /**
     * Held as a plain View: bind does not cast it, so any view class with this ID is accepted.
     */
    public final View divider;

    public final Group groupNutrients;

    /**
     * The six cells share one class and are told apart only by their IDs, nutrientFirst through
     * nutrientSixth.
     */
    public final RecipeDescNutrientItemView nutrientFirst;

    public final RecipeDescNutrientItemView nutrientSecond;

    public final RecipeDescNutrientItemView nutrientThird;

    public final RecipeDescNutrientItemView nutrientFourth;

    public final RecipeDescNutrientItemView nutrientFifth;

    public final RecipeDescNutrientItemView nutrientSixth;

    /**
     * Looked up last, so it is reported missing only when all fourteen earlier views were found.
     */
    public final AppCompatTextView textSecondary;

    /**
     * Typed as FrameLayout; bind casts its argument to it only after every child lookup has
     * succeeded.
     */
    private final FrameLayout rootView;

    /**
     * Private with bind as its sole caller, so no field of a constructed instance is null.
     * Parameters follow the lookup order, so swapping two of the six RecipeDescNutrientItemView
     * arguments would still compile but put the cells in the wrong fields.
     */
    private RecipeDescNutrientBinding2(FrameLayout rootView, Guideline guideline,
                                       AppCompatImageView imageFirst, AppCompatTextView textFirst,
                                       ConstraintLayout constraintContent, AppCompatImageView imageSecond,
                                       AppCompatTextView textSecond, View divider, Group groupNutrients,
                                       RecipeDescNutrientItemView nutrientFirst,
                                       RecipeDescNutrientItemView nutrientSecond,
                                       RecipeDescNutrientItemView nutrientThird,
                                       RecipeDescNutrientItemView nutrientFourth,
                                       RecipeDescNutrientItemView nutrientFifth,
                                       RecipeDescNutrientItemView nutrientSixth,
                                       AppCompatTextView textSecondary) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.imageFirst = imageFirst;
        this.textFirst = textFirst;
        this.constraintContent = constraintContent;
        this.imageSecond = imageSecond;
        this.textSecond = textSecond;
        this.divider = divider;
        this.groupNutrients = groupNutrients;
        this.nutrientFirst = nutrientFirst;
        this.nutrientSecond = nutrientSecond;
        this.nutrientThird = nutrientThird;
        this.nutrientFourth = nutrientFourth;
        this.nutrientFifth = nutrientFifth;
        this.nutrientSixth = nutrientSixth;
        this.textSecondary = textSecondary;
    }

    /**
     * Each lookup is preceded by storing its ID in id. If a lookup returns null, the nested ifs
     * end and execution reaches the throw after the labelled block with id still holding that ID.
     * Lookups stop at the first failure, so order sets the message: with nutrientThird and
     * textSecondary both missing, the text names nutrientThird and the last three IDs are never
     * searched. A view that is not a ViewGroup has no children to search, so the first lookup,
     * guideline, already fails.
     */
    public static RecipeDescNutrientBinding2 bind(View view) {
        int id;
        missingId:
        {
            // findChildViewById searches the root's children in child order and returns the first
            // match, so an ID repeated deeper in an earlier branch wins over a later one.
            id = ViewIds.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline != null) {
                id = ViewIds.nutrientImage;
                // A view under this ID of another class causes ClassCastException rather than the
                // missing-view error.
                AppCompatImageView imageFirst = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (imageFirst != null) {
                    id = ViewIds.nutrientText;
                    AppCompatTextView textFirst = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (textFirst != null) {
                        id = ViewIds.nutrientContent;
                        ConstraintLayout constraintContent = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (constraintContent != null) {
                            id = ViewIds.imageSecond;
                            AppCompatImageView imageSecond = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (imageSecond != null) {
                                id = ViewIds.textSecond;
                                AppCompatTextView textSecond = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (textSecond != null) {
                                    id = ViewIds.divider;
                                    View divider = ViewBindings.findChildViewById(view, id);
                                    if (divider != null) {
                                        id = ViewIds.groupNutrients;
                                        Group groupNutrients = (Group) ViewBindings.findChildViewById(view, id);
                                        if (groupNutrients != null) {
                                            id = ViewIds.nutrientFirst;
                                            // The six nutrient lookups run from first to sixth;
                                            // any gap stops the chain at that cell.
                                            RecipeDescNutrientItemView nutrientFirst =
                                                    (RecipeDescNutrientItemView) ViewBindings.findChildViewById(view, id);
                                            if (nutrientFirst != null) {
                                                id = ViewIds.nutrientSecond;
                                                RecipeDescNutrientItemView nutrientSecond =
                                                        (RecipeDescNutrientItemView) ViewBindings.findChildViewById(view, id);
                                                if (nutrientSecond != null) {
                                                    id = ViewIds.nutrientThird;
                                                    RecipeDescNutrientItemView nutrientThird =
                                                            (RecipeDescNutrientItemView) ViewBindings.findChildViewById(view, id);
                                                    if (nutrientThird != null) {
                                                        id = ViewIds.nutrientFourth;
                                                        RecipeDescNutrientItemView nutrientFourth =
                                                                (RecipeDescNutrientItemView) ViewBindings.findChildViewById(view, id);
                                                        if (nutrientFourth != null) {
                                                            id = ViewIds.nutrientFifth;
                                                            RecipeDescNutrientItemView nutrientFifth =
                                                                    (RecipeDescNutrientItemView) ViewBindings.findChildViewById(view, id);
                                                            if (nutrientFifth != null) {
                                                                id = ViewIds.nutrientSixth;
                                                                RecipeDescNutrientItemView nutrientSixth =
                                                                        (RecipeDescNutrientItemView) ViewBindings.findChildViewById(view, id);
                                                                if (nutrientSixth != null) {
                                                                    id = ViewIds.textSecondary;
                                                                    AppCompatTextView textSecondary =
                                                                            (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textSecondary != null) {
                                                                        // The argument becomes rootView; a root that is not
                                                                        // a FrameLayout throws ClassCastException here,
                                                                        // after all fifteen children were found.
                                                                        return new RecipeDescNutrientBinding2((FrameLayout) view,
                                                                                guideline, imageFirst, textFirst, constraintContent,
                                                                                imageSecond, textSecond, divider, groupNutrients,
                                                                                nutrientFirst, nutrientSecond, nutrientThird, nutrientFourth,
                                                                                nutrientFifth, nutrientSixth, textSecondary);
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
        // getResourceName turns id into its name for the message; an ID with no resource name
        // makes that call throw Resources.NotFoundException, replacing the NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the same view that was passed to bind.
     */
    @Override
	 public FrameLayout getRoot() {
        return rootView;
    }
}
