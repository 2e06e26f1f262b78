package com.seltevel.tools.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

public class FileUtilsTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void deleteRecursiveRemovesAWholeTree() throws Exception
    {
        File ads = folder.newFolder("ads", "cache");
        assertTrue(new File(ads, "video.mp4").createNewFile());
        FileUtils.deleteRecursive(folder.getRoot(), "ads", null, null);
        assertFalse(new File(folder.getRoot(), "ads").exists());
    }

    @Test
    public void deleteRefusesAnEmptyOrMissingPath() throws Exception
    {
        assertFalse(FileUtils.delete(""));
        assertFalse(FileUtils.delete(new File(folder.getRoot(), "missing")));
        assertTrue(FileUtils.delete(folder.newFile("image.png").getPath()));
    }
}
