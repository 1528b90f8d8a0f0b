// Stand-in for the Adjust SDK's attribution (com.adjust.sdk:adjust-android, not served): where an
// install came from, as the app reads it.
package com.adjust.sdk;

public class AdjustAttribution {
    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
}
