/*
 * Binds an already-inflated view tree that holds three required text views, announce_text1,
 * announce_text2 and header_text2. There is no inflate method, so callers inflate the layout
 * themselves and pass its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tv.every.delishkitchen.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnnounceTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView announceText1;

  public final TextView announceText2;

  public final TextView headerText2;

  private AnnounceTextBinding(ConstraintLayout rootView, TextView announceText1,
      TextView announceText2, TextView headerText2) {
    this.rootView = rootView;
    this.announceText1 = announceText1;
    this.announceText2 = announceText2;
    this.headerText2 = headerText2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AnnounceTextBinding bind(View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id at
    // the first missing view. For example, if announce_text2 is absent, the exception names
    // announce_text2 and header_text2 is never looked up.
    missingId: {
      id = R.id.announce_text1;
      TextView announceText1 = ViewBindings.findChildViewById(rootView, id);
      if (announceText1 == null) {
        break missingId;
      }

      id = R.id.announce_text2;
      TextView announceText2 = ViewBindings.findChildViewById(rootView, id);
      if (announceText2 == null) {
        break missingId;
      }

      id = R.id.header_text2;
      TextView headerText2 = ViewBindings.findChildViewById(rootView, id);
      if (headerText2 == null) {
        break missingId;
      }

      return new AnnounceTextBinding((ConstraintLayout) rootView, announceText1, announceText2,
          headerText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
