// Stand-in for Amazon Publisher Services (com.amazon.device.ads), which no registry serves:
// no bid is asked for; every bid request fails with "no fill" through its callback.
package com.amazon.device.ads;

/** A won bid (never made here). */
public class DTBAdResponse {
}
