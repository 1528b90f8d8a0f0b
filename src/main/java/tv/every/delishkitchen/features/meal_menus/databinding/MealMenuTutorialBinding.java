/*
 * Binds the meal_menu_tutorial layout to typed references to its tab indicator, next button,
 * toolbar and view pager, each looked up once in the constructor. Both inflate overloads end in
 * bind, which builds the binding with the default component.
 */
package tv.every.delishkitchen.features.meal_menus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import tv.every.delishkitchen.R;

/**
 * Data binding for meal_menu_tutorial.xml. The layout binds no expressions, so executing the bindings sets
 * nothing; the variables its callers set are kept for them.
 */
public class MealMenuTutorialBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  public MealMenuTutorialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Each @NonNull field relies on the layout holding that id; findViewById returns null
    // otherwise.
    this.indicator = root.findViewById(R.id.indicator);
    this.nextBtn = root.findViewById(R.id.nextBtn);
    this.toolbar = root.findViewById(R.id.toolbar);
    this.viewPager = root.findViewById(R.id.viewPager);
    // Tags the root with this binding so DataBindingUtil.getBinding(root) returns it later.
    setRootTag(root);
  }

  @NonNull
  public static MealMenuTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealMenuTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root takes layout params from parent without being added to it; attaching is done below,
    // and needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.meal_menu_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealMenuTutorialBinding bind(@NonNull View view) {
    return new MealMenuTutorialBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is accepted, so every call returns false and stores nothing.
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
    // The rebind reaches the empty executeBindings and changes no view.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
