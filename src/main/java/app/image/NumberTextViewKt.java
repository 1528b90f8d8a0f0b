/*
 * Shows an int in a TextView with the default locale's number format, so 1234567 reads "1,234,567"
 * in English.
 */
package app.image;

import android.widget.TextView;

import java.text.NumberFormat;

import kotlin.jvm.internal.Intrinsics;

public abstract class NumberTextViewKt {
    public static final void setNumberText(TextView textView, int number) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.setText(NumberFormat.getNumberInstance().format(Integer.valueOf(number)));
    }
}
