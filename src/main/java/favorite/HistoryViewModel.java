/*
 * Keeps the keyword history for the history screen. refreshHistory posts the store's keywords to
 * historyItems, selectKeyword saves a keyword and then reposts, and onClear empties the store
 * before posting a clear event. Submitted text and clear signals are wrapped in SingleUseHolder,
 * which observers read through takeOnce. Every update uses postValue, so these methods can be
 * called from any thread.
 */
package favorite;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;

import app.curation2.SearchInputListener;

import kotlin.jvm.internal.Intrinsics;

import app.history2.SearchHistoryStore;

import util.once.SingleUseHolder;

public final class HistoryViewModel extends ViewModel implements SearchInputListener {
    private final SearchHistoryStore keywordHistoryPreference;
    private final MutableLiveData historyItems = new MutableLiveData();
    private final MutableLiveData keywordEvents = new MutableLiveData();
    private final MutableLiveData clearEvents = new MutableLiveData();

    public HistoryViewModel(SearchHistoryStore keywordHistoryPreference) {
        Intrinsics.checkNotNullParameter(keywordHistoryPreference, "keywordHistoryPreference");
        this.keywordHistoryPreference = keywordHistoryPreference;
    }

    private final void saveKeyword(String keyword) {
        this.keywordHistoryPreference.addKeyword(keyword);
    }

    private final void clearHistory() {
        this.keywordHistoryPreference.clearKeywords();
    }

    public final MutableLiveData getHistoryItems() {
        return this.historyItems;
    }

    public final MutableLiveData getClearEvents() {
        return this.clearEvents;
    }

    public final MutableLiveData getKeywordEvents() {
        return this.keywordEvents;
    }

    public final void refreshHistory() {
        // postValue coalesces: if several calls come before the main thread runs, only the last
        // list is delivered.
        this.historyItems.postValue(this.keywordHistoryPreference.getKeywords());
    }

    @Override
    public void onTextSubmit(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        this.keywordEvents.postValue(new SingleUseHolder(keyword));
    }

    public final void selectKeyword(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        // Saving first means the reposted list already includes the new keyword.
        saveKeyword(keyword);
        refreshHistory();
    }

    @Override
    public void onClear() {
        clearHistory();
        this.clearEvents.postValue(new SingleUseHolder(Unit.INSTANCE));
    }
}
