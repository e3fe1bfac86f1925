// Stand-in for a Google Play Billing internal: n_2, which builds the billing log events that
// a_2.f() and a_2.g() log (here a line of text).
package Z0;

import com.android.billingclient.api.BillingResult;

public final class n_2 {
    private n_2() {
    }

    /** A successful operation. */
    public static String b(int operation) {
        return "operation " + operation + " succeeded";
    }

    /** A failed operation: its failure reason code and the result it gave. */
    public static String a(int reason, int operation, BillingResult result) {
        return "operation " + operation + " failed (reason " + reason + "): " + result;
    }
}
