/*
 * Binds a ScrollView root that holds a gift code form: a confirm button layout, a description
 * text, an EditText for the code and a wrapper layout. inflate creates the view from
 * fragment_gift_code_form and passes it to bind. bind looks up the four children in order and
 * throws NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class GiftCodeFormBinding2 implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout confirmButtonLayout;

  @NonNull
  public final TextView formInputDesc;

  @NonNull
  public final EditText formInputEditText;

  @NonNull
  public final LinearLayout formInputWrapper;

  private GiftCodeFormBinding2(@NonNull ScrollView rootView,
      @NonNull LinearLayout confirmButtonLayout, @NonNull TextView formInputDesc,
      @NonNull EditText formInputEditText, @NonNull LinearLayout formInputWrapper) {
    this.rootView = rootView;
    this.confirmButtonLayout = confirmButtonLayout;
    this.formInputDesc = formInputDesc;
    this.formInputEditText = formInputEditText;
    this.formInputWrapper = formInputWrapper;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCodeFormBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the view gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCodeFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; addView below
    // does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gift_code_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws after the view is already attached to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static GiftCodeFormBinding2 bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported below.
    int id;
    missingId: {
      id = R.id.gift_code_confirm_button_layout;
      LinearLayout confirmButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonLayout == null) {
        break missingId;
      }

      id = R.id.gift_code_form_input_desc;
      TextView formInputDesc = ViewBindings.findChildViewById(rootView, id);
      if (formInputDesc == null) {
        break missingId;
      }

      id = R.id.gift_code_form_input_edit_text;
      EditText formInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (formInputEditText == null) {
        break missingId;
      }

      id = R.id.gift_code_form_input_wrapper;
      LinearLayout formInputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (formInputWrapper == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ScrollView.
      return new GiftCodeFormBinding2((ScrollView) rootView, confirmButtonLayout, formInputDesc,
          formInputEditText, formInputWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
