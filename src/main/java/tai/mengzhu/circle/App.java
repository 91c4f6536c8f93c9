package tai.mengzhu.circle;

import android.app.Application;
import android.content.Context;

import tai.mengzhu.circle.support.HttpInit;

/**
 * The application: keeps its context for the classes that have none, and configures HTTP.
 */
public class App extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        HttpInit.init(this);
    }
}
