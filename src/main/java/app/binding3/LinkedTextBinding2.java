/*
 * Binds the linked_text layout: a LinearLayout root holding the linkedTextView and secondText
 * TextViews. Callers either use inflate, which passes the new root to bind, or call bind on a root
 * inflated elsewhere. Both children must exist, or bind throws.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for linked_text.xml.
 */
public final class LinkedTextBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView linkedTextView;

  @NonNull
  public final TextView secondText;

  private LinkedTextBinding2(@NonNull LinearLayout rootView, @NonNull TextView linkedTextView, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.linkedTextView = linkedTextView;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkedTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkedTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching makes the call return this layout's root, which is what bind
    // must receive; the attach happens below if asked.
    View root = inflater.inflate(R.layout.linked_text, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkedTextBinding2 bind(@NonNull View rootView) {
    // id tracks the lookup in progress. If linkedTextView is found but secondText is missing, id
    // stays R.id.secondText and the exception message names it.
    int id;
    missingId: {
      id = R.id.linkedTextView;
      TextView linkedTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkedTextView == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LinkedTextBinding2((LinearLayout) rootView, linkedTextView, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
