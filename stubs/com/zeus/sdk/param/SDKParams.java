// Stand-in for the host SDK's channel parameters.
package com.zeus.sdk.param;

import java.util.HashMap;

public class SDKParams extends HashMap<String, String> {

    public String getString(String key) {
        return get(key);
    }
}
