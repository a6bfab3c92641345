package com.velnenor.ui.debug;

import android.app.ActivityThread;
import android.os.Debug;

import com.sun.management.HotSpotDiagnosticMXBean;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;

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
        File dir = new File(ActivityThread.currentApplication().getFilesDir(), "media");
        dir.mkdirs();
        File file = new File(dir, "mem_dump_" + System.currentTimeMillis() + ".hprof");
        Debug.dumpHprofData(file.getAbsolutePath());
        // Off a device (a JVM running the Android classes) the call above writes nothing; there the
        // JVM dumps its own heap.
        if (!file.isFile())
            dumpJvmHeap(file);
        return file;
    }

    static void dumpJvmHeap(File file) throws IOException
    {
        HotSpotDiagnosticMXBean bean = ManagementFactory.getPlatformMXBean(HotSpotDiagnosticMXBean.class);
        // live objects only, as the device's dump
        bean.dumpHeap(file.getAbsolutePath(), true);
    }
}
