/*
 * Binds a layout inflated from Layout.recycler_list whose root is a RecyclerView. bind does no ID
 * lookups: it casts the root and stores that one object both as the root and as list. The inflate
 * overloads only create the view and, when asked, add it to a parent before calling bind.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import resources.Layout;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private RecyclerListBinding(@NonNull final RecyclerView rootView,
      @NonNull final RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attachment off, then adds the view to parent only when attachToParent is true;
    // a true flag with a null parent cannot succeed.
    final View root = inflater.inflate(Layout.recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // list is the root itself, so any change made through list also affects getRoot; a
    // non-RecyclerView root fails this cast.
    final RecyclerView list = (RecyclerView) rootView;

    return new RecyclerListBinding((RecyclerView) rootView, list);
  }
}
