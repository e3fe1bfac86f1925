// Stand-in for a Google Play Billing internal: m_2, the ServiceConnection to the store's billing
// service. The stand-in speaks no billing protocol with a bound service, so a connection still ends
// setup as BILLING_UNAVAILABLE.
package Z0;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientStateListener;

public class m_2 implements ServiceConnection {
    private final a_2 client;
    private final BillingClientStateListener listener;

    public m_2(a_2 client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.a = 0;
        client.f(n_2.a(42, 6, p_2.c));
        listener.onBillingSetupFinished(p_2.c);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.a = 0;
        listener.onBillingServiceDisconnected();
    }
}
