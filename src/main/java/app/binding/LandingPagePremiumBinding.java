/*
 * Declares the data-binding base type for the fragment_landing_page_premium layout: eight public
 * final view references plus the state inherited from ViewDataBinding. The class is abstract;
 * inflateInternal builds the concrete binding for the layout through the given component and
 * returns it typed as this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.ui.top.premium.PremiumLinkClickableTextView;

public abstract class LandingPagePremiumBinding extends ViewDataBinding {
  public final PremiumLinkClickableTextView premiumLinkText;

  public final RecyclerView recyclerView;

  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ConstraintLayout headerLayout;

  public final TextView emptyText;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Called by the concrete binding with views it has already resolved; the first three arguments
   * go unchanged to ViewDataBinding.
   */
  protected LandingPagePremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PremiumLinkClickableTextView premiumLinkText, RecyclerView recyclerView,
      ConstraintLayout contentLayout, TextView titleText, TextView subtitleText,
      ConstraintLayout headerLayout, TextView emptyText, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.premiumLinkText = premiumLinkText;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.emptyText = emptyText;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Uses the default component.
   */
  public static LandingPagePremiumBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is forwarded unchanged to inflateInternal together with the fixed layout resource,
   * so this overload differs from the other one only in which component is used.
   */
  public static LandingPagePremiumBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_landing_page_premium, root, attachToRoot, component);
  }
}
