/*
 * Immutable value holder for one meal-record button: record id, meal type, calorie count and two
 * menu flags, with equals, hashCode and toString built over all five fields.
 */
package app.decoration;

import app.model.MealType;

public final class HealthcareHomeRecordButtonItemData {

    private final long recordId;
    private final MealType obviVioType;
    /**
     * calorie has no getter; it takes part only in equals, hashCode and toString.
     */
    private final int calorie;
    private final boolean noMenu;
    private final boolean isRegistMenu;

    public HealthcareHomeRecordButtonItemData(
        long recordId,
        MealType obviVioType,
        int calorie,
        boolean noMenu,
        boolean isRegistMenu
    ) {
        this.recordId = recordId;
        this.obviVioType = obviVioType;
        this.calorie = calorie;
        this.noMenu = noMenu;
        this.isRegistMenu = isRegistMenu;
    }

    public final MealType getObviVioType() {
        return this.obviVioType;
    }

    public final boolean getNoMenu() {
        return this.noMenu;
    }

    public final long getRecordId() {
        return this.recordId;
    }

    /**
     * Equal only when all five fields match. obviVioType is compared by reference, which is
     * identity for enum constants. Null or any other class gives false.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HealthcareHomeRecordButtonItemData)) return false;
        HealthcareHomeRecordButtonItemData data = (HealthcareHomeRecordButtonItemData) obj;

        if (this.recordId != data.recordId) return false;
        if (this.obviVioType != data.obviVioType) return false;
        if (this.calorie != data.calorie) return false;
        if (this.noMenu != data.noMenu) return false;
        if (this.isRegistMenu != data.isRegistMenu) return false;
        return true;
    }

    public int hashCode() {
        // Fields are combined with factor 31 in declaration order, with true as 1 and false as 0.
        // A null obviVioType throws NullPointerException here.
        return ((((((Long.hashCode(this.recordId) * 31) + this.obviVioType
            .hashCode()) * 31) + Integer.hashCode(this.calorie)) * 31) + (this.noMenu ? 1 : 0)) * 31
            + (this.isRegistMenu ? 1 : 0);
    }

    public final boolean isRegistMenu() {
        return this.isRegistMenu;
    }

    public String toString() {
        return "HealthcareHomeRecordButtonItemData(recordId=" + this.recordId + ", obviVioType=" + this.obviVioType + ", calorie=" + this.calorie + ", noMenu=" + this.noMenu + ", isRegistMenu=" + this.isRegistMenu + ")";
    }
}
