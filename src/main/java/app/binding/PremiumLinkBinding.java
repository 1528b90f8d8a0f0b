/*
 * Declares the views and the single bindable feed variable of a premium link layout, leaving the
 * binding of the feed to a concrete subclass that implements setFeed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.core.model.premium.PortalFreeFeedDto;
import tv.every.delishkitchen.ui.top.premium.PremiumLinkClickableTextView;

public abstract class PremiumLinkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final PremiumLinkClickableTextView linkText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final TextView footerText;

  @Bindable
  protected PortalFreeFeedDto mFeed;

  /**
   * Takes linkText before container, although the fields declare container first, so subclass
   * calls must follow this parameter order.
   */
  protected PremiumLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PremiumLinkClickableTextView linkText, ConstraintLayout container, TextView primaryText,
      TextView secondaryText, ConstraintLayout footerContainer, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.linkText = linkText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.footerContainer = footerContainer;
    this.footerText = footerText;
  }

  public abstract void setFeed(@Nullable PortalFreeFeedDto feed);
}
