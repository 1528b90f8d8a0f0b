/*
 * Binds a step item laid out under a LinearLayout root: a play button frame, a description, an
 * image, a point block with two texts and its container, a step title and a video frame. There is
 * no inflate method, so the caller inflates the layout and passes its root. bind checks all eight
 * children in sequence and returns only when every one is present.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import tv.every.delishkitchen.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StepItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout bigPlayButton;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView stepImage;

    @NonNull
    public final AppCompatTextView stepPointTextView;

    @NonNull
    public final AppCompatTextView stepPointTitleTextView;

    @NonNull
    public final ConstraintLayout stepPointView;

    @NonNull
    public final TextView stepTitleTextView;

    @NonNull
    public final FrameLayout stepVideoWrap;

    /**
     * Takes views that bind has already checked. After the root, parameters follow the field names
     * alphabetically, which is also the lookup order in bind.
     */
    private StepItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bigPlayButton,
            @NonNull TextView descriptionTextView, @NonNull ShapeableImageView stepImage,
            @NonNull AppCompatTextView stepPointTextView,
            @NonNull AppCompatTextView stepPointTitleTextView,
            @NonNull ConstraintLayout stepPointView, @NonNull TextView stepTitleTextView,
            @NonNull FrameLayout stepVideoWrap) {
        this.rootView = rootView;
        this.bigPlayButton = bigPlayButton;
        this.descriptionTextView = descriptionTextView;
        this.stepImage = stepImage;
        this.stepPointTextView = stepPointTextView;
        this.stepPointTitleTextView = stepPointTitleTextView;
        this.stepPointView = stepPointView;
        this.stepTitleTextView = stepTitleTextView;
        this.stepVideoWrap = stepVideoWrap;
    }

    @NonNull
    public static StepItemBinding bind(@NonNull View rootView) {
        // id is updated before each of the eight lookups so the exception names the first missing
        // view. For example, if step_img is absent, the message cites step_img and the five later
        // IDs are never searched.
        int id = R.id.big_play_btn;
        FrameLayout bigPlayButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (bigPlayButton != null) {
            id = R.id.description_text_view;
            TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView != null) {
                id = R.id.step_img;
                // The image is cast to ShapeableImageView, so a plain ImageView under step_img
                // would throw ClassCastException.
                ShapeableImageView stepImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                if (stepImage != null) {
                    id = R.id.step_point_text_view;
                    // Both point texts are cast to AppCompatTextView, so views under these IDs
                    // must be of that class or a subclass.
                    AppCompatTextView stepPointTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (stepPointTextView != null) {
                        id = R.id.step_point_title_text_view;
                        AppCompatTextView stepPointTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (stepPointTitleTextView != null) {
                            id = R.id.step_point_view;
                            ConstraintLayout stepPointView = (ConstraintLayout) ViewBindings.findChildViewById(
                                    rootView, id);
                            if (stepPointView != null) {
                                id = R.id.step_title;
                                TextView stepTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (stepTitleTextView != null) {
                                    id = R.id.step_video_wrap;
                                    FrameLayout stepVideoWrap = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (stepVideoWrap != null) {
                                        // The root is cast to LinearLayout only here, after all
                                        // eight children are found.
                                        return new StepItemBinding((LinearLayout) rootView, bigPlayButton, descriptionTextView, stepImage, stepPointTextView, stepPointTitleTextView, stepPointView, stepTitleTextView, stepVideoWrap);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName expands the int ID into its full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root that bind received.
        return this.rootView;
    }
}
