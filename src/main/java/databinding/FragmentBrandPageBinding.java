/*
 * Wraps the fragment_brand_page layout. Its root view is itself the RecyclerView, so the root and
 * the list field refer to the same object. bind needs no child lookup: it checks for null and
 * casts the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import tv.every.delishkitchen.R;

/**
 * View binding for fragment_brand_page.xml, whose root is the list itself.
 */
public final class FragmentBrandPageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentBrandPageBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_brand_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandPageBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException named rootView before the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the root to be a RecyclerView; any other view type throws
    // ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;
    // The same instance is passed twice, so getRoot() and recyclerView always return the same
    // object.
    return new FragmentBrandPageBinding(recyclerView, recyclerView);
  }
}
