// Stand-in for the carrier one-tap login SDK (com.mobile.auth.gatewayauth): receives the TokenRet JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
