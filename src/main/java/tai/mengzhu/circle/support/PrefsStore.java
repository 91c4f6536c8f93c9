/*
 * Wraps one private SharedPreferences file chosen by name, keeping only the context and the file
 * name and fetching the preferences again on each call. Reads cover ints and strings; writes cover
 * ints only and use apply, which updates memory at once and saves to disk in the background.
 */
package tai.mengzhu.circle.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 参数工具
 */
public class PrefsStore {
    private final Context context;

    private final String name;

    public PrefsStore(Context context, String name){
        this.context = context;
        this.name = name;
    }

    private SharedPreferences.Editor getEditor(){
        return getPreferences().edit();
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public void putInt(String key, int value) {
        getEditor().putInt(key, value).apply();
    }
}
