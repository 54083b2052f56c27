package com.dorvalor.plugin.core.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorvalor.plugin.config.ConfigLoader;
import com.dorvalor.plugin.config.PluginConfig;
import com.dorvalor.plugin.core.ChannelReceiver;
import com.dorvalor.plugin.core.ConfigReceiver;
import com.dorvalor.plugin.core.callback.ConfigCallback;
import com.dorvalor.plugin.core.util.ActionEncoder;
import com.dorvalor.plugin.core.util.ConfigDispatcher;
import com.dorvalor.plugin.core.util.ContextChecker;
import com.dorvalor.plugin.core.util.EventRecorder;
import com.dorvalor.plugin.core.util.JsonHolder;
import com.dorvalor.plugin.core.util.PrefUtils;
import com.dorvalor.plugin.core.util.thread.TaskExecutor;

import java.util.List;

import org.json.JSONObject;

/**
 * Process-wide singleton. It registers broadcast receivers and applies the plugin config.
 */
public class PluginManager {
    private static volatile PluginManager instance;

    private Context appContext;

    private BroadcastReceiver configReceiver;

    private BroadcastReceiver channelReceiver;

    private String[] allowedKeys;


    boolean initialized = false;

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Double-checked locking. instance is volatile, so no thread sees it before construction is
     * complete.
     */
    public static PluginManager getInstance() {
        if (instance == null) {
            synchronized (PluginManager.class) {
                if (instance == null) {
                    instance = new PluginManager();
                }
            }
        }
        return instance;
    }

    private void setAppContext(Context context) {
        appContext = context;
    }

    public final Context getAppContext() {
        return appContext;
    }

    public final void init(Context context) {
        if (context == null) {
            return;
        }
        try {
            // Only the application context is kept, so the activity context passed in is not
            // retained.
            appContext = context.getApplicationContext();
            if (ContextChecker.shouldSkip(context)) {
                return;
            }
            try {
                // Unregisters any earlier receiver first, so calling init again leaves only one
                // receiver registered.
                if (channelReceiver != null) {
                    ReceiverRegistry.getInstance(appContext).unregister(channelReceiver);
                    channelReceiver = null;
                }
            } catch (Throwable e) {
            }
            channelReceiver = new ChannelReceiver();
            IntentFilter filter = new IntentFilter();
            String packageName = appContext.getPackageName();
            // The action is derived from the package name repeated twice. For example, "a.b" is
            // encoded as "a.ba.b".
            filter.addAction(ActionEncoder.encode(packageName + packageName));
            ReceiverRegistry.getInstance(appContext).register(channelReceiver, filter);
        } catch (Throwable e) {
        }
    }

    private void refreshConfig(Context context) {
        registerConfigReceiver(ConfigLoader.getInstance(context).getLocalConfig());
        listenConfigChanges(context);
    }

    /**
     * Only the first non-null config is applied. A null config leaves the manager uninitialised,
     * so a later call can still succeed.
     */
    public final synchronized void initConfig(final PluginConfig config) {
        if (initialized) {
            return;
        }
        if (config != null) {
            initialized = true;
            ConfigDispatcher.getInstance().dispatch(config);
            // apply the config once more after two minutes
            getInstance().runDelayed(new Runnable() {
                @Override
                public final void run() {
                    ConfigDispatcher.getInstance().dispatch(config);
                }
            }, 120 * 1000);
        }
    }

    /**
     * The update check and remote load run off the main thread. The receiver is re-registered only
     * when a remote config arrives.
     */
    public final void listenConfigChanges(final Context context) {
        TaskExecutor.getInstance().execute(new Runnable() {
            public final void run() {
                if (ConfigLoader.getInstance(context).needsUpdate()) {
                    ConfigLoader.getInstance(context).loadRemote(new ConfigCallback() {
                        @Override
                        public final void onConfigLoaded(PluginConfig config) {
                            registerConfigReceiver(config);
                        }
                    });
                }
            }
        });
    }

    private void registerConfigReceiver(final PluginConfig config) {
        // Registration runs on the main thread, which serialises swaps of configReceiver.
        runOnMain(new Runnable() {
            @Override
            public final void run() {
                try {
                    // Does nothing until init has set appContext.
                    if (appContext == null) {
                        return;
                    }
                    try {
                        if (configReceiver != null) {
                            ReceiverRegistry.getInstance(appContext).unregister(configReceiver);
                            configReceiver = null;
                        }
                    } catch (Throwable e) {
                    }
                    configReceiver = new ConfigReceiver();
                    IntentFilter filter = new IntentFilter();
                    List<String> actions = null;
                    if (config != null) {
                        actions = config.getActions();
                    }
                    // A null config or empty action list still registers a receiver, with a filter
                    // that has no actions.
                    if (actions != null) {
                        int size = actions.size();
                        if (size > 0) {
                            for (int i = 0; i < size; i++) {
                                filter.addAction(actions.get(i));
                            }
                        }
                    }
                    ReceiverRegistry.getInstance(appContext).register(configReceiver, filter);
                } catch (Throwable e) {
                }
            }
        });
    }

    public final void setAllowedKeys(String[] allowedKeys) {
        this.allowedKeys = allowedKeys;
    }

    /**
     * Exact, case-sensitive match. It returns false until setAllowedKeys is called, and a null key
     * matches only a null entry.
     */
    public final boolean isAllowedKey(String key) {
        if (allowedKeys == null) {
            return false;
        }
        for (String allowedKey : allowedKeys) {
            if (TextUtils.equals(allowedKey, key)) {
                return true;
            }
        }
        return false;
    }

    public final void reportConfig(final String eventName) {
        TaskExecutor.getInstance().execute(new Runnable() {
            public final void run() {
                // The stored value is cleared before the event is recorded and the config is
                // refreshed.
                PrefUtils.putString(appContext, "dorvalor", "P_CE_PE", "");
                EventRecorder.record(eventName);
                refreshConfig(appContext);
            }
        });
    }

    public final void saveConfigJson(final String json) {
        TaskExecutor.getInstance().execute(new Runnable() {
            public final void run() {
                try {
                    // The parsed result replaces the shared JsonHolder.json. Invalid JSON leaves
                    // the previous value unchanged.
                    JsonHolder.json = new JSONObject(json);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        // Runs inline on the main thread; otherwise it is queued to run later.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void runOnBackground(final Runnable runnable) {
        TaskExecutor.getInstance().execute(runnable);
    }

    public final void runDelayed(Runnable runnable, long delay) {
        mainHandler.postDelayed(runnable, delay);
    }

    private void cancelCallbacks(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    private static void runBackgroundDelayed(Runnable r, long delay) {
        TaskExecutor.getInstance().execute(r, delay);
    }

    private static void reserved() {
    }
}
