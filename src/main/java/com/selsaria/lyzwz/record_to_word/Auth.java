package com.selsaria.lyzwz.record_to_word;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the authentication part of the Alibaba NUI initialize parameters, after the SDK sample's
 * Auth. appKey picks the recognition model (one per language, see RecordToWordAliActivity); the
 * caller adds url, workspace and debug_path.
 */
public class Auth {
    /** Access token of the NLS service (placeholder, like the other keys in Cons). */
    private static final String TOKEN = "aliyun-nls-token";
    private static final String DEVICE_ID = "lyzwz-android";

    public static JSONObject getAliYunTicket(String appKey) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("app_key", appKey);
        object.put("token", TOKEN);
        object.put("device_id", DEVICE_ID);
        return object;
    }
}
