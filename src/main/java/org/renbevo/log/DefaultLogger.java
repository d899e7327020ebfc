/*
 * Writes timestamped, level-tagged lines to one static PrintStream shared by every instance. Each
 * method that takes a Throwable prints its message and then its stack trace to that same stream.
 */
package org.renbevo.log;

import java.io.PrintStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DefaultLogger implements Logger {
    /**
     * This field is static, so calling setOut on any instance redirects the output of all
     * instances.
     */
    public static PrintStream out = System.out;

    /**
     * Each thread gets its own SimpleDateFormat because that class is not safe for concurrent use.
     * The stamp runs from a two-digit year down to milliseconds.
     */
    private static ThreadLocal<DateFormat> df =
            ThreadLocal.withInitial(() -> new SimpleDateFormat("yy-MM-dd HH:mm:ss.SSS"));

    public void setOut(PrintStream out) {
        DefaultLogger.out = out;
    }

    public void error(String message, Throwable ex) {
        error(message);
        error(ex);
    }

    public void error(String message) {
        out.println(df.get().format(new Date()) + " [ERROR] " + message);
    }

    public void error(Throwable ex) {
        out.println(df.get().format(new Date()) + " [ERROR] " + ex.getMessage());
        ex.printStackTrace(out);
    }

    public void warn(String message, Throwable ex) {
        warn(message);
        // The exception is written inline with the [WARN] tag because there is no warn(Throwable)
        // overload to delegate to, unlike error and trace. A Throwable with no message prints as
        // "null".
        out.println(df.get().format(new Date()) + " [WARN] " + ex.getMessage());
        ex.printStackTrace(out);
    }

    public void warn(String message) {
        out.println(df.get().format(new Date()) + " [WARN] " + message);
    }

    public void info(String message) {
        out.println(df.get().format(new Date()) + " [INFO] " + message);
    }

    public void debug(String message) {
        out.println(df.get().format(new Date()) + " [DEBUG] " + message);
    }

    public void trace(String message, Throwable ex) {
        trace(message);
        trace(ex);
    }

    public void trace(String message) {
        out.println(df.get().format(new Date()) + " [TRACE] " + message);
    }

    public void trace(Throwable ex) {
        out.println(df.get().format(new Date()) + " [TRACE] " + ex.getMessage());
        ex.printStackTrace(out);
    }
}
