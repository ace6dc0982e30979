/*
 * A channel adapter extends this base. initCfg() loads a JSON config from the class path into
 * config and mChannelId, which a subclass's init() and later jobs read. login() keeps the game's
 * account listener. Every job except init and getPlayerInfo, and every Activity hook, is an empty
 * default, so a channel overrides only what its SDK uses.
 */
package prj.chameleon.channelapi;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Scanner;

import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserUploadParam;

/**
 * Base of a channel adapter: the game's channel dispatcher creates one, calls initCfg() and init(),
 * then the jobs and lifecycle hooks below, which a channel overrides as it needs.
 */
public abstract class SingleSDK {

    /** The channel config, read from this file on the class path. */
    public static final String CONFIG_FILE = "/channel_config.json";

    public static class Config {
        public String appID;
        /**
         * initCfg never reads cpID, so it stays null unless a subclass sets it.
         */
        public String cpID;
        public boolean landscape;
    }

    protected final Config config = new Config();
    protected String mChannelId;
    protected IAccountActionListener accountActionListener;

    /**
     * A missing file, an absent key or a wrongly typed value is printed and swallowed. Fields read
     * before the failure keep their new values: with no LANDSCAPE key, appID is set, landscape
     * stays false and mChannelId stays null.
     */
    public void initCfg() {
        try {
            JSONObject jsonObject = getConfigJson();
            config.appID = jsonObject.getString("APPID");
            config.landscape = jsonObject.getBoolean("LANDSCAPE");
            mChannelId = jsonObject.getString("CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A subclass may override this to supply the config another way. A missing resource makes the
     * Scanner constructor throw NullPointerException, which initCfg catches.
     */
    protected JSONObject getConfigJson() throws JSONException {
        Scanner scanner = new Scanner(getClass().getResourceAsStream(CONFIG_FILE), "UTF-8");
        try {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one token.
            return new JSONObject(scanner.useDelimiter("\\A").next());
        } finally {
            scanner.close();
        }
    }

    public abstract void init(Activity activity, boolean isDebug, IDispatcherCb cb);

    /**
     * This only stores the listener, so an override that skips super leaves accountActionListener
     * unset.
     */
    public void login(Activity activity, IDispatcherCb cb, IAccountActionListener listener) {
        accountActionListener = listener;
    }

    public void buy(Activity activity, PayParam payParam, IDispatcherCb cb) {
    }

    public void uploadUserData(Activity activity, UserUploadParam userParam) {
    }

    public void logout(Activity activity, IDispatcherCb cb) {
    }

    public void exit(Activity activity, IDispatcherCb cb) {
    }

    public abstract void getPlayerInfo(Activity activity, IDispatcherCb cb);

    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
