/*
 * Holds typed references to the views of the activity_recipe_step_pager layout, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind; callers that already have a root view call bind directly. bind looks up ten
 * required child views in a fixed order and throws on the first one that is absent. A successful
 * bind stores every reference in final fields, so the binding does not change afterwards and
 * getRoot returns the same ConstraintLayout each time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import tv.every.delishkitchen.R;

public final class ActivityRecipeStepPagerBinding implements ViewBinding {
    /**
     * Root passed to bind, kept private and exposed only through getRoot. bind casts it to
     * ConstraintLayout only after all ten child lookups succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout arrowImageLayout;

    @NonNull
    public final FrameLayout closeButton;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final FrameLayout leftButtonImageView;

    /**
     * Found like any other child; this class does not give the pager an adapter or configure it in
     * any way.
     */
    @NonNull
    public final ViewPager recipeStepViewPager;

    @NonNull
    public final FrameLayout rightButtonImageView;

    @NonNull
    public final FrameLayout seeIngredientsText;

    @NonNull
    public final FrameLayout stepDialogParentLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView todayTextView;

    /**
     * Only bind calls this constructor, and only after checking that every child argument is
     * non-null.
     */
    private ActivityRecipeStepPagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout arrowImageLayout, @NonNull FrameLayout closeButton,
            @NonNull ConstraintLayout headerLayout, @NonNull FrameLayout leftButtonImageView,
            @NonNull ViewPager recipeStepViewPager, @NonNull FrameLayout rightButtonImageView,
            @NonNull FrameLayout seeIngredientsText, @NonNull FrameLayout stepDialogParentLayout,
            @NonNull AppCompatTextView titleText, @NonNull TextView todayTextView) {
        this.rootView = rootView;
        this.arrowImageLayout = arrowImageLayout;
        this.closeButton = closeButton;
        this.headerLayout = headerLayout;
        this.leftButtonImageView = leftButtonImageView;
        this.recipeStepViewPager = recipeStepViewPager;
        this.rightButtonImageView = rightButtonImageView;
        this.seeIngredientsText = seeIngredientsText;
        this.stepDialogParentLayout = stepDialogParentLayout;
        this.titleText = titleText;
        this.todayTextView = todayTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a fully populated binding or throws NullPointerException, never null. For example, a
     * root that has arrow_image_layout but lacks close_button fails at the second lookup, and the
     * message names close_button even if later views are also missing.
     */
    @NonNull
    public static ActivityRecipeStepPagerBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id and is reported if that view is missing
        int id;
        // Each lookup assigns id first, so a break leaves the block with id naming the view that
        // was not found. Reaching the return means all ten lookups found a view.
        missingId: {
            id = R.id.arrow_image_layout;
            FrameLayout arrowImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (arrowImageLayout == null) {
                break missingId;
            }

            id = R.id.close_button;
            FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.header_layout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.left_button_image_view;
            FrameLayout leftButtonImageView = ViewBindings.findChildViewById(rootView, id);
            if (leftButtonImageView == null) {
                break missingId;
            }

            id = R.id.recipe_step_view_pager;
            ViewPager recipeStepViewPager = ViewBindings.findChildViewById(rootView, id);
            if (recipeStepViewPager == null) {
                break missingId;
            }

            id = R.id.right_button_image_view;
            FrameLayout rightButtonImageView = ViewBindings.findChildViewById(rootView, id);
            if (rightButtonImageView == null) {
                break missingId;
            }

            id = R.id.see_ingredients_text;
            FrameLayout seeIngredientsText = ViewBindings.findChildViewById(rootView, id);
            if (seeIngredientsText == null) {
                break missingId;
            }

            id = R.id.step_dialog_parent_layout;
            FrameLayout stepDialogParentLayout = ViewBindings.findChildViewById(rootView, id);
            if (stepDialogParentLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.today_text_view;
            TextView todayTextView = ViewBindings.findChildViewById(rootView, id);
            if (todayTextView == null) {
                break missingId;
            }

            // The root is cast here, after every child is found, so a missing child is reported
            // before a wrong root type would throw ClassCastException.
            return new ActivityRecipeStepPagerBinding((ConstraintLayout) rootView,
                    arrowImageLayout, closeButton, headerLayout, leftButtonImageView,
                    recipeStepViewPager, rightButtonImageView, seeIngredientsText,
                    stepDialogParentLayout, titleText, todayTextView);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, which makes
        // the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityRecipeStepPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes are not turned into LayoutParams
        // and the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecipeStepPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the parent supply LayoutParams for the
        // root. The call still returns the layout's own root, which is what bind needs, rather
        // than the parent.
        View root = inflater.inflate(R.layout.activity_recipe_step_pager, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
