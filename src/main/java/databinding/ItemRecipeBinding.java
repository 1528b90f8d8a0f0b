/*
 * Binds an inflated item_recipe layout, holding its LinearLayout root plus five children: one View
 * and four widgets (three ImageViews and a TextView). inflate inflates the layout and passes the
 * root to bind. bind looks up every child by id and throws on the first one missing, so a returned
 * binding has no null fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for item_recipe.xml.
 */
public final class ItemRecipeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any view type with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View annotationChip;

  @NonNull
  public final ImageView premiumBadge;

  @NonNull
  public final ImageView privateBadge;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleText;

  private ItemRecipeBinding(@NonNull LinearLayout rootView, @NonNull View annotationChip, @NonNull ImageView premiumBadge, @NonNull ImageView privateBadge, @NonNull ImageView thumbnail, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.annotationChip = annotationChip;
    this.premiumBadge = premiumBadge;
    this.privateBadge = privateBadge;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params. attachToParent is passed as false
   * so the returned view is the layout root that bind expects, and attaching is done separately. A
   * true flag with a null parent throws at addView.
   */
  @NonNull
  public static ItemRecipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run annotationChip, premiumBadge, privateBadge, thumbnail, then titleText, with id
   * tracking the current one. For example, if thumbnail is missing, the first three succeed and
   * the exception names R.id.thumbnail's resource.
   */
  @NonNull
  public static ItemRecipeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.annotationChip;
      View annotationChip = ViewBindings.findChildViewById(rootView, id);
      if (annotationChip == null) {
        break missingId;
      }

      id = R.id.premiumBadge;
      ImageView premiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadge == null) {
        break missingId;
      }

      id = R.id.privateBadge;
      ImageView privateBadge = ViewBindings.findChildViewById(rootView, id);
      if (privateBadge == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemRecipeBinding((LinearLayout) rootView, annotationChip, premiumBadge, privateBadge, thumbnail, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
