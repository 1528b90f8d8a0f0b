/*
 * Wraps the ai_recipe_input_dummy layout: inflate builds the tree and passes it to bind, which
 * finds the close button, the content view and the open button by id and pairs them with the root
 * LinearLayout. A missing child ends bind with a NullPointerException naming it, so a returned
 * binding holds only non-null views.
 */
package airecipebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for ai_recipe_input_dummy.xml.
 */
public final class AiRecipeInputDummyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final View contentDummyView;

  @NonNull
  public final Button openButton;

  private AiRecipeInputDummyBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton, @NonNull View contentDummyView, @NonNull Button openButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentDummyView = contentDummyView;
    this.openButton = openButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiRecipeInputDummyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiRecipeInputDummyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation; parent must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.ai_recipe_input_dummy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiRecipeInputDummyBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentDummyView;
      // Looked up as a plain View, so any view type with this id satisfies it.
      View contentDummyView = ViewBindings.findChildViewById(rootView, id);
      if (contentDummyView == null) {
        break missingId;
      }

      id = R.id.openButton;
      Button openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new AiRecipeInputDummyBinding((LinearLayout) rootView, closeButton, contentDummyView, openButton);
    }
    // The resource name of the failed id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
