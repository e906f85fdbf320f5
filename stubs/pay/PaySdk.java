// Stand-in for the payment SDK (WeChat Pay / Alipay): no money moves and no payment screen opens;
// every payment it is asked for answers unpaid, never paid.
package pay;

import android.app.Activity;

public class PaySdk {

    public interface Callback {
        void onResult(String outTradeNo, boolean paid);
    }

    /**
     * Answers on the activity's main thread, after the caller's current work.
     */
    public static void pay(Activity activity, int payType, final String outTradeNo, final Callback callback) {
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(outTradeNo, false);
            }
        });
    }
}
