/*
 * Wraps one msg_box_item row: a LinearLayout root with nine required children, among them a media3
 * PlayerView alongside image, text and FrameLayout container views. The constructor is private, so
 * a binding can only come from inflate or bind. bind verifies each id before the constructor runs,
 * so every exposed field is non-null once a binding exists.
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
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for msg_box_item.xml.
 */
public final class MsgBoxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final FrameLayout largeScreenSpace;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FrameLayout recipeContainer;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView unreadBadge;

  private MsgBoxItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView accountIcon, @NonNull FrameLayout largeScreenSpace, @NonNull TextView messageText, @NonNull PlayerView playerView, @NonNull FrameLayout recipeContainer, @NonNull ImageView thumbnailImage, @NonNull TextView timeText, @NonNull TextView titleText, @NonNull ImageView unreadBadge) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.largeScreenSpace = largeScreenSpace;
    this.messageText = messageText;
    this.playerView = playerView;
    this.recipeContainer = recipeContainer;
    this.thumbnailImage = thumbnailImage;
    this.timeText = timeText;
    this.titleText = titleText;
    this.unreadBadge = unreadBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment; the caller adds the returned root
    // where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgBoxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToParent false resolves the root's layout parameters against that
    // parent without adding it. The explicit addView below does the attaching, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.msg_box_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgBoxItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and id is updated before each one. If the third view,
    // messageText, is missing, id holds R.id.messageText when the break jumps past the return, and
    // the remaining six views are never searched for.
    missingId: {
      id = R.id.accountIcon;
      ImageView accountIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.largeScreenSpace;
      FrameLayout largeScreenSpace = ViewBindings.findChildViewById(rootView, id);
      if (largeScreenSpace == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The PlayerView is found like any other child view. The binding only holds the reference
      // and does not attach a player to it.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.recipeContainer;
      FrameLayout recipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (recipeContainer == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.unreadBadge;
      ImageView unreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (unreadBadge == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout; any other type throws a
      // ClassCastException here instead of the missing-view exception.
      return new MsgBoxItemBinding((LinearLayout) rootView, accountIcon, largeScreenSpace, messageText, playerView, recipeContainer, thumbnailImage, timeText, titleText, unreadBadge);
    }
    // The numeric id is turned into its resource name so the thrown message says which of the nine
    // views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
