/*
 * One shared instance becomes the default handler once init has given it a directory, and it
 * remembers the handler it replaced. A crash appends a timestamp line, the thread name and the
 * stack trace, then goes on to that earlier handler.
 */
package com.up.sn.util.Log;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes an uncaught exception to files/log/crash.txt, then hands it on to the previous handler.
 */
public class CrashHandler2 implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler2 instance = new CrashHandler2();
    private Thread.UncaughtExceptionHandler previous;
    private File dir;

    public static CrashHandler2 getInstance() {
        return instance;
    }

    public void init(Context context) {
        dir = new File(context.getFilesDir(), "log");
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second init keeps the first saved handler. Saving itself as previous would make every
        // crash call itself without end.
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        dir.mkdirs();
        // true opens the file for appending, so earlier crashes stay in it.
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "crash.txt"), true))) {
            out.println(System.currentTimeMillis() + " " + thread.getName());
            e.printStackTrace(out);
        } catch (IOException ignored) {
            // The crash still goes on to the previous handler.
        }
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
