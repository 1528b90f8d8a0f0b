/*
 * Wraps the follow_shops_keyword_input_view layout: a LinearLayout root holding a keyword EditText
 * and a clear Button, exposed as typed fields. inflate builds the tree unattached, adds it to the
 * parent on request, then passes it to bind. bind looks up both children by id and constructs the
 * binding only if both exist. The binding only keeps references; nothing here connects the button
 * to the text field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for follow_shops_keyword_input_view.xml.
 */
public final class FollowShopsKeywordInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final EditText keywordEditText;

  /**
   * Private, so every instance comes from bind after both lookups have succeeded.
   */
  private FollowShopsKeywordInputViewBinding(@NonNull LinearLayout rootView, @NonNull Button clearButton, @NonNull EditText keywordEditText) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.keywordEditText = keywordEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowShopsKeywordInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowShopsKeywordInputViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.follow_shops_keyword_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowShopsKeywordInputViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and each one overwrites id before searching, so after a break
      // id names the child that was not found. For example, if clearButton is found and
      // keywordEditText is missing, the message reports keywordEditText.
      id = R.id.clearButton;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.keywordEditText;
      EditText keywordEditText = ViewBindings.findChildViewById(rootView, id);
      if (keywordEditText == null) {
        break missingId;
      }

      return new FollowShopsKeywordInputViewBinding((LinearLayout) rootView, clearButton, keywordEditText);
    }
    // getResourceName turns the failing numeric id into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
