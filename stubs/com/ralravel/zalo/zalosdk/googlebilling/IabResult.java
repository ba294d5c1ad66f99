// Stand-in for the payment SDK, which no registry serves: it answers unpaid.
package com.ralravel.zalo.zalosdk.googlebilling;

public class IabResult {
    private final boolean success;

    public IabResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
