/*
 * Binds the three required child views of a ConstraintLayout root by id and stores them in final
 * fields. bind checks keyword_text_view, recycler_view and text_area_layout in that order and
 * throws a NullPointerException for the first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class KeywordSearchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView keywordText;

  public final RecyclerView recyclerView;

  public final LinearLayout textAreaLayout;

  private KeywordSearchBinding(
      ConstraintLayout rootView,
      AppCompatTextView keywordText,
      RecyclerView recyclerView,
      LinearLayout textAreaLayout) {
    this.rootView = rootView;
    this.keywordText = keywordText;
    this.recyclerView = recyclerView;
    this.textAreaLayout = textAreaLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static KeywordSearchBinding bind(View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // keywordText comes from the id keyword_text_view and must be an AppCompatTextView.
      id = R.id.keyword_text_view;
      AppCompatTextView keywordText = ViewBindings.findChildViewById(rootView, id);
      if (keywordText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_area_layout;
      LinearLayout textAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (textAreaLayout == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a non-ConstraintLayout root throws
      // ClassCastException after all three children were found.
      return new KeywordSearchBinding((ConstraintLayout) rootView, keywordText, recyclerView,
          textAreaLayout);
    }
    // If recycler_view is absent, the first lookup succeeds and id stays at R.id.recycler_view.
    // The message names that id's resource name, even if text_area_layout is missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
