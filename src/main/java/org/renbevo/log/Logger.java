/*
 * Contract used by Log and implemented by DefaultLogger: message and Throwable overloads for each
 * severity, plus setOut to choose where entries are written.
 */
package org.renbevo.log;

import java.io.PrintStream;

public interface Logger {
    void error(String message, Throwable ex);

    void error(String message);

    void error(Throwable ex);

    void warn(String message, Throwable ex);

    void warn(String message);

    void info(String message);

    void debug(String message);

    void trace(String message, Throwable ex);

    void trace(String message);

    void trace(Throwable ex);
    
    void setOut(PrintStream out);
}
