package com.seltevel.tools.utils.DataStructures;

/** An installed app of the maker's: its package name and version. */
public class AppData
{
    private final String bundle_id;
    private final String version;

    public AppData(String bundle_id, String version)
    {
        this.bundle_id = bundle_id;
        this.version = version;
    }

    public String getBundleID() { return bundle_id; }
}
