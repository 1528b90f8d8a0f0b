/*
 * Binds the recipe card layout, whose root FrameLayout holds a second image, a premium ribbon, a
 * padlock frame and a text, to typed fields. It offers only bind, so the caller inflates the view
 * or already holds it. Its ids come from app.res.R.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;

/**
 * View binding for card_container.xml, the favorite recipe card of the my-recipe lists; its root is
 * the recipe layout.
 */
public final class CardContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout recipeLayout;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView premiumRibbon;

  @NonNull
  public final FrameLayout padlockLayout;

  @NonNull
  public final TextView text;

  private CardContainerBinding(@NonNull FrameLayout rootView, @NonNull ImageView secondImage,
      @NonNull ImageView premiumRibbon, @NonNull FrameLayout padlockLayout, @NonNull TextView text) {
    this.rootView = rootView;
    // recipeLayout is the root itself, not a separate child, so changes made through either field
    // act on the same FrameLayout.
    this.recipeLayout = rootView;
    this.secondImage = secondImage;
    this.premiumRibbon = premiumRibbon;
    this.padlockLayout = padlockLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContainerBinding bind(@NonNull View rootView) {
    // id always holds the last id searched, so when a lookup returns null the exception reports
    // that view's resource name. Lookups stop at the first missing view.
    int id;
    missingId: {
      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.premiumRibbon;
      ImageView premiumRibbon = ViewBindings.findChildViewById(rootView, id);
      if (premiumRibbon == null) {
        break missingId;
      }

      id = R.id.padlockLayout;
      FrameLayout padlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (padlockLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast.
      return new CardContainerBinding((FrameLayout) rootView, secondImage, premiumRibbon, padlockLayout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
