/*
 * Holds typed references to the root and sixteen child views of activity_flyer_my_area_setting.
 * Callers either inflate the layout, which then calls bind, or pass an already inflated root
 * straight to bind. bind looks each id up once, in a fixed order, and stops at the first one that
 * is absent. It throws a NullPointerException naming that id, so after a successful bind every
 * public field is non-null. The root must be a ConstraintLayout, because bind casts it without
 * checking.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tv.every.delishkitchen.R;

public final class FlyerMyAreaSettingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView address;

  public final AppBarLayout appBarLayout;

  public final AppCompatImageView balloon;

  public final AppCompatImageView clearButton;

  public final ConstraintLayout footer;

  public final FrameLayout mapContainer;

  public final MaterialButton myAreaButton;

  public final MaterialCardView myLocationCard;

  public final AppCompatImageView myLocationIcon;

  public final TextView myLocationText;

  public final AppCompatImageView pinIcon;

  public final View pinGuide;

  public final ConstraintLayout postcodeContainer;

  public final TextInputEditText postcodeEdit;

  public final TextInputLayout postcodeLayout;

  public final Toolbar toolbar;

  private FlyerMyAreaSettingBinding(
      ConstraintLayout rootView,
      TextView address,
      AppBarLayout appBarLayout,
      AppCompatImageView balloon,
      AppCompatImageView clearButton,
      ConstraintLayout footer,
      FrameLayout mapContainer,
      MaterialButton myAreaButton,
      MaterialCardView myLocationCard,
      AppCompatImageView myLocationIcon,
      TextView myLocationText,
      AppCompatImageView pinIcon,
      View pinGuide,
      ConstraintLayout postcodeContainer,
      TextInputEditText postcodeEdit,
      TextInputLayout postcodeLayout,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.address = address;
    this.appBarLayout = appBarLayout;
    this.balloon = balloon;
    this.clearButton = clearButton;
    this.footer = footer;
    this.mapContainer = mapContainer;
    this.myAreaButton = myAreaButton;
    this.myLocationCard = myLocationCard;
    this.myLocationIcon = myLocationIcon;
    this.myLocationText = myLocationText;
    this.pinIcon = pinIcon;
    this.pinGuide = pinGuide;
    this.postcodeContainer = postcodeContainer;
    this.postcodeEdit = postcodeEdit;
    this.postcodeLayout = postcodeLayout;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root are not turned into LayoutParams
   * until the caller adds the view somewhere.
   */
  public static FlyerMyAreaSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FlyerMyAreaSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so that parent supplies LayoutParams
    // while addView below does the attaching. inflate then returns the layout's own root, which
    // bind expects, and not the parent.
    View root = inflater.inflate(R.layout.activity_flyer_my_area_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlyerMyAreaSettingBinding bind(View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // Each step sets id before the lookup, so a break leaves id pointing at the view that was
    // missing. The order here decides which id is reported when several are absent.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.balloon;
      AppCompatImageView balloon = ViewBindings.findChildViewById(rootView, id);
      if (balloon == null) {
        break missingId;
      }

      // The field is named clearButton, but the layout id it needs is clear.
      id = R.id.clear;
      AppCompatImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // myAreaButton is found by the id my_area and must be a MaterialButton in the layout, or the
      // assignment fails with ClassCastException.
      id = R.id.my_area;
      MaterialButton myAreaButton = ViewBindings.findChildViewById(rootView, id);
      if (myAreaButton == null) {
        break missingId;
      }

      // my_location is expected to be a MaterialCardView; it is stored as myLocationCard.
      id = R.id.my_location;
      MaterialCardView myLocationCard = ViewBindings.findChildViewById(rootView, id);
      if (myLocationCard == null) {
        break missingId;
      }

      id = R.id.my_location_icon;
      AppCompatImageView myLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (myLocationIcon == null) {
        break missingId;
      }

      id = R.id.my_location_text;
      TextView myLocationText = ViewBindings.findChildViewById(rootView, id);
      if (myLocationText == null) {
        break missingId;
      }

      // pinIcon comes from the id pin.
      id = R.id.pin;
      AppCompatImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      id = R.id.pin_guide;
      // pin_guide is taken as a plain View, so any view type under that id satisfies the lookup.
      View pinGuide = ViewBindings.findChildViewById(rootView, id);
      if (pinGuide == null) {
        break missingId;
      }

      id = R.id.postcode_container;
      ConstraintLayout postcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (postcodeContainer == null) {
        break missingId;
      }

      id = R.id.postcode_edit;
      TextInputEditText postcodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (postcodeEdit == null) {
        break missingId;
      }

      id = R.id.postcode_layout;
      TextInputLayout postcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (postcodeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return non-null. The cast of the root is the only
      // type check on the root itself.
      return new FlyerMyAreaSettingBinding((ConstraintLayout) rootView, address, appBarLayout,
          balloon, clearButton, footer, mapContainer, myAreaButton, myLocationCard, myLocationIcon,
          myLocationText, pinIcon, pinGuide, postcodeContainer, postcodeEdit, postcodeLayout,
          toolbar);
    }
    // For example, if pin_guide is the only id absent, the first eleven lookups succeed, id stays
    // at R.id.pin_guide, and the break skips the return. The message is then "Missing required
    // view with ID: " followed by that id's full resource name, in the form package:id/pin_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
