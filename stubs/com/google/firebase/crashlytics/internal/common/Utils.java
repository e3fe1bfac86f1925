// Stand-in for a Firebase Crashlytics internal: Utils and the await continuation CallbackDispatcher calls.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class Utils {
    /** Releases the latch a waiter is blocked on once the task completes. */
    public static Object a(CountDownLatch latch, Task<?> task) {
        latch.countDown();
        return null;
    }
}
