// Stand-in for the Play licensing library's LicenseChecker and the licence server behind it (neither is
// served here): the server always answers NOT_LICENSED, and the policy decides what the callback hears.
package com.google.android.vending.licensing;

import android.content.Context;

public class LicenseChecker
{
    private final Context context;
    private final Policy policy;
    private final String public_key;

    public LicenseChecker(Context context, Policy policy, String public_key)
    {
        this.context = context;
        this.policy = policy;
        this.public_key = public_key;
    }

    public void checkAccess(LicenseCheckerCallback callback)
    {
        policy.processServerResponse(Policy.NOT_LICENSED);
        if (policy.allowAccess())
            callback.allow(Policy.LICENSED);
        else
            callback.dontAllow(Policy.NOT_LICENSED);
    }

    public void onDestroy()
    {
    }
}
