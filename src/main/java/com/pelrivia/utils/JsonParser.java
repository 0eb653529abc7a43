/*
 * Turns a NativeEventArgs into the JSON sent to the game; for example, handler 7 and code 1 give
 * {"eventHandlerId":7,"code":1}.
 */
package com.pelrivia.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

    public static String toJson(NativeEventArgs args) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("eventHandlerId", args.eventHandlerId);
        json.put("code", args.code);
        // A null value leaves the "message" key out.
        json.putOpt("message", args.message);
        return json.toString();
    }
}
