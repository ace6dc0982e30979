package prj.chameleon.tianxie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.itx.union.ITXUnionSDK;
import com.itx.union.entity.ITXDataEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prj.chameleon.channelapi.IAccountActionListener;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserUploadParam;

@RunWith(RobolectricTestRunner.class)
public class TianxieChannelAPITest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private final TianxieChannelAPI api = new TianxieChannelAPI();
    /**
     * -1 marks a callback that never fired, since the successful jobs here report 0.
     */
    private int code = -1;
    private JSONObject data;
    private int logouts;
    private final IDispatcherCb cb = (retCode, json) -> {
        code = retCode;
        data = json;
    };
    private final IAccountActionListener listener = () -> logouts++;

    @Before
    public void initAsTheGameDoes() {
        api.initCfg();
        api.init(activity, false, cb);
    }

    private static List<String> sdkCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ITXUnionSDK.TAG)) {
            calls.add(item.msg);
        }
        return calls;
    }

    /**
     * Signs in u1 with no age, logs in and returns the session decoded as URL-safe Base64. The
     * regex rejects '+', '/' and line breaks, so standard or wrapped Base64 fails here.
     */
    private String loginSession(TianxieChannelAPI channel, String authorizeCode) throws JSONException {
        ITXUnionSDK.signIn("u1", authorizeCode, "ad7", null);
        channel.login(activity, cb, listener);
        assertEquals(0, code);
        String session = data.getString("session");
        assertTrue(session, session.matches("[\\w-]+=*"));
        return new String(Base64.decode(session, Base64.URL_SAFE));
    }

    @Test
    public void initUsesShippedConfigLandscape() {
        // The shipped config is landscape, so the SDK gets orientation 0.
        assertEquals(Arrays.asList("mainInit[0]"), sdkCalls());
        assertEquals(0, code);
        assertNull(data);
    }

    @Test
    public void configWithoutCpidKeepsItAndPortraitInitsWithOne() throws JSONException {
        TianxieChannelAPI portrait = new TianxieChannelAPI() {
            @Override
            protected JSONObject getConfigJson() throws JSONException {
                return new JSONObject("{APPID: 'a', LANDSCAPE: false, CHANNEL: 'c'}");
            }
        };
        portrait.initCfg();
        portrait.init(activity, false, cb);
        // Index 0 is the landscape init from setup; this second init passes 1 for portrait.
        assertEquals("mainInit[1]", sdkCalls().get(1));
        // The second field is null because this config has no CPID key.
        assertEquals("a#null#code#ad7#2.0", loginSession(portrait, "code"));
    }

    @Test
    public void loginAndLogout() throws JSONException {
        // The 60 bytes of 0x7E start on a 3-byte boundary after the 12-byte prefix, so each group
        // encodes as fn5+ in standard Base64 and fn5- in URL-safe. The 80-byte session gives 108
        // characters, past the 76 at which Android's Base64 wraps by default.
        String authorizeCode = "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~";
        assertEquals("10001#20001#" + authorizeCode + "#ad7#2.0", loginSession(api, authorizeCode));
        assertEquals("u1", data.getString("uid"));
        assertEquals("tianxie", data.getString("channel"));

        // A second logout finds no signed-in account, so the listener is not told again. Login
        // then has no account and reports 4 with null data.
        api.logout(activity, cb);
        assertEquals(1, logouts);
        api.logout(activity, cb);
        assertEquals(1, logouts);
        api.login(activity, cb, listener);
        assertEquals(4, code);
        assertNull(data);
    }

    @Test
    public void roleDataMapsActionsToReportTypes() {
        // Each pair is a game actionType followed by the dataType the report must carry. The
        // report's toString lists keys in sorted order, because the stub keeps them in a TreeMap.
        int[][] actionToType = {{1, 3}, {2, 1}, {3, 2}};
        for (int[] pair : actionToType) {
            api.uploadUserData(activity, new UserUploadParam(pair[0], "s1", "S1", "r1", "Hero", 5));
            assertEquals("{dataType=" + pair[1] + ", roleId=r1, roleLevel=5, roleName=Hero, serverId=s1, serverName=S1}",
                    ITXUnionSDK.lastReport.toString());
        }
        ITXDataEntity last = ITXUnionSDK.lastReport;
        // Action 4 has no mapping, so the SDK must not receive a new report object.
        api.uploadUserData(activity, new UserUploadParam(4, "s1", "S1", "r1", "Hero", 6));
        assertSame(last, ITXUnionSDK.lastReport);
    }

    @Test
    public void buyUsesLastUploadedLevelAndServerName() {
        // This upload uses an unmapped action, yet buy must take level 7 and server name S2 from
        // it. The order's tradeNo and custom both carry the order id.
        api.uploadUserData(activity, new UserUploadParam(9, "s2", "S2", "r1", "Hero", 7));
        api.buy(activity, new PayParam("o1", "r1", "Hero", "s2", "Gems", "gems_60", 600), cb);
        assertEquals("{custom=o1, money=600, productName=Gems, productValue=gems_60, roleId=r1, roleLevel=7,"
                + " roleName=Hero, serverId=s2, serverName=S2, tradeNo=o1}", ITXUnionSDK.lastOrder.toString());
        assertEquals(0, code);
        assertNull(data);
    }

    @Test
    public void exitReportsCode25() {
        api.exit(activity, cb);
        assertEquals(25, code);
        // The check also pins the key order of the JSON.
        assertEquals("{\"msg\":\"退出游戏\",\"content\":32,\"extra\":\"\"}", data.toString());
    }

    @Test
    public void playerInfoKeepsAgeOrGives17() {
        ITXUnionSDK.signIn("u1", "code", "ad7", "25");
        api.getPlayerInfo(activity, cb);
        // Expects 41 with all six keys and only age filled. With no age, the adapter must give 17.
        assertEquals(41, code);
        assertEquals("{\"age\":\"25\",\"is_adult\":\"\",\"real_name_authentication\":\"\",\"mobile\":\"\","
                + "\"real_name\":\"\",\"id_card\":\"\"}", data.toString());
        ITXUnionSDK.signIn("u1", "code", "ad7", null);
        api.getPlayerInfo(activity, cb);
        assertEquals("17", data.optString("age"));
    }

    @Test
    public void lifecycleReachesTheSdkWithItsArguments() {
        // Drops the mainInit entry from setup so only the lifecycle calls remain.
        ShadowLog.clear();
        Intent intent = new Intent("x");
        api.onCreate(activity);
        api.onStart(activity);
        api.onRestart(activity);
        api.onResume(activity);
        api.onPause(activity);
        api.onStop(activity);
        api.onDestroy(activity);
        api.onActivityResult(activity, 1, 2, intent);
        api.onNewIntent(activity, intent);
        api.onRequestPermissionsResult(activity, 3, new String[]{"p"}, new int[]{0});
        // onCreate must reach the SDK with an empty Bundle rather than null, and arrays appear as
        // Arrays.deepToString formats them.
        assertEquals(Arrays.asList("onCreate[Bundle[{}]]", "onStart[]", "onRestart[]", "onResume[]", "onPause[]",
                "onStop[]", "onDestroy[]", "onActivityResult[1, 2, Intent { act=x }]", "onNewIntent[Intent { act=x }]",
                "onRequestPermissionsResult[3, [p], [0]]"), sdkCalls());
    }
}
