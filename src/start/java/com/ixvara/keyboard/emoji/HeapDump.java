package com.ixvara.keyboard.emoji;

import android.os.Debug;

import com.sun.management.HotSpotDiagnosticMXBean;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDebug;

import java.io.IOException;
import java.lang.management.ManagementFactory;

/**
 * Part of the host: Robolectric's Debug.dumpHprofData writes nothing; here the JVM that runs the
 * app dumps its heap (live objects only, as a device does). Registered in robolectric.properties.
 */
@Implements(Debug.class)
public class HeapDump extends ShadowDebug
{
    @Implementation
    protected static void dumpHprofData(String fileName) throws IOException
    {
        ManagementFactory.getPlatformMXBean(HotSpotDiagnosticMXBean.class).dumpHeap(fileName, true);
    }
}
