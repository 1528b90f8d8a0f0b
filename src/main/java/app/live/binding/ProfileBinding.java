/*
 * Inflates or binds a profile layout rooted in a ConstraintLayout with two ShapeableImageViews, a
 * name text and a RecyclerView. Both inflate paths end in bind, which checks avatar, cover_image,
 * item_title and list in that order. bind throws a NullPointerException naming the first absent
 * one.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.livechat.IdResources;
import app.livechat.LayoutIds2;

public final class ProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView avatar;

    /**
     * Filled from the cover_image id, the same id CardItemBinding2 reads as image.
     */
    @NonNull
    public final ShapeableImageView banner;

    /**
     * Filled from the item_title id, which CardItemBinding2 also reads as its title.
     */
    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final RecyclerView list;

    private ProfileBinding(
            @NonNull ConstraintLayout root,
            @NonNull ShapeableImageView avatar,
            @NonNull ShapeableImageView banner,
            @NonNull AppCompatTextView name,
            @NonNull RecyclerView list
    ) {
        this.root = root;
        this.avatar = avatar;
        this.banner = banner;
        this.name = name;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no container and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToRoot
    ) {
        // Inflated detached; the container, if any, only supplies layout parameters.
        View root = inflater.inflate(LayoutIds2.profile, container, false);
        // attachToRoot true with a null container fails at addView, before bind runs.
        if (attachToRoot) {
            container.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View view) {
        int id = IdResources.avatar;
        ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (avatar != null) {
            id = IdResources.cover_image;
            ShapeableImageView banner = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
            if (banner != null) {
                id = IdResources.item_title;
                AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (name != null) {
                    id = IdResources.list;
                    // The cast requires the list id to be a RecyclerView; another type throws
                    // ClassCastException rather than the NullPointerException.
                    RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (list == null) {
                        String missingId = view.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }

                    // The root cast to ConstraintLayout is the last check.
                    return new ProfileBinding((ConstraintLayout) view, avatar, banner, name, list);
                }

                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        String missingId = view.getResources().getResourceName(id);
        // Reached only when the avatar id is absent, so id still holds its first value.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
