/*
 * Hands the string fetched by a GetStringTask to that task's callback when TaskRunner runs this
 * task.
 */
package com.ironsource.adqualitysdk.sdk.storage;

import java.io.UnsupportedEncodingException;

final class GetStringResultTask extends Task {
   private GetStringTask task;
   private String value;

   GetStringResultTask(GetStringTask task, String value) {
      this.task = task;
      this.value = value;
   }

   @Override
   public final void runTask() throws UnsupportedEncodingException {
      this.task.callback.onResult(this.value);
   }
}
