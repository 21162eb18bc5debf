// Stand-in for the Facebook SDK's FacebookCallback (not served by any registry here).
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
