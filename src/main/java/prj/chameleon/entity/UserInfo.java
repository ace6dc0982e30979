package prj.chameleon.entity;

/** The account that a channel signed in. */
public class UserInfo {
    public String uid;
    public String name;
    public String sessionID;
}
