/*
 * Removes one listener from the ticker's set; a frame pass already iterating its snapshot may
 * still tick it.
 */
package com.ironsource.adqualitysdk.sdk.storage;

final class RemoveListenerTask extends Task {
   private FrameTicker ticker;
   private TickListener listener;

   RemoveListenerTask(FrameTicker ticker, TickListener listener) {
      this.ticker = ticker;
      this.listener = listener;
   }

   @Override
   public final void runTask() {
      this.ticker.listeners.remove(this.listener);
   }
}
