/*
 * Drives the static Log facade at each level, with its shared logger redirected into a buffer, and
 * checks four things: which levels get through, that bad levels are rejected, how throwables are
 * written, and that setOut moves later lines. Because the level and stream are static, every test
 * redirects output before it runs. Afterwards it puts back the saved stream and the INFO level.
 */
package org.renbevo.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LogTest {
    private static final String[] NAMES = {"TRACE", "DEBUG", "INFO", "WARN", "ERROR"};

    /**
     * Field initializers run before the BeforeEach method, so this holds whatever stream was in
     * place before redirect swapped it.
     */
    private final PrintStream original = DefaultLogger.out;
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    @BeforeEach
    void redirect() {
        Log.getLogger().setOut(new PrintStream(buffer, true));
    }

    @AfterEach
    void restore() {
        Log.getLogger().setOut(original);
        // Resetting here lets defaultLevelIsInfo hold no matter which test ran before it.
        Log.setLevel(Log.LEVEL_INFO);
    }

    private void assertFiltersAt(int level) {
        buffer.reset();
        Log.trace("message");
        Log.debug("message");
        Log.info("message");
        Log.warn("message");
        Log.error("message");
        for (int i = 0; i < NAMES.length; i++) {
            // NAMES[i] is taken as level i + 1: at level 4, INFO (i = 2) gives 3 >= 4, so it must
            // be absent, while WARN (i = 3) gives 4 >= 4 and must appear.
            assertEquals(i + 1 >= level, buffer.toString().contains("[" + NAMES[i] + "] message"),
                    NAMES[i] + " at level " + level);
        }
    }

    @Test
    void defaultLevelIsInfo() {
        assertFiltersAt(Log.LEVEL_INFO);
    }

    @Test
    void setLevelEnablesItsLevelAndAbove() {
        for (int level = Log.LEVEL_TRACE; level <= Log.LEVEL_NONE; level++) {
            Log.setLevel(level);
            assertFiltersAt(level);
        }
    }

    @Test
    void outOfRangeLevelThrowsAndKeepsOldLevel() {
        Log.setLevel(Log.LEVEL_WARN);
        assertThrows(IllegalArgumentException.class, () -> Log.setLevel(0));
        assertThrows(IllegalArgumentException.class, () -> Log.setLevel(7));
        // Filtering still at WARN shows that the rejected calls left the earlier level in place.
        assertFiltersAt(Log.LEVEL_WARN);
    }

    private void assertThrowableLogged(Runnable call, String level, boolean withMessage) {
        buffer.reset();
        call.run();
        String[] lines = buffer.toString().split("\\R");
        int i = 0;
        if (withMessage) {
            assertTrue(lines[i++].endsWith(" [" + level + "] failed"), lines[0]);
        }
        assertTrue(lines[i].endsWith(" [" + level + "] boom"), lines[i]);
        assertEquals("java.lang.IllegalStateException: boom", lines[i + 1]);
        // The exception is created in this class, so its top stack frame, once the leading indent
        // is trimmed, names LogTest.
        assertTrue(lines[i + 2].trim().startsWith("at org.renbevo.log.LogTest"), lines[i + 2]);
    }

    @Test
    void throwableWritesMessageThenStackTrace() {
        // TRACE lets the trace call below through, which the default INFO level would drop.
        Log.setLevel(Log.LEVEL_TRACE);
        Exception ex = new IllegalStateException("boom");
        assertThrowableLogged(() -> Log.error("failed", ex), "ERROR", true);
        assertThrowableLogged(() -> Log.error(ex), "ERROR", false);
        assertThrowableLogged(() -> Log.warn("failed", ex), "WARN", true);
        assertThrowableLogged(() -> Log.trace("failed", ex), "TRACE", true);
    }

    @Test
    void setOutRedirectsFollowingLines() {
        Log.info("before");
        ByteArrayOutputStream other = new ByteArrayOutputStream();
        Log.getLogger().setOut(new PrintStream(other, true));
        Log.info("after");
        assertTrue(buffer.toString().contains("[INFO] before"));
        assertFalse(buffer.toString().contains("after"));
        assertTrue(other.toString().contains("[INFO] after"));
    }
}
