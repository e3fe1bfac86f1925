// Stand-in for Play Core app update: the update-info request and the task that runs it on the
// connector's handler. The stand-in has no Play Store service to ask, so the request fails its task
// with -9 (API not available).
package appupdate;

import com.google.android.gms.tasks.TaskCompletionSource;

import playcore.ServiceConnector;
import playerrors.PlayCoreException;

public class UpdateTask implements Runnable {
    private final TaskCompletionSource<?> source;
    private final UpdateTask request;

    /** The request for the update info of packageName. */
    public UpdateTask(UpdateService service, TaskCompletionSource<?> source, String packageName, TaskCompletionSource<?> requestSource) {
        this.source = source;
        this.request = null;
    }

    /** The task that runs request on the connector's handler. */
    public UpdateTask(ServiceConnector connector, TaskCompletionSource<?> source, TaskCompletionSource<?> requestSource, UpdateTask request) {
        this.source = source;
        this.request = request;
    }

    @Override
    public void run() {
        if (request != null) {
            request.run();
        } else {
            source.trySetException(new PlayCoreException(-9));
        }
    }
}
