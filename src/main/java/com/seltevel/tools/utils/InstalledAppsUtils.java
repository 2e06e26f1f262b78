/*
 * Builds, once per process, the list of installed packages whose names contain one of five fixed
 * substrings, pairing each package name with its version name. The first call fills the static
 * app_list, and every later call returns that same list object, so apps installed or removed
 * afterwards are not reflected.
 */
package com.seltevel.tools.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.seltevel.tools.utils.DataStructures.AppData;

import java.util.ArrayList;
import java.util.List;

public class InstalledAppsUtils
{
    private static ArrayList<AppData> app_list = null;

    public static ArrayList<AppData> getAppList(Context context)
    {
        if(app_list != null)
            return app_list;

        app_list = new ArrayList<AppData>();

        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packs = pm.getInstalledPackages(0);
        for (int i = 0; i < packs.size(); i++)
        {
            PackageInfo app = packs.get(i);
            // Packages with no version or name, or whose value is the literal text "null", are
            // skipped.
            if ((app.versionName != null && !app.versionName.equals("null"))
            && (app.packageName != null && !app.packageName.equals("null")))
            {
                // contains matches the substring anywhere in the package name, not only as a
                // prefix.
                if (app.packageName.contains("com.seltevel")
                || app.packageName.contains("com.tutoplay.app")
                || app.packageName.contains("com.cuteandtinybabygames")
                || app.packageName.contains("games.sugarfree")
                || app.packageName.contains("com.spinmaster"))
                {
                    app_list.add(new AppData(app.packageName, app.versionName));
                }
            }

        }

        return app_list;
    }
}
