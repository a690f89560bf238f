// Stand-in for the io.rong chat SDK (the chat service cannot be had here):
// the connect callback and its error codes.
package io.rong.imlib;

public class RongIMClient {

    public enum ErrorCode {
        /**
         * Only UNKNOWN here; the real SDK's ErrorCode lists many codes.
         */
        UNKNOWN
    }

    public abstract static class ConnectCallback {
        /** The token is missing or not valid. */
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }
}
