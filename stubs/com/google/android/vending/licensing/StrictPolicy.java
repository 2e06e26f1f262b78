// Stand-in for the Play licensing library's StrictPolicy: access only on a LICENSED answer.
package com.google.android.vending.licensing;

public class StrictPolicy implements Policy
{
    private int last_response = RETRY;

    @Override
    public void processServerResponse(int response) { last_response = response; }

    @Override
    public boolean allowAccess() { return last_response == LICENSED; }
}
