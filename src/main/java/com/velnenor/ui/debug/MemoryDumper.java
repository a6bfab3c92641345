package com.velnenor.ui.debug;

import android.app.ActivityThread;
import android.os.Debug;

import com.velnenor.MediaContentProvider;

import java.io.File;
import java.io.IOException;

/**
 * Writes a heap dump (hprof) of the app into its files dir, in the media folder that
 * MediaContentProvider serves, so that it can be shared.
 */
final class MemoryDumper
{
    private MemoryDumper()
    {
    }

    static File dump() throws IOException
    {
        File dir = MediaContentProvider.mediaFolder(ActivityThread.currentApplication());
        dir.mkdirs();
        File file = new File(dir, "mem_dump_" + System.currentTimeMillis() + ".hprof");
        Debug.dumpHprofData(file.getAbsolutePath());
        return file;
    }
}
