/*
 * Display modes, each tagged with a string value and made Parcelable so a mode can be passed
 * through Android Parcels. Only the ordinal crosses the Parcel: writeToParcel stores it, and the
 * creator uses it to index values().
 */
package app.menu;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum DisplayMode implements Parcelable {
    FULL_SCREEN("full_screen"),
    NUTRIEN("nutrien"),
    GENERAL("general");

    /**
     * Android finds the creator through this public static field, which must be named CREATOR.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator(null);

    private final String value;

    DisplayMode(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Reordering or inserting constants changes what ints that were already parceled decode
        // to.
        parcel.writeInt(ordinal());
    }

    public static final class ParcelCreator implements Parcelable.Creator<DisplayMode> {
        private ParcelCreator() {
        }

        @Override
        public DisplayMode createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // An int outside 0..2 throws ArrayIndexOutOfBoundsException here.
            return DisplayMode.values()[parcel.readInt()];
        }

        @Override
        public DisplayMode[] newArray(int size) {
            return new DisplayMode[size];
        }

        public /* synthetic */ ParcelCreator(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
