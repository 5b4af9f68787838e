/*
 * Stand-in for the in-app billing helper's result (not the real one): a response code and its
 * message; 0 is success.
 */
package com.example.android.trivialdrivesample.util;

public class IabResult {
    int response;
    String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == IabHelper.OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}
