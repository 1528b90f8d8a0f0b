/*
 * Abstract data-binding base for a home feed recommendation row. It holds seven view references:
 * title and subtitle texts, an icon, a thumbnail, a footer, a recycler view and the row's
 * ConstraintLayout. The static bind methods find the binding registered for the row layout and
 * cast it to this type.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.every.delishkitchen.R;

/**
 * Base for the Zenvera recommendation feed row binding; subclasses fill all seven view fields
 * through this constructor.
 */
public abstract class LayoutHomeFeedRowZenveraRecommendationBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView thumbnailImage;

  protected LayoutHomeFeedRowZenveraRecommendationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, AppCompatImageView icon,
      ConstraintLayout rootLayout, LinearLayout footerLayout, RecyclerView recyclerView,
      TextView subtitleText, ImageView thumbnailImage) {
    // The local field count goes to ViewDataBinding, which sizes its tracking of observed fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.thumbnailImage = thumbnailImage;
  }

  public static LayoutHomeFeedRowZenveraRecommendationBinding bind(@NonNull View view) {
    // Uses the app-wide default binding component, which is null if none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutHomeFeedRowZenveraRecommendationBinding bind(@NonNull View view,
      Object component) {
    // The cast throws ClassCastException if the view's layout resolves to a binding of another
    // class.
    return (LayoutHomeFeedRowZenveraRecommendationBinding)bind(component, view, R.layout.layout_home_feed_row_zenvera_recommendation);
  }
}
