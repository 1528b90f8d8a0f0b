/*
 * Binds the fragment_camera_check layout and exposes an ImageView and two TextViews from it. The
 * inflate overloads lead to bind and then to the constructor, which finds the three views by id
 * and tags the root. The binding takes no variables and observes no fields, so it never writes to
 * these views itself.
 */
package tv.every.delishkitchen.features.feature_coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import tv.every.delishkitchen.R;

/**
 * Data binding for fragment_camera_check.xml. The layout binds no expressions, so executing the bindings sets
 * nothing; the variables its callers set are kept for them.
 */
public class FragmentCameraCheckBinding extends ViewDataBinding {
  /**
   * An ImageView found by id; the binding only holds the reference and sets no image.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView retakeButton;

  @NonNull
  public final TextView sendButton;

  /**
   * The three lookups use the passed root. When reached through bind, that root may be a view
   * inflated earlier rather than a fresh one.
   */
  public FragmentCameraCheckBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.image = root.findViewById(R.id.image);
    this.retakeButton = root.findViewById(R.id.retakeButton);
    this.sendButton = root.findViewById(R.id.sendButton);
    setRootTag(root);
  }

  @NonNull
  public static FragmentCameraCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_camera_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraCheckBinding bind(@NonNull View view) {
    return new FragmentCameraCheckBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * Returns false for every id without storing the value.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
