// Stand-in for a Google Play Billing internal: p_2, the fixed billing results the client answers with.
package Z0;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

public final class p_2 {
    /** The billing service does not resolve on this device. */
    public static final BillingResult c = result(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            "Billing service unavailable on device.");
    /** The client is connecting already. */
    public static final BillingResult d = result(BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            "Client is already in the process of connecting to billing service.");
    /** The client is connected already. */
    public static final BillingResult i = result(BillingClient.BillingResponseCode.OK, "");
    /** The client was closed and cannot be reused. */
    public static final BillingResult j = result(BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            "Client was already closed and can't be reused. Please create another instance.");

    private p_2() {
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }
}
