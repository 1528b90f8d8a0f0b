/*
 * Wraps the inflated chips layout and exposes its badge image, button and text views under a
 * LinearLayout root. Both inflate overloads end in bind, which requires all three children and
 * throws naming the first id not found.
 */
package app.binding.recipe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for chips.xml.
 */
public final class ChipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView text;

  private ChipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView badgeImage, @NonNull Button button, @NonNull TextView text) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.button = button;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so parent only supplies layout params; attachToParent true adds the view
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipsBinding bind(@NonNull View rootView) {
    // Holds the id under test so the code after the labeled block can name the missing view.
    int id;
    missingId: {
      // Lookup order is badgeImage, button, text; with button and text both absent, the message
      // names button.
      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // All three views were found; a root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new ChipsBinding((LinearLayout) rootView, badgeImage, button, text);
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
