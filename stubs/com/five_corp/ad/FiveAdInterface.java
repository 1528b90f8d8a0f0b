// Stand-in for the Five ad SDK (com.five_corp.ad, ads; no registry serves it): what its ads share.
package com.five_corp.ad;

public interface FiveAdInterface {
    void setListener(FiveAdListener listener);

    /** Asks for an ad; the answer comes later through the listener. */
    void loadAdAsync();
}
