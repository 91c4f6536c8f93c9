/*
 * Configures the HTTP stack once at startup: an OkHttpClient with a file cookie jar under the
 * external cache directory and 10-second connect, read and write timeouts is built and handed to
 * p.m, then e_2 is given a cache directory, the size 100000 and a cache-mode constant.
 */
package tai.mengzhu.circle.support;

import android.app.Application;

import h.e_2;
import h.f.b.b;
import h.f.i.p;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpInit {
    public static void init(Application application) {
        File defaultCookieDir = new File(application.getExternalCacheDir(), "RxHttpCookie");

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new h.f.e.a(defaultCookieDir))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);
        p.m(builder.build());

        p.p(true, true);
        //缓存配置
        File cacheFile = new File(application.getExternalCacheDir(), "RxHttpCache");
        e_2.h(cacheFile, 100000, b.REQUEST_NETWORK_FAILED_READ_CACHE);
        e_2.j("time");
    }

}
