/*
 * Abstract data-binding holder for the home video layout that keeps six child views as final
 * fields, which the constructor receives from a subclass. Both bind overloads pass the layout id
 * to ViewDataBinding.bind. The one-argument form uses the default binding component.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import tv.every.delishkitchen.R;

public abstract class HomeVideoBinding extends ViewDataBinding {
  public final TextView primaryTextView;
  public final FrameLayout frameLayout;
  public final ViewPager viewPager;
  public final LinearLayout linearLayout;
  public final AppCompatImageView imageView;
  public final TextView secondaryTextView;

  protected HomeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView primaryTextView, FrameLayout frameLayout, ViewPager viewPager, LinearLayout linearLayout, AppCompatImageView imageView, TextView secondaryTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryTextView = primaryTextView;
    this.frameLayout = frameLayout;
    this.viewPager = viewPager;
    this.linearLayout = linearLayout;
    this.imageView = imageView;
    this.secondaryTextView = secondaryTextView;
  }
  /**
   * Uses whatever component DataBindingUtil holds as its default.
   */
  public static HomeVideoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static HomeVideoBinding bind(View view, Object component) {
    // The layout id lets the data binding library find the binding class registered for that
    // layout, and the result is cast to this type.
    return (HomeVideoBinding)bind(component, view, R.layout.layout_home_video);
  }
}
