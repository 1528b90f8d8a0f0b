/*
 * One row of the keyword history: a text view holds the keyword, and a tap on the whole row hands
 * that text to the listener. setGroupName writes the keyword into the text view and setListener
 * stores the receiver. The click handler set up in the constructor reads both only when the tap
 * happens, so either may be set or changed after binding. Data binding's own variable and rebind
 * paths stay unused.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import tv.every.delishkitchen.R;

/**
 * Data binding for layout_favorite_keyword_history_list_item.xml: one searched keyword; a tap searches it again.
 */
public class LayoutFavoriteKeywordHistoryListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView keywordText;

  @Nullable
  private app.curation2.SearchInputListener listener;

  public LayoutFavoriteKeywordHistoryListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.keywordText = root.findViewById(R.id.keyword_text);
    // The listener is read at tap time, so a row tapped before setListener is called, or after the
    // listener is set to null, does nothing.
    root.setOnClickListener(v -> {
      if (listener != null) {
        // Submits whatever the text view shows at that moment, for example the name last passed to
        // setGroupName.
        listener.onTextSubmit(keywordText.getText().toString());
      }
    });
    setRootTag(root);
  }

  @NonNull
  public static LayoutFavoriteKeywordHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFavoriteKeywordHistoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_favorite_keyword_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFavoriteKeywordHistoryListItemBinding bind(@NonNull View view) {
    return new LayoutFavoriteKeywordHistoryListItemBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setGroupName(@Nullable String groupName) {
    // A null name leaves the text empty, and a later tap then submits an empty string.
    keywordText.setText(groupName);
  }

  public void setListener(@Nullable app.curation2.SearchInputListener listener) {
    this.listener = listener;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
