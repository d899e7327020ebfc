/*
 * Checks that a fresh DefaultLogger writes each of the five levels as one line of timestamp,
 * bracketed level name and message into a buffer it is pointed at with setOut. It then points the
 * logger back at the stream read from DefaultLogger.out.
 */
package org.renbevo.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.LocalTime;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class DefaultLoggerTest {
    @Test
    void writesEveryLevelWithTimestamp() {
        PrintStream original = DefaultLogger.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        Logger logger = new DefaultLogger();
        logger.setOut(new PrintStream(buffer, true));
        // The hour is read before and after the calls, so a line logged just as the hour changes
        // still passes the check below.
        int hourBefore = LocalTime.now().getHour();
        try {
            logger.trace("t");
            logger.debug("d");
            logger.info("i");
            logger.warn("w");
            logger.error("e");
        } finally {
            logger.setOut(original);
        }
        int hourAfter = LocalTime.now().getHour();
        String[] lines = buffer.toString().split("\\R");
        String[] expected = {"[TRACE] t", "[DEBUG] d", "[INFO] i", "[WARN] w", "[ERROR] e"};
        assertEquals(expected.length, lines.length);
        String timestamp = "\\d\\d-[01]\\d-[0-3]\\d \\d\\d:[0-5]\\d:[0-5]\\d\\.\\d{3} ";
        for (int i = 0; i < expected.length; i++) {
            assertTrue(lines[i].matches(timestamp + Pattern.quote(expected[i])), lines[i]);
            // The date part and its following space take characters 0 to 8, so the two hour digits
            // are characters 9 and 10.
            int hour = Integer.parseInt(lines[i].substring(9, 11));
            assertTrue(hour == hourBefore || hour == hourAfter, lines[i]);
        }
    }
}
