package app.util;

import java.text.NumberFormat;

import og.n_2;

public final class NumberFormatUtil {
  public static final NumberFormatUtil INSTANCE;

  public final String formatNumber(int i) {
    // Groups digits by the default locale, e.g. 1234567 gives "1,234,567" in an English locale.
    NumberFormat numberFmt = NumberFormat.getNumberInstance();
    String formattedString = numberFmt.format(Integer.valueOf(i));
    n_2.h(formattedString, "numberFmt.format(value)");
    return formattedString;
  }

  static {
    NumberFormatUtil numberFormatUtil = new NumberFormatUtil();
    INSTANCE = numberFormatUtil;
  }

  private NumberFormatUtil() {
  }
}
