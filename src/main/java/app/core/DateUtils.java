/*
 * Formats, parses and compares dates, mostly with fixed patterns and Locale.JAPAN. The ISO-style
 * pattern from createIso8601Format reads and writes in UTC, while the plain "yyyy-MM-dd" and
 * "yyyy-MM-dd HH:mm" patterns use the device's default time zone. Helpers such as isToday,
 * isWithinDays and secondsSince build on parseIso8601, which tries the ISO pattern, then falls
 * back to the date-only pattern. parseDate returns null on failure. Every call creates its own
 * SimpleDateFormat, so no formatter is shared between threads. One instance is reachable as both
 * instance and INSTANCE.
 */
package app.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.Regex;

public final class DateUtils {

    private DateUtils() {}

    // Uses "yyyy-MM-dd" as the format when its bit is set in the mask.
    public static String formatDateWithDefaults(DateUtils utils, Date date, String format, int mask, Object marker) {
        // Bit 2 replaces format with "yyyy-MM-dd"; today() and daysSince pass mask 2 with a null
        // format for this.
        return utils.formatDate(date, (mask & 2) != 0 ? "yyyy-MM-dd" : format);
    }

    private SimpleDateFormat createIso8601Format() {
        // The quoted 'Z' matches only the letter Z; an offset such as "+09:00" is not read, and
        // times count as UTC because of the zone set below.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.JAPAN);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    // Uses "yyyy-MM-dd" as the format when its bit is set in the mask.
    public static Date parseDateWithDefaults(DateUtils utils, String dateString, String format, int mask, Object marker) {
        return utils.parseDate(dateString, (mask & 2) != 0 ? "yyyy-MM-dd" : format);
    }

    @NotNull
    public final String nowIso8601() {
        final String formatted = createIso8601Format().format(new Date());
        Intrinsics.checkNotNullExpressionValue(formatted, "getSdf8601().format(Date())");
        return formatted;
    }

    @NotNull
    public final Date today() {
        // Formatting now as a local day string and parsing it back gives midnight at the start of
        // today in the default zone. The current instant is used only if parsing returns null.
        final Date date = parseDateWithDefaults(this, todayString(), null, 2, null);
        return date == null ? new Date() : date;
    }

    @NotNull
    public final Date currentDateTime() {
        // The same round trip through the minutes pattern drops seconds and milliseconds from the
        // current time.
        final Date date = parseDate(currentDateTimeString(), "yyyy-MM-dd HH:mm");
        return date == null ? new Date() : date;
    }

    @NotNull
    public final String currentDateTimeString() {
        final String formatted = (new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.JAPAN)).format(new Date());
        Intrinsics.checkNotNullExpressionValue(formatted, "sdfDate.format(Date())");
        return formatted;
    }

    @NotNull
    public final String todayString() {
        final String formatted = (new SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN)).format(new Date());
        Intrinsics.checkNotNullExpressionValue(formatted, "sdfDate.format(Date())");
        return formatted;
    }

    public final int getYear(@NotNull Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        final Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }

    public final boolean isSameDay(@NotNull String dateParam1, @NotNull String dateParam2) throws ParseException {
        Intrinsics.checkNotNullParameter(dateParam1, "dateParam1");
        Intrinsics.checkNotNullParameter(dateParam2, "dateParam2");
        final SimpleDateFormat sdf8601 = createIso8601Format();
        Date date;
        try {
            // The character class matches 'Z', '|' or '.', so only the text before the first one
            // is kept before Z is appended. A value ending ".123Z" loses its fractional seconds.
            // If the retry below on the raw string also fails, the ParseException reaches the
            // caller.
            date = sdf8601.parse(new Regex("[Z|.]").split(dateParam1, 0).get(0) + "Z");
        } catch (Exception e) {
            date = sdf8601.parse(dateParam1);
        }
        Date date2;
        try {
            date2 = sdf8601.parse(new Regex("[Z|.]").split(dateParam2, 0).get(0) + "Z");
        } catch (Exception e) {
            date2 = sdf8601.parse(dateParam2);
        }
        if (date == null || date2 == null) {
            return false;
        }
        final Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date);
        final Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        // Year, month and day are read in the default zone, so two UTC instants on different UTC
        // days can still count as the same local day.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) && calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
    }

    public final boolean isThisYear(@NotNull String strDate) {
        Intrinsics.checkNotNullParameter(strDate, "strDate");
        final DateUtils instance = DateUtils.instance;
        final int year1 = instance.getYear(new Date(System.currentTimeMillis()));
        // A string that fails the ISO pattern is read as a local date-only value by parseIso8601's
        // fallback.
        final int year2 = instance.getYear(instance.parseIso8601(strDate));
        return year1 == year2;
    }

    public final boolean isToday(@NotNull String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        final SimpleDateFormat sdf8601 = new SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN);
        boolean sameDay = false;
        try {
            // Both sides become local "yyyy-MM-dd" strings; any exception from parseIso8601 leaves
            // the result false.
            sameDay = Intrinsics.areEqual(sdf8601.format(new Date()), sdf8601.format(parseIso8601(date)));
        } catch (Exception ignored) {
        }
        return sameDay;
    }

    public final boolean isWithinDays(@NotNull String iso8061date, int days) {
        Intrinsics.checkNotNullParameter(iso8061date, "iso8061date");
        final long inputTime = instance.parseIso8601(iso8061date).getTime();
        final long nowTime = instance.parseIso8601(instance.nowIso8601()).getTime();
        // Whole days truncate, so 47 hours apart gives 1 and days = 2 returns true. A future input
        // gives a negative difference, which passes for any positive days. Going through
        // nowIso8601 drops the current milliseconds.
        return ((nowTime - inputTime) / (1000 * 60 * 60 * 24)) < days;
    }

    public final boolean isWithinHours(@NotNull String comparedDate, int hours) {
        Intrinsics.checkNotNullParameter(comparedDate, "comparedDate");
        final long secondsSince = instance.secondsSince(comparedDate);
        // The bound is hours * 3600 seconds, e.g. hours = 2 gives 7200; a secondsSince below it
        // returns true.
        return (secondsSince < ((hours * 60 * 60 * 1000) / 1000));
    }

    public final boolean isTodayOrLater(@NotNull String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        boolean todayOrLater = false;
        try {
            final Date targetDate = (new SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN)).parse(date);
            if (targetDate == null) {
                return false;
            }

            // Both dates are local midnights, so compareTo <= 0 means the target is today or
            // later; a parse failure leaves false.
            if (today().compareTo(targetDate) <= 0) {
                todayOrLater = true;
            }
        } catch (Exception ignored) {
        }
        return todayOrLater;
    }

    @NotNull
    public final Date normalizeDate(@NotNull Date date) {
        try {
            Intrinsics.checkNotNullParameter(date, "date");
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The day is taken in UTC and parsed back as local midnight. In a zone nine hours
            // ahead of UTC, 05:00 local is still the previous UTC day, so the result is local
            // midnight of that previous day.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(sdf.format(date));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    public final String reformatDate(@NotNull String date, @NotNull String format) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(format, "format");
        // The date is parsed as UTC and then formatted in the default zone, so the output can move
        // to a neighbouring day.
        return formatDate(parseIso8601(date), format);
    }

    @NotNull
    public final String formatIso8601(@NotNull Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        final String formatted = createIso8601Format().format(date);
        Intrinsics.checkNotNullExpressionValue(formatted, "getSdf8601().format(date)");
        return formatted;
    }

    @NotNull
    public final String dayOfWeekLabel(int dayOfWeek) {
        final String label;
        // 1 to 7 are the values of Calendar.SUNDAY to Calendar.SATURDAY, each mapped to a fixed
        // one-character label; any other value gives "".
        switch (dayOfWeek) {
            case 1:
                label = "\u65e5";
                break;
            case 2:
                label = "\u6708";
                break;
            case 3:
                label = "\u706b";
                break;
            case 4:
                label = "\u6c34";
                break;
            case 5:
                label = "\u6728";
                break;
            case 6:
                label = "\u91d1";
                break;
            case 7:
                label = "\u571f";
                break;
            default:
                label = "";
                break;
        }
        return label;
    }

    @NotNull
    public final String formatCalendar(@NotNull Calendar cal, @NotNull String format) {
        Intrinsics.checkNotNullParameter(cal, "cal");
        Intrinsics.checkNotNullParameter(format, "format");
        final Date time = cal.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "cal.time");
        return formatDate(time, format);
    }

    @NotNull
    public final String formatDate(@NotNull Date date, @NotNull String format) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(format, "format");
        final String formatted = new SimpleDateFormat(format, Locale.JAPAN).format(date);
        Intrinsics.checkNotNullExpressionValue(formatted, "s.format(date)");
        return formatted;
    }

    @NotNull
    public final Date truncateToDate(@NotNull Date date) {
        try {
            Intrinsics.checkNotNullParameter(date, "date");
            final SimpleDateFormat toFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            toFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // This is the reverse of normalizeDate: the local day string is parsed as midnight
            // UTC.
            Date truncated = toFormat.parse((new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())).format(date));
            return truncated;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final int daysSince(@NotNull String comparedDate) {
        Intrinsics.checkNotNullParameter(comparedDate, "comparedDate");
        if (Intrinsics.areEqual(comparedDate, "")) {
            return 0;
        }

        // The string must start with "yyyy-MM-dd". Empty or unparseable input gives 0, and the
        // result counts whole days from local midnight to now, so today is 0 and yesterday is 1.
        final Date date = DateUtils.parseDateWithDefaults(instance, comparedDate, (String)null,  2, (Object)null);
        if (date == null) {
            return 0;
        }

        final Calendar today = Calendar.getInstance();
        final Calendar comparedDay = Calendar.getInstance();
        comparedDay.setTime(date);
        return (int)((today.getTimeInMillis() - comparedDay.getTimeInMillis()) / (1000 * 60 * 60 * 24));
    }

    public final int daysBetween(@NotNull String targetDate, @NotNull String comparedDate) {
        Intrinsics.checkNotNullParameter(targetDate, "targetDate");
        Intrinsics.checkNotNullParameter(comparedDate, "comparedDate");
        if (!Intrinsics.areEqual(comparedDate, "") && !Intrinsics.areEqual(targetDate, "")) {
            // Both strings must be non-empty and parse as "yyyy-MM-dd HH:mm", or the result is 0.
            // It is target minus compared in truncated days, so 36 hours gives 1 and an earlier
            // target gives a negative value.
            final Date date = parseDate(comparedDate, "yyyy-MM-dd HH:mm");
            if (date == null) {
                return 0;
            }

            final Date targetDateParsed = parseDate(targetDate, "yyyy-MM-dd HH:mm");
            if (targetDateParsed == null) {
                return 0;
            }
            
            final Calendar comparedDay = Calendar.getInstance();
            comparedDay.setTime(date);
            final Calendar target = Calendar.getInstance();
            target.setTime(targetDateParsed);
            return (int)((target.getTimeInMillis() - comparedDay.getTimeInMillis()) / (1000 * 60 * 60 * 24));
        } else {
            return 0;
        }
    }

    public final long secondsSince(@NotNull String comparedDate) {
        Intrinsics.checkNotNullParameter(comparedDate, "comparedDate");
        final Calendar now = Calendar.getInstance();
        if (Intrinsics.areEqual(comparedDate, "")) {
            // An empty string measures from the epoch, giving the current Unix time in seconds.
            return now.getTimeInMillis() / 1000;
        }
        final Calendar compared = Calendar.getInstance();
        // parseIso8601 never returns null, but an unparseable string throws from here.
        compared.setTime(parseIso8601(comparedDate));
        return (now.getTimeInMillis() - compared.getTimeInMillis()) / 1000;
    }

    @NotNull
    public final Date minusDays(@NotNull Date date, int days) {
        Intrinsics.checkNotNullParameter(date, "date");
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar rolls over month and year ends; a negative days value moves the date forward.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        final Date time = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "calendar.getTime()");
        return time;
    }

    @Nullable()
    public final Date parseDate(@NotNull String dateString, @NotNull String format) {
        Intrinsics.checkNotNullParameter(dateString, "dateString");
        Intrinsics.checkNotNullParameter(format, "format");
        Date date = null;
        try {
            // DateFormat.parse(String) may stop before the end of the text, and lenient parsing is
            // the default, so extra trailing text does not cause a failure. Only ParseException is
            // caught, giving null.
            date = (new SimpleDateFormat(format, Locale.JAPAN)).parse(dateString);
        } catch (ParseException ignored) {
        }
        return date;
    }

    @NotNull
    public final Date parseIso8601(@NotNull String date) {
        try {
            Intrinsics.checkNotNullParameter(date, "date");
            Date parsed;
            try {
                // Any failure of the ISO attempt falls back to the date-only pattern. A
                // ParseException from that fallback reaches the outer catch and is rethrown
                // unchecked; a null result becomes the current time.
                parsed = createIso8601Format().parse(new Regex("[Z|.]").split(date, 0).get(0) + "Z");
            } catch (Exception e) {
                parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN).parse(date);
            }
            return parsed == null ? new Date() : parsed;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception, checked or not, is
        // thrown unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), and that throw is never reached.
        throw (T) thrown;
    }

    public static final DateUtils instance = new DateUtils();

    // Callers name the one instance both ways.
    public static final DateUtils INSTANCE = instance;

}
