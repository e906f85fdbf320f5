// Stand-in for the Rong Cloud IM kit's RongIM: there is no chat server or screen; connect keeps
// the token in RongIM.connectedToken and answers at once (an empty token is refused);
// startCustomerServiceChat records the chat it was asked to open in RongIM.lastChat.
package io.rong.imkit;

import android.content.Context;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;

public class RongIM {

    /** A customer service chat the app asked to open. */
    public static class Chat {
        public final String serviceId;
        public final String title;
        public final String userId;

        Chat(String serviceId, String title, String userId) {
            this.serviceId = serviceId;
            this.title = title;
            this.userId = userId;
        }
    }

    /** The last chat asked for in this process, or null before the first one. */
    public static volatile Chat lastChat;

    private static final RongIM INSTANCE = new RongIM();

    public static void init(Context context, String appKey) {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** The token of the last successful connect, or null. */
    public static volatile String connectedToken;

    public void connect(String token, RongIMClient.ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            callback.onTokenIncorrect();
            return;
        }
        connectedToken = token;
        callback.onSuccess(token);
    }

    public void startCustomerServiceChat(Context context, String serviceId, String title, CSCustomServiceInfo info) {
        lastChat = new Chat(serviceId, title, info == null ? null : info.getUserId());
    }
}
