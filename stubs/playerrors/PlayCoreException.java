// Stand-in for Play Core: the exception a failed review or update task carries (an ApiException
// whose status code is the Play Core error code).
package playerrors;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class PlayCoreException extends ApiException {
    public PlayCoreException(Status status) {
        super(status);
    }

    public PlayCoreException(int errorCode) {
        super(new Status(errorCode, "Play Core Error(" + errorCode + ")"));
    }
}
