/*
 * Initializes the utility library, a process-wide cache and the user manager when the application
 * starts, and exposes the cache statically to other code.
 */
package com.finance.userclient;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.finance.userclient.manager.UserManager;
import com.finance.userclient.utils.ACache;

public class MyApp extends Application {
    private static ACache cache;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        cache = ACache.get(this);
        UserManager.init(this);
    }

    public static ACache getCache() {
        return cache;
    }
}
