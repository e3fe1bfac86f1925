// Stand-in for Play Core app update: the factory's component singleton (AppUpdateManagerFactory);
// NewDashBoardActivity creates it under the class lock.
package appupdate;

import inject.UpdateComponent;

public final class UpdateFactory {
    public static UpdateComponent component;

    private UpdateFactory() {
    }
}
