/*
 * Gives the main fragment typed access to the views of its loading and login states, all children
 * of a ConstraintLayout root. inflate creates the fragment_main layout, optionally adds it to a
 * parent, and delegates to bind. bind resolves each required id in turn and either builds the
 * binding from all of them or throws a NullPointerException naming the first id it could not find.
 * The fields are final and set only in the private constructor, so a binding keeps the views of
 * the tree it was made from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tv.every.delishkitchen.R;

public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appNameImage;

  /**
   * Guideline is a positioning helper that draws nothing; it is still looked up and required like
   * any other view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView loadingDot;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so showing or
   * hiding loadingGroup switches those loading views together.
   */
  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final AppCompatTextView loadingText;

  /**
   * loginGroup does the same for the views it references on the login side.
   */
  @NonNull
  public final Group loginGroup;

  @NonNull
  public final MaterialButton loginStartButton;

  @NonNull
  public final AppCompatTextView loginText;

  @NonNull
  public final FrameLayout reloadButton;

  private MainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appNameImage, @NonNull Guideline guideline,
      @NonNull AppCompatTextView loadingDot, @NonNull Group loadingGroup,
      @NonNull ProgressBar loadingSpinner, @NonNull AppCompatTextView loadingText,
      @NonNull Group loginGroup, @NonNull MaterialButton loginStartButton,
      @NonNull AppCompatTextView loginText, @NonNull FrameLayout reloadButton) {
    this.rootView = rootView;
    this.appNameImage = appNameImage;
    this.guideline = guideline;
    this.loadingDot = loadingDot;
    this.loadingGroup = loadingGroup;
    this.loadingSpinner = loadingSpinner;
    this.loadingText = loadingText;
    this.loginGroup = loginGroup;
    this.loginStartButton = loginStartButton;
    this.loginText = loginText;
    this.reloadButton = reloadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached, if asked, through addView, so bind still
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last id tried; on a break it identifies the missing view, e.g. a layout lacking
    // login_start_app reaches that lookup with id set to R.id.login_start_app and the message
    // reports its resource name.
    int id;
    missingId: {
      id = R.id.app_name;
      AppCompatImageView appNameImage = ViewBindings.findChildViewById(rootView, id);
      if (appNameImage == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.loading_dot;
      AppCompatTextView loadingDot = ViewBindings.findChildViewById(rootView, id);
      if (loadingDot == null) {
        break missingId;
      }

      id = R.id.loading_group;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.loading_text;
      AppCompatTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.login_group;
      Group loginGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginGroup == null) {
        break missingId;
      }

      id = R.id.login_start_app;
      MaterialButton loginStartButton = ViewBindings.findChildViewById(rootView, id);
      if (loginStartButton == null) {
        break missingId;
      }

      id = R.id.login_text;
      AppCompatTextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.reload_button;
      FrameLayout reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      // The argument order matches the private constructor's parameters; the cast requires the
      // root to be a ConstraintLayout.
      return new MainFragmentBinding((ConstraintLayout) rootView, appNameImage, guideline,
          loadingDot, loadingGroup, loadingSpinner, loadingText, loginGroup, loginStartButton,
          loginText, reloadButton);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
