/*
 * Binds a checkable list item that shows a check box, icon, thumbnail and three text views. There
 * is no inflate method, so a caller must inflate the layout and pass its root to bind. bind
 * resolves eight required children in a fixed order and either returns the complete binding or
 * throws a NullPointerException naming the first view it could not find.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

import app.resources.Id;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckableItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final ShapeableImageView thumbnail;

    @NonNull
    public final AppCompatTextView captionText;

    private CheckableItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialCheckBox checkBox,
            @NonNull AppCompatImageView icon,
            @NonNull LinearLayout container,
            @NonNull AppCompatTextView titleText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView subtitleText,
            @NonNull ShapeableImageView thumbnail,
            @NonNull AppCompatTextView captionText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.thumbnail = thumbnail;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckableItemBinding bind(@NonNull View view) {
        // id records the lookup in progress, so when any lookup returns null the message reports
        // that id. For example, an absent thumbnail leaves id as Id.thumbnailImage.
        int id = Id.checkBox;
        MaterialCheckBox checkBoxView = (MaterialCheckBox) ViewBindings.findChildViewById(view, id);
        if (checkBoxView != null) {
            id = Id.iconImage;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (iconView != null) {
                id = Id.containerLayout;
                LinearLayout containerView = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (containerView != null) {
                    id = Id.titleText;
                    AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (titleTextView != null) {
                        id = Id.contentLayout;
                        ConstraintLayout contentLayoutView = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (contentLayoutView != null) {
                            id = Id.subtitleText;
                            AppCompatTextView subtitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (subtitleTextView != null) {
                                id = Id.thumbnailImage;
                                ShapeableImageView thumbnailView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                                if (thumbnailView != null) {
                                    // The caption view is resolved through Id.labelText rather
                                    // than through a caption-specific id.
                                    id = Id.labelText;
                                    AppCompatTextView captionTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (captionTextView != null) {
                                        // All eight children were found when this line runs.
                                        return new CheckableItemBinding((ConstraintLayout) view, checkBoxView, iconView, containerView, titleTextView, contentLayoutView, subtitleTextView, thumbnailView, captionTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Maps the id of the missing view to its resource name for the thrown message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
