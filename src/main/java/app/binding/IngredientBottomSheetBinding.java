/*
 * Binds an ingredient bottom sheet layout, a ConstraintLayout root with a close button, a header,
 * a RecyclerView and a servings text, to final fields. inflate builds the layout and defers to
 * bind. bind finds the four children by id in that order and throws a NullPointerException naming
 * the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class IngredientBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * It is declared as a FrameLayout, so button-specific APIs are not available through this field.
   */
  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView servingsText;

  private IngredientBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout closeButton, @NonNull ConstraintLayout headerLayout,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView servingsText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.servingsText = servingsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IngredientBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The resource inflated is fragment_recipe_description_ingredient_bottom_sheet, not a layout
   * named after this class, so searching for the XML by class name will miss it.
   */
  @NonNull
  public static IngredientBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the sheet's root, not parent; parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_recipe_description_ingredient_bottom_sheet, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IngredientBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.close_button;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.servings_text;
      AppCompatTextView servingsText = ViewBindings.findChildViewById(rootView, id);
      if (servingsText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four lookups succeed.
      return new IngredientBottomSheetBinding((ConstraintLayout) rootView, closeButton, headerLayout,
          recyclerView, servingsText);
    }
    // Example: with close_button missing, id still holds R.id.close_button and the message ends
    // with id/close_button, whatever else is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
