// Stand-in for a Play Core internal: the app-update component, which holds the manager's provider.
package inject;

import appupdate.UpdateModule;
import updatecore.ManagerProvider;

public class UpdateComponent {
    public final ManagerProvider provider;

    public UpdateComponent(UpdateModule module) {
        this.provider = new ManagerProvider(module);
    }
}
