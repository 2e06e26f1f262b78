/*
 * Singleton that drives per-frame ticks for registered listeners. Its public methods only post
 * tasks to TaskRunner, and those tasks change the listener set, the scheduled flag and the frame
 * callback. FrameTask keeps looping by re-arming itself while scheduled is true. Lifecycle
 * registration attaches callbacks that clear the flag on pause and restart the loop on resume.
 */
package com.ironsource.adqualitysdk.sdk.storage;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashSet;
import java.util.Set;

public final class FrameTicker {
    private static FrameTicker instance;
    Handler handler = new Handler(Looper.getMainLooper());
    Set<TickListener> listeners = new HashSet();
    Choreographer.FrameCallback frameCallback;
    boolean scheduled;
    ActivityCallbacks lifecycleCallback;

    /**
     * Always returns false; callers use it only to clear the flag so the running FrameTask stops
     * at its next step.
     */
    static boolean resetScheduled(FrameTicker ticker) {
        ticker.scheduled = false;
        return false;
    }

    public static synchronized FrameTicker getInstance() {
        if (instance == null) {
            instance = new FrameTicker();
        }

        return instance;
    }

    private FrameTicker() {
    }

    public final synchronized void registerLifecycle() {
        TaskRunner.post(new RegisterLifecycleTask(this));
    }

    public final void addListener(TickListener listener) {
        TaskRunner.post(new AddListenerTask(this, listener));
    }

    public final void removeListener(TickListener listener) {
        TaskRunner.post(new RemoveListenerTask(this, listener));
    }

    // Starts the frame loop if it is not running and there are listeners.
    static void scheduleIfNeeded(FrameTicker ticker) {
        // The scheduled flag keeps only one FrameTask chain alive; a call made while the loop is
        // running does nothing.
        if (!ticker.scheduled && !new HashSet<>(ticker.listeners).isEmpty()) {
            ticker.scheduled = true;
            TaskRunner.post(new FrameTask(ticker));
        }
    }

    static Set<TickListener> copyListeners(FrameTicker ticker) {
        return new HashSet<>(ticker.listeners);
    }
}
