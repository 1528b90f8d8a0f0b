/*
 * Validates strings against fixed regular expressions, one for email addresses and one for
 * passwords; each pattern is compiled again on every call.
 */
package app.core;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public abstract class ValidationUtils {
    public static final boolean isValidEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "<this>");
        // The domain part needs no dot, so "a@b" passes.
        return Pattern.compile("^[a-zA-Z0-9.!#$%&'*+\\/=?^_`{|}~-]+@[a-zA-Z0-9-]+(?:\\.[a-zA-Z0-9-]+)*$", Pattern.CASE_INSENSITIVE).matcher(email).matches();
    }

    public static final boolean isValidPassword(String password) {
        Intrinsics.checkNotNullParameter(password, "<this>");
        // Accepts 8 to 256 characters, each an ASCII letter, digit or one of the listed symbols;
        // spaces fail, and no mix of character kinds is required.
        return Pattern.compile("^[a-zA-Z0-9^$*.\\[\\]{}()?\\-\"!@#%&\\/,><':;|_~`=+]{8,256}$", Pattern.CASE_INSENSITIVE).matcher(password).matches();
    }
}
