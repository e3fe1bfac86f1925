// Stand-in for a Play Core internal: the review library's logger (a tag; info() logs when the
// "PlayCore" tag is loggable; format() builds a tagged line).
package playcore;

import android.util.Log;

import java.util.Locale;

public class PlayLogger {
    public final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, format, args));
        }
    }

    public static String format(String tag, String format, Object... args) {
        return tag + " : " + (args.length > 0 ? String.format(Locale.US, format, args) : format);
    }
}
