// Stand-in for a Play Core internal: ServiceTask, a request posted to a connector's handler; it runs the request.
package playcore;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ServiceTask implements Runnable {
    private final Runnable request;

    public ServiceTask(ServiceConnector connector, TaskCompletionSource<?> source, TaskCompletionSource<?> requestSource, Runnable request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.run();
    }
}
