// Stand-in for a Firebase sessions internal: EventGDTLogger and the event transform CallbackDispatcher calls.
package com.google.firebase.sessions;

import java.nio.charset.StandardCharsets;

public class EventGDTLogger {
    /** Encodes a session event for the transport: here its string form as UTF-8 bytes. */
    public static byte[] a(EventGDTLogger logger, SessionEvent event) {
        return String.valueOf(event).getBytes(StandardCharsets.UTF_8);
    }
}
