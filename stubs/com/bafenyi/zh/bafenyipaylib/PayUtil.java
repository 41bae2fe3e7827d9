// Stand-in for the Bafenyi billing service (can't be had here): it answers unpaid, with no order
// to restore or check; callbacks run only when a test sets `paid`.
package com.bafenyi.zh.bafenyipaylib;

import android.app.Activity;
import android.app.Application;

public class PayUtil {
    /** Never set by the stand-in; a test may set it. */
    public static boolean paid = false;

    public static void checkOrderForHome(Application app, Activity activity, String appId, String appSecret,
                                         String productId, String productName, String money,
                                         boolean showLoading, PayCallback callback) {
        if (paid) callback.onSuccess();
    }

    public static void pay(Activity activity, String money, PayCallback callback) {
        if (paid) callback.onSuccess();
    }

    public static void restorePay(Activity activity, PayCallback callback) {
        if (paid) callback.onSuccess();
    }

    public interface PayCallback {
        void onSuccess();
    }
}
