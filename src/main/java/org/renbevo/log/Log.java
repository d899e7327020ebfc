/*
 * Static front end that forwards each call to a single Logger, but only when that call's level
 * flag is set. setLevel checks that a level lies from 1 to 6 and recomputes every flag, so a
 * higher level silences all lower ones.
 */
package org.renbevo.log;

public class Log {

    /**
     * This is always a DefaultLogger, since nothing here replaces it; getLogger only exposes it.
     */
    private static Logger logger = new DefaultLogger();

    public static Logger getLogger() {
        return logger;
    }

    public static final int LEVEL_NONE = 6;

    public static final int LEVEL_ERROR = 5;

    public static final int LEVEL_WARN = 4;

    public static final int LEVEL_INFO = 3;

    public static final int LEVEL_DEBUG = 2;

    public static final int LEVEL_TRACE = 1;

    /**
     * This field must be declared above the flags, because static fields initialise in text order.
     * Read at this point it gives INFO, WARN and ERROR true and DEBUG and TRACE false at startup.
     */
    private static int level = LEVEL_INFO;

    // Flags mirroring the current level, updated by setLevel.
    public static boolean TRACE = level <= LEVEL_TRACE;

    public static boolean DEBUG = level <= LEVEL_DEBUG;

    public static boolean INFO = level <= LEVEL_INFO;

    public static boolean WARN = level <= LEVEL_WARN;

    public static boolean ERROR = level <= LEVEL_ERROR;

    public static void trace(String message) {
        // Callers can test these public flags themselves to avoid building a costly message.
        // Because they are plain writable fields, assigning one directly changes it without
        // touching level.
        if (TRACE) {
            logger.trace(message);
        }
    }

    public static void trace(Throwable ex) {
        if (TRACE) {
            logger.trace(ex);
        }
    }

    public static void trace(String message, Throwable ex) {
        if (TRACE) {
            logger.trace(message, ex);
        }
    }

    public static void debug(String message) {
        if (DEBUG) {
            logger.debug(message);
        }
    }

    public static void info(String message) {
        if (INFO) {
            logger.info(message);
        }
    }

    public static void warn(String message) {
        if (WARN) {
            logger.warn(message);
        }
    }

    public static void warn(String message, Throwable ex) {
        if (WARN) {
            logger.warn(message, ex);
        }
    }

    public static void error(String message) {
        if (ERROR) {
            logger.error(message);
        }
    }

    public static void error(String message, Throwable ex) {
        if (ERROR) {
            logger.error(message, ex);
        }
    }

    public static void error(Throwable ex) {
        if (ERROR) {
            logger.error(ex);
        }
    }

    /**
     * For example, setLevel(4) leaves only WARN and ERROR true, LEVEL_NONE (6) clears all five
     * flags, and 0 or 7 throws before any field changes.
     */
    public static void setLevel(int level) {
        if (level < LEVEL_TRACE || level > LEVEL_NONE) {
            throw new IllegalArgumentException("Not a valid Logging level: "
                    + level);
        } else {
            Log.level = level;
            TRACE = level <= LEVEL_TRACE;
            DEBUG = level <= LEVEL_DEBUG;
            INFO = level <= LEVEL_INFO;
            WARN = level <= LEVEL_WARN;
            ERROR = level <= LEVEL_ERROR;
        }
    }
}
