/*
 * Binds the round_clip_linear layout, whose root is a RoundClipLayout, to four required children:
 * a LinearLayout, a TextView, an ImageView and a MaterialButton. inflate builds the tree and
 * passes it to bind, which finds the children by id in that order, throws for the first one
 * missing, and then casts the root. bind also serves trees inflated elsewhere.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources.Id;
import app.resources.IdResources;
import tv.every.delishkitchen.ui.widget.RoundClipLayout;

public final class RoundClipLinearBinding implements ViewBinding {
  @NonNull
  private final RoundClipLayout rootView;

  /**
   * Filled from id contentLayout; the next three fields come from ids textLabel, iconView and
   * materialButton, not from their field names.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton button;

  private RoundClipLinearBinding(@NonNull RoundClipLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView textView, @NonNull ImageView imageView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.layout = layout;
    this.textView = textView;
    this.imageView = imageView;
    this.button = button;
  }

  @Override
  @NonNull
  public RoundClipLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundClipLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundClipLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching is left to addView, which fails with
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(IdResources.round_clip_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundClipLinearBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id left in "id".
    int id;
    missingId: {
      // With contentLayout present but textLabel and iconView missing, the message names
      // textLabel, the first of the two checked.
      id = Id.contentLayout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = Id.textLabel;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = Id.iconView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = Id.materialButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // A root that is not a RoundClipLayout throws ClassCastException here, after all four
      // lookups.
      return new RoundClipLinearBinding((RoundClipLayout) rootView, layout, textView, imageView,
          button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
