/*
 * Packs a login result into a new JSONObject, with one key per argument.
 */
package prj.chameleon.util;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the JSON that the game's dispatcher expects from channel jobs. */
public class JsonMaker {

    public static JSONObject makeLoginResponse(String uid, String name, String session, String channel,
                                               boolean guest, String extra) {
        JSONObject response = new JSONObject();
        // In org.json, put with a null value removes the key, so a null argument leaves its key
        // out rather than storing null.
        try {
            response.put("uid", uid);
            response.put("name", name);
            response.put("session", session);
            response.put("channel", channel);
            response.put("guest", guest);
            response.put("extra", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
