package com.seltevel.tools.Anr;

import com.github.anrwatchdog.ANRWatchDog;
import com.seltevel.tools.utils.DataStructures.EventData;
import com.seltevel.tools.utils.EventDispatcher;

public class ANRWrapper
{
    public static final String EVENT_ANR = "anrDetected";

    /** Reports to Unity each main-thread stall longer than timeout milliseconds. */
    public static void init(int timeout)
    {
        new ANRWatchDog(timeout)
                .setANRListener(error -> EventDispatcher.dispatch(new EventData(EVENT_ANR, error.getMessage())))
                .start();
    }
}
