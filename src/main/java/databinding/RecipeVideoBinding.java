/*
 * Builds a holder for the recipe video layout by resolving, under a LinearLayout root, the same
 * twenty child IDs that RecipeThumbnailBinding and SubIndexBinding resolve. Callers obtain it by
 * inflating the layout through either inflate overload or by passing an already inflated tree to
 * bind; inflate always ends in bind. bind walks the IDs alphabetically, and the first one with no
 * matching descendant aborts the whole binding with a NullPointerException carrying that resource
 * name. Once returned, the holder is immutable: every field is final and set once in the private
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for recipe_video.xml.
 */
public final class RecipeVideoBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower LinearLayout type, so callers can use LinearLayout
   * methods without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ImageView badgeImageView;

  @NonNull
  public final TextView createdAtTextView;

  @NonNull
  public final TextView createdTitle;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView pr;

  @NonNull
  public final ImageView premiumRibbon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final FrameLayout toggleContainer;

  @NonNull
  public final FrameLayout toggleOverlay;

  @NonNull
  public final TextView toggleText;

  @NonNull
  public final TextView updatedAtTextView;

  @NonNull
  public final TextView updatedTitle;

  /**
   * Private so every instance passes through bind's checks; the argument order matches the field
   * order and the lookup order.
   */
  private RecipeVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowImageView, @NonNull ImageView badgeImageView, @NonNull TextView createdAtTextView, @NonNull TextView createdTitle, @NonNull TextView descriptionTextView, @NonNull TextView emptyTextView, @NonNull ImageView imageView, @NonNull TextView labelTextView, @NonNull ImageView lockIcon, @NonNull ImageView pr, @NonNull ImageView premiumRibbon, @NonNull RecyclerView recyclerView, @NonNull TextView subtitleTextView, @NonNull TextView textView, @NonNull TextView titleTextView, @NonNull FrameLayout toggleContainer, @NonNull FrameLayout toggleOverlay, @NonNull TextView toggleText, @NonNull TextView updatedAtTextView, @NonNull TextView updatedTitle) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.badgeImageView = badgeImageView;
    this.createdAtTextView = createdAtTextView;
    this.createdTitle = createdTitle;
    this.descriptionTextView = descriptionTextView;
    this.emptyTextView = emptyTextView;
    this.imageView = imageView;
    this.labelTextView = labelTextView;
    this.lockIcon = lockIcon;
    this.pr = pr;
    this.premiumRibbon = premiumRibbon;
    this.recyclerView = recyclerView;
    this.subtitleTextView = subtitleTextView;
    this.textView = textView;
    this.titleTextView = titleTextView;
    this.toggleContainer = toggleContainer;
    this.toggleOverlay = toggleOverlay;
    this.toggleText = toggleText;
    this.updatedAtTextView = updatedAtTextView;
    this.updatedTitle = updatedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root passed to bind, never a copy or a new view.
    return rootView;
  }

  @NonNull
  public static RecipeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached, parentless inflate; the caller adds getRoot to a container
    // afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false here keeps the inflater from attaching, so the only attach point is the addView
    // call guarded by attachToParent.
    View root = inflater.inflate(R.layout.recipe_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a lookup failure throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static RecipeVideoBinding bind(@NonNull View rootView) {
    int id;
    // Every failing check jumps past the return to the shared throw, so the error path is written
    // once for all twenty views.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.badgeImageView;
      ImageView badgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView == null) {
        break missingId;
      }

      id = R.id.createdAtTextView;
      TextView createdAtTextView = ViewBindings.findChildViewById(rootView, id);
      if (createdAtTextView == null) {
        break missingId;
      }

      id = R.id.createdTitle;
      TextView createdTitle = ViewBindings.findChildViewById(rootView, id);
      if (createdTitle == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.pr;
      ImageView pr = ViewBindings.findChildViewById(rootView, id);
      if (pr == null) {
        break missingId;
      }

      id = R.id.premiumRibbon;
      ImageView premiumRibbon = ViewBindings.findChildViewById(rootView, id);
      if (premiumRibbon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The result is cast to RecyclerView at this assignment; a view with this ID of another
      // class fails with ClassCastException, not the missing-ID error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toggleContainer;
      // The toggle container, overlay and text are each searched from rootView independently, so
      // binding does not depend on how they are nested inside one another.
      FrameLayout toggleContainer = ViewBindings.findChildViewById(rootView, id);
      if (toggleContainer == null) {
        break missingId;
      }

      id = R.id.toggleOverlay;
      FrameLayout toggleOverlay = ViewBindings.findChildViewById(rootView, id);
      if (toggleOverlay == null) {
        break missingId;
      }

      id = R.id.toggleText;
      TextView toggleText = ViewBindings.findChildViewById(rootView, id);
      if (toggleText == null) {
        break missingId;
      }

      id = R.id.updatedAtTextView;
      TextView updatedAtTextView = ViewBindings.findChildViewById(rootView, id);
      if (updatedAtTextView == null) {
        break missingId;
      }

      id = R.id.updatedTitle;
      TextView updatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (updatedTitle == null) {
        break missingId;
      }

      // Only reached when all twenty references are non-null, passed in the order the constructor
      // expects.
      return new RecipeVideoBinding((LinearLayout) rootView, arrowImageView, badgeImageView, createdAtTextView, createdTitle, descriptionTextView, emptyTextView, imageView, labelTextView, lockIcon, pr, premiumRibbon, recyclerView, subtitleTextView, textView, titleTextView, toggleContainer, toggleOverlay, toggleText, updatedAtTextView, updatedTitle);
    }
    // id is the last ID assigned before the break. Example: if badgeImageView is absent,
    // arrowImageView was already found, id equals R.id.badgeImageView, and the remaining eighteen
    // IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
