/*
 * Logs to Android logcat and, optionally, to a per-user daily file in the app cache. One shared
 * instance from getInstance holds all settings. init attaches the Context that file logging needs,
 * and both userId and appKey must be set before any line reaches the file. Each level method
 * funnels into log, which asks isLoggable once per target. The console honours minLevel (INFO by
 * default) and the tag filter. The file takes every level from DEBUG up unless file logging or
 * logging is switched off. logFile picks or creates the day's file, and writeLine appends to it.
 */
package ch.landerel.ccorebtlib.util;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Logger {

    // START SINGLETON
    public static Logger instance = null;

    /**
     * Needed only by file logging, for its cache directory; set through init.
     */
    public Context context;
    /**
     * File writes are skipped while this is null.
     */
    public String appKey;

    public static Logger getInstance() {
        if (instance == null)
            instance = new Logger();
        return instance;
    }

    /**
     * Leaves the other settings untouched; calling it again only replaces the Context.
     */
    public static Logger init(Context context) {
        Logger logger = Logger.getInstance();
        logger.context = context;
        return logger;
    }
    // END SINGLETON

    // LOG LEVELS
    public enum LogLevel {
        /**
         * NONE never enters a loggable list, so as minLevel it silences the console, and messages
         * logged at NONE are dropped.
         */
        NONE("none"),
        FATAL("fatal \uD83D\uDD25"),
        ERROR("error ‼️"),
        WARN("warn ⚠️"),
        INFO("info"),
        DEBUG("debug");
        /**
         * Written into each file line; console output does not use it.
         */
        public String label;

        LogLevel(String label) {
            this.label = label;
        }
    }

    // LOG TARGETS
    public enum LogTarget {
        CONSOLE, FILE
    }

    public static final LogLevel defaultLevel = LogLevel.INFO;
    public static final LogLevel debugLevel = LogLevel.DEBUG;

    /**
     * When null, the console falls back to defaultLevel; this has no effect on the file target.
     */
    public LogLevel minLevel = null; // use instead of default

    /**
     * Consulted only for the FILE target; console output ignores it.
     */
    public boolean loggingEnabled = true;
    public boolean fileLoggingEnabled = true;

    /**
     * Upper-cased into the log file name; file logging is skipped while this is null.
     */
    public String userId;

    /**
     * When non-empty, only tags listed here reach the console, matched on the original, unpadded
     * tag; file lines ignore the filter.
     */
    public List<String> tagFilter = new ArrayList<>();

    // Setup

    public void setMinLevel(LogLevel level) {
        this.minLevel = level;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void debug(String tag, String message) {
        logDebug(tag, message);
    }

    public void disableFileLogging() {
        this.fileLoggingEnabled = false;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    // Log levels
    public void logDebug(String tag, String message) {
        log(message, tag, LogLevel.DEBUG);
    }

    public void info(String tag, String message) {
        logInfo(tag, message);
    }

    public void logInfo(String tag, String message) {
        log(message, tag, LogLevel.INFO);
    }

    public void warn(String tag, String message) {
        logWarn(tag, message);
    }

    public void logWarn(String tag, String message) {
        log(message, tag, LogLevel.WARN);
    }

    public void error(String tag, String message) {
        logError(tag, message);
    }

    public void logError(String tag, String message) {
        log(message, tag, LogLevel.ERROR);
    }

    public void fatal(String tag, String message) {
        logFatal(tag, message);
    }

    public void logFatal(String tag, String message) {
        log(message, tag, LogLevel.FATAL);
    }

    /**
     * Console and file are decided separately, so one message can go to either, both or neither.
     */
    public final void log(String message, String tag, LogLevel level) {
        if (isLoggable(LogTarget.CONSOLE, level)) {
            logToConsole(message, tag, level);
        }
        if (isLoggable(LogTarget.FILE, level)) {
            Context ctx = context;
            // The warning goes straight to logToConsole, bypassing isLoggable, so it shows even
            // below minLevel and cannot loop back into another file attempt.
            if (userId != null && appKey != null) {
                String level_ = level.label;
                String timestamp;
                // Uses the default-locale date-time format; the line reads "<time>: <label>,
                // <tag>: <message>".
                String time = java.text.DateFormat.getDateTimeInstance().format(new Date());
                timestamp = time;
                String string = timestamp + ": " + level_ + ", "+tag+": " + message;
                // logFile is resolved for every line, so once the date changes, lines go to that
                // day's new file.
                writeLine(string, logFile(ctx));
            } else {
                logToConsole("The userID or appKey is not defined, Logger cannot write to log file.", tag, LogLevel.WARN);
            }
        }
    }

    public final void logToConsole(String message, String originalTag, LogLevel level) {
        if (!tagFilter.isEmpty() && !tagFilter.contains(originalTag))
            return;

        // Tag
        String tag;
        // Every console tag ends up exactly 23 characters: longer tags are cut, and shorter ones
        // take dashes from a 23-dash string. For example, "Hasher" (6 characters) gets the last 17
        // dashes.
        int maxChars = 23;
        int tagLength = originalTag.length();
        if (tagLength > maxChars) {
            tag = originalTag.substring(0, maxChars);
        } else {
            tag = originalTag + String.format("%0" + maxChars + "d", 0)
                    .replace("0", "-").substring(tagLength);
        }
        // Message
        switch (level) {
            case DEBUG -> Log.d(tag, message);
            case INFO -> Log.i(tag, message);
            case WARN -> Log.w(tag, message);
            // ERROR and FATAL also prefix a marker to the message text; NONE has no branch and
            // prints nothing.
            case ERROR -> {
                message = "‼️" + message;
                Log.e(tag, message);
            }
            case FATAL -> {
                message = "\uD83D\uDD25" + message;
                Log.wtf(tag, message);
            }
        }
    }

    public final boolean isLoggable(LogTarget target, LogLevel level) {

        LogLevel minLevel = LogLevel.FATAL; // default level

        switch (target) {
            case CONSOLE -> {
                minLevel = this.minLevel != null ? this.minLevel : defaultLevel;
            }
            case FILE -> {
                // The file always accepts DEBUG and above, regardless of minLevel.
                if (!fileLoggingEnabled) return false;
                if (!loggingEnabled) return false;
                minLevel = debugLevel;
            }
        }

        // Falls through: a level also enables every more severe level.
        List<LogLevel> loggable = new ArrayList<>();
        switch (minLevel) {
            case DEBUG:
                loggable.add(LogLevel.DEBUG);
            case INFO:
                loggable.add(LogLevel.INFO);
            case WARN:
                loggable.add(LogLevel.WARN);
            case ERROR:
                loggable.add(LogLevel.ERROR);
            case FATAL:
                loggable.add(LogLevel.FATAL);
                break;
            // Example: a minLevel of WARN collects WARN, ERROR and FATAL, so INFO is rejected;
            // NONE lands here with an empty list.
            default:
                break;
        }

        return loggable.contains(level);
    }

    // LOG FILE
    public static String logFileName(boolean extern) {
        String userId = Logger.getInstance().userId;
        userId = userId == null ? null : userId.toUpperCase(Locale.ROOT);
        // Without a user ID, a fixed placeholder ID is used.
        userId = userId != null ? userId : "u00000000";
        // extern uses a ddMMyyHHmmss stamp, giving a new name each second; otherwise yyyy-MM-dd,
        // so userId "ab12" gives "al-AB12d" + date + ".elog".
        String formattedDate = extern ? (String) DateFormat.format("ddMMyyHHmmss", new Date()) :
                DateFormat.format("yyyy-MM-dd", new Date()).toString();
        return "al-" + userId + "d" + formattedDate + ".elog";
    }

    /**
     * Returns the current day's file under <cache>/landerel, creating it on first use. Returns
     * null if the folder cannot be made.
     */
    public static File logFile(Context context) {

        String providedUserId = Logger.getInstance().userId;

        String userId = providedUserId == null ? null : providedUserId.toUpperCase(Locale.ROOT);

        // Files live in a "landerel" folder inside the app cache directory.
        File loggingDirectory = new File(context.getCacheDir() + File.separator + "landerel");

        File file = null;

        boolean directoryExists = true;

        if (!loggingDirectory.exists()) {
            // If mkdirs fails, file stays null, and null is returned.
            directoryExists = loggingDirectory.mkdirs();
        }
        if (directoryExists) {
            String date = DateFormat.format("yyyy-MM-dd", new Date()).toString();
            byte[] fileName = userId == null ? null : Hasher.sha256(userId.getBytes());
            String encodedFileName = fileName == null ? null : HexUtil.toHex(fileName);
            // Named by logFileName(false), giving one file per user per day.
            file = new File(loggingDirectory + File.separator + Logger.logFileName(false));
            if (!file.exists()) {
                try {
                    boolean success = file.createNewFile();
                    if (!success)
                        Log.w("Logger", "file could not be created");
                } catch (IOException e) {
                    Log.e("Logger", "Couldn't create log file: " + e.getLocalizedMessage());
                }

                // The device header is written only when the file did not exist before this call,
                // so it becomes the first line of each new day's file.
                Logger.writeLine(DeviceInfo.describe(), file);
            }
        } else {
            Log.e("Logger", "Could not create folder for log-file.");
        }

        return file;

    }

    public static void writeLine(String line, File file) {
        try {
            // Opens in append mode and closes on every call, so each line is on disk before
            // return; an IOException is printed and swallowed, never thrown to the caller.
            BufferedWriter bw = new BufferedWriter(new FileWriter(file, true));

            bw.append(line);
            bw.newLine();
            bw.flush();
            bw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
