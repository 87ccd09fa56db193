// Stand-in for the game framework (the host, not in this repo): only the members the adapter or the example call.
package com.selvevik.game.api.util;

import java.util.Map;

import org.json.JSONObject;

public class LHJsonUtil {

    public static String toJsonStr(Map<String, Object> map) {
        return new JSONObject(map).toString();
    }
}
