/*
 * Reports this process's memory use and the device's total RAM in megabytes. Used memory comes
 * from a cache: the first getCurrentlyUsedMemory call takes a reading directly and starts a
 * background thread that rereads it every 1000 ms and stores it under the lock. Later calls
 * therefore return a value up to about a second old. Total memory reuses one ActivityManager and
 * one MemoryInfo, both created on the first call.
 */
package com.seltevel.tools.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import java.util.concurrent.locks.ReentrantLock;

public class MemoryUtils
{
    private static final int NEXT_UPDATE_OFFSET = 1000;
    private static final int BYTES_IN_MB = 1024 * 1024;

    private static ActivityManager.MemoryInfo activityMemoryInfo;
    private static ActivityManager activityManager;
    private static Debug.MemoryInfo processMemoryInfo = new Debug.MemoryInfo();

    private static boolean threadStarted = false;
    private static int lastMemory = 0;

    private static final ReentrantLock lock = new ReentrantLock();

    /**
     * Loops until interrupted; an interrupt prints the stack trace and ends the updates, leaving
     * lastMemory frozen at its last value.
     */
    private static Thread thread = new Thread()
    {
        @Override
        public void run()
        {
            try
            {
                while (true)
                {
                    sleep(NEXT_UPDATE_OFFSET);
                    int currently = getCurrentMemory();

                    lock.lock();
                    lastMemory = currently;
                    lock.unlock();
                }
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
    };


    public static int getCurrentlyUsedMemory(Context context)
    {
        if (!threadStarted) {
            thread.start();
            threadStarted = true;

            // Reads once right away so the first call does not return 0 while the thread's first
            // one-second sleep runs.
            lastMemory = getCurrentMemory();
        }
        return lastMemory;
    }

    private static int getCurrentMemory()
    {
        Debug.getMemoryInfo(processMemoryInfo);
        // Total PSS is in kilobytes, so dividing by 1024 gives megabytes; for example, 153600 kB
        // gives 150.
        return processMemoryInfo.getTotalPss() / 1024;
    }

    /**
     * The context is read only on the first call, to fetch the ActivityManager.
     */
    public static int getTotalAvailableMemory(Context context)
    {
        if (activityMemoryInfo == null)
        {
            activityMemoryInfo = new ActivityManager.MemoryInfo();
            activityManager = (ActivityManager) context.getSystemService(
                    Context.ACTIVITY_SERVICE
            );
        }

        activityManager.getMemoryInfo(activityMemoryInfo);
        // totalMem is in bytes, so 4294967296 bytes divided by 1048576 gives 4096 MB, with any
        // remainder truncated.
        return (int) (activityMemoryInfo.totalMem / BYTES_IN_MB);
    }
}
