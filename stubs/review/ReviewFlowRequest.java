// Stand-in for Play Core review: the request for a review flow. The stand-in has no Play Store
// service to ask, so a run fails the request's task with PLAY_STORE_NOT_FOUND (-1).
package review;

import com.google.android.gms.tasks.TaskCompletionSource;

import playerrors.PlayCoreException;

public class ReviewFlowRequest implements Runnable {
    private final TaskCompletionSource<?> source;

    public ReviewFlowRequest(ReviewService service, TaskCompletionSource<?> source, TaskCompletionSource<?> requestSource) {
        this.source = source;
    }

    @Override
    public void run() {
        source.trySetException(new PlayCoreException(-1));
    }
}
