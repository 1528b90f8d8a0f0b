/*
 * Creates and binds the recycler item layout, a ConstraintLayout root holding an image, a content
 * layout, a title text and a RecyclerView. inflate reads LayoutIds.itemRecycler, attaches the root
 * to the parent only on request, and passes it to bind. bind resolves the four children in order
 * and throws for the first absent one.
 */
package binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.review.LayoutIds;
import app.review.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRecyclerBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final AppCompatImageView imageView;

    public final ConstraintLayout contentLayout;

    public final AppCompatTextView titleText;

    public final RecyclerView recyclerView;

    private ItemRecyclerBinding(
            ConstraintLayout rootView,
            AppCompatImageView imageView,
            ConstraintLayout contentLayout,
            AppCompatTextView titleText,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    public static ItemRecyclerBinding bind(View rootView) {
        int id;
        // The image, content layout and RecyclerView use the same ids as ItemListBinding; only the
        // title text id, listTitleText, differs.
        id = ViewIds.listImage;
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = ViewIds.listContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = ViewIds.listTitleText;
                AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ViewIds.recyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        // A root that is not a ConstraintLayout fails this cast even after every
                        // child lookup succeeded.
                        return new ItemRecyclerBinding(
                                (ConstraintLayout) rootView,
                                imageView,
                                contentLayout,
                                titleText,
                                recyclerView);
                    }
                }
            }
        }
        // id still holds the last attempted lookup, so the message names the missing view, such as
        // recyclerView when the first three were found.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    public static ItemRecyclerBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Attachment is never delegated to the inflater; parent only supplies layout params here,
        // and must be non-null if attachToParent is true because of the addView below.
        View root = inflater.inflate(LayoutIds.itemRecycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
