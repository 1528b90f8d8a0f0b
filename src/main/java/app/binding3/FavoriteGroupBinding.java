/*
 * Inflates or wraps the favorite group layout and exposes eighteen child views: four numbered sets
 * of top, middle, image and bottom image views, plus a content view and a name text, under a
 * LinearLayout root. bind looks each up by id in a fixed order and constructs the binding only
 * when every one is present. The first absent id ends the search and is reported in a
 * NullPointerException. Both inflate overloads delegate to bind, so a freshly inflated layout
 * passes the same checks.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for favorite_group.xml.
 */
public final class FavoriteGroupBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so a root of another
   * type fails only after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bottomImage1 to bottomImage4 are typed ImageView; a view of another class under one of these
   * ids fails the cast in bind.
   */
  @NonNull
  public final ImageView bottomImage1;

  @NonNull
  public final ImageView bottomImage2;

  @NonNull
  public final ImageView bottomImage3;

  @NonNull
  public final ImageView bottomImage4;

  /**
   * Typed as plain View, so any widget class satisfies this lookup; only its presence is checked.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  /**
   * The middleView and topView fields are also plain View, so bind checks that they exist, not
   * what class they are.
   */
  @NonNull
  public final View middleView1;

  @NonNull
  public final View middleView2;

  @NonNull
  public final View middleView3;

  @NonNull
  public final View middleView4;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View topView1;

  @NonNull
  public final View topView2;

  @NonNull
  public final View topView3;

  @NonNull
  public final View topView4;

  /**
   * Parameter order matches the field and lookup order in bind; arguments are stored as given with
   * no further checks.
   */
  private FavoriteGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomImage1, @NonNull ImageView bottomImage2, @NonNull ImageView bottomImage3, @NonNull ImageView bottomImage4, @NonNull View contentView, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull View middleView1, @NonNull View middleView2, @NonNull View middleView3, @NonNull View middleView4, @NonNull TextView nameText, @NonNull View topView1, @NonNull View topView2, @NonNull View topView3, @NonNull View topView4) {
    this.rootView = rootView;
    this.bottomImage1 = bottomImage1;
    this.bottomImage2 = bottomImage2;
    this.bottomImage3 = bottomImage3;
    this.bottomImage4 = bottomImage4;
    this.contentView = contentView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.middleView1 = middleView1;
    this.middleView2 = middleView2;
    this.middleView3 = middleView3;
    this.middleView4 = middleView4;
    this.nameText = nameText;
    this.topView1 = topView1;
    this.topView2 = topView2;
    this.topView3 = topView3;
    this.topView4 = topView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached but with the parent's layout params, then adds the root by hand;
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.favorite_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with one break; id is
    // assigned before each lookup, so at that point it holds the id that was not found.
    missingId: {
      // Lookups run in alphabetical order of field name, so if bottomImage1 and nameText are both
      // missing, only bottomImage1 is reported.
      id = R.id.bottomImage1;
      ImageView bottomImage1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage1 == null) {
        break missingId;
      }

      id = R.id.bottomImage2;
      ImageView bottomImage2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage2 == null) {
        break missingId;
      }

      id = R.id.bottomImage3;
      ImageView bottomImage3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage3 == null) {
        break missingId;
      }

      id = R.id.bottomImage4;
      ImageView bottomImage4 = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage4 == null) {
        break missingId;
      }

      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.middleView1;
      View middleView1 = ViewBindings.findChildViewById(rootView, id);
      if (middleView1 == null) {
        break missingId;
      }

      id = R.id.middleView2;
      View middleView2 = ViewBindings.findChildViewById(rootView, id);
      if (middleView2 == null) {
        break missingId;
      }

      id = R.id.middleView3;
      View middleView3 = ViewBindings.findChildViewById(rootView, id);
      if (middleView3 == null) {
        break missingId;
      }

      id = R.id.middleView4;
      View middleView4 = ViewBindings.findChildViewById(rootView, id);
      if (middleView4 == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.topView1;
      View topView1 = ViewBindings.findChildViewById(rootView, id);
      if (topView1 == null) {
        break missingId;
      }

      id = R.id.topView2;
      View topView2 = ViewBindings.findChildViewById(rootView, id);
      if (topView2 == null) {
        break missingId;
      }

      id = R.id.topView3;
      View topView3 = ViewBindings.findChildViewById(rootView, id);
      if (topView3 == null) {
        break missingId;
      }

      id = R.id.topView4;
      View topView4 = ViewBindings.findChildViewById(rootView, id);
      if (topView4 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the root cast happens here,
      // after the searches.
      return new FavoriteGroupBinding((LinearLayout) rootView, bottomImage1, bottomImage2, bottomImage3, bottomImage4, contentView, imageView1, imageView2, imageView3, imageView4, middleView1, middleView2, middleView3, middleView4, nameText, topView1, topView2, topView3, topView4);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so a
    // missing nameText yields a name of the form package:id/nameText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
