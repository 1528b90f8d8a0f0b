package io;

import ag.ViewModelOwner;
import fe.ViewModelLookup;

public abstract class RankingViewModelKey implements ViewModelOwner {

    public static String resolveViewModel() {
        // The lookup result is cast to String. Any other non-null type throws ClassCastException.
        return (String)ViewModelLookup.d(RankingViewModelName.getViewModelClassName());
    }
}
