/*
 * InputFilter that keeps a text field to a decimal with bounded digit counts. The constructor
 * compiles a pattern from those counts, and filter builds the text an edit would produce and
 * rejects the edit when that text does not fully match.
 */
package app.ui.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class DecimalInputFilter implements InputFilter {
    public Pattern mPattern;

    public DecimalInputFilter(int digitsBeforeZero, int digitsAfterZero) {
        // With 3 and 2 the pattern accepts "123.45" and ".5" but rejects "1234" and "12.345";
        // empty text matches too.
        Pattern compile = Pattern.compile("[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(\"[0-9]{0,\" + (di\u2026erZero) + \"})?)||(\\\\.)?\")");
        setMPattern(compile);
    }

    public final Pattern getMPattern() {
        Pattern pattern = this.mPattern;
        if (pattern != null) {
            return pattern;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPattern");
        return null;
    }

    public final void setMPattern(Pattern pattern) {
        Intrinsics.checkNotNullParameter(pattern, "<set-?>");
        this.mPattern = pattern;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The candidate is dest before dstart, then the inserted source slice, then dest after
        // dend; typing "4" at the end of "12.3" gives "12.34".
        Matcher matcher = getMPattern()
                .matcher(new StringBuilder()
                .append(dest != null ? (Object) dest.subSequence(0, dstart) : (Object) null)
                .append(source != null ? (Object) source.subSequence(start, end) : (Object) null)
                .append(dest != null ? (Object) dest.subSequence(dend, dest.length()) : (Object) null).toString());
        Intrinsics.checkNotNullExpressionValue(matcher, "mPattern.matcher(\n      \u2026gth).toString()\n        )");
        // Returning "" drops the edit; returning null keeps the source as typed.
        if (!matcher.matches()) {
            return "";
        }
        return null;
    }
}
