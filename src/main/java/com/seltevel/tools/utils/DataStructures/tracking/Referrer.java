package com.seltevel.tools.utils.DataStructures.tracking;

/** An ad click recorded for an app: the clicked bundle id, its production app id, the referrer and the click time in seconds. */
public class Referrer
{
    private final String bundle_id;
    private final int production_app_id;
    private final String referrer;
    private final long timestamp;

    public Referrer(String bundle_id, int production_app_id, String referrer, long timestamp)
    {
        this.bundle_id = bundle_id;
        this.production_app_id = production_app_id;
        this.referrer = referrer;
        this.timestamp = timestamp;
    }

    public String getReferrer() { return referrer; }
    public long getTimestamp() { return timestamp; }
}
