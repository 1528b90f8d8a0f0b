/*
 * Validates and converts profile input. String fields are parsed and checked against fixed
 * inclusive ranges, and dates are computed relative to the current clock. Gender and
 * activity-level codes are looked up in two option lists built once in the static initializer. The
 * lookup methods return the text id of the matching option, or a fixed fallback when nothing
 * matches. The getters hand out those same list instances. The BMI helpers share the 18.5
 * threshold and convert height from centimetres to metres.
 */
package health.profile;

import app.core.DateUtils;

import kotlin.collections.CollectionsKt;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import model.ServingUnitModels;

import kotlin.jvm.internal.Intrinsics;

import app.resources.TextIds;

public final class ProfileValidator {

    public static final ProfileValidator instance = new ProfileValidator();
    /**
     * Each option pairs a text id with a code string. Both lists are filled in the static block at
     * the end of the class.
     */
    private static final List<ServingUnitModels.SuggestionListener> genderOptions;

    private static final List<ServingUnitModels.SuggestionListener> activityLevelOptions;

    private ProfileValidator() {
    }

    public final int getActivityLevelCode(String activityLevel) {
        Intrinsics.checkNotNullParameter(activityLevel, "activityLevel");
        // Scans in list order and returns the text id of the first option whose code equals the
        // argument. An unknown code such as "High" falls back to activityLevelLow.
        Iterable options = activityLevelOptions;

        Object level;
        search:
        {
            Iterator iterator = options.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                ServingUnitModels.SuggestionListener option = (ServingUnitModels.SuggestionListener) element;
                if (Intrinsics.areEqual(option.getCode(), activityLevel)) {
                    // Breaking out of the labelled block skips the null assignment. A null after
                    // the block therefore means no option matched.
                    level = element;
                    break search;
                }
            }

            level = null;
        }

        ServingUnitModels.SuggestionListener found = (ServingUnitModels.SuggestionListener) level;
        return found != null ? found.getTextId() : TextIds.activityLevelLow;
    }

    public final Date getDateFifteenYearsAgo() {
        Calendar calendar = Calendar.getInstance();
        // Calendar field 1 is Calendar.YEAR, so this goes back 15 years and keeps the current time
        // of day.
        calendar.add(1, -15);
        Date time = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
        return time;
    }

    public final Date getSeniorBirthdayLimit() {
        Calendar calendar = Calendar.getInstance();
        // Goes back 65 years, then forward one day (field 5 is Calendar.DATE). A birthday on
        // today's calendar day 65 years ago therefore falls one day before the limit.
        calendar.add(1, -65);
        calendar.add(5, 1);
        Date time = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
        return time;
    }

    public final int getGenderCode(String gender) {
        Intrinsics.checkNotNullParameter(gender, "gender");
        Iterable options = genderOptions;

        Object level;
        search:
        {
            Iterator iterator = options.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                ServingUnitModels.SuggestionListener option = (ServingUnitModels.SuggestionListener) element;
                // Matching uses equals, so "Male" finds nothing and the result is genderFemale.
                if (Intrinsics.areEqual(option.getCode(), gender)) {
                    level = element;
                    break search;
                }
            }

            level = null;
        }

        ServingUnitModels.SuggestionListener found = (ServingUnitModels.SuggestionListener) level;
        return found != null ? found.getTextId() : TextIds.genderFemale;
    }

    public final List<ServingUnitModels.SuggestionListener> getActivityLevels() {
        // Returns the static list itself, so each call yields the same instance.
        return activityLevelOptions;
    }

    public final List<ServingUnitModels.SuggestionListener> getGenders() {
        return genderOptions;
    }

    public final float getMinHealthyWeight(float heightCm) {
        // Multiplies the squared height in metres by 18.5; for example, 170 cm gives 1.7 × 1.7 ×
        // 18.5 = 53.465.
        float heightM = heightCm / (float) 100;
        return heightM * heightM * 18.5F;
    }

    public final boolean isValidIntegerInput(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        // toIntOrNull yields null for "12.5", for "" and for text beyond the int range, and each
        // of these returns false. Parsed values must lie in 0 to 99999 inclusive.
        Number number = kotlin.text.StringsKt.toIntOrNull(input);
        if (number != null) {
            number.intValue();
            if (number.intValue() >= 0 && number.intValue() <= 99999) {
                number.intValue();
                return true;
            }
        }

        return false;
    }

    public final boolean isValidAge(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        Number number = kotlin.text.StringsKt.toFloatOrNull(input);
        if (number != null) {
            number.floatValue();
            // Parsed as a float, so "30.5" passes. Both bounds are inclusive: 1 and 60 pass, while
            // "0.5" and "61" fail.
            if (!((float) 1 > number.floatValue()) && !((float) 60 < number.floatValue())) {
                number.floatValue();
                return true;
            }
        }

        return false;
    }

    public final boolean isValidHeight(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        Number number = kotlin.text.StringsKt.toFloatOrNull(input);
        if (number != null) {
            number.floatValue();
            // Accepts 140 to 200 inclusive, so "139.9" and "200.1" fail.
            if (!(140.0F > number.floatValue()) && !(200.0F < number.floatValue())) {
                number.floatValue();
                return true;
            }
        }

        return false;
    }

    public final boolean isValidNickname(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        int length = input.length();
        // Length counts UTF-16 units; 1 to 16 units pass and the empty string fails.
        return 1 <= length && length < 17;
    }

    public final boolean isValidOptionalNumber(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        // When kotlin.text.StringsKt.isBlank accepts the input, it passes without parsing or a range check.
        if (kotlin.text.StringsKt.isBlank(input)) {
            return true;
        } else {
            Number number = kotlin.text.StringsKt.toFloatOrNull(input);
            if (number != null) {
                number.floatValue();
                // Non-blank input gets the same 0 to 99999 check as isValidWeight, so "abc" fails
                // because it does not parse.
                if (!(0.0F > number.floatValue()) && !(99999.0F < number.floatValue())) {
                    number.floatValue();
                    return true;
                }
            }

            return false;
        }
    }

    public final boolean isValidWeight(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        Number number = kotlin.text.StringsKt.toFloatOrNull(input);
        if (number != null) {
            number.floatValue();
            // Unlike isValidOptionalNumber, an empty string fails here, because toFloatOrNull
            // returns null for it.
            if (!(0.0F > number.floatValue()) && !(99999.0F < number.floatValue())) {
                number.floatValue();
                return true;
            }
        }

        return false;
    }

    public final boolean isAdult(String birthday) {
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        // Parses with the default date format of DateUtils.
        Date date = DateUtils.parseDateWithDefaults(DateUtils.instance, birthday, null, 2, null);
        // A birthday that does not parse counts as not adult.
        if (date == null) {
            return false;
        }

        Calendar today = Calendar.getInstance();
        Calendar birthDate = Calendar.getInstance();
        birthDate.setTime(date);
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The year difference drops by one
        // while this year's birthday is still ahead. Someone whose 18th birthday is tomorrow
        // therefore gets age 17 and the method returns false.
        int age = today.get(1) - birthDate.get(1);
        if (today.get(2) < birthDate.get(2) || today.get(2) == birthDate.get(2) && today.get(5) < birthDate.get(5)) {
            --age;
        }

        return age >= 18;
    }

    public final boolean isBmiNormal(float heightCm, float weight) {
        float heightM = heightCm / (float) 100;
        float bmi = weight / (heightM * heightM);
        // Only the lower bound is checked. For example, 170 cm and weight 50 give about 17.3 and
        // false, while a BMI of 40 still returns true.
        return bmi >= 18.5F;
    }

    public final boolean isValidTextLength(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        int length = input.length();
        // Accepts lengths 1 to 50; the empty string fails.
        return 1 <= length && length < 51;
    }

    public final boolean isValidWeightRange(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        Number number = kotlin.text.StringsKt.toFloatOrNull(input);
        if (number != null) {
            number.floatValue();
            // Narrower than isValidWeight: 30 to 200 inclusive, so "25" fails here but passes
            // there.
            if (!(30.0F > number.floatValue()) && !(200.0F < number.floatValue())) {
                number.floatValue();
                return true;
            }
        }

        return false;
    }

    static {
        // The codes "female", "male", "low", "middle" and "high" are the exact strings that
        // getGenderCode and getActivityLevelCode compare against. Their order is the order the
        // getters expose.
        List genders = CollectionsKt.listOf(new ServingUnitModels.SuggestionListener[]{new ServingUnitModels.SuggestionListener(TextIds.genderFemale, "female"), new ServingUnitModels.SuggestionListener(TextIds.genderMale, "male")});
        genderOptions = genders;
        List activityLevels = CollectionsKt.listOf(new ServingUnitModels.SuggestionListener[]{new ServingUnitModels.SuggestionListener(TextIds.activityLevelLow, "low"), new ServingUnitModels.SuggestionListener(TextIds.activityLevelMiddle, "middle"), new ServingUnitModels.SuggestionListener(TextIds.activityLevelHigh, "high")});
        activityLevelOptions = activityLevels;
    }
}
