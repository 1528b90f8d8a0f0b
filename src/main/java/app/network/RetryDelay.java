/*
 * Computes an exponential backoff delay in milliseconds: initialDelaySeconds times multiplier to
 * the power attempts minus one, scaled by a random factor in the range one plus or minus
 * jitterFactor.
 */
package app.network;

import kotlin.random.Random;

public abstract class RetryDelay {
    public static final long computeDelay(int attempts, double initialDelaySeconds, double multiplier, double jitterFactor) {
        // Example: 0.5 s, multiplier 4, attempts 3 gives 0.5 * 16 = 8 s. With jitter 0.5 the
        // factor lies in [0.5, 1.5), giving 4000 ms to just under 12000 ms.
        double delay = initialDelaySeconds * Math.pow(multiplier, (double)(attempts - 1));
        double jitter = Random.Default.nextDouble(1 - jitterFactor, 1 + jitterFactor);
        // The cast truncates the fraction toward zero.
        return (long)(delay * jitter * 1000);
    }

    // Applies the default arguments selected by mask.
    public static long computeDelayWithDefaults(int attempts, double initialDelaySeconds, double multiplier, double jitterFactor, int mask, Object marker) {
        if ((mask & 2) != 0) {
            initialDelaySeconds = 0.5D;
        }

        if ((mask & 4) != 0) {
            multiplier = 4.0D;
        }

        if ((mask & 8) != 0) {
            jitterFactor = 0.5D;
        }

        return computeDelay(attempts, initialDelaySeconds, multiplier, jitterFactor);
    }
}
