// Stand-in for a Firebase sessions internal: SessionEvent; a type only.
package com.google.firebase.sessions;

public class SessionEvent {
}
