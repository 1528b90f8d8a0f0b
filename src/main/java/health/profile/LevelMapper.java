/*
 * Converts an optional integer into one of the float levels 0 to 5 through a chain of range
 * checks.
 */
package health.profile;

public final class LevelMapper {
    public static final LevelMapper instance = new LevelMapper();

    private LevelMapper() {
    }

    // Maps a value to a level from 1 to 5 in bands of 20; null or negative values give 0.
    public final float toLevel(Integer value) {
        // Returned only when no band below matches; every non-negative int falls into some band.
        float level = 0.0F;
        if (value != null) {
            value.intValue();
            if (value.intValue() >= 0 && value.intValue() <= 20) {
                return 1.0F;
            }

            // Bands are closed at the top: 20 gives 1, 21 gives 2, 40 gives 2 and 41 gives 3.
            if (20 < value.intValue() && value.intValue() <= 40) {
                return 2.0F;
            }

            if (40 < value.intValue() && value.intValue() <= 60) {
                return 3.0F;
            }

            if (60 < value.intValue() && value.intValue() <= 80) {
                return 4.0F;
            }

            if (80 < value.intValue()) {
                return 5.0F;
            }
        }

        return level;
    }
}
