package com.seltevel.tools.licensing;

import android.content.Context;
import android.provider.Settings;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.Policy;
import com.google.android.vending.licensing.ServerManagedPolicy;
import com.google.android.vending.licensing.StrictPolicy;
import com.seltevel.tools.utils.DataStructures.EventData;
import com.seltevel.tools.utils.EventDispatcher;

public class GooglePlayLicensingWrapper
{
    public static final String EVENT_LICENSE_RESULT = "receivedGooglePlayDRM";
    /** callbackPolicy value for the strict policy; any other value takes the server-managed one. */
    public static final int POLICY_STRICT = 0;

    /** Checks the licence with Google Play; the outcome reaches Unity as "allow:", "dontAllow:" or "applicationError:" and its code. */
    public static void verifyLicense(Context context, String publicKey, String salt, int callbackPolicy)
    {
        Policy policy;
        if (callbackPolicy == POLICY_STRICT)
        {
            policy = new StrictPolicy();
        }
        else
        {
            String device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            policy = new ServerManagedPolicy(context, new AESObfuscator(salt.getBytes(), context.getPackageName(), device_id));
        }
        LicenseChecker checker = new LicenseChecker(context, policy, publicKey);
        checker.checkAccess(new LicenseCheckerCallback()
        {
            @Override
            public void allow(int reason) { report("allow", reason); }

            @Override
            public void dontAllow(int reason) { report("dontAllow", reason); }

            @Override
            public void applicationError(int errorCode) { report("applicationError", errorCode); }

            private void report(String outcome, int code)
            {
                checker.onDestroy();
                EventDispatcher.dispatch(new EventData(EVENT_LICENSE_RESULT, outcome + ":" + code));
            }
        });
    }
}
