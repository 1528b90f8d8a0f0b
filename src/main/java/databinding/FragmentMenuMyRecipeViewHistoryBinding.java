/*
 * Data-binding wrapper for the fragment_menu_my_recipe_view_history layout, holding its empty
 * view, progress bar, RecyclerView and SwipeRefreshLayout. Both inflate overloads inflate the
 * layout and pass the root to bind, which builds the binding with the default binding component.
 * The constructor looks each child up once and tags the root. No variable is accepted and nothing
 * is observed, so a rebind does no work.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import tv.every.delishkitchen.R;

/**
 * Data binding for fragment_menu_my_recipe_view_history.xml. The layout binds no expressions, so executing the bindings sets
 * nothing; the variables its callers set are kept for them.
 */
public class FragmentMenuMyRecipeViewHistoryBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentMenuMyRecipeViewHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The zero registers no local observable fields, which is why onFieldChange never has anything
    // to react to.
    super(bindingComponent, root, 0);
    this.emptyView = root.findViewById(R.id.emptyView);
    this.progressBar = root.findViewById(R.id.progressBar);
    this.recyclerView = root.findViewById(R.id.recyclerView);
    this.swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
    // Tagging the root lets DataBindingUtil.getBinding find this binding again from the view
    // alone.
    setRootTag(root);
  }

  @NonNull
  public static FragmentMenuMyRecipeViewHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuMyRecipeViewHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu_my_recipe_view_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuMyRecipeViewHistoryBinding bind(@NonNull View view) {
    return new FragmentMenuMyRecipeViewHistoryBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so no variable is ever accepted or stored.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
    // Schedules executeBindings, which sets nothing in this layout.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
