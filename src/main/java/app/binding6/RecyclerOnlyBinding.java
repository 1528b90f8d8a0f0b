/*
 * Inflates and binds a layout whose root is a RecyclerView. bind looks up no children and exposes
 * that same view both as the root and as the recyclerView field.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.IdResources;
import androidx.viewbinding.ViewBinding;

public final class RecyclerOnlyBinding implements ViewBinding {
  private final RecyclerView rootView;

  public final RecyclerView recyclerView;

  /**
   * Both parameters receive the same object from bind, so getRoot() and recyclerView are one view.
   */
  private RecyclerOnlyBinding(final RecyclerView rootView, final RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static RecyclerOnlyBinding inflate(final LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  public static RecyclerOnlyBinding inflateAndAttach(final LayoutInflater inflater,
                                                   final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(IdResources.recyclerOnly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerOnlyBinding bind(final View rootView) {
    // With no child lookups, this explicit check is the only thing that rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must itself be a RecyclerView, or the cast throws ClassCastException.
    return new RecyclerOnlyBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
