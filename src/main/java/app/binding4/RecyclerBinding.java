/*
 * Declares the binding for a layout holding one RecyclerView and provides static inflaters for it.
 * inflate takes DataBindingUtil's default component and delegates to inflateWithComponent. That
 * method inflates LayoutIds.layoutRecycler through ViewDataBinding.inflateInternal and casts the
 * result to RecyclerBinding. The cast requires that layout to be bound to a RecyclerBinding
 * subclass.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.LayoutIds;

public abstract class RecyclerBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component set through DataBindingUtil, which may be null.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments go to layout inflation unchanged; component is the one
    // bound to the new binding.
    return (RecyclerBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.layoutRecycler, root, attachToRoot, component);
  }
}
