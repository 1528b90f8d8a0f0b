/*
 * A Groupie row that shows one suggestion string in an icon-label layout and reports that string
 * to its listener when the row is tapped. Groupie gets the binding from initializeViewBinding and
 * then calls bind, which forwards to bindView to set the text and the click listener.
 */
package search.suggest;

import android.view.View;

import app.ui.binding5.IconLabelBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestItem extends com.xwray.groupie.viewbinding.BindableItem {
  private final String text;
  private final OnSuggestionClickListener listener;

  public interface OnSuggestionClickListener {
    void onSuggestionClick(String text);
  }

  public SuggestItem(String data, OnSuggestionClickListener listener) {
    Intrinsics.checkNotNullParameter(data, "data");
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.text = data;
    this.listener = listener;
  }

  /**
   * The static click helper the row listener calls. It ignores the view and reports this item's
   * text.
   */
  private static final void onItemClick(SuggestItem this$0, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.listener.onSuggestionClick(this$0.text);
  }

  /**
   * The cast holds because initializeViewBinding below creates the binding as an IconLabelBinding.
   */
  @Override
  public void bind(androidx.viewbinding.ViewBinding binding, int position) {
    bindView((IconLabelBinding) binding, position);
  }

  @Override
  protected IconLabelBinding initializeViewBinding(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    IconLabelBinding bind = IconLabelBinding.bind(view);
    Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
    return bind;
  }

  @Override
  public int getLayout() {
    // The layout id comes from SuggestResourceIds, and Groupie uses it both to inflate the row and
    // as its view type.
    return SuggestResourceIds.suggestTextId;
  }

  public void bindView(IconLabelBinding viewBinding, int position) {
    Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
    viewBinding.label.setText(this.text);
    SuggestItem item = this;
    // A new listener is set on every bind, so a recycled row view reports the text of the item now
    // bound to it, not the previous one.
    viewBinding.getRoot().setOnClickListener(view -> onItemClick(item, view));
  }
}
