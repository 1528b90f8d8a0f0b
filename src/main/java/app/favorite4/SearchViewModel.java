/*
 * Holds two keyword strings and one boolean flag as observable LiveData. Setters feed the
 * keywords, and the listener callback feeds the flag.
 */
package app.favorite4;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SearchViewModel extends ViewModel implements OnValueChangedListener {
    private final MutableLiveData<String> keywords = new MutableLiveData<>();
    private final MutableLiveData<String> secondKeywords = new MutableLiveData<>();
    private final MutableLiveData<Boolean> flag = new MutableLiveData<>();

    public final MutableLiveData<String> getSecondKeywords() {
        return this.secondKeywords;
    }

    public final MutableLiveData<String> getKeywords() {
        return this.keywords;
    }

    public final MutableLiveData<Boolean> getFlag() {
        return this.flag;
    }

    /**
     * Despite the post prefix, this uses setValue, so it must run on the main thread and active
     * observers are notified before it returns.
     */
    public final void postKeyword(String keyword) {
        this.keywords.setValue(keyword);
    }

    public final void postSecondKeyword(String keyword) {
        this.secondKeywords.setValue(keyword);
    }

    @Override // app.favorite4.OnValueChangedListener
    public void onValueChanged(boolean value) {
        this.flag.setValue(Boolean.valueOf(value));
    }
}
