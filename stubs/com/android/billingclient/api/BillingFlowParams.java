// Stand-in for Google Play Billing: BillingFlowParams (+Builder), the request of a purchase flow.
package com.android.billingclient.api;

public final class BillingFlowParams {
    private BillingFlowParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
