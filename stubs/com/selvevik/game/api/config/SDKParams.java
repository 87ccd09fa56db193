// Stand-in for the game framework (the host, not in this repo): only the members the adapter or the example call.
package com.selvevik.game.api.config;

import android.os.Bundle;

public class SDKParams {

    private final Bundle values;

    public SDKParams(Bundle values) {
        this.values = values == null ? new Bundle() : values;
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : String.valueOf(value);
    }
}
