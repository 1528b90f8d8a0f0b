package app.favorite4;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.ViewModel;

/**
 * Three holders for observers. The keyword setters pass strings on as given, null or empty
 * included.
 */
public final class SearchViewModel extends ViewModel implements OnValueChangedListener {
    private final d0_2 keywords = new d0_2();
    private final d0_2 secondKeywords = new d0_2();
    private final d0_2 flag = new d0_2();

    public final d0_2 getSecondKeywords() {
        return this.secondKeywords;
    }

    public final d0_2 getKeywords() {
        return this.keywords;
    }

    public final d0_2 getFlag() {
        return this.flag;
    }

    public final void postKeyword(String keyword) {
        this.keywords.m(keyword);
    }

    public final void postSecondKeyword(String keyword) {
        this.secondKeywords.m(keyword);
    }

    @Override // app.favorite4.OnValueChangedListener
    public void onValueChanged(boolean value) {
        this.flag.m(Boolean.valueOf(value));
    }
}
