// Stand-in for a Firebase Crashlytics internal: CrashlyticsWorker and the two continuations
// CallbackDispatcher calls.
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CrashlyticsWorker {
    /** Runs the queued work after the previous task. */
    public static Task<Void> d(Runnable runnable, Task<?> previous) {
        runnable.run();
        return Tasks.forResult(null);
    }

    /** Runs the continuation on the previous task's result, or passes a failed task on. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Task<?> e(SuccessContinuation<?, ?> continuation, Task<?> previous) throws Exception {
        if (previous.isSuccessful()) {
            return ((SuccessContinuation) continuation).then(previous.getResult());
        }
        return previous;
    }
}
