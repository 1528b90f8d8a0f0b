/*
 * Groupie adapter that turns a list of suggestion strings into SuggestItem rows, all of which
 * share one click listener.
 */
package search.suggest;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.GroupAdapter;

public final class SuggestAdapter extends GroupAdapter {
  private final SuggestItem.OnSuggestionClickListener listener;

  public SuggestAdapter(SuggestItem.OnSuggestionClickListener onSuggestionClickListener) {
    Intrinsics.checkNotNullParameter(onSuggestionClickListener, "listener");
    this.listener = onSuggestionClickListener;
  }

  public final void setSuggestions(List<String> list) {
    Intrinsics.checkNotNullParameter(list, "dataSet");
    // clear followed by addAll replaces every row, so each call rebuilds the list. An empty list
    // leaves the adapter empty.
    clear();
    Iterable $this$map$iv = list;
    // The ArrayList is sized to the list's size, or 10 if the size is unknown. Order and
    // duplicates are kept, so each string becomes one row.
    Collection destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
    Iterator it = $this$map$iv.iterator();
    while (it.hasNext()) {
      Object item$iv$iv = it.next();
      destination$iv$iv.add(new SuggestItem((String) item$iv$iv, this.listener));
    }
    addAll(destination$iv$iv);
  }
}
