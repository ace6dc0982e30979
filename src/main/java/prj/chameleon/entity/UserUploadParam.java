/*
 * Holds a role snapshot that the game passes to SingleSDK.uploadUserData. All six values are
 * stored unchecked in final fields and read back through getters, so nulls pass through unchanged.
 */
package prj.chameleon.entity;

/** Role data that the game uploads to the channel; actionType says what the role just did. */
public class UserUploadParam {
    /**
     * A plain int code that this class gives no meaning and accepts at any value, leaving a
     * channel to map or ignore it.
     */
    private final int actionType;
    private final String serverId;
    private final String serverName;
    private final String roleId;
    private final String roleName;
    private final int roleLevel;

    public UserUploadParam(int actionType, String serverId, String serverName, String roleId, String roleName,
                           int roleLevel) {
        this.actionType = actionType;
        this.serverId = serverId;
        this.serverName = serverName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
    }

    public int getActionType() {
        return actionType;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }
}
