/*
 * Reads up to count stored JSON strings from the reader's KeyValueStore and parses each into a
 * CachedItem, built from a nested object plus an optional string field. It reports the list
 * through a ReadEventsSuccessTask. Entries that fail to parse are logged with their raw text and
 * skipped. If runTask throws, onError reports an empty list instead.
 */
package com.ironsource.adqualitysdk.sdk.storage;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class ReadEventsTask extends Task {
    private static int cipherCounterA = 1;
    private static char cipherKeyA = 6515;
    private static int cipherCounterB = 0;
    private static char cipherKeyB = 42453;
    private static char cipherKeyC = 14567;
    private static char cipherKeyD = 11127;

    private EventReader reader;
    private int count;
    final EventReader.ListCallback callback;

    ReadEventsTask(EventReader reader, int count, EventReader.ListCallback listCallback) {
        this.reader = reader;
        this.count = count;
        this.callback = listCallback;
    }

    @Override
    public final void runTask() {
        List items = new ArrayList();
        KeyValueStore store = EventReader.getStore(this.reader);
        EventReader eventReader = this.reader;
        // With size 0 and an unspecified measure spec of 0, getDefaultSize returns 0, so the key
        // length is 1.
        String key = decrypt("", View.getDefaultSize(0, 0) + 1).intern();

        for (String str : store.getAll(EventReader.storeKey(eventReader, key), this.count).values()) {
            try {
                JSONObject jSONObject = new JSONObject(str);

                // The pressed-state duration is a few milliseconds, so shifting it by 16 gives 0
                // and the field-name length is 8.
                int pressedStateDuration = 8 - (ViewConfiguration.getPressedStateDuration() >> 16);
                JSONObject jSONObject2 = jSONObject.getJSONObject(decrypt("", pressedStateDuration).intern());
                // axisFromString returns -1 for an unknown name, so this length is 4.
                pressedStateDuration = MotionEvent.axisFromString("") + 5;
                // getJSONObject throws when the nested field is missing, which sends the entry to
                // the catch block; optString turns a missing second field into an empty string.
                items.add(new CachedItem(jSONObject2, jSONObject.optString(decrypt("", pressedStateDuration).intern())));
            } catch (Exception e) {
                String tag = EventReader.getTag(this.reader);

                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Elapsed time since boot is positive, so signum is 1 and the message length is
                // 12.
                String message = decrypt("", 13 - Long.signum(elapsedRealtime)).intern();
                // The minimum fling velocity is small, so the shift gives 0 and the prefix length
                // is 44; the raw entry that failed is appended to it.
                Logger.log(tag, message, decrypt("", 44 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)) + str, true);
                continue;
            }
            cipherCounterA = (cipherCounterB + 101) % 128;
        }
        TaskRunner.execute(new ReadEventsSuccessTask(this, items));
        int next = cipherCounterA + 23;
        cipherCounterB = next % 128;
        if (next % 2 != 0) {
            int i2 = 51 / 0;
        }
    }

    @Override
    public final void onError(Throwable th) {
        super.onError(th);
        TaskRunner.execute(new ReadEventsEmptyTask(this));
        int next = cipherCounterA + 107;
        cipherCounterB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Holds StringDecoderState.lock because index is a shared static. The loop decodes pairs of
     * chars with 16 rounds of mixing keyed by the four static chars, in 16-bit char arithmetic;
     * sum starts at 58224 and drops by 40503 each round. The input must have an even length, and i
     * must not exceed that length.
     */
    private static String decrypt(String str, int i) {
        char[] charArray;
        if (str != null) {
            charArray = str.toCharArray();
        } else {
            charArray = null;
        }
        synchronized (StringDecoderState.lock) {
            int length = charArray.length;
            char[] output = new char[length];
            StringDecoderState.index = 0;
            char[] block = new char[2];
            while (StringDecoderState.index < charArray.length) {
                block[0] = (char) charArray[StringDecoderState.index];
                block[1] = (char) charArray[StringDecoderState.index + 1];
                int sum = 58224;
                int round = 0;
                while (round < 16) {
                    block[1] = (char) (block[1] - ((block[0] + sum) ^ (((block[0] << 4) + cipherKeyB) ^ ((block[0] >>> 5) + cipherKeyA))));
                    block[0] = (char) (block[0] - (((block[1] + sum) ^ ((block[1] << 4) + cipherKeyD)) ^ ((block[1] >>> 5) + cipherKeyC)));
                    sum -= 40503;
                    round++;
                }
                output[StringDecoderState.index] = (char) block[0];
                output[StringDecoderState.index + 1] = (char) block[1];
                StringDecoderState.index += 2;
            }
            str = new String(output, 0, i);
        }
        return str;
    }
}
