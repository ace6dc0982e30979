/*
 * Stand-in for the Tianxie union SDK, a sign-in, payment and data-report service that is not rebuilt
 * here. It lets each job run and shows what reached it: every call is logged under TAG with its
 * arguments, pay and reportData keep the last order and report, and the account signed in on the
 * device (what a player would enter on the SDK's login screen) is set by whoever plays the player.
 */
package com.itx.union;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.itx.union.entity.ITXDataEntity;
import com.itx.union.entity.ITXLoginEntity;
import com.itx.union.entity.ITXOrderEntity;
import com.itx.union.listener.ITXExitGameListener;
import com.itx.union.listener.ITXInitListener;
import com.itx.union.listener.ITXLoginListener;
import com.itx.union.listener.ITXLoginOutListener;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.Collections;

public class ITXUnionSDK {
    public static final String TAG = "ITXUnionSDK";

    /** The last order handed to pay; it stays unpaid. */
    public static ITXOrderEntity lastOrder;
    /** The last role data handed to reportData. */
    public static ITXDataEntity lastReport;

    private static ITXLoginOutListener loginOutListener;
    private static ITXLoginEntity account;
    private static String age;

    /** Signs an account in on the device, as a player would; age may be null. */
    public static void signIn(String userId, String authorizeCode, String adPositionId, String age) {
        account = new ITXLoginEntity(userId, authorizeCode, adPositionId);
        ITXUnionSDK.age = age;
    }

    private static void log(String call, Object... args) {
        Log.d(TAG, call + Arrays.deepToString(args));
    }

    public static void mainInit(Activity activity, int orientation, ITXInitListener initListener,
                                ITXLoginOutListener logoutListener) {
        log("mainInit", orientation);
        loginOutListener = logoutListener;
        initListener.onInitFinish(null);
    }

    public static void login(ITXLoginListener listener) {
        log("login", account == null ? null : account.getUserId());
        if (account == null) {
            listener.loginFail("no account signed in");
        } else {
            listener.loginSuccess(account);
        }
    }

    public static void loginOut() {
        log("loginOut");
        if (account == null) {
            loginOutListener.loginOutFail("no account signed in");
        } else {
            account = null;
            loginOutListener.loginOutSuccess(null);
        }
    }

    public static void pay(ITXOrderEntity order) {
        log("pay", order);
        lastOrder = order;
    }

    public static void reportData(ITXDataEntity data) {
        log("reportData", data);
        lastReport = data;
    }

    public static void exit(ITXExitGameListener listener) {
        log("exit");
        listener.onExitFinish(null);
    }

    public static JSONObject getITXUserInfo() {
        log("getITXUserInfo");
        return account == null || age == null ? new JSONObject() : new JSONObject(Collections.singletonMap("age", age));
    }

    public static void onCreate(Bundle savedInstanceState) {
        log("onCreate", savedInstanceState);
    }

    public static void onStart() {
        log("onStart");
    }

    public static void onRestart() {
        log("onRestart");
    }

    public static void onResume() {
        log("onResume");
    }

    public static void onPause() {
        log("onPause");
    }

    public static void onStop() {
        log("onStop");
    }

    public static void onDestroy() {
        log("onDestroy");
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult", requestCode, resultCode, data);
    }

    public static void onNewIntent(Intent intent) {
        log("onNewIntent", intent);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        log("onRequestPermissionsResult", requestCode, permissions, grantResults);
    }
}
