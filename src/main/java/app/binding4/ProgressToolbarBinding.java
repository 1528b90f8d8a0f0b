/*
 * Declares the binding for a screen header made of a toolbar, a frame layout and a progress bar,
 * all public for direct use. It also holds the bindable ServiceViewModel whose loading state
 * drives the progress bar. The view model field is protected, and no setter is declared here.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.module.ServiceViewModel;

public abstract class ProgressToolbarBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ServiceViewModel viewModel;

  protected ProgressToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ProgressBar progressBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

}
