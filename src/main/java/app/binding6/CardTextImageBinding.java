/*
 * Resolves eight descendants of an inflated card view: a header and a body ConstraintLayout, four
 * text views found by title, date, time and description ids, and two images. There is no inflate
 * method, so the caller inflates the layout and passes its root to bind. bind searches the ids in
 * field order and constructs the binding only after all eight are found. Otherwise it throws a
 * NullPointerException naming the first missing id, so every public field of a returned binding is
 * non-null.
 */
package app.binding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Id;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Unlike the other bindings in this package, the root here is a CardView, and getRoot() returns it
 * typed as CardView.
 */
public final class CardTextImageBinding implements ViewBinding {

    /**
     * Set from the bind argument cast to CardView; a root of another class throws
     * ClassCastException at construction.
     */
    private final CardView root;

    public final ConstraintLayout headerLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView timeText;
    public final ConstraintLayout bodyLayout;
    public final AppCompatTextView descriptionText;
    /**
     * leftIcon and rightIcon are looked up through Id.iconImage and Id.badgeImage, so these field
     * names do not match their ids. iconImage is the id that this package's icon bindings expose
     * as icon or image, and badgeImage matches CardGuidelineBinding.badgeImage.
     */
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;

    private CardTextImageBinding(
        CardView root, ConstraintLayout headerLayout, AppCompatTextView titleText,
        AppCompatTextView dateText, AppCompatTextView timeText, ConstraintLayout bodyLayout,
        AppCompatTextView descriptionText, AppCompatImageView leftIcon, AppCompatImageView rightIcon
    ) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.bodyLayout = bodyLayout;
        this.descriptionText = descriptionText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static CardTextImageBinding bind(View view) {
        // id tracks the lookup in progress. If, for example, timeText is missing, id was just set
        // to Id.timeText, the nested checks fall through, and the message names that id;
        // bodyLayout and the later ids are not searched.
        int id = Id.headerLayout;

        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (headerLayout != null) {
            id = Id.titleText;

            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = Id.dateText;

                AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (dateText != null) {
                    id = Id.timeText;

                    AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (timeText != null) {
                        id = Id.bodyLayout;

                        ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (bodyLayout != null) {
                            id = Id.descriptionText;

                            AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (descriptionText != null) {
                                id = Id.iconImage;

                                AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                if (leftIcon != null) {
                                    id = Id.badgeImage;

                                    AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                    if (rightIcon != null) {
                                        return new CardTextImageBinding(
                                            (CardView) view, headerLayout, titleText, dateText, timeText,
                                            bodyLayout, descriptionText, leftIcon, rightIcon
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String idName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + idName);
    }
}
