// Stand-in for the maker's frame library (not available): dp to pixel conversion.
package com.frame.library.utils;

import android.content.Context;

public class UIUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
