// Stand-in for Play Core review: the in-app review service wrapper (package name, connector, logger).
// No Play Store is installed here, so the connector is null and a review request fails with -1.
package review;

import android.content.Context;

import playcore.PlayLogger;
import playcore.ServiceConnector;

public class ReviewService {
    public static final PlayLogger logger = new PlayLogger("ReviewService");

    public final String packageName;
    public final ServiceConnector connector;

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
        this.connector = null;
    }
}
