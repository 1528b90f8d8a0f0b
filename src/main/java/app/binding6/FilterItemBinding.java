/*
 * Binds the filter_item layout. Either inflate creates the layout or bind takes a root that is
 * already inflated, and bind then looks up fourteen child views by id and keeps them in final
 * fields next to the LinearLayout root. The constructor is private, so every instance comes from
 * bind. bind only builds the object once each child has been found. If a child is missing, binding
 * stops with a NullPointerException that names that child's id, so no field is ever left null.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;
import tv.every.delishkitchen.features.healthcare.ui.view.HealthcareJudgeView;

/**
 * View binding for filter_item.xml.
 */
public final class FilterItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so a root of any other
   * type fails with ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * The seven HealthcareJudgeView fields are each looked up under their own id. bind tries them in
   * alphabetical order of their names, not first to seventh, and that order decides which id is
   * reported when several are missing.
   */
  @NonNull
  public final HealthcareJudgeView judgeFifth;

  @NonNull
  public final HealthcareJudgeView judgeFirst;

  @NonNull
  public final HealthcareJudgeView judgeFourth;

  @NonNull
  public final HealthcareJudgeView judgeSecond;

  @NonNull
  public final HealthcareJudgeView judgeSeventh;

  @NonNull
  public final HealthcareJudgeView judgeSixth;

  @NonNull
  public final HealthcareJudgeView judgeThird;

  @NonNull
  public final FrameLayout needPremiumFilterLayout;

  /**
   * Declared as EditText, so the view under the noInputFilterLayout id must be an EditText for the
   * field to hold it.
   */
  @NonNull
  public final EditText noInputFilterLayout;

  @NonNull
  public final Button optionButton;

  @NonNull
  public final FrameLayout registFilterLayout;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final FrameLayout sectionLayout;

  private FilterItemBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull HealthcareJudgeView judgeFifth, @NonNull HealthcareJudgeView judgeFirst, @NonNull HealthcareJudgeView judgeFourth, @NonNull HealthcareJudgeView judgeSecond, @NonNull HealthcareJudgeView judgeSeventh, @NonNull HealthcareJudgeView judgeSixth, @NonNull HealthcareJudgeView judgeThird, @NonNull FrameLayout needPremiumFilterLayout, @NonNull EditText noInputFilterLayout, @NonNull Button optionButton, @NonNull FrameLayout registFilterLayout, @NonNull Button secondaryButton, @NonNull FrameLayout sectionLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.judgeFifth = judgeFifth;
    this.judgeFirst = judgeFirst;
    this.judgeFourth = judgeFourth;
    this.judgeSecond = judgeSecond;
    this.judgeSeventh = judgeSeventh;
    this.judgeSixth = judgeSixth;
    this.judgeThird = judgeThird;
    this.needPremiumFilterLayout = needPremiumFilterLayout;
    this.noInputFilterLayout = noInputFilterLayout;
    this.optionButton = optionButton;
    this.registFilterLayout = registFilterLayout;
    this.secondaryButton = secondaryButton;
    this.sectionLayout = sectionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attaching is
    // never left to the inflater, because with attach on it would return the parent instead of the
    // root that bind needs.
    View root = inflater.inflate(R.layout.filter_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so after a break it names the first view that could not be found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. The return inside the
    // block runs only when all fourteen lookups succeed.
    missingId: {
      id = R.id.actionButton;
      // findChildViewById searches the root's descendants, not the root itself.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.judgeFifth;
      HealthcareJudgeView judgeFifth = ViewBindings.findChildViewById(rootView, id);
      if (judgeFifth == null) {
        break missingId;
      }

      id = R.id.judgeFirst;
      HealthcareJudgeView judgeFirst = ViewBindings.findChildViewById(rootView, id);
      if (judgeFirst == null) {
        break missingId;
      }

      id = R.id.judgeFourth;
      HealthcareJudgeView judgeFourth = ViewBindings.findChildViewById(rootView, id);
      if (judgeFourth == null) {
        break missingId;
      }

      id = R.id.judgeSecond;
      HealthcareJudgeView judgeSecond = ViewBindings.findChildViewById(rootView, id);
      if (judgeSecond == null) {
        break missingId;
      }

      id = R.id.judgeSeventh;
      HealthcareJudgeView judgeSeventh = ViewBindings.findChildViewById(rootView, id);
      if (judgeSeventh == null) {
        break missingId;
      }

      id = R.id.judgeSixth;
      HealthcareJudgeView judgeSixth = ViewBindings.findChildViewById(rootView, id);
      if (judgeSixth == null) {
        break missingId;
      }

      id = R.id.judgeThird;
      HealthcareJudgeView judgeThird = ViewBindings.findChildViewById(rootView, id);
      if (judgeThird == null) {
        break missingId;
      }

      id = R.id.needPremiumFilterLayout;
      FrameLayout needPremiumFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (needPremiumFilterLayout == null) {
        break missingId;
      }

      id = R.id.noInputFilterLayout;
      EditText noInputFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInputFilterLayout == null) {
        break missingId;
      }

      id = R.id.optionButton;
      Button optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.registFilterLayout;
      FrameLayout registFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (registFilterLayout == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.sectionLayout;
      FrameLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      return new FilterItemBinding((LinearLayout) rootView, actionButton, judgeFifth, judgeFirst, judgeFourth, judgeSecond, judgeSeventh, judgeSixth, judgeThird, needPremiumFilterLayout, noInputFilterLayout, optionButton, registFilterLayout, secondaryButton, sectionLayout);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry. For example,
    // if actionButton is present but judgeFifth is absent, the message ends in id/judgeFifth, even
    // if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
