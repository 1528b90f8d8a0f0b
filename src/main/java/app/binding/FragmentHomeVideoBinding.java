/*
 * Binds the home video layout to typed fields: a LinearLayout carrying a media3 PlayerView, a
 * poster image, mute, favorite and toggle buttons, a title, an advertiser image and label, and PR
 * and blocked-free badges. inflate builds the view and always hands it to bind. bind looks up all
 * ten children and either returns a binding with every field set or throws, so code using the
 * fields needs no null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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
 * View binding for fragment_home_video.xml.
 */
public final class FragmentHomeVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView advertiserImage;

  @NonNull
  public final TextView advertiserLabel;

  @NonNull
  public final ImageView blockedFreeBadge;

  @NonNull
  public final ImageButton favoriteButton;

  /**
   * The media3 PlayerView the video plays in; this binding only holds the reference and attaches
   * no player to it.
   */
  @NonNull
  public final PlayerView homePlayerView;

  @NonNull
  public final ImageButton muteButton;

  @NonNull
  public final Button playerToggleButton;

  @NonNull
  public final ImageView posterView;

  @NonNull
  public final ImageView prBadge;

  @NonNull
  public final TextView titleText;

  private FragmentHomeVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView advertiserImage, @NonNull TextView advertiserLabel, @NonNull ImageView blockedFreeBadge, @NonNull ImageButton favoriteButton, @NonNull PlayerView homePlayerView, @NonNull ImageButton muteButton, @NonNull Button playerToggleButton, @NonNull ImageView posterView, @NonNull ImageView prBadge, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.advertiserImage = advertiserImage;
    this.advertiserLabel = advertiserLabel;
    this.blockedFreeBadge = blockedFreeBadge;
    this.favoriteButton = favoriteButton;
    this.homePlayerView = homePlayerView;
    this.muteButton = muteButton;
    this.playerToggleButton = playerToggleButton;
    this.posterView = posterView;
    this.prBadge = prBadge;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent but not attached, so it gets parent's layout params. It
    // is then added only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeVideoBinding bind(@NonNull View rootView) {
    // id is set before each lookup and left unchanged on a break, so it marks the first missing
    // view. For example, if muteButton and prBadge were both absent, the message would name
    // muteButton, since lookups stop there.
    int id;
    missingId: {
      id = R.id.advertiserImage;
      ImageView advertiserImage = ViewBindings.findChildViewById(rootView, id);
      if (advertiserImage == null) {
        break missingId;
      }

      id = R.id.advertiserLabel;
      TextView advertiserLabel = ViewBindings.findChildViewById(rootView, id);
      if (advertiserLabel == null) {
        break missingId;
      }

      id = R.id.blockedFreeBadge;
      ImageView blockedFreeBadge = ViewBindings.findChildViewById(rootView, id);
      if (blockedFreeBadge == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      ImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.homePlayerView;
      PlayerView homePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (homePlayerView == null) {
        break missingId;
      }

      id = R.id.muteButton;
      ImageButton muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.playerToggleButton;
      Button playerToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (playerToggleButton == null) {
        break missingId;
      }

      id = R.id.posterView;
      ImageView posterView = ViewBindings.findChildViewById(rootView, id);
      if (posterView == null) {
        break missingId;
      }

      id = R.id.prBadge;
      ImageView prBadge = ViewBindings.findChildViewById(rootView, id);
      if (prBadge == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new FragmentHomeVideoBinding((LinearLayout) rootView, advertiserImage, advertiserLabel, blockedFreeBadge, favoriteButton, homePlayerView, muteButton, playerToggleButton, posterView, prBadge, titleText);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
