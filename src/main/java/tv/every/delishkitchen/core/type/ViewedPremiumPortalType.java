/*
 * Enumerates three portal kinds, each holding a lowercase string exposed through getType.
 * Parceling stores only the constant's ordinal, and CREATOR turns that int back into a constant by
 * indexing values(). Reordering, inserting or removing constants therefore changes how a parcel
 * that has already been written decodes.
 */
package tv.every.delishkitchen.core.type;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ViewedPremiumPortalType implements Parcelable {
    FULL_SCREEN("full_screen"),
    NUTRIEN("nutrien"),
    GENERAL("general"),
    ;

    ViewedPremiumPortalType(String type) {
        this.type = type;
    }

    /**
     * Built once from values(), so getEntries reflects the declaration order that the
     * ordinal-based parceling relies on.
     */
    private static final EnumEntries<ViewedPremiumPortalType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String type;

    public static EnumEntries<ViewedPremiumPortalType> getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return this.type;
    }

    public static final CREATOR CREATOR = new CREATOR(null);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(ordinal());
    }

    public static final class CREATOR implements Parcelable.Creator<ViewedPremiumPortalType> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public ViewedPremiumPortalType createFromParcel(Parcel parcel) {
            // Reads the single int written by writeToParcel; a value outside 0 to 2 throws
            // ArrayIndexOutOfBoundsException instead of returning null.
            return ViewedPremiumPortalType.values()[parcel.readInt()];
        }

        @Override
        public ViewedPremiumPortalType[] newArray(int size) {
            return new ViewedPremiumPortalType[size];
        }
    }
}
