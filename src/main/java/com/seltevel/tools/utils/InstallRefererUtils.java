/*
 * Reads the Play install referrer once per request and reports it to Unity as a
 * receivedInstallReferer event. requestInstallReferer builds the client on the caller's thread and
 * starts the connection on a lazily created single background thread. The listener then reads the
 * referrer, closes the client and dispatches the string, or null when anything went wrong. The
 * shared request_in_progress flag is set when a request starts and cleared in either callback,
 * which makes repeat calls no-ops until the current request answers.
 */
package com.seltevel.tools.utils;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.seltevel.tools.utils.DataStructures.EventData;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class InstallRefererUtils
{
    public static final String EVENT_RECEIVED_REFERER = "receivedInstallReferer";

    private static boolean request_in_progress = false;
    private static Executor backgroundExecutor;

    public static void requestInstallReferer(Context context)
    {
        // A second call while a request is open is dropped and gets no event of its own; the
        // pending event serves both callers.
        if(request_in_progress)
            return;

        if(backgroundExecutor == null)
            backgroundExecutor = Executors.newSingleThreadExecutor();

        request_in_progress = true;
        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();
        backgroundExecutor.execute(() -> getInstallReferrerFromClient(referrerClient));
    }
    private static void getInstallReferrerFromClient(InstallReferrerClient referrerClient)
    {
        referrerClient.startConnection(new InstallReferrerStateListener()
        {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode)
            {
                String referrer = null;
                // Any response code other than the three handled here falls through with referrer
                // still null.
                switch (responseCode)
                {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        try
                        {
                            referrer = referrerClient.getInstallReferrer().getInstallReferrer();
                        }
                        catch (RemoteException e)
                        {
                            Logger.d("InstallRefererUtils::getInstallReferrerFromClient " + e.getMessage());
                        }
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        Logger.d("InstallRefererUtils::getInstallReferrerFromClient " + "FEATURE_NOT_SUPPORTED");
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        Logger.d("InstallRefererUtils::getInstallReferrerFromClient " + "SERVICE_UNAVAILABLE");
                        break;
                }
                // The flag is cleared before dispatch, so a new request made in response to this
                // event is accepted.
                referrerClient.endConnection();
                request_in_progress = false;
                EventDispatcher.dispatch(new EventData(EVENT_RECEIVED_REFERER, referrer));
            }

            @Override
            public void onInstallReferrerServiceDisconnected()
            {
                // A lost service connection ends the request as a failure: the flag is reset and a
                // null referrer is sent.
                request_in_progress = false;
                EventDispatcher.dispatch(new EventData(EVENT_RECEIVED_REFERER, null));
            }
        });
    }
}
