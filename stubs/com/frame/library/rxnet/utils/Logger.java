// Stand-in for the maker's frame library (not available): a tagged android.util.Log writer.
package com.frame.library.rxnet.utils;

import android.util.Log;

public class Logger {
    private final String tag;

    public Logger(Object owner) {
        this(owner.getClass().getSimpleName());
    }

    public Logger(String tag) {
        this.tag = tag;
    }

    public void i(String msg) {
        Log.i(tag, msg);
    }

    public void w(Throwable e) {
        Log.w(tag, e);
    }

    public void test_i(String key, String msg) {
        Log.i(tag, key + msg);
    }

    public void test_w(String key, String msg) {
        Log.w(tag, key + msg);
    }
}
