/*
 * Holds one terms type, PRIVACY_POLICY with code 1; the lone semicolon closes the constant list so
 * that fields and methods can follow.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TermType {

  PRIVACY_POLICY(1),

  ;

  private static final EnumEntries<TermType> $ENTRIES = EnumEntriesKt.enumEntries(values());

  private final int type;

  TermType(int type) {
    this.type = type;
  }

  public static EnumEntries<TermType> getEntries() {
    return $ENTRIES;
  }

  public final int getType() {
    return type;
  }
}
