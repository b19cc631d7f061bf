// Stand-in for the maker's frame library (not available): an event bus delivering to registered screens on the main thread.
package com.frame.library.utils;

import android.os.Handler;
import android.os.Looper;

import com.frame.library.api.data.EventOberserInfo;
import com.frame.library.base.activity.BaseLoadActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class EventUtils {
    private static EventUtils instance;
    private final Set<Object> observers = new LinkedHashSet<>();

    public static synchronized EventUtils getInstances() {
        if (instance == null) instance = new EventUtils();
        return instance;
    }

    public synchronized void registerEvent(Object observer) {
        observers.add(observer);
    }

    public synchronized void unregisterEvent(Object observer) {
        observers.remove(observer);
    }

    public void sendEvent(int code) {
        sendEvent(code, null);
    }

    public void sendEvent(final int code, final EventOberserInfo info) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> sendEvent(code, info));
            return;
        }
        ArrayList<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(observers);
        }
        for (Object target : targets) {
            if (target instanceof BaseLoadActivity) ((BaseLoadActivity) target).onEventOberver(code, info);
        }
    }
}
