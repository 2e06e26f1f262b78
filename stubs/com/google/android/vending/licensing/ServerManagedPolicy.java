// Stand-in for the Play licensing library's ServerManagedPolicy: access only on a LICENSED answer; the
// context and obfuscator are kept as the real policy takes them.
package com.google.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy extends StrictPolicy
{
    private final Context context;
    private final AESObfuscator obfuscator;

    public ServerManagedPolicy(Context context, AESObfuscator obfuscator)
    {
        this.context = context;
        this.obfuscator = obfuscator;
    }
}
