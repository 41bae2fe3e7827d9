// Stand-in for the Bafenyi SDK's requests (a remote service that can't be had here): no
// more-app pictures.
package com.bafenyi.zh.bafenyilib.request;

import java.util.List;

public class BFYRequest {
    public static void getMoreAppPic(MoreAppCallback callback) {
        callback.onResult(false, null);
    }

    public interface MoreAppCallback {
        void onResult(boolean okHttpSuccess, List<String> morePics);
    }
}
