// Stand-in for the Play licensing library's AESObfuscator: holds the salt, package and device id that
// the real one derives its key from; the stand-in stores nothing, so it encrypts nothing.
package com.google.android.vending.licensing;

public class AESObfuscator
{
    private final byte[] salt;
    private final String application_id;
    private final String device_id;

    public AESObfuscator(byte[] salt, String application_id, String device_id)
    {
        this.salt = salt;
        this.application_id = application_id;
        this.device_id = device_id;
    }
}
