package com.velnenor.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's log: each line goes to android.util.Log and is also kept here (the newest MAX_LINES),
 * so that the developer tools can list them.
 */
public final class AppLog
{
    static final int MAX_LINES = 500;
    static final ArrayList<String> lines = new ArrayList<String>();

    private AppLog()
    {
    }

    /**
     * Logs that the calling method was reached.
     */
    public static void d()
    {
        // [0] is getStackTrace, [1] this method, [2] its caller
        StackTraceElement caller = Thread.currentThread().getStackTrace()[2];
        d(caller.getClassName(), "reached " + caller.getMethodName() + ":" + caller.getLineNumber());
    }

    public static void d(String tag, String message)
    {
        Log.d(tag, message);
        keep("D", tag, message);
    }

    public static void w(String tag, String message)
    {
        Log.w(tag, message);
        keep("W", tag, message);
    }

    static synchronized void keep(String level, String tag, String message)
    {
        if (lines.size() == MAX_LINES)
            lines.remove(0);
        lines.add(level + "/" + tag + ": " + message);
    }

    /**
     * A copy of the kept lines, oldest first.
     */
    public static synchronized List<String> getAll()
    {
        return new ArrayList<String>(lines);
    }
}
