import java.io.PrintStream;

import org.renbevo.log.Log;

/** A caller's use of the library: levels, setLevel, an exception and a redirected stream. */
public class LogExample {
    public static void main(String[] args) {
        Log.info("Starting at the default level INFO");
        Log.debug("Not written: DEBUG is below INFO");

        Log.setLevel(Log.LEVEL_DEBUG);
        Log.debug("Written now that the level is DEBUG");

        Log.error("Could not parse the count", new NumberFormatException("For input string: \"x\""));

        Log.getLogger().setOut(new PrintStream(System.err, true));
        Log.warn("This line goes to standard error");
    }
}
