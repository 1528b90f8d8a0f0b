/*
 * Binds the AI recipe Q&A feedback layout, whose root is a LinearLayout, to a cancel text view and
 * two image buttons, dislike and like. Both inflate overloads reach bind. bind checks cancel,
 * dislike and like in that order and builds the binding when all three exist. A missing view
 * causes a NullPointerException that names its resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for ai_recipe_qa_feedback.xml.
 */
public final class AiRecipeQaFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The cancel control is a TextView, not a Button type. Callers attach click handling through the
   * View listener API.
   */
  @NonNull
  public final TextView aiRecipeQaFeedbackCancel;

  @NonNull
  public final AppCompatImageButton aiRecipeQaFeedbackDislike;

  @NonNull
  public final AppCompatImageButton aiRecipeQaFeedbackLike;

  private AiRecipeQaFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView aiRecipeQaFeedbackCancel,
      @NonNull AppCompatImageButton aiRecipeQaFeedbackDislike, @NonNull AppCompatImageButton aiRecipeQaFeedbackLike) {
    this.rootView = rootView;
    this.aiRecipeQaFeedbackCancel = aiRecipeQaFeedbackCancel;
    this.aiRecipeQaFeedbackDislike = aiRecipeQaFeedbackDislike;
    this.aiRecipeQaFeedbackLike = aiRecipeQaFeedbackLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiRecipeQaFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiRecipeQaFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_recipe_qa_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiRecipeQaFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aiRecipeQaFeedbackCancel;
      TextView aiRecipeQaFeedbackCancel = ViewBindings.findChildViewById(rootView, id);
      if (aiRecipeQaFeedbackCancel == null) {
        break missingId;
      }

      // Dislike is checked before like. If both image buttons are missing, the exception names the
      // dislike id.
      id = R.id.aiRecipeQaFeedbackDislike;
      AppCompatImageButton aiRecipeQaFeedbackDislike = ViewBindings.findChildViewById(rootView, id);
      if (aiRecipeQaFeedbackDislike == null) {
        break missingId;
      }

      id = R.id.aiRecipeQaFeedbackLike;
      AppCompatImageButton aiRecipeQaFeedbackLike = ViewBindings.findChildViewById(rootView, id);
      if (aiRecipeQaFeedbackLike == null) {
        break missingId;
      }

      return new AiRecipeQaFeedbackBinding((LinearLayout) rootView, aiRecipeQaFeedbackCancel, aiRecipeQaFeedbackDislike, aiRecipeQaFeedbackLike);
    }
    // Runs only after a break. id then holds the failed lookup's resource, which getResourceName
    // turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
