// Stand-in for a Firebase Crashlytics internal: SessionReportingCoordinator and the report-sent
// continuation CallbackDispatcher calls.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public class SessionReportingCoordinator {
    /** Whether the report task succeeded. */
    public static boolean b(SessionReportingCoordinator coordinator, Task<?> task) {
        return task.isSuccessful();
    }
}
