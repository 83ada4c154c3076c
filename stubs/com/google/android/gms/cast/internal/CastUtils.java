// Stand-in for Play services' cast JSON helpers.
package com.google.android.gms.cast.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class CastUtils {
    private CastUtils() {}

    public static JSONObject jsonStringToJsonObject(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONObject put(JSONObject json, String key, Object value) {
        try {
            return json.putOpt(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
