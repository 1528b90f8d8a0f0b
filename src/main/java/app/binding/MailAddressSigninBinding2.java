/*
 * Inflates or binds the mail-address sign-in layout. inflate creates the LinearLayout root,
 * optionally attaches it, and always passes it through bind, which requires a FrameLayout with id
 * containerLayout beneath the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class MailAddressSigninBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout containerLayout;

  private MailAddressSigninBinding2(LinearLayout rootView, FrameLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MailAddressSigninBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MailAddressSigninBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build layout params, and attaching is
    // done by hand afterwards. A true flag with a null parent fails with NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_mail_address_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MailAddressSigninBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.containerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      return new MailAddressSigninBinding2((LinearLayout) rootView, containerLayout);
    }
    // Reached only via the break, so the message always names the containerLayout resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
