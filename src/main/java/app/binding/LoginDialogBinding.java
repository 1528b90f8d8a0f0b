/*
 * Binds the login dialog layout. inflate builds the tree from R.layout.fragment_login_dialog. bind
 * then looks up 21 required child views by id, in a fixed order, and only afterwards builds one
 * holder whose fields are all final. The views are five AppCompatImageViews, five
 * AppCompatTextViews, four ConstraintLayouts, three MaterialButtons, one LinearLayout, one
 * FrameLayout, one LinkedTextView and one ScrollView. Callers get either every view as a non-null
 * field or an exception that names the first id that could not be found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.widget.LinkedTextView;

public final class LoginDialogBinding implements ViewBinding {
  /**
   * The dialog's outer ConstraintLayout, returned by getRoot. It is a different view from the
   * inner loginHeader ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCancelIcon;

  @NonNull
  public final LinearLayout carrierLoginButtonSection;

  @NonNull
  public final AppCompatTextView carrierLoginTitle;

  @NonNull
  public final MaterialButton lineLoginButton;

  /**
   * The Au, Docomo and Sb suffixes mark three parallel sets, each made of a ConstraintLayout
   * container here, an AppCompatImageView icon and an AppCompatTextView label. All three sets use
   * the same three view types.
   */
  @NonNull
  public final ConstraintLayout loginDialogBtnAu;

  @NonNull
  public final ConstraintLayout loginDialogBtnDocomo;

  @NonNull
  public final ConstraintLayout loginDialogBtnSb;

  @NonNull
  public final FrameLayout loginDialogHeader;

  @NonNull
  public final AppCompatImageView loginDialogIconAu;

  @NonNull
  public final AppCompatImageView loginDialogIconDocomo;

  @NonNull
  public final AppCompatImageView loginDialogIconSb;

  @NonNull
  public final AppCompatTextView loginDialogTextAu;

  @NonNull
  public final AppCompatTextView loginDialogTextDocomo;

  @NonNull
  public final AppCompatTextView loginDialogTextSb;

  @NonNull
  public final ConstraintLayout loginHeader;

  @NonNull
  public final AppCompatImageView loginImg;

  /**
   * Typed as LinkedTextView, so the view found at login_term_policy_desc_text_view must be of that
   * class or bind throws ClassCastException.
   */
  @NonNull
  public final LinkedTextView loginTermPolicyDescTextView;

  @NonNull
  public final AppCompatTextView loginText;

  @NonNull
  public final MaterialButton mailLoginButton;

  @NonNull
  public final MaterialButton mailRegisterButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Takes the root first and then the views in alphabetical field order. Only bind calls it, and
   * bind has checked every argument for null first.
   */
  private LoginDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCancelIcon, @NonNull LinearLayout carrierLoginButtonSection,
      @NonNull AppCompatTextView carrierLoginTitle, @NonNull MaterialButton lineLoginButton,
      @NonNull ConstraintLayout loginDialogBtnAu, @NonNull ConstraintLayout loginDialogBtnDocomo,
      @NonNull ConstraintLayout loginDialogBtnSb, @NonNull FrameLayout loginDialogHeader,
      @NonNull AppCompatImageView loginDialogIconAu,
      @NonNull AppCompatImageView loginDialogIconDocomo,
      @NonNull AppCompatImageView loginDialogIconSb, @NonNull AppCompatTextView loginDialogTextAu,
      @NonNull AppCompatTextView loginDialogTextDocomo,
      @NonNull AppCompatTextView loginDialogTextSb, @NonNull ConstraintLayout loginHeader,
      @NonNull AppCompatImageView loginImg,
      @NonNull LinkedTextView loginTermPolicyDescTextView, @NonNull AppCompatTextView loginText,
      @NonNull MaterialButton mailLoginButton, @NonNull MaterialButton mailRegisterButton,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnCancelIcon = btnCancelIcon;
    this.carrierLoginButtonSection = carrierLoginButtonSection;
    this.carrierLoginTitle = carrierLoginTitle;
    this.lineLoginButton = lineLoginButton;
    this.loginDialogBtnAu = loginDialogBtnAu;
    this.loginDialogBtnDocomo = loginDialogBtnDocomo;
    this.loginDialogBtnSb = loginDialogBtnSb;
    this.loginDialogHeader = loginDialogHeader;
    this.loginDialogIconAu = loginDialogIconAu;
    this.loginDialogIconDocomo = loginDialogIconDocomo;
    this.loginDialogIconSb = loginDialogIconSb;
    this.loginDialogTextAu = loginDialogTextAu;
    this.loginDialogTextDocomo = loginDialogTextDocomo;
    this.loginDialogTextSb = loginDialogTextSb;
    this.loginHeader = loginHeader;
    this.loginImg = loginImg;
    this.loginTermPolicyDescTextView = loginTermPolicyDescTextView;
    this.loginText = loginText;
    this.mailLoginButton = mailLoginButton;
    this.mailRegisterButton = mailRegisterButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root, and attaching
    // happens below. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. The first null breaks out of the block, so later ids are never
    // searched and the error names only the first missing view. Each assignment to a typed local
    // casts the found view, so a view of the wrong type under a correct id throws
    // ClassCastException instead.
    missingId: {
      // id is set before each lookup so that, when the block exits, it still holds the id that
      // failed.
      id = R.id.btn_cancel_icon;
      AppCompatImageView btnCancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelIcon == null) {
        break missingId;
      }

      id = R.id.carrier_login_button_section;
      LinearLayout carrierLoginButtonSection = ViewBindings.findChildViewById(rootView, id);
      if (carrierLoginButtonSection == null) {
        break missingId;
      }

      id = R.id.carrier_login_title;
      AppCompatTextView carrierLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (carrierLoginTitle == null) {
        break missingId;
      }

      id = R.id.line_login_button;
      MaterialButton lineLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (lineLoginButton == null) {
        break missingId;
      }

      // For example, if only the Docomo container is absent, id is R.id.login_dialog_btn_docomo
      // when the block exits, and none of the Sb ids is tried.
      id = R.id.login_dialog_btn_au;
      ConstraintLayout loginDialogBtnAu = ViewBindings.findChildViewById(rootView, id);
      if (loginDialogBtnAu == null) {
        break missingId;
      }

      id = R.id.login_dialog_btn_docomo;
      ConstraintLayout loginDialogBtnDocomo = ViewBindings.findChildViewById(rootView, id);
      if (loginDialogBtnDocomo == null) {
        break missingId;
      }

      id = R.id.login_dialog_btn_sb;
      ConstraintLayout loginDialogBtnSb = ViewBindings.findChildViewById(rootView, id);
      if (loginDialogBtnSb == null) {
        break missingId;
      }

      id = R.id.login_dialog_header;
      FrameLayout loginDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (loginDialogHeader == null) {
        break missingId;
      }

      id = R.id.login_dialog_icon_au;
      AppCompatImageView loginDialogIconAu = ViewBindings.findChildViewById(rootView, id);
      if (loginDialogIconAu == null) {
        break missingId;
      }

      id = R.id.login_dialog_icon_docomo;
      AppCompatImageView loginDialogIconDocomo = ViewBindings.findChildViewById(rootView, id);
      if (loginDialogIconDocomo == null) {
        break missingId;
      }

      id = R.id.login_dialog_icon_sb;
      AppCompatImageView loginDialogIconSb = ViewBindings.findChildViewById(rootView, id);
      if (loginDialogIconSb == null) {
        break missingId;
      }

      id = R.id.login_dialog_text_au;
      AppCompatTextView loginDialogTextAu = ViewBindings.findChildViewById(rootView, id);
      if (loginDialogTextAu == null) {
        break missingId;
      }

      id = R.id.login_dialog_text_docomo;
      AppCompatTextView loginDialogTextDocomo = ViewBindings.findChildViewById(rootView, id);
      if (loginDialogTextDocomo == null) {
        break missingId;
      }

      id = R.id.login_dialog_text_sb;
      AppCompatTextView loginDialogTextSb = ViewBindings.findChildViewById(rootView, id);
      if (loginDialogTextSb == null) {
        break missingId;
      }

      id = R.id.login_header;
      ConstraintLayout loginHeader = ViewBindings.findChildViewById(rootView, id);
      if (loginHeader == null) {
        break missingId;
      }

      id = R.id.login_img;
      AppCompatImageView loginImg = ViewBindings.findChildViewById(rootView, id);
      if (loginImg == null) {
        break missingId;
      }

      // Apart from the root, this is the one lookup whose target type is not a platform, AppCompat
      // or Material class.
      id = R.id.login_term_policy_desc_text_view;
      LinkedTextView loginTermPolicyDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTermPolicyDescTextView == null) {
        break missingId;
      }

      id = R.id.login_text;
      AppCompatTextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.mail_login_button;
      MaterialButton mailLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (mailLoginButton == null) {
        break missingId;
      }

      id = R.id.mail_register_button;
      MaterialButton mailRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (mailRegisterButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new LoginDialogBinding((ConstraintLayout) rootView, btnCancelIcon,
          carrierLoginButtonSection, carrierLoginTitle, lineLoginButton, loginDialogBtnAu,
          loginDialogBtnDocomo, loginDialogBtnSb, loginDialogHeader, loginDialogIconAu,
          loginDialogIconDocomo, loginDialogIconSb, loginDialogTextAu, loginDialogTextDocomo,
          loginDialogTextSb, loginHeader, loginImg, loginTermPolicyDescTextView, loginText,
          mailLoginButton, mailRegisterButton, scrollView);
    }
    // Maps the numeric id back to a name such as "<package>:id/login_img", so the message tells
    // which view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
