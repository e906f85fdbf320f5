/*
 * A lazily created singleton holds the log directory. start launches at most one daemon thread,
 * which runs logcat filtered to this process's pid and appends its output to the file.
 */
package com.up.sn.util.Log;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies this process's logcat output into files/log/logcat.txt.
 */
public class LogcatHelper {
    private static LogcatHelper instance;
    private final File dir;
    private Thread dumper;

    private LogcatHelper(Context context) {
        dir = new File(context.getFilesDir(), "log");
    }

    /**
     * Synchronized so concurrent first calls create one instance. Contexts passed after the first
     * call are ignored.
     */
    public static synchronized LogcatHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LogcatHelper(context);
        }
        return instance;
    }

    public synchronized void start() {
        // Later calls return here, so a process never runs two copies of logcat.
        if (dumper != null) {
            return;
        }
        dir.mkdirs();
        dumper = new Thread(new Runnable() {
            @Override
            public void run() {
                // Opened for appending, so output from earlier runs stays in the file.
                try (OutputStream out = new FileOutputStream(new File(dir, "logcat.txt"), true)) {
                    Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time",
                            "--pid=" + android.os.Process.myPid()});
                    InputStream in = process.getInputStream();
                    byte[] buffer = new byte[4096];
                    // read blocks while logcat runs. The loop ends only when logcat's output
                    // closes.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    // No logcat on this device: nothing to copy.
                }
            }
        }, "logcat");
        // A daemon thread, so this endless copy does not keep the process from exiting.
        dumper.setDaemon(true);
        dumper.start();
    }
}
