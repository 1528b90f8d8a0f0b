/*
 * Binds a chip group, an image view, a list and a text view from an inflated layout to final
 * fields, keeping the ConstraintLayout root for getRoot. bind checks them in the order chip group,
 * image, list, text. It either returns a binding with all four set or throws NullPointerException
 * naming the first ID it could not find.
 */
package app.recipe.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import tv.every.delishkitchen.R;

/**
 * Holds a chip group, image, list and text view of a ConstraintLayout root. getRoot() returns that root.
 */
public final class TagListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView textView;

    /**
     * The constructor is private, so bind is the only source of instances and every field is known
     * to be non-null.
     */
    private TagListBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chipGroup,
            @NonNull AppCompatImageView imageView, @NonNull RecyclerView recyclerView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TagListBinding bind(@NonNull View rootView) {
        // id tracks the current lookup. For example, if chipGroup and imageView exist but the list
        // does not, id ends as R.id.recyclerView and that name goes into the message.
        int id = R.id.chipGroup;
        ChipGroup chipGroup = (ChipGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (chipGroup != null) {
            id = R.id.imageView;
            AppCompatImageView imageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.textView;
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        // The cast throws ClassCastException if rootView is not a
                        // ConstraintLayout.
                        return new TagListBinding((ConstraintLayout) rootView, chipGroup, imageView, recyclerView, textView);
                    }
                }
            }
        }

        // getResourceName turns the numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
