/*
 * Holds a record id for each meal type and exposes selection and add events as LiveData holding a
 * pair of meal type and record id. selectObviVio and addObviVio post only positive ids, so
 * observers of those two events never see an id of 0 or below. The per-meal ids are plain fields
 * with getters and setters, and they stay 0 until set.
 */
package app.obvivio.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.history2.CommonPrefs;
import app.model.MealType;

import kotlin.Pair;
import tv.every.delishkitchen.core.model.obvivio.HealthcareAchievementDto;

import kotlin.jvm.internal.Intrinsics;

public final class ObviVioViewModel2 extends ViewModel {
    private final CommonPrefs commonPreference;
    private final MutableLiveData addEvent;
    private final MutableLiveData selectEvent;
    private final MutableLiveData achievementsEvent;
    private final MutableLiveData dataEvent;
    /**
     * Each id defaults to 0, the value the emit methods treat as no record.
     */
    private long breakfastRecordId;
    private long lunchRecordId;
    private long dinnerRecordId;
    private long snackRecordId;

    public final long getBreakfastRecordId() {
        return this.breakfastRecordId;
    }

    public final void setBreakfastRecordId(long recordId) {
        this.breakfastRecordId = recordId;
    }

    public final long getDinnerRecordId() {
        return this.dinnerRecordId;
    }

    public final void setDinnerRecordId(long recordId) {
        this.dinnerRecordId = recordId;
    }

    public final long getLunchRecordId() {
        return this.lunchRecordId;
    }

    public final void setLunchRecordId(long recordId) {
        this.lunchRecordId = recordId;
    }

    public final LiveData<Pair<MealType, Long>> getSelectEvent() {
        // Returned as read-only LiveData so observers cannot call setValue themselves.
        return (LiveData) this.selectEvent;
    }

    public final LiveData<HealthcareAchievementDto> getDataEvent() {
        return (LiveData) this.dataEvent;
    }

    public final long getSnackRecordId() {
        return this.snackRecordId;
    }

    public final void setSnackRecordId(long recordId) {
        this.snackRecordId = recordId;
    }

    public final LiveData getAchievementsEvent() {
        return (LiveData) this.achievementsEvent;
    }

    public final LiveData<Pair<MealType, Long>> getAddEvent() {
        return (LiveData) this.addEvent;
    }

    public final void selectObviVio(MealType obviVioType, long recordId) {
        Intrinsics.checkNotNullParameter(obviVioType, "obviVioType");
        // Ids of 0 or less are dropped silently. Example: selectObviVio(LUNCH, 0) leaves
        // selectEvent unchanged, while (LUNCH, 12) sets it to the pair (LUNCH, 12).
        if (recordId <= 0L)
            return;
        else
            this.selectEvent.setValue(new Pair(obviVioType, recordId));

    }

    /**
     * This applies the same id rule as selectObviVio but emits on addEvent.
     */
    public final void addObviVio(MealType obviVioType, long recordId) {
        Intrinsics.checkNotNullParameter(obviVioType, "obviVioType");
        if (recordId <= 0L)
            return;
        else
            this.addEvent.setValue(new Pair(obviVioType, recordId));

    }

    public final void handleAchievements(Object[] achievements) {
        Intrinsics.checkNotNullParameter(achievements, "achievements");
        int length = achievements.length;
    }

    public ObviVioViewModel2(CommonPrefs commonPreference) {
        Intrinsics.checkNotNullParameter(commonPreference, "commonPreference");
        this.commonPreference = commonPreference;
        this.addEvent = new MutableLiveData();
        this.selectEvent = new MutableLiveData();
        this.achievementsEvent = new MutableLiveData();
        this.dataEvent = new MutableLiveData();
    }
}
