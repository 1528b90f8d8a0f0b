/*
 * Looks up the three required children of a flow description layout and wraps them in a view
 * binding, with the root cast to ConstraintLayout. Because the constructor is private, bind is the
 * only way to build one.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class FlowDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView flowDescText;

  @NonNull
  public final AppCompatImageView flowImage;

  @NonNull
  public final AppCompatTextView flowTitleText;

  private FlowDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView flowDescText, @NonNull AppCompatImageView flowImage,
      @NonNull AppCompatTextView flowTitleText) {
    this.rootView = rootView;
    this.flowDescText = flowDescText;
    this.flowImage = flowImage;
    this.flowTitleText = flowTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowDescBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves the
    // missing view's id for the code below; when all three are found, the method returns from
    // inside the block.
    missingId: {
      id = R.id.flow_desc_text_view;
      AppCompatTextView flowDescText = ViewBindings.findChildViewById(rootView, id);
      if (flowDescText == null) {
        break missingId;
      }

      id = R.id.flow_image_view;
      AppCompatImageView flowImage = ViewBindings.findChildViewById(rootView, id);
      if (flowImage == null) {
        break missingId;
      }

      id = R.id.flow_title_text_view;
      AppCompatTextView flowTitleText = ViewBindings.findChildViewById(rootView, id);
      if (flowTitleText == null) {
        break missingId;
      }

      return new FlowDescBinding((ConstraintLayout) rootView, flowDescText, flowImage,
          flowTitleText);
    }
    // Turns the last stored id into its resource name for the exception message; for example, a
    // missing image view is reported by its name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
