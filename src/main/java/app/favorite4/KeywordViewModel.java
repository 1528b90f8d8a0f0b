/*
 * Keeps the keyword search history and exposes it as LiveData, plus two one-shot events wrapped in
 * SingleUseHolder: a chosen keyword and a clear signal. Every update goes through postValue, so
 * these methods can be called from any thread and observers receive values on the main thread.
 */
package app.favorite4;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.curation2.SearchInputListener;

import app.history2.SearchHistoryStore;

import kotlin.Unit;

import java.util.List;

import util.once.SingleUseHolder;

public final class KeywordViewModel extends ViewModel implements SearchInputListener {

    private final SearchHistoryStore keywordPreference;
    private final MutableLiveData<List<String>> keywordsLiveData;
    private final MutableLiveData<SingleUseHolder> keywordSelected;
    private final MutableLiveData<SingleUseHolder> keywordClearEvent;

    public KeywordViewModel(SearchHistoryStore keywordHistoryPreference) {
        this.keywordPreference = keywordHistoryPreference;
        this.keywordsLiveData = new MutableLiveData<>();
        this.keywordSelected = new MutableLiveData<>();
        this.keywordClearEvent = new MutableLiveData<>();
    }

    private void removeKeywordFromHistory(String keywordToRemove) {
        keywordPreference.addKeyword(keywordToRemove);
    }

    private void clearKeywordHistory() {
        keywordPreference.clearKeywords();
    }

    public final MutableLiveData<List<String>> getKeywordsLiveData() {
        return this.keywordsLiveData;
    }

    public final MutableLiveData<SingleUseHolder> getClearEvent() {
        return this.keywordClearEvent;
    }

    public final MutableLiveData<SingleUseHolder> getKeywordSelected() {
        return this.keywordSelected;
    }

    public final void reloadKeywords() {
        // Reads the store synchronously and posts the result; several calls before delivery leave
        // observers with only the last posted list.
        keywordsLiveData.postValue(keywordPreference.getKeywords());
    }

    @Override
    public void onTextSubmit(String keyword) {
        keywordSelected.postValue(new SingleUseHolder(keyword));
    }

    public final void onKeywordRemoved(String keyword) {
        removeKeywordFromHistory(keyword);
        // Reloads after changing the store so observers of keywordsLiveData see the updated list.
        reloadKeywords();
    }

    @Override
    public void onClear() {
        clearKeywordHistory();
        // The store is cleared before the event is posted; the keyword list is not reposted, so
        // the fragment empties its adapter on this event instead.
        keywordClearEvent.postValue(new SingleUseHolder(Unit.INSTANCE));
    }
}
