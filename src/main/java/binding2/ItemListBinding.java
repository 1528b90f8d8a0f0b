/*
 * Creates and binds the item list layout: a ConstraintLayout root with an image, a content layout,
 * two texts and a RecyclerView. inflate builds the tree from LayoutIds.itemList, optionally adds
 * it to the parent, then hands the root to bind; bind can also be called alone on a tree inflated
 * elsewhere. Either way the binding is returned only when all five children are found.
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

public final class ItemListBinding implements ViewBinding {

    /**
     * Kept private and returned by getRoot with its concrete ConstraintLayout type instead of
     * plain View.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView imageView;

    public final ConstraintLayout contentLayout;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final RecyclerView recyclerView;

    private ItemListBinding(
            ConstraintLayout rootView,
            AppCompatImageView imageView,
            ConstraintLayout contentLayout,
            AppCompatTextView firstText,
            AppCompatTextView secondText,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.recyclerView = recyclerView;
    }

    public static ItemListBinding bind(View rootView) {
        // Holds the id of the current lookup, so the final throw reports whichever child was
        // missing first, e.g. listFirstText when the image and content layout were found but that
        // text was not.
        int id;
        id = ViewIds.listImage;
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = ViewIds.listContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = ViewIds.listFirstText;
                AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
                if (firstText != null) {
                    id = ViewIds.listSecondText;
                    AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
                    if (secondText != null) {
                        id = ViewIds.recyclerView;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            // Reached only with all five children non-null; the cast still fails
                            // with ClassCastException if the root is not a ConstraintLayout.
                            return new ItemListBinding(
                                    (ConstraintLayout) rootView,
                                    imageView,
                                    contentLayout,
                                    firstText,
                                    secondText,
                                    recyclerView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    public static ItemListBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params for the root;
        // attachment is left to the step below.
        View root = inflater.inflate(LayoutIds.itemList, parent, false);
        if (attachToParent) {
            // parent must be non-null here, otherwise addView throws NullPointerException.
            parent.addView(root);
        }
        // Binding runs whether or not the root was attached, so a missing child throws here after
        // any attachment has already happened.
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
