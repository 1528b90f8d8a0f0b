/*
 * Binds toolbar.xml, or any root holding a Toolbar with id topToolbar, and exposes that toolbar.
 * Both inflate overloads inflate the root unattached, add it to the parent when asked, and then
 * pass it to bind. bind is the one place the required child is looked up, and the private
 * constructor only stores what bind found.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for toolbar.xml. Screens also bind it over their own root, which holds the top toolbar,
 * so the root is kept as a plain View.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar topToolbar;

  private ToolbarBinding(@NonNull View rootView, @NonNull Toolbar topToolbar) {
    this.rootView = rootView;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // A missing toolbar breaks out of this block to the shared error path below, so the
    // constructor is only reached with a non-null toolbar.
    missingId: {
      id = R.id.topToolbar;
      Toolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      return new ToolbarBinding(rootView, topToolbar);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/topToolbar,
    // so the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
