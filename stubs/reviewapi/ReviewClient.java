// Stand-in for Play Core review: the review manager (ReviewManager). Its request flow is inlined in
// NewDashBoardActivity; launchReviewFlow has nothing to show without a Play Store, so its task
// completes at once.
package reviewapi;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import review.ReviewService;

public class ReviewClient {
    public final ReviewService service;

    public ReviewClient(ReviewService service) {
        this.service = service;
    }

    public Task<Void> launchReviewFlow(Activity activity, Object reviewInfo) {
        return Tasks.forResult(null);
    }
}
