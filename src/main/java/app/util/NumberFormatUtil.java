/*
 * Singleton that formats an int with the default locale's number format. For example, under an
 * English locale it groups 12345 as "12,345".
 */
package app.util;

import java.text.NumberFormat;

import kotlin.jvm.internal.Intrinsics;

public final class NumberFormatUtil {
  public static final NumberFormatUtil INSTANCE;

  public final String formatNumber(int value) {
    NumberFormat numberFmt = NumberFormat.getNumberInstance();
    String formattedString = numberFmt.format(Integer.valueOf(value));
    Intrinsics.checkNotNullExpressionValue(formattedString, "numberFmt.format(value)");
    return formattedString;
  }

  static {
    NumberFormatUtil numberFormatUtil = new NumberFormatUtil();
    INSTANCE = numberFormatUtil;
  }

  private NumberFormatUtil() {
  }
}
