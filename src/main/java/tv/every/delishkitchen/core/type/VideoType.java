/*
 * Lists video layouts, each keyed by a Japanese label; the Companion checks whether a label string
 * names the square or the step layout.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VideoType {

  RECTANGLE("長方形"), SQUARE("正方形"), STEP("ステップ");

  private static final EnumEntries<VideoType> $ENTRIES = EnumEntriesKt.enumEntries(values());

  VideoType(String type) {
    this.type = type;
  }

  private final String type;

  public static EnumEntries<VideoType> getEntries() {
    return $ENTRIES;
  }

  public static final class Companion {

    private Companion() {}

    /**
     * Calls equals on the argument, so type must not be null; a null argument throws
     * NullPointerException instead of returning false.
     */
    public final boolean isSquare(String type) {
      return type.equals(VideoType.SQUARE.getType());
    }

    public final boolean isStep(String type) {
      return type.equals(VideoType.STEP.getType());
    }
  }

  public static final Companion Companion = new Companion();

  public final String getType() {
    return type;
  }
}
