// Stand-in for a Google Play Billing internal: a_2, the billing client implementation (the one
// BillingClient the app creates). Its connection setup is inlined in SplashActivity, which reads and
// writes the fields: a state (0 disconnected, 1 connecting, 2 connected, 3 closed), b library
// version, e Context, h ServiceConnection; a() is "ready", f() and g() log a failed or a successful
// operation. No store is installed here, so the client never connects: a purchase flow, a purchase
// query and an acknowledgement all answer BILLING_UNAVAILABLE (unpaid, no purchases), on the main looper.
package Z0;

import android.app.Activity;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;

public class a_2 extends BillingClient {
    public volatile int a = 0;
    public final String b = "7.0.0";
    public final Context e;
    public ServiceConnection h;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** pendingPurchasesParams is the app's PendingPurchasesParams object; the stand-in does not read it. */
    public a_2(Object pendingPurchasesParams, Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.e = context.getApplicationContext();
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** Whether the client is connected to the billing service. */
    public boolean a() {
        return a == 2 && h != null;
    }

    /** Logs a failed operation (an event built by n_2). */
    public void f(String event) {
        zzb.zzk("BillingClient", event);
    }

    /** Logs a successful operation (an event built by n_2). */
    public void g(String event) {
        zzb.zzj("BillingClient", event);
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = p_2.c;
        f(n_2.a(2, 2, result));
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, null));
        return result;
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        BillingResult result = p_2.c;
        f(n_2.a(2, 9, result));
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result, new ArrayList<>()));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result = p_2.c;
        f(n_2.a(2, 3, result));
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }
}
