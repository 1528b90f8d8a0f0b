/*
 * Navigation argument holder for a weekly meal menu screen, holding a tag id, a title and a date
 * string. Instances are built directly or read from a Bundle through the static fromBundle, which
 * forwards to Companion.fromBundle. Missing keys fall back to 0 or an empty string, while a key
 * present with a null string value throws IllegalArgumentException. equals, hashCode and toString
 * cover all three values.
 */
package app.menu5;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WeeklyMealMenusFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final String dateString;
    private final long mealMenuTagId;
    private final String mealMenuTitle;

    /**
     * Title and date must be non-null; checkNotNullParameter throws otherwise.
     */
    public WeeklyMealMenusFragmentArgs(long mealMenuTagId, String mealMenuTitle, String dateString) {
        Intrinsics.checkNotNullParameter(mealMenuTitle, "mealMenuTitle");
        Intrinsics.checkNotNullParameter(dateString, "dateString");
        this.mealMenuTagId = mealMenuTagId;
        this.mealMenuTitle = mealMenuTitle;
        this.dateString = dateString;
    }

    public static final WeeklyMealMenusFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final String getDateString() {
        return this.dateString;
    }

    public final String getMealMenuTitle() {
        return this.mealMenuTitle;
    }

    public final long getMealMenuTagId() {
        return this.mealMenuTagId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeeklyMealMenusFragmentArgs)) {
            return false;
        }
        WeeklyMealMenusFragmentArgs other = (WeeklyMealMenusFragmentArgs) obj;
        // Returns false at the first differing field, checking the id, then the title, then the
        // date string.
        if (this.mealMenuTagId != other.mealMenuTagId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mealMenuTitle, other.mealMenuTitle)) {
            return false;
        }
        if (Intrinsics.areEqual(this.dateString, other.dateString)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination; the constructor's null checks keep both
        // strings non-null, so this cannot throw.
        return (((Long.hashCode(this.mealMenuTagId) * 31) + this.mealMenuTitle.hashCode()) * 31) + this.dateString.hashCode();
    }

    @Override
    public String toString() {
        return "WeeklyMealMenusFragmentArgs(mealMenuTagId=" + this.mealMenuTagId + ", mealMenuTitle=" + this.mealMenuTitle + ", dateString=" + this.dateString + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public final WeeklyMealMenusFragmentArgs fromBundle(Bundle bundle) {
            String mealMenuTitle;
            String dateString;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set before any read so the Bundle unparcels with this class's
            // loader.
            bundle.setClassLoader(WeeklyMealMenusFragmentArgs.class.getClassLoader());
            // Fallback when the key is absent; getLong would also give 0 for a missing key.
            long mealMenuTagId = 0;
            if (bundle.containsKey("mealMenuTagId")) {
                mealMenuTagId = bundle.getLong("mealMenuTagId");
            }
            // For example, a bundle that maps mealMenuTitle to null throws, while a bundle without
            // that key yields "".
            if (bundle.containsKey("mealMenuTitle")) {
                mealMenuTitle = bundle.getString("mealMenuTitle");
                if (mealMenuTitle == null) {
                    throw new IllegalArgumentException("Argument \"mealMenuTitle\" is marked as non-null but was passed a null value.");
                }
            } else {
                mealMenuTitle = "";
            }
            if (bundle.containsKey("dateString")) {
                dateString = bundle.getString("dateString");
                if (dateString == null) {
                    throw new IllegalArgumentException("Argument \"dateString\" is marked as non-null but was passed a null value.");
                }
            } else {
                dateString = "";
            }
            return new WeeklyMealMenusFragmentArgs(mealMenuTagId, mealMenuTitle, dateString);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
