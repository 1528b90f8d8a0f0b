package search.suggest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.SuggestApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Keyword suggestions for the text typed so far, fetched from /suggests; an empty query clears
 * them. keywordMode tells whether the search field has focus.
 */
class SuggestViewModel(
    private val suggestApi: SuggestApi
) : ViewModel() {

    private val suggestionsMutable = MutableLiveData<List<String>>()
    val suggestions: LiveData<List<String>> = suggestionsMutable

    private val keywordModeMutable = MutableLiveData<Boolean>()
    val keywordMode: LiveData<Boolean> = keywordModeMutable

    private var searchJob: Job? = null

    fun search(query: CharSequence) {
        // Only the latest query counts: an older request still running is cancelled.
        searchJob?.cancel()
        if (query.isBlank()) {
            suggestionsMutable.value = emptyList()
            return
        }
        searchJob = viewModelScope.launch {
            suggestionsMutable.value = runCatching {
                suggestApi.getSuggests(query.toString()).data.suggests
            }.getOrDefault(emptyList())
        }
    }

    fun setKeywordMode(keywordMode: Boolean) {
        keywordModeMutable.value = keywordMode
    }
}
