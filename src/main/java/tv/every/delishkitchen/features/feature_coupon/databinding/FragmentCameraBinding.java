/*
 * Inflates the fragment_camera layout, or wraps a view from it, and exposes four of its views: a
 * toolbar, a CameraView and two TextViews. Every factory reaches the constructor through bind,
 * where each view is found by id before the root is tagged. No variables are taken and no fields
 * are observed, so the binding never updates these views itself.
 */
package tv.every.delishkitchen.features.feature_coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.otaliastudios.cameraview.CameraView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import tv.every.delishkitchen.R;

/**
 * Data binding for fragment_camera.xml. The layout binds no expressions, so executing the bindings sets
 * nothing; the variables its callers set are kept for them.
 */
public class FragmentCameraBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * The binding only holds this reference; nothing here opens or configures it.
   */
  @NonNull
  public final CameraView camera;

  @NonNull
  public final TextView shutterButton;

  @NonNull
  public final TextView galleryButton;

  /**
   * All four lookups run against the same root before setRootTag, which lets
   * DataBindingUtil.getBinding return this binding from that root. A missing id leaves its field
   * null.
   */
  public FragmentCameraBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.toolbar = root.findViewById(R.id.toolbar);
    this.camera = root.findViewById(R.id.camera);
    this.shutterButton = root.findViewById(R.id.shutterButton);
    this.galleryButton = root.findViewById(R.id.galleryButton);
    setRootTag(root);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so a non-null parent only gives layout params. addView then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View view) {
    return new FragmentCameraBinding(DataBindingUtil.getDefaultComponent(), view);
  }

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
