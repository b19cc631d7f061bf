// Stand-in for the maker's frame library (not available): the values an event carries, kept in a Bundle.
package com.frame.library.api.data;

import android.os.Bundle;

public class EventOberserInfo {
    private final Bundle values = new Bundle();

    public void put(String key, int value) {
        values.putInt(key, value);
    }

    public void put(String key, boolean value) {
        values.putBoolean(key, value);
    }

    public void put(String key, String value) {
        values.putString(key, value);
    }

    public int getInt(String key, int defValue) {
        return values.getInt(key, defValue);
    }

    public String getString(String key) {
        return values.getString(key);
    }

    public boolean getBoolean(String key) {
        return values.getBoolean(key);
    }
}
