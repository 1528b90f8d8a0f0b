/*
 * Activity-shared state for ImageDetailFragment: it gives the string resource id whose text is the
 * image source, and exposes two read-only LiveData. checkedState starts false and messageEvent
 * starts unset.
 */
package app.healthcare.ui2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.resources.TextIds;

public final class TitleViewModel extends ViewModel {
    private final MutableLiveData<Boolean> checkedState = new MutableLiveData<>(false);
    private final MutableLiveData<Integer> messageEvent = new MutableLiveData<>();

    public final int getTitleResId() {
        return TextIds.imageUrl;
    }

    public final LiveData<Integer> getMessageEvent() {
        return this.messageEvent;
    }

    public final LiveData<Boolean> getCheckedState() {
        return this.checkedState;
    }
}
