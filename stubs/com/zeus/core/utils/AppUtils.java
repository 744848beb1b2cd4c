// Stand-in for the host SDK's app tools.
package com.zeus.core.utils;

import android.app.Application;
import android.content.Context;

public class AppUtils {

    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }
}
