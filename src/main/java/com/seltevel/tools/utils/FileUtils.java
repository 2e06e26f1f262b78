/*
 * Deletes files and directory trees and logs each failure with an optional caller-supplied prefix
 * and tag, returning false on problems instead of throwing. The String and name-based overloads
 * only check arguments and build a File. They then hand off to delete(File, ...) or
 * deleteRecursive(File, ...), which do the real work. deleteRecursive walks children first and
 * removes each entry through delete(File, ...).
 */
package com.seltevel.tools.utils;

import java.io.File;

public class FileUtils
{
    /**
     * These short overloads use no prefix and the default tag.
     */
    public static boolean delete(String path){ return FileUtils.delete(path, null, Logger.TAG);}
    public static boolean delete(File file){ return FileUtils.delete(file, null, Logger.TAG);}

    /**
     * The prefix built here serves only this method's own log line. debug_message is passed on
     * unchanged because delete(File, ...) appends its own colon, so "cleanup" becomes
     * "cleanup:FileUtils:delete ..." once, not twice.
     */
    public static boolean delete(String path, String debug_message, String tag)
    {
        String prefix;
        if (debug_message != null && !debug_message.isEmpty())
            prefix = debug_message + ":";
        else
            prefix = "";

        if (tag == null || tag.isEmpty())
            tag = Logger.TAG;

        if (path == null || path.isEmpty())
        {
            Logger.d(tag, prefix + "FileUtils:delete Failed. Provided path is empty");
            return false;
        }

        try
        {
            return FileUtils.delete(new File(path), debug_message, tag);
        }
        catch (Exception e)
        {
            return false;
        }
    }
    public static boolean delete(File file, String debug_message, String tag)
    {
        if (debug_message != null && !debug_message.isEmpty())
            debug_message = debug_message + ":";
        else
            debug_message = "";

        if (tag == null || tag.isEmpty())
            tag = Logger.TAG;

        if (file == null)
        {
            Logger.d(tag, debug_message + "FileUtils:delete Failed. Provided null File");
            return false;
        }

        // A missing file counts as a failure and returns false, so callers cannot read the result
        // as "the file is gone".
        if(!file.exists())
        {
            Logger.d(tag, debug_message + "FileUtils:delete Failed. File doesn't exist at the provided path: " + file.getAbsolutePath());
            return false;
        }

        try
        {
            // File.delete returns false instead of throwing for most failures, including a
            // directory that still has entries.
            if (!file.delete())
            {
                Logger.d(tag, debug_message + "FileUtils:delete Failed. Couldn't delete file at path: " + file.getAbsolutePath() + "\nMake sure you have permission to delete files.");
                return false;
            }
        }
        catch (Exception e)
        {
            Logger.d(tag, debug_message + "FileUtils:delete Failed. File doesn't exist at the provided path: " + file.getAbsolutePath());
            return false;
        }

        return true;
    }

    public static void deleteRecursive(String dirName, String name, String debug_message, String tag)
    {
        String prefix;
        if(debug_message != null && !debug_message.isEmpty())
            prefix = debug_message + ":";
        else
            prefix = "";

        if(tag == null || tag.isEmpty())
            tag = Logger.TAG;

        if(dirName == null || name == null)
        {
            Logger.d(tag, prefix + "FileUtils:deleteRecursive Failed. provided a null path.");
            return;
        }
        File fileDirectory = new File(dirName, name);
        FileUtils.deleteRecursive(fileDirectory, debug_message, tag);
    }
    /**
     * Works depth-first, removing children before their parent because a non-empty directory
     * cannot be deleted. A plain file skips the listing and is deleted directly. Failures are
     * logged per entry, but the walk carries on and returns nothing.
     */
    public static void deleteRecursive(File fileOrDirectory, String debug_message, String tag)
    {
        if(fileOrDirectory == null)
            return;

        if (fileOrDirectory.isDirectory())
        {
            File[] children = fileOrDirectory.listFiles();
            // listFiles returns null when the directory can't be read
            if (children != null)
                for (File child : children)
                    deleteRecursive(child, debug_message, tag);
        }

        // If any child failed, or the directory could not be listed, this delete fails and only
        // logs.
        FileUtils.delete(fileOrDirectory, debug_message, tag);
    }
    /**
     * Deletes the entry name inside fileDirectory; if either argument is null it returns quietly
     * with no log, unlike the String overload.
     */
    public static void deleteRecursive(File fileDirectory, String name, String debug_message, String tag)
    {
        if(fileDirectory == null || name == null)
            return;

        File target = new File(fileDirectory, name);
        FileUtils.deleteRecursive(target, debug_message, tag);
    }
}
