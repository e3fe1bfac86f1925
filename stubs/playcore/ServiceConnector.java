// Stand-in for a Play Core internal: the connector to a Play Store service, with the Handler its
// requests run on. No Play Store is installed here, so no service has a connector (it stays null).
package playcore;

import android.os.Handler;

public class ServiceConnector {
    private final Handler handler;

    public ServiceConnector(Handler handler) {
        this.handler = handler;
    }

    public Handler handler() {
        return handler;
    }
}
