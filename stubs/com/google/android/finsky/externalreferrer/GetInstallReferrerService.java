// Stand-in for the Play Store's install-referrer service (the Play Store is not served here): a binder
// of the install-referrer library's service interface that answers the referrer and timestamps it is given.
package com.google.android.finsky.externalreferrer;

import android.os.Bundle;

public class GetInstallReferrerService extends IGetInstallReferrerService.Stub
{
    private final String referrer;
    private final long click_timestamp_seconds;
    private final long install_begin_timestamp_seconds;

    public GetInstallReferrerService(String referrer, long click_timestamp_seconds, long install_begin_timestamp_seconds)
    {
        this.referrer = referrer;
        this.click_timestamp_seconds = click_timestamp_seconds;
        this.install_begin_timestamp_seconds = install_begin_timestamp_seconds;
    }

    /** The library's only call: the referrer details for the package named in the request. */
    @Override
    public Bundle c(Bundle request)
    {
        Bundle details = new Bundle();
        details.putString("install_referrer", referrer);
        details.putLong("referrer_click_timestamp_seconds", click_timestamp_seconds);
        details.putLong("install_begin_timestamp_seconds", install_begin_timestamp_seconds);
        details.putBoolean("google_play_instant", false);
        return details;
    }
}
