package prj.chameleon.channelapi;

/** Tells the game of account changes that the channel SDK starts. */
public interface IAccountActionListener {
    void onAccountLogout();
}
