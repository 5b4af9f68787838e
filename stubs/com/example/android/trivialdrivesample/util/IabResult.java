/*
 * Stand-in for the in-app billing helper's result (not the real one): a response code and its
 * message; 0 is success.
 */
package com.example.android.trivialdrivesample.util;

public class IabResult {
    int mResponse;
    String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message;
    }

    public boolean isSuccess() {
        return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}
