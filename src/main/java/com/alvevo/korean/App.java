package com.alvevo.korean;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.alvevo.korean.comm.db.entity.dao.DaoMaster;
import com.alvevo.korean.comm.db.entity.dao.DaoSession;
import com.alvevo.korean.comm.utils.DBUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * The application: keeps the app context and the greenDAO session over the watch-history table.
 */
public class App extends Application {

    private static final String DB_NAME = "records.db";

    /**
     * Set first thing in onCreate and null until then, so showToast and getContext must not run
     * earlier.
     */
    public static Context context;

    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // utilcodex's SPUtils/ActivityUtils need the app; its own start-up provider is not merged here.
        Utils.init(this);
        initDatabase();
    }

    private void initDatabase() {
        // greenDAO's DevOpenHelper drops and recreates every table when the schema version rises,
        // so stored history does not survive an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        // DBUtil keeps the session it read when it loaded. Where one process creates a new
        // Application (Robolectric, per test), point it at this app's database.
        DBUtil.daoSession = daoSession;
    }

    public static Context getContext() {
        return context;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Sets up what the app's logging needs before the first request. Called by the splash screens
     * (before and after consent) and by the older main screen, so it may run more than once.
     */
    public static void initConfig() {
        // Clearing first keeps repeated calls from stacking adapters, which would print each log
        // line once per call.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    /**
     * Closes every open activity.
     */
    public static void exitAPP() {
        ActivityUtils.finishAllActivities();
    }

    public static void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
