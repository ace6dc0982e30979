package prj.chameleon.channelapi;

import org.json.JSONObject;

/** Carries a job's result code and data back to the game's channel dispatcher. */
public interface IDispatcherCb {
    void onFinished(int retCode, JSONObject data);
}
