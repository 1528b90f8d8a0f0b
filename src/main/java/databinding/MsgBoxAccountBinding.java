/*
 * Wraps a LinearLayout root with seven required children: one FrameLayout, two ImageViews and four
 * TextViews, each in a final field. inflate creates the tree and defers to bind. bind checks the
 * ids in declaration order, and the constructor runs only once every view has been found, so no
 * field of a built binding is null.
 */
package databinding;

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
 * View binding for msg_box_account.xml.
 */
public final class MsgBoxAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout clickArea;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView pushIcon;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView unreadCountView;

  private MsgBoxAccountBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout clickArea, @NonNull TextView dateView, @NonNull ImageView iconView, @NonNull ImageView pushIcon, @NonNull TextView summaryView, @NonNull TextView titleView, @NonNull TextView unreadCountView) {
    this.rootView = rootView;
    this.clickArea = clickArea;
    this.dateView = dateView;
    this.iconView = iconView;
    this.pushIcon = pushIcon;
    this.summaryView = summaryView;
    this.titleView = titleView;
    this.unreadCountView = unreadCountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgBoxAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgBoxAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root gets layout parameters matching that container, but
    // attachment is deferred to the addView below. addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.msg_box_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgBoxAccountBinding bind(@NonNull View rootView) {
    // If pushIcon is absent, the checks for clickArea, dateView and iconView pass, then id is set
    // to R.id.pushIcon and the lookup returns null. The break carries that id to the error
    // message, and summaryView, titleView and unreadCountView are never looked up.
    int id;
    missingId: {
      id = R.id.clickArea;
      FrameLayout clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.pushIcon;
      ImageView pushIcon = ViewBindings.findChildViewById(rootView, id);
      if (pushIcon == null) {
        break missingId;
      }

      id = R.id.summaryView;
      TextView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.unreadCountView;
      TextView unreadCountView = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails the cast here with a
      // ClassCastException.
      return new MsgBoxAccountBinding((LinearLayout) rootView, clickArea, dateView, iconView, pushIcon, summaryView, titleView, unreadCountView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout lacking one of these views must catch
    // NullPointerException; the message ends with the resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
