// Stand-in for the Rong Cloud IM client's connection types: the callback RongIM.connect answers
// through and its error codes.
package io.rong.imlib;

public class RongIMClient {

    public enum ErrorCode {
        RC_CONN_ID_REJECT
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }
}
