/*
 * Binds the fragment_recipe_inquiry_bottom_sheet layout: a LinearLayout root holding one required
 * RecyclerView. inflate creates the view tree and passes its root to bind, which either finds
 * recycler_view or throws. Callers get a ready RecyclerView reference without their own lookup;
 * setting its adapter or layout manager is not done here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class FragmentRecipeInquiryBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentRecipeInquiryBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * If recycler_view is absent, control breaks to the error path with id still set to it, so the
     * message names that view. A root that is not a LinearLayout throws ClassCastException
     * instead.
     */
    @NonNull
    public static FragmentRecipeInquiryBottomSheetBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id and is reported if that view is missing
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentRecipeInquiryBottomSheetBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentRecipeInquiryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecipeInquiryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The attachToParent flag is applied by the explicit
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_recipe_inquiry_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
