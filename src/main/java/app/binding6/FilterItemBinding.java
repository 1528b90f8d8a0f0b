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

/**
 * View binding for filter_item.xml.
 */
public final class FilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final View judgeFifth;

  @NonNull
  public final View judgeFirst;

  @NonNull
  public final View judgeFourth;

  @NonNull
  public final View judgeSecond;

  @NonNull
  public final View judgeSeventh;

  @NonNull
  public final View judgeSixth;

  @NonNull
  public final View judgeThird;

  @NonNull
  public final FrameLayout needPremiumFilterLayout;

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

  private FilterItemBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull View judgeFifth, @NonNull View judgeFirst, @NonNull View judgeFourth, @NonNull View judgeSecond, @NonNull View judgeSeventh, @NonNull View judgeSixth, @NonNull View judgeThird, @NonNull FrameLayout needPremiumFilterLayout, @NonNull EditText noInputFilterLayout, @NonNull Button optionButton, @NonNull FrameLayout registFilterLayout, @NonNull Button secondaryButton, @NonNull FrameLayout sectionLayout) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.judgeFifth;
      View judgeFifth = ViewBindings.findChildViewById(rootView, id);
      if (judgeFifth == null) {
        break missingId;
      }

      id = R.id.judgeFirst;
      View judgeFirst = ViewBindings.findChildViewById(rootView, id);
      if (judgeFirst == null) {
        break missingId;
      }

      id = R.id.judgeFourth;
      View judgeFourth = ViewBindings.findChildViewById(rootView, id);
      if (judgeFourth == null) {
        break missingId;
      }

      id = R.id.judgeSecond;
      View judgeSecond = ViewBindings.findChildViewById(rootView, id);
      if (judgeSecond == null) {
        break missingId;
      }

      id = R.id.judgeSeventh;
      View judgeSeventh = ViewBindings.findChildViewById(rootView, id);
      if (judgeSeventh == null) {
        break missingId;
      }

      id = R.id.judgeSixth;
      View judgeSixth = ViewBindings.findChildViewById(rootView, id);
      if (judgeSixth == null) {
        break missingId;
      }

      id = R.id.judgeThird;
      View judgeThird = ViewBindings.findChildViewById(rootView, id);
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
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
