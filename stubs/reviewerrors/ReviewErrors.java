// Stand-in for Play Core review: the review error codes (ReviewErrorCode) with their messages and names.
package reviewerrors;

import java.util.HashMap;
import java.util.Map;

public final class ReviewErrors {
    public static final Map<Integer, String> messages = new HashMap<>();
    public static final Map<Integer, String> names = new HashMap<>();

    static {
        add(-1, "PLAY_STORE_NOT_FOUND", "The Play Store app is either not installed or not the official version.");
        add(-2, "INVALID_REQUEST", "The request is invalid.");
        add(-100, "INTERNAL_ERROR", "Unknown error processing the request.");
    }

    private ReviewErrors() {
    }

    private static void add(int code, String name, String message) {
        names.put(code, name);
        messages.put(code, message);
    }
}
