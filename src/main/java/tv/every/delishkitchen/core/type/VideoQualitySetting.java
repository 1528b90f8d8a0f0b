/*
 * Pairs each video quality name with a bandwidth figure that rises from LOWEST to HIGHEST, and the
 * Companion recovers the setting from a stored bandwidth.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VideoQualitySetting {
  /**
   * -1 marks AUTO, since no other tier is negative; AUTO is also what fromBandwidth falls back to.
   */
  AUTO("auto", -1L),
  LOWEST("lowest", 240000L),
  LOW("low", 333000L),
  MIDDLE("middle", 640000L),
  HIGH("high", 1253000L),
  HIGHEST("highest", 2540000L);

  private static final EnumEntries<VideoQualitySetting> $ENTRIES = EnumEntriesKt.enumEntries(values());

  private final String quality;
  private final long bandwidth;

  VideoQualitySetting(String quality, long bandwidth) {
    this.quality = quality;
    this.bandwidth = bandwidth;
  }

  public static EnumEntries<VideoQualitySetting> getEntries() {
    return $ENTRIES;
  }

  public static final class Companion {

    private Companion() {}

    /**
     * Needs an exact match: 640000 gives MIDDLE, but 650000 gives AUTO rather than the nearest
     * tier.
     */
    public final VideoQualitySetting fromBandwidth(long bandwidth) {
      for (VideoQualitySetting videoQualitySetting : VideoQualitySetting.values()) {
        if (videoQualitySetting.getBandwidth() == bandwidth) {
          return videoQualitySetting;
        }
      }
      return AUTO;
    }
  }

  public static final Companion Companion = new Companion();

  public final long getBandwidth() {
    return bandwidth;
  }

  public final String getQuality() {
    return quality;
  }
}
