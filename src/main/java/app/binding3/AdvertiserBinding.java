/*
 * Gives typed access to the five children of the advertiser layout: image, description and name
 * texts, recycler view and swipe refresh layout. Both inflate overloads end in bind, which checks
 * the children one after another, jumps to a shared throw at the first miss, and only on full
 * success casts the root to LinearLayout and builds the holder.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for advertiser.xml.
 */
public final class AdvertiserBinding implements ViewBinding {
  /**
   * The private root is returned by getRoot; the child fields are public and final, set once in
   * the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView advertiserImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private AdvertiserBinding(@NonNull LinearLayout rootView, @NonNull ImageView advertiserImage, @NonNull TextView descriptionText, @NonNull TextView nameText, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.advertiserImage = advertiserImage;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertiserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertiserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.advertiser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertiserBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id then searches; with the image and description found but nameText
    // absent, id is left at the name text id, the last two lookups never run, and the message
    // names that entry.
    missingId: {
      id = R.id.advertiserImage;
      ImageView advertiserImage = ViewBindings.findChildViewById(rootView, id);
      if (advertiserImage == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // All five references are non-null here, as each null case broke out above.
      return new AdvertiserBinding((LinearLayout) rootView, advertiserImage, descriptionText, nameText, recyclerView, swipeRefresh);
    }
    // getResourceName gives package:type/entry for the failed id, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
