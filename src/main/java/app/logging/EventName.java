/*
 * Ten event constants, each bound in its constructor to a fixed six-character code string that
 * getValue returns unchanged; nothing in this enum derives or checks those codes.
 */
package app.logging;

public enum EventName {
    APP_SIGNIN_ANONYMOUS("npku2d"),
    APP_LAUNCH_NEXT_DAY("5cn9gh"),
    APP_LAUNCH_NEXT_WEEK("ao0qrw"),
    APP_LAUNCH_3DAYS_IN_0WEEK("16x169"),
    ADDED_FAVORITE("4wcmp3"),
    PURCHASED_IN_APP_FIRST("su1d8m"),
    REPURCHASED_IN_APP("bf4k9z"),
    RESTORED_IN_APP("13j9m2"),
    VIEWED_VIDEO_SQUARE("e6iznt"),
    VIEWED_VIDEO_FULLSCREEN("culuwe");

    private final String value;

    EventName(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
