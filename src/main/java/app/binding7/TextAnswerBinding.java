/*
 * Binds the text_answer layout: a LinearLayout root containing an EditText named answerEdittext
 * and a Material TextInputLayout named answerLayout. bind looks up the EditText first and the
 * TextInputLayout second, and both inflate overloads end there.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.google.android.material.textfield.TextInputLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for text_answer.xml.
 */
public final class TextAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText answerEdittext;

  /**
   * Found by its own ID lookup from the root, separately from answerEdittext rather than through
   * it.
   */
  @NonNull
  public final TextInputLayout answerLayout;

  private TextAnswerBinding(@NonNull LinearLayout rootView, @NonNull EditText answerEdittext, @NonNull TextInputLayout answerLayout) {
    this.rootView = rootView;
    this.answerEdittext = answerEdittext;
    this.answerLayout = answerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is left to addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.text_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextAnswerBinding bind(@NonNull View rootView) {
    int id;
    // A missing answerEdittext breaks out before answerLayout is looked up, so whenever the
    // EditText is absent the exception names its ID.
    missingId: {
      id = R.id.answerEdittext;
      EditText answerEdittext = ViewBindings.findChildViewById(rootView, id);
      if (answerEdittext == null) {
        break missingId;
      }

      id = R.id.answerLayout;
      TextInputLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      return new TextAnswerBinding((LinearLayout) rootView, answerEdittext, answerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
