package com.seltevel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.seltevel.ads.TutoAds;
import com.seltevel.ads.activity.Panel;
import com.seltevel.ads.activity.Static;
import com.seltevel.ads.adloader.AdLoader;
import com.seltevel.tools.unity.UnityBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

import io.fenmelio.appconsent.unity.AppConsentAndroidUnityBridge;

/**
 * The start: plays the Unity game's part once. It calls each bridge as a game would and prints the
 * answers; the UnityPlayer stand-in prints the events that reach Unity. Run it with
 * mvn -B test -Dtest=UnityGameExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample
{
    @Test
    public void playTheGamesPart() throws Exception
    {
        Application app = Host.startApp();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2d9a8b7c6d");
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();

        UnityBridge.init(game, app);
        UnityBridge.setEventObjectName("NativeEvents");
        UnityBridge.setValue("coins", "10");
        System.out.println("UnityBridge.getValue(coins) = " + UnityBridge.getValue("coins", "0"));
        UnityBridge.requestDeviceId();

        TutoAds.init(app);
        System.out.println("TutoAds.initialized = " + TutoAds.initialized);

        AppConsentAndroidUnityBridge consent = new AppConsentAndroidUnityBridge();
        consent.setSDKOnReadyListener(new AppConsentAndroidUnityBridge.SDKOnReadyListener()
        {
            @Override public void onReadyOnSuccess() { System.out.println("AppConsent ready"); }
            @Override public void onReadyOnError(Throwable throwable) { System.out.println("AppConsent error: " + throwable); }
        });
        consent.setup(game, "3f2a9c1e-7b4d-4e8a-9c2f-1d6b8e0a5f73", false);
        System.out.println("AppConsent.presentNotice() = " + consent.presentNotice());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("AppConsent.consentGiven() after \"Accept all\" = " + consent.consentGiven());

        // The ad screens pulse without end: frames run only as the clock moves
        ShadowChoreographer.setPaused(true);
        try (Host.Tracking tracking = new Host.Tracking())
        {
            AdLoader.cacheAd(3, Host.ad(tracking, app.getCacheDir(), 0));
            Panel.ShowAd(game, app, false);
            System.out.println("Panel shown = " + (game.findViewById(R.id.panel_background) != null));

            Intent intent = new Intent(app, Static.class).putExtra("ad_model", Host.ad(tracking, app.getCacheDir(), 0));
            Static ad = Robolectric.buildActivity(Static.class, intent).setup().get();
            System.out.println("Static shown = " + (ad.findViewById(R.id.interstitial_default_ad_image) != null));
            System.out.println("tracking links called: " + tracking.take(4));
        }
    }
}
