package prj.chameleon.tianxie;

import android.app.Activity;

import com.itx.union.ITXUnionSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import prj.chameleon.channelapi.IAccountActionListener;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserUploadParam;

/** Plays the game's part: drives every job of the adapter in a game's order and prints the results. */
@RunWith(RobolectricTestRunner.class)
public class TianxieExample {

    /**
     * Builds a callback that prints the job name, code and data, so one helper serves every job.
     */
    static IDispatcherCb print(final String job) {
        return new IDispatcherCb() {
            @Override
            public void onFinished(int retCode, JSONObject data) {
                System.out.println(job + " -> " + retCode + " " + data);
            }
        };
    }

    @Test
    public void run() {
        // Routes Robolectric's log to stdout so the SDK calls join the printed trace.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        TianxieChannelAPI api = new TianxieChannelAPI();
        // The config is read before init, since init takes its orientation from it.
        api.initCfg();
        api.onCreate(activity);
        api.onStart(activity);
        api.onResume(activity);
        api.init(activity, true, print("init"));
        ITXUnionSDK.signIn("player42", "auth-code-1", "ad-7", "25");
        api.login(activity, print("login"), new IAccountActionListener() {
            @Override
            public void onAccountLogout() {
                System.out.println("account listener -> logout");
            }
        });
        // Actions 2 and then 1 reach the SDK as report types 1 and then 3. The second upload's
        // level and server name are the ones buy uses.
        api.uploadUserData(activity, new UserUploadParam(2, "s1", "Server One", "r1", "Hero", 1));
        api.uploadUserData(activity, new UserUploadParam(1, "s1", "Server One", "r1", "Hero", 1));
        api.buy(activity, new PayParam("order-1", "r1", "Hero", "s1", "60 gems", "gems_60", 600), print("buy"));
        api.getPlayerInfo(activity, print("getPlayerInfo"));
        api.logout(activity, print("logout"));
        api.exit(activity, print("exit"));
        api.onPause(activity);
        api.onStop(activity);
        api.onDestroy(activity);
    }
}
