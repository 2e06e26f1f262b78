/*
 * Bridges Choreographer frame callbacks to a Task: each frame runs the wrapped task at once
 * through TaskRunner.runNow.
 */
package com.ironsource.adqualitysdk.sdk.storage;

import android.view.Choreographer;

final class FrameCallbackAdapter implements Choreographer.FrameCallback {
   private Task task;

   FrameCallbackAdapter(Task task) {
      this.task = task;
   }

   @Override
   public final void doFrame(long frameTimeNanos) {
      TaskRunner.runNow(this.task);
   }
}
