// Stand-in for a Firebase Remote Config internal: ConfigFetchHandler (+FetchResponse) and the
// continuation CallbackDispatcher calls.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigFetchHandler {
    /** After the fetched container is stored, the fetch response is the task's result. */
    public static Task<FetchResponse> b(FetchResponse response, ConfigContainer container) {
        return Tasks.forResult(response);
    }

    public static class FetchResponse {
    }
}
