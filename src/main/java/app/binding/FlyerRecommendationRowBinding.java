/*
 * Binds the flyer recommendation row, a LinearLayout with a thumbnail, an icon, a subtitle, a
 * RecyclerView and a footer frame, to typed fields. Both inflate overloads inflate the row and
 * pass its root to bind. bind finds the five children in turn and throws if any is absent, so a
 * returned binding has all its fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for flyer_recommendation_row.xml.
 */
public final class FlyerRecommendationRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout footerLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView thumbnailImage;

  private FlyerRecommendationRowBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout footerLayout, @NonNull ImageView icon, @NonNull RecyclerView recyclerView, @NonNull TextView subtitleText, @NonNull ImageView thumbnailImage) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.thumbnailImage = thumbnailImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlyerRecommendationRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlyerRecommendationRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent's type without
    // attaching. The attach happens just below, and attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.flyer_recommendation_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlyerRecommendationRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. id then holds that view's id, so if
      // both icon and subtitleText were absent the message would name icon.
      id = R.id.footerLayout;
      FrameLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // The cast needs the row's root to be a LinearLayout.
      return new FlyerRecommendationRowBinding((LinearLayout) rootView, footerLayout, icon, recyclerView, subtitleText, thumbnailImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
