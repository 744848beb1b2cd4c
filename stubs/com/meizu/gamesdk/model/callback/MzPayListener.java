// Stand-in for the payment SDK's answer to a payment.
package com.meizu.gamesdk.model.callback;

import android.os.Bundle;

public interface MzPayListener {

    void onPayResult(int code, Bundle info, String msg);
}
