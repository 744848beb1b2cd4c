// Stand-in for the host SDK's pay analytics: logs each event.
package com.zeus.pay.plugin;

import com.zeus.analytics.entity.PayEvent;
import com.zeus.core.utils.LogUtils;

public class ChannelPayAnalytics {

    public static void analytics(PayEvent event) {
        LogUtils.i("ChannelPayAnalytics", event.toString());
    }
}
