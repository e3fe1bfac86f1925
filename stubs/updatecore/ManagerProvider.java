// Stand-in for a Play Core internal: the provider of the app-update manager (one per component).
package updatecore;

import appupdate.UpdateManager;
import appupdate.UpdateModule;

public class ManagerProvider {
    private final UpdateModule module;
    private UpdateManager manager;

    public ManagerProvider(UpdateModule module) {
        this.module = module;
    }

    public synchronized Object get() {
        if (manager == null) {
            manager = new UpdateManager(module.context);
        }
        return manager;
    }
}
