/*
 * Activity lifecycle hooks for the frame ticker: a pause posts a PausedTask that stops the frame
 * loop, and a resume posts a ResumedTask that restarts it if any listeners exist.
 */
package com.ironsource.adqualitysdk.sdk.storage;

import android.app.Activity;

final class LifecycleCallbacks extends ActivityCallbacks {
    final RegisterLifecycleTask registerTask;

    LifecycleCallbacks(RegisterLifecycleTask registerTask) {
        this.registerTask = registerTask;
    }

    @Override
    public final void onPaused(Activity activity) {
        TaskRunner.post(new PausedTask(this));
    }

    @Override
    public final void onResumed(Activity activity) {
        TaskRunner.post(new ResumedTask(this));
    }
}
