/*
 * Binds a product screen whose LinearLayout root holds a toolbar with two text views and a
 * FrameLayout container. The inflate overloads inflate the product activity layout detached,
 * optionally add it to the parent, and hand the root to bind. bind resolves four ids in order and
 * throws a NullPointerException naming the first missing one. getRoot returns a LinearLayout here,
 * so the root passed to bind must be a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class ZenveraProductBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarChainText;

  @NonNull
  public final TextView toolbarNameText;

  private ZenveraProductBinding2(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarChainText, @NonNull TextView toolbarNameText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.toolbar = toolbar;
    this.toolbarChainText = toolbarChainText;
    this.toolbarNameText = toolbarNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenveraProductBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenveraProductBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zenvera_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenveraProductBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // containerLayout shares its id name with the flyer layout's container; findChildViewById
      // searches only under this root, so the two do not clash.
      id = R.id.containerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The toolbar field maps to zenvera_product_toolbar, and its class must be the appcompat
      // Toolbar.
      id = R.id.zenvera_product_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_chain_text_view;
      TextView toolbarChainText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChainText == null) {
        break missingId;
      }

      id = R.id.toolbar_name_text_view;
      TextView toolbarNameText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNameText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four views
      // were found.
      return new ZenveraProductBinding2((LinearLayout) rootView, containerLayout, toolbar,
          toolbarChainText, toolbarNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
