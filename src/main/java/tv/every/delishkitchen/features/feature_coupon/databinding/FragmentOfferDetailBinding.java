/*
 * Inflates fragment_offer_detail and exposes seven views: an image, five text views and a
 * CatalinaCouponDetailButton. The constructor resolves each by id from one root, and every inflate
 * and bind path reaches it. The binding pushes no values into the views, so any content must be
 * set on the fields directly.
 */
package tv.every.delishkitchen.features.feature_coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import tv.every.delishkitchen.features.feature_coupon.widget.CatalinaCouponDetailButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import tv.every.delishkitchen.R;

/**
 * Data binding for fragment_offer_detail.xml. The layout binds no expressions, so executing the bindings sets
 * nothing; the variables its callers set are kept for them.
 */
public class FragmentOfferDetailBinding extends ViewDataBinding {
  /**
   * Each of these seven fields is assigned once in the constructor and never changes afterwards.
   */
  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Typed as CatalinaCouponDetailButton, so the view with id couponButton in the layout must be
   * that widget for the assignment to succeed.
   */
  @NonNull
  public final CatalinaCouponDetailButton couponButton;

  @NonNull
  public final TextView overviewText;

  @NonNull
  public final TextView disclaimerText;

  public FragmentOfferDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observable fields are registered, so none of the seven views is refreshed through
    // change notifications.
    super(bindingComponent, root, 0);
    this.offerImage = root.findViewById(R.id.offerImage);
    this.discountText = root.findViewById(R.id.discountText);
    this.titleText = root.findViewById(R.id.titleText);
    this.subtitleText = root.findViewById(R.id.subtitleText);
    this.couponButton = root.findViewById(R.id.couponButton);
    this.overviewText = root.findViewById(R.id.overviewText);
    this.disclaimerText = root.findViewById(R.id.disclaimerText);
    // Stores the binding as the root's tag after all lookups, so a binding fetched from the view
    // already has its fields set.
    setRootTag(root);
  }

  @NonNull
  public static FragmentOfferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; adding to it is done below when asked.
    View root = inflater.inflate(R.layout.fragment_offer_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferDetailBinding bind(@NonNull View view) {
    return new FragmentOfferDetailBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any variableId, so no variable can feed these views.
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
    // Rebinds through an empty executeBindings, leaving all seven views untouched.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
