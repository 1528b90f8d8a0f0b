/*
 * Turns the post-code search layout into typed view references. Both inflate overloads inflate the
 * layout and hand the root to bind, which finds the post code input and the end icon by id and
 * wraps them together with the root LinearLayout.
 */
package mapbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for search_my_area_from_post_code.xml.
 */
public final class SearchMyAreaFromPostCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText postCodeEditText;

  @NonNull
  public final ImageView searchMyAreaInputEndIcon;

  private SearchMyAreaFromPostCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText postCodeEditText, @NonNull ImageView searchMyAreaInputEndIcon) {
    this.rootView = rootView;
    this.postCodeEditText = postCodeEditText;
    this.searchMyAreaInputEndIcon = searchMyAreaInputEndIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMyAreaFromPostCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMyAreaFromPostCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_my_area_from_post_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMyAreaFromPostCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id set to
    // the first view that was not found.
    missingId: {
      id = R.id.postCodeEditText;
      EditText postCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (postCodeEditText == null) {
        break missingId;
      }

      id = R.id.searchMyAreaInputEndIcon;
      ImageView searchMyAreaInputEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchMyAreaInputEndIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new SearchMyAreaFromPostCodeBinding((LinearLayout) rootView, postCodeEditText, searchMyAreaInputEndIcon);
    }
    // The id is turned into its resource name so the exception message shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
