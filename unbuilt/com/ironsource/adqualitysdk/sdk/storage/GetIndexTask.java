/*
 * Reads an int from the reader's KeyValueStore under a key built from a decoded constant, then
 * reports it to the callback through a GetIndexResultTask.
 */
package com.ironsource.adqualitysdk.sdk.storage;

import android.os.Process;

final class GetIndexTask extends Task {
   private static int counterSeed;
   private static int counter = 1;
   private static long cipherKey = 3392674234464307695L;

   private EventReader reader;
   final EventReader.IndexCallback callback;

   GetIndexTask(EventReader reader, EventReader.IndexCallback callback) {
      this.reader = reader;
      this.callback = callback;
   }

   @Override
   public final void runTask() {
      KeyValueStore store = EventReader.getStore(this.reader);
      EventReader eventReader = this.reader;
      // The decoded length is ((priority + 20) >> 6) + 1; for priorities from -20 to 19 the sum is
      // 0 to 39, so the shift gives 0 and the length is 1.
      String key = decrypt("", ((Process.getThreadPriority(0) + 20) >> 6) + 1).intern();

      int index = store.getInt(EventReader.storeKey(eventReader, key));
      TaskRunner.execute(new GetIndexResultTask(this, index));
      counter = (counterSeed + 5) % 128;
   }

   /**
    * Holds CipherContext.lock because index and offset are shared statics. prepareBuffer builds
    * the working array. From position 4 onward, each char is XORed with one of the first four
    * chars (index mod 4) and with the low 16 bits of (index - 4) times cipherKey. The result
    * leaves out the first four chars.
    */
   private static String decrypt(String str, int decryptedLength) {
      char[] encryptedArray;
      if (str != null) {
         encryptedArray = str.toCharArray();
      } else {
         encryptedArray = null;
      }

      synchronized (CipherContext.lock) {
         char[] decryptedArray = CipherContext.prepareBuffer(cipherKey, encryptedArray, decryptedLength);
         CipherContext.index = 4;

         while (CipherContext.index < decryptedArray.length) {
            CipherContext.offset = CipherContext.index - 4;
            decryptedArray[CipherContext.index] = (char)(decryptedArray[CipherContext.index] ^ decryptedArray[CipherContext.index % 4] ^ (char)(CipherContext.offset * cipherKey));
            CipherContext.index++;
         }

         str = new String(decryptedArray, 4, decryptedArray.length - 4);
      }

      return str;
   }
}
