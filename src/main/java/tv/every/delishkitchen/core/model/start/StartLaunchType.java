/*
 * Lists the five ways a start flow can be launched, and getEntries exposes them as a Kotlin
 * EnumEntries list built once from values().
 */
package tv.every.delishkitchen.core.model.start;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StartLaunchType {
    ONBOARDING,
    SURVEY,
    SCHEME_SURVEY,
    SCHEME_SURVEY_START,
    MY_AREA_ONBOARDING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
