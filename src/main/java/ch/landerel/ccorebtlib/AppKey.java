/*
 * Models an app key written as one lowercase letter, a hyphen and an id, e.g. "a-123". parse turns
 * such text into an AppKey or null; the key holds id and prefix directly and again in an
 * AppKeyPart, whose toString rebuilds the text.
 */
package ch.landerel.ccorebtlib;

import android.util.Log;

public class AppKey {

    public static class AppKeyPrefix {
        public String letter;

        public AppKeyPrefix(String letter) {
            this.letter = letter;
        }
    }

    public static class AppKeyPart {
        public String id;
        public AppKeyPrefix prefix;

        public AppKeyPart(String id, AppKeyPrefix prefix) {
            this.id = id;
            this.prefix = prefix;
        }

        public String toString() {
            return prefix.letter + "-" + id;
        }
    }

    public String id;
    public AppKeyPrefix prefix;
    public AppKeyPart part;

    public AppKey(String id, AppKeyPrefix prefix) {
        this.id = id;
        this.prefix = prefix;
        this.part = new AppKeyPart(id, prefix);
    }

    public static AppKey parse(String appKeyString) {
        AppKeyPart tempPart = null;

        // Text of three characters or fewer, such as "a-1", returns null.
        if (appKeyString.length() > 3) {
            String[] split = appKeyString.split("-");

            // Any other part count, such as three for "a-b-c", returns null without a warning.
            if (split.length == 2) {
                AppKeyPrefix tempPrefix = null;
                // The prefix must be exactly one lowercase ASCII letter; "ab-12" fails here and is
                // logged.
                if (!(split[0].length() != 1) && split[0].matches("[a-z]")) {
                    tempPrefix = new AppKeyPrefix(split[0]);
                }

                if (tempPrefix == null) {
                    Log.w("AppKey", "undefined app key prefix: " + split[0]);
                } else {
                    tempPart = new AppKeyPart(split[1], tempPrefix);
                }
            }
        }

        if (tempPart == null) {
            return null;
        } else {
            return new AppKey(tempPart.id, tempPart.prefix);
        }
    }

    public String getId() {
        return id;
    }

    public String getDomainName() {
        // E.g. prefix "a" gives "accom".
        return prefix.letter + "ccom";
    }

    @Override
    public String toString() {
        return part.toString();
    }
}
