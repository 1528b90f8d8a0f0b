/*
 * Abstract binding for a header with a TabLayout, a ViewPager, an indicator, a footer and three
 * TextViews. It keeps the current PointDto for subclasses and inflates LayoutIds2.point_tabs
 * through static helpers.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import feed.history.LayoutIds2;

import tv.every.delishkitchen.core.model.point.PointDto;

public abstract class PointTabsBinding extends ViewDataBinding {
  public final TabLayout tabs;

  public final ViewPager pager;

  public final View indicator;

  public final View footer;

  public final TextView titleView;

  public final TextView valueView;

  public final TextView subtitleView;

  protected PointDto point;

  /**
   * Parameter order (pager, tabs, indicator, title, value, subtitle, footer) differs from field
   * declaration order, so subclasses must pass the views in this order.
   */
  protected PointTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager, TabLayout tabs, View indicator, TextView titleView, TextView valueView,
      TextView subtitleView, View footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabs = tabs;
    this.indicator = indicator;
    this.titleView = titleView;
    this.valueView = valueView;
    this.subtitleView = subtitleView;
    this.footer = footer;
  }

  /**
   * Implementations store the point and schedule a rebind.
   */
  public abstract void setPoint(PointDto point);

  public static PointTabsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PointTabsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PointTabsBinding>inflateInternal(inflater, LayoutIds2.point_tabs, root, attachToRoot, component);
  }
}
