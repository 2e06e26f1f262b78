package io.fenmelio.appconsent.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.util.Log;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import io.fenmelio.appconsent_logger.tree.ACDebugTree;
import io.fenmelio.appconsent_logger.type.ACLogType;

@RunWith(RobolectricTestRunner.class)
public class AppConsentAndroidUnityBridgeTest
{
    private static final String APP_KEY = "3f2a9c1e-7b4d-4e8a-9c2f-1d6b8e0a5f73";

    private Activity activity;
    private AppConsentAndroidUnityBridge bridge;
    private final List<String> ready = new ArrayList<>();

    @Before
    public void setUp()
    {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        bridge = new AppConsentAndroidUnityBridge();
        bridge.setSDKOnReadyListener(new AppConsentAndroidUnityBridge.SDKOnReadyListener()
        {
            @Override public void onReadyOnSuccess() { ready.add("success"); }
            @Override public void onReadyOnError(Throwable throwable) { ready.add("error"); }
        });
    }

    @Test
    public void setupWithAGoodKeyIsReadyAndInitialized()
    {
        bridge.setup(activity, APP_KEY, true);
        assertEquals(List.of("success"), ready);
        assertTrue(bridge.isSdkInitialized());
        assertTrue(bridge.isSubjectToGDPR());

        AppConsentAndroidUnityBridge other = new AppConsentAndroidUnityBridge();
        other.setup(activity, APP_KEY, false);
        assertFalse(other.isSubjectToGDPR());
    }

    @Test
    public void blankOrMalformedKeysAreRefused()
    {
        bridge.setup(activity, "", false);
        bridge.setup(activity, "not-a-key", false);
        bridge.setup(activity, APP_KEY.substring(1), false);
        assertTrue(ready.isEmpty());
        assertFalse(bridge.presentNotice());
    }

    @Test
    public void everyCallBeforeSetupLogsAndAnswersFalse()
    {
        assertFalse(bridge.presentNotice());
        assertFalse(bridge.presentSettings());
        assertFalse(bridge.consentGiven());
        assertFalse(bridge.isSubjectToGDPR());
        assertFalse(bridge.userAcceptAll());
        assertFalse(bridge.allConsentablesAllowed());
        assertFalse(bridge.extraVendorAllowed("vendor"));
        assertFalse(bridge.consentableAllowed(1, 0));
        bridge.clearConsents();
        long errors = ShadowLog.getLogsForTag("AppConsentAndroidUnityBridge").stream()
                .filter(log -> log.type == Log.ERROR && log.msg.startsWith("The CMP has didn't been initialized yet")).count();
        assertEquals(9, errors);
    }

    @Test
    public void acceptAllAllowsEveryKnownConsentable()
    {
        bridge.setup(activity, APP_KEY, false);
        bridge.clearConsents();
        assertFalse(bridge.consentGiven());
        assertTrue(bridge.presentNotice());
        press(DialogInterface.BUTTON_POSITIVE, "Accept all");

        assertTrue(bridge.consentGiven());
        assertTrue(bridge.userAcceptAll());
        assertTrue(bridge.allConsentablesAllowed());
        assertTrue(bridge.extraVendorAllowed("vendor"));
        assertTrue(bridge.consentableAllowed(1, 0));
        assertFalse(bridge.consentableAllowed(1, 42));

        assertFalse(bridge.presentNotice());
        assertTrue(bridge.presentSettings());
        bridge.clearConsents();
        assertTrue(bridge.presentNotice());
    }

    @Test
    public void refuseAllAllowsNothing()
    {
        bridge.setup(activity, APP_KEY, false);
        bridge.clearConsents();
        List<Boolean> updates = new ArrayList<>();
        AppConsentAndroidUnityBridge.CheckForUpdateListener listener = new AppConsentAndroidUnityBridge.CheckForUpdateListener()
        {
            @Override public void onCheckForUpdateResult(boolean isNeedToUpdate) { updates.add(isNeedToUpdate); }
            @Override public void onCheckForUpdateError(Throwable throwable) { }
        };
        bridge.checkForUpdate(listener);
        assertTrue(bridge.presentNotice());
        press(DialogInterface.BUTTON_NEGATIVE, "Refuse all");

        assertTrue(bridge.consentGiven());
        assertFalse(bridge.userAcceptAll());
        assertFalse(bridge.allConsentablesAllowed());
        assertFalse(bridge.extraVendorAllowed("vendor"));
        assertFalse(bridge.consentableAllowed(1, 0));
        bridge.checkForUpdate(listener);
        assertEquals(List.of(true, false), updates);
    }

    @Test
    public void debugTreeWritesEachTypeAtItsLevelWithItsTag()
    {
        ACDebugTree tree = new ACDebugTree();
        tree.log(ACLogType.INFO, "consent", "hello", null);
        tree.log(ACLogType.WARNING, "consent", "careful", null);
        tree.log(ACLogType.ERROR, "consent", "broken", null);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("consent");
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals(ACLogType.INFO.getTag() + " hello", logs.get(0).msg);
        assertEquals(Log.WARN, logs.get(1).type);
        assertEquals(ACLogType.WARNING.getTag() + " careful", logs.get(1).msg);
        assertEquals(Log.ERROR, logs.get(2).type);
        assertEquals(ACLogType.ERROR.getTag() + " broken", logs.get(2).msg);
    }

    private static void press(int which, String label)
    {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(label, dialog.getButton(which).getText().toString());
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
