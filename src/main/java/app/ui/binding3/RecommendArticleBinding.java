/*
 * Holds the views of recommend_article: a LinearLayout root with two images, an overlay frame and
 * a title text. bind looks up image, overlay, prMark and title in that order and stops at the
 * first one missing. The inflate overloads inflate the layout, add it to the parent if asked, and
 * then call bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for recommend_article.xml.
 */
public final class RecommendArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final ImageView prMark;

  @NonNull
  public final TextView title;

  private RecommendArticleBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull FrameLayout overlay, @NonNull ImageView prMark, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.overlay = overlay;
    this.prMark = prMark;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommend_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so leaving the block early leaves id on the view that
    // failed. For example, if image and overlay are found but prMark is absent, the message names
    // prMark and title is never searched.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.prMark;
      ImageView prMark = ViewBindings.findChildViewById(rootView, id);
      if (prMark == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when all four views were found. The root itself must be a
      // LinearLayout or the cast throws.
      return new RecommendArticleBinding((LinearLayout) rootView, image, overlay, prMark, title);
    }
    // The message uses the missing view's full resource name from getResourceName, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
