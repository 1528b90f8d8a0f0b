/*
 * Wraps curation_detail_list in a data binding that caches five views: two Toolbars, a
 * CoordinatorLayout and two ImageViews. The layout declares no variables and no observed fields.
 * As a result, setVariable refuses every id, the binding callbacks do nothing, and a rebind
 * request finds no work.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import tv.every.delishkitchen.R;

/**
 * Data binding for curation_detail_list.xml. The layout binds no expressions, so executing the bindings sets
 * nothing; the variables its callers set are kept for them.
 */
public class CurationDetailListBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView prBadge;

  @NonNull
  public final Toolbar toolbar;

  public CurationDetailListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 tells the base class there are no observable fields to track, which is why
    // onFieldChange can always return false.
    super(bindingComponent, root, 0);
    // These lookups search root and its descendants by id. No presence check is made here, unlike
    // the bind methods of the view-binding classes.
    this.collapsingToolbar = root.findViewById(R.id.collapsingToolbar);
    this.coordinator = root.findViewById(R.id.coordinator);
    this.headerImage = root.findViewById(R.id.headerImage);
    this.prBadge = root.findViewById(R.id.prBadge);
    this.toolbar = root.findViewById(R.id.toolbar);
    // Tags root with this binding so DataBindingUtil can hand back the same instance for this view
    // later.
    setRootTag(root);
  }

  @NonNull
  public static CurationDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurationDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.curation_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurationDetailListBinding bind(@NonNull View view) {
    // Uses the process-wide default component, which is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return new CurationDetailListBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells the caller that the variable id is not one this layout declares.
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
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
