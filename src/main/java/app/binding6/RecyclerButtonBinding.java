/*
 * Inflates a layout whose ConstraintLayout root contains a header LinearLayout, a FrameLayout, a
 * nested ConstraintLayout, a RecyclerView, a MaterialButton and a footer text view, and binds all
 * six. Both inflate overloads call bind on the new root. bind searches the ids in field order and
 * builds the binding only after all six are found. Because the private constructor is reached only
 * through bind, no public field of a returned binding is null.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.resources.Id;
import app.resources.IdResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerButtonBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final LinearLayout headerPanel;
    public final FrameLayout containerFrame;
    public final ConstraintLayout contentLayout;
    /**
     * Handed out as found: bind sets no adapter or layout manager, so those come from the layout
     * or the caller.
     */
    public final RecyclerView recyclerView;
    public final MaterialButton actionButton;
    public final AppCompatTextView footerText;

    private RecyclerButtonBinding(
        ConstraintLayout root, LinearLayout headerPanel, FrameLayout containerFrame,
        ConstraintLayout contentLayout, RecyclerView recyclerView, MaterialButton actionButton,
        AppCompatTextView footerText
    ) {
        this.root = root;
        this.headerPanel = headerPanel;
        this.containerFrame = containerFrame;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static RecyclerButtonBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and stays detached,
        // so the caller must add getRoot where it is needed.
        return inflate(inflater, null, false);
    }

    public static RecyclerButtonBinding inflate(
        LayoutInflater inflater, ViewGroup parent, boolean attachToParent
    ) {
        // Inflation never attaches. addView attaches the root when attachToParent is true, and
        // parent must then be non-null.
        View view = inflater.inflate(IdResources.recyclerButton, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static RecyclerButtonBinding bind(View view) {
        // id holds the id being searched. If, say, the RecyclerView is missing, the checks fall
        // through with id equal to Id.recyclerView and the message names it, while
        // recyclerActionButton and footerText are not searched.
        int id = Id.headerPanel;

        LinearLayout headerPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (headerPanel != null) {
            id = Id.containerFrame;

            FrameLayout containerFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (containerFrame != null) {
                id = Id.recyclerContentLayout;

                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (contentLayout != null) {
                    id = Id.recyclerView;

                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        id = Id.recyclerActionButton;

                        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                        if (actionButton != null) {
                            id = Id.footerText;

                            AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (footerText != null) {
                                return new RecyclerButtonBinding(
                                    (ConstraintLayout) view, headerPanel, containerFrame, contentLayout,
                                    recyclerView, actionButton, footerText
                                );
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
