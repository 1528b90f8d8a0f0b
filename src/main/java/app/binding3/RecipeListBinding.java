package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a list layout with a header image, a title and a RecyclerView under one ConstraintLayout
 * root.
 */
public final class RecipeListBinding implements ViewBinding {

    public final AppCompatImageView imageView;

    public final ConstraintLayout contentLayout;

    public final AppCompatTextView titleText;

    public final RecyclerView recyclerView;

    private final ConstraintLayout rootView;

    private RecipeListBinding(ConstraintLayout rootView, AppCompatImageView imageView,
                              ConstraintLayout contentLayout, AppCompatTextView titleText,
                              RecyclerView recyclerView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    public static RecipeListBinding bind(View view) {
        int id;
        missingId:
        {
            id = ViewIds.imageView;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = ViewIds.contentLayout;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (contentLayout != null) {
                    // The titleText field is bound from listTitleText, not from a titleText ID.
                    id = ViewIds.listTitleText;
                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = ViewIds.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            return new RecipeListBinding((ConstraintLayout) view, imageView, contentLayout,
                                    titleText, recyclerView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * There is no overload without a parent. parent may be null only when attachToParent is false.
     */
    public static RecipeListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root. With true, inflate would return
        // parent and bind would search the wrong view.
        View root = inflater.inflate(LayoutIds.recipeList, parent, false);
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
