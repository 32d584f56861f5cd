// Stand-in for RongCloud IMLib's RongIMClient: the callback, listener, error and status types that RongIM uses.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class RongIMClient {

    public enum ErrorCode {
        /** No connection (connect was not called, or disconnect/logout came after it). */
        NOT_CONNECTED
    }

    public enum ConnectionStatus {
        DISCONNECTED(0), CONNECTED(1);

        private final int value;

        ConnectionStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** onSuccess gets the id of the connected user. */
    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }
}
