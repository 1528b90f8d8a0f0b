/*
 * Wraps the detail sheet layout, which has a receipt group and a survey group, each made of a
 * button, a retry button and a check icon, plus a FrameLayout named surveyLayout. inflate builds
 * the views and passes the root to bind, which must find all seven children before a binding
 * exists. getRoot returns the LinearLayout root for the caller to place.
 */
package campaignbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for item_detail_sheet.xml.
 */
public final class ItemDetailSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button receiptButton;

  @NonNull
  public final Button receiptButtonRetry;

  @NonNull
  public final ImageView receiptCheckIconImageView;

  @NonNull
  public final Button surveyButton;

  @NonNull
  public final Button surveyButtonRetry;

  @NonNull
  public final ImageView surveyCheckIconImageView;

  @NonNull
  public final FrameLayout surveyLayout;

  /**
   * Private, so callers get instances only through bind, which has already checked that every
   * argument is non-null.
   */
  private ItemDetailSheetBinding(@NonNull LinearLayout rootView, @NonNull Button receiptButton, @NonNull Button receiptButtonRetry, @NonNull ImageView receiptCheckIconImageView, @NonNull Button surveyButton, @NonNull Button surveyButtonRetry, @NonNull ImageView surveyCheckIconImageView, @NonNull FrameLayout surveyLayout) {
    this.rootView = rootView;
    this.receiptButton = receiptButton;
    this.receiptButtonRetry = receiptButtonRetry;
    this.receiptCheckIconImageView = receiptCheckIconImageView;
    this.surveyButton = surveyButton;
    this.surveyButtonRetry = surveyButtonRetry;
    this.surveyCheckIconImageView = surveyCheckIconImageView;
    this.surveyLayout = surveyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. addView attaches the root afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailSheetBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break on the first null lookup, with id still holding that view's id.
    // Receipt views are checked before survey views, so a layout lacking both retry buttons
    // reports receiptButtonRetry.
    missingId: {
      id = R.id.receiptButton;
      Button receiptButton = ViewBindings.findChildViewById(rootView, id);
      if (receiptButton == null) {
        break missingId;
      }

      id = R.id.receiptButtonRetry;
      Button receiptButtonRetry = ViewBindings.findChildViewById(rootView, id);
      if (receiptButtonRetry == null) {
        break missingId;
      }

      id = R.id.receiptCheckIconImageView;
      ImageView receiptCheckIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (receiptCheckIconImageView == null) {
        break missingId;
      }

      id = R.id.surveyButton;
      Button surveyButton = ViewBindings.findChildViewById(rootView, id);
      if (surveyButton == null) {
        break missingId;
      }

      id = R.id.surveyButtonRetry;
      Button surveyButtonRetry = ViewBindings.findChildViewById(rootView, id);
      if (surveyButtonRetry == null) {
        break missingId;
      }

      id = R.id.surveyCheckIconImageView;
      ImageView surveyCheckIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (surveyCheckIconImageView == null) {
        break missingId;
      }

      // surveyLayout is looked up last, so its absence is reported only when the six views before
      // it are all present.
      id = R.id.surveyLayout;
      FrameLayout surveyLayout = ViewBindings.findChildViewById(rootView, id);
      if (surveyLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemDetailSheetBinding((LinearLayout) rootView, receiptButton, receiptButtonRetry, receiptCheckIconImageView, surveyButton, surveyButtonRetry, surveyCheckIconImageView, surveyLayout);
    }
    // The resource name makes the exception name the missing view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
