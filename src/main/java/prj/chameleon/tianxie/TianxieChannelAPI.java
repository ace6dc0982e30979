/*
 * Bridges the game's channel dispatcher calls (SingleSDK) onto ITXUnionSDK, covering init, login,
 * payment, role-data reporting, logout, exit, player info and Activity lifecycle forwarding.
 * Results go back through IDispatcherCb codes, and SDK-initiated logouts go through the account
 * listener registered in init. uploadUserData caches the last role level and server name in fields
 * that buy later puts into each order, so role data should be uploaded before buying. Config from
 * initCfg (appID, cpID, landscape) feeds init and the login session token.
 */
package prj.chameleon.tianxie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import asynchttp.Base64;

import com.ijunhai.sdk.common.util.Log;
import com.itx.union.ITXUnionSDK;
import com.itx.union.entity.ITXDataEntity;
import com.itx.union.entity.ITXLoginEntity;
import com.itx.union.entity.ITXOrderEntity;
import com.itx.union.listener.ITXExitGameListener;
import com.itx.union.listener.ITXInitListener;
import com.itx.union.listener.ITXLoginListener;
import com.itx.union.listener.ITXLoginOutListener;

import org.json.JSONException;
import org.json.JSONObject;

import prj.chameleon.channelapi.IAccountActionListener;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.channelapi.SingleSDK;
import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserInfo;
import prj.chameleon.entity.UserUploadParam;
import prj.chameleon.util.JsonMaker;

public class TianxieChannelAPI extends SingleSDK {

    /**
     * Evaluated once when the class is initialised, so this prefix is fixed for every log line;
     * each log call then appends a method name read from its own current stack trace.
     */
    public static final String TAG = "Tianxie : " + Thread.currentThread().getStackTrace()[2].getMethodName();

    private IDispatcherCb logoutCb;
    /**
     * Last role level from uploadUserData; stays 0 until the first upload, and buy sends it as a
     * string.
     */
    private int roleLevel;
    /**
     * Last server name from uploadUserData; null until the first upload and copied into every
     * order by buy.
     */
    private String serverName;

    @Override
    public void initCfg() {
        super.initCfg();

        // If the config lacks "CPID" or cannot be read, the exception is only printed and
        // config.cpID keeps its previous value, which login then embeds in the session token.
        try {
            JSONObject jsonObject = getConfigJson();
            config.cpID = jsonObject.getString("CPID");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(Activity activity, boolean isDebug, final IDispatcherCb cb) {
        Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
        // Orientation flag is 0 for landscape and 1 otherwise; the second listener stays
        // registered for the SDK's whole session.
        ITXUnionSDK.mainInit(activity, config.landscape ? 0 : 1, new ITXInitListener() {
            @Override
            public void onInitFinish(Object o) {
                Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
                // Init always reports code 0 with no payload; there is no failure path here.
                cb.onFinished(0, null);
            }
        }, new ITXLoginOutListener() {
            @Override
            public void loginOutSuccess(Object o) {
                Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
                // Any successful SDK logout, including one started by logout() below, reaches the
                // game only through the account listener, not through a dispatcher callback.
                accountActionListener.onAccountLogout();
            }

            @Override
            public void loginOutFail(Object o) {
                // A failed logout is only logged, so the game is not told.
                Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
            }
        });
    }

    @Override
    public void login(Activity activity, final IDispatcherCb cb, IAccountActionListener listener) {
        super.login(activity, cb, listener);
        Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
        ITXUnionSDK.login(new ITXLoginListener() {
            @Override
            public void loginSuccess(ITXLoginEntity itxLoginEntity) {
                Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
                UserInfo userInfo = new UserInfo();
                userInfo.uid = itxLoginEntity.getUserId();
                userInfo.name = "name";
                // Fields are joined with '#', e.g. appID "a", cpID "b", code "c", ad position "d"
                // gives "a#b#c#d#2.0"; order matters to whoever splits it.
                String orgSession = config.appID + "#" + config.cpID + "#" + itxLoginEntity.getAuthorizeCode() + "#" + itxLoginEntity.getAdPositionId() + "#" + "2.0";
                // URL_SAFE swaps '+' and '/' for '-' and '_', and NO_WRAP drops line breaks, so
                // the token can travel in JSON and URLs as one line.
                userInfo.sessionID = Base64.encodeToString(orgSession.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
                JSONObject msg = JsonMaker.makeLoginResponse(userInfo.uid, userInfo.name, userInfo.sessionID,
                        mChannelId, false, "");
                cb.onFinished(0, msg);
                Log.d("userInfo : " + userInfo);
            }

            @Override
            public void loginFail(Object o) {
                // Login failure maps to code 4 with no payload, whatever the SDK passes in.
                cb.onFinished(4, null);
            }
        });
    }

    @Override
    public void buy(Activity activity, PayParam jhPayParam, IDispatcherCb cb) {
        super.buy(activity, jhPayParam, cb);
        Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());

        String orderId = jhPayParam.getOrderId();
        String roleId = jhPayParam.getRoleId();
        String roleName = jhPayParam.getRoleName();
        String serverId = jhPayParam.getServerId();
        String productName = jhPayParam.getProductName();
        String productDesc = jhPayParam.getPayInfo();
        int realPayMoney = jhPayParam.getRealPayMoney();

        // Both trade number and custom field carry the game's order id. Role level and server name
        // come from the last uploadUserData, not from the pay parameters.
        ITXOrderEntity order = ITXOrderEntity.create()
                .setMoney(realPayMoney)
                .setProductName(productName)
                .setRoleLevel(String.valueOf(roleLevel))
                .setRoleName(roleName)
                .setServerId(serverId)
                .setTradeNo(orderId)
                .setProductValue(productDesc)
                .setRoleId(roleId)
                .setCustom(orderId)
                .setServerName(serverName);
        ITXUnionSDK.pay(order);
        // Success is reported as soon as the order is handed to the SDK, before payment completes;
        // this method reports no payment result.
        cb.onFinished(0, null);
    }

    @Override
    public void uploadUserData(Activity activity, UserUploadParam jhUserParam) {
        super.uploadUserData(activity, jhUserParam);

        Log.d( TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
        int action = jhUserParam.getActionType();
        String serverId = jhUserParam.getServerId();
        // Kept in a field, not a local, so buy can reuse it.
        serverName = jhUserParam.getServerName();
        String roleId = jhUserParam.getRoleId();
        String roleName = jhUserParam.getRoleName();
        // Kept in a field for buy; updated even when the action type below reports nothing.
        roleLevel = jhUserParam.getRoleLevel();
        ITXDataEntity itxDataEntity = ITXDataEntity.create()
                .setRoleId(roleId)
                .setRoleName(roleName)
                .setRoleLevel(String.valueOf(roleLevel))
                .setServerId(serverId)
                .setServerName(serverName);
        // map the action type to the channel's report data type
        switch (action){
            // Game action 1 becomes SDK type 3, 2 becomes 1 and 3 becomes 2; any other action
            // falls through and nothing is reported.
            case 1:
                ITXUnionSDK.reportData(itxDataEntity.setDataType(3));
                break;
            case 2:
                ITXUnionSDK.reportData(itxDataEntity.setDataType(1));
                break;
            case 3:
                ITXUnionSDK.reportData(itxDataEntity.setDataType(2));
                break;
        }
    }

    @Override
    public void logout(Activity activity, IDispatcherCb cb) {
        super.logout(activity, cb);
        // The callback is only stored; the logout outcome reaches the game through the listener
        // passed to ITXUnionSDK in init.
        logoutCb = cb;
        Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
        ITXUnionSDK.loginOut();
    }

    @Override
    public void exit(Activity activity, final IDispatcherCb cb) {
        super.exit(activity, cb);
        Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
        // The exit callback fires only when the SDK finishes its exit flow; if the player cancels,
        // the game gets no callback here.
        ITXUnionSDK.exit(new ITXExitGameListener() {
            @Override
            public void onExitFinish(Object o) {
                Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
                try {
                    // Exit is reported as code 25 with content 32; if building the JSON throws,
                    // the callback is skipped and only the stack trace is printed.
                    JSONObject cbJson = new JSONObject();
                    cbJson.put("msg", "退出游戏");
                    cbJson.put("content", 32);
                    cbJson.put("extra", "");
                    cb.onFinished(25, cbJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onCreate(Activity activity) {
        // Each lifecycle hook runs the base class first and then forwards to ITXUnionSDK, so the
        // base sees every event before the channel SDK.
        super.onCreate(activity);
        Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
        // A new empty Bundle is passed, so the SDK never receives the Activity's saved instance
        // state.
        ITXUnionSDK.onCreate(new Bundle());
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
        ITXUnionSDK.onStop();
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
        Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
        ITXUnionSDK.onStart();
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
        Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
        ITXUnionSDK.onRestart();
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
        ITXUnionSDK.onResume();
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
        ITXUnionSDK.onPause();
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
        ITXUnionSDK.onDestroy();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
        // Result codes and intent are forwarded unchanged so the SDK can handle results of screens
        // it launched.
        ITXUnionSDK.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        super.onNewIntent(activity, intent);
        Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
        // Forwarded so the SDK sees intents delivered to the running Activity.
        ITXUnionSDK.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
        // Permission results go to the SDK in case it made the request itself.
        ITXUnionSDK.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    @Override
    public void getPlayerInfo(Activity activity, IDispatcherCb dispatcherCb) {
        Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
        try {
            JSONObject jsonObject = new JSONObject();
            // A missing "age" key defaults to "0", and "0" is replaced by "17"; e.g. {} gives "17"
            // while "25" stays "25".
            String age = ITXUnionSDK.getITXUserInfo().optString("age", "0");
            jsonObject.put("age", age.equals("0") ? "17" : age);
            // Every other identity field is sent as an empty string because none of them is read
            // from the SDK.
            jsonObject.put("is_adult", "");
            jsonObject.put("real_name_authentication", "");
            jsonObject.put("mobile", "");
            jsonObject.put("real_name", "");
            jsonObject.put("id_card", "");
            Log.d("getPlayerInfo result is Constants.ErrorCode.AUTHENTICATION_OK");
            // Code 41 is always sent on success; if JSON building throws, the callback is never
            // called.
            dispatcherCb.onFinished(41, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
