// Stand-in for RxHttp's plugin settings under its shipped short name (h.f.i.p).
package h.f.i;

import android.util.Log;

import okhttp3.OkHttpClient;

public final class p {
    private static OkHttpClient client;

    private p() {
    }

    /** Sets the OkHttp client requests go through. */
    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** With debug on, each request and its answer code are logged. */
    public static void p(boolean debug, boolean segmentPrint) {
        if (debug && client != null) {
            client = client.newBuilder().addInterceptor(chain -> {
                okhttp3.Response response = chain.proceed(chain.request());
                Log.d("RxHttp", chain.request() + " -> " + response.code());
                return response;
            }).build();
        }
    }
}
