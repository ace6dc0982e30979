/* Stand-in for the Tianxie union SDK (not rebuilt here): the account that a login signed in. */
package com.itx.union.entity;

public class ITXLoginEntity {
    private final String userId;
    private final String authorizeCode;
    private final String adPositionId;

    public ITXLoginEntity(String userId, String authorizeCode, String adPositionId) {
        this.userId = userId;
        this.authorizeCode = authorizeCode;
        this.adPositionId = adPositionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAuthorizeCode() {
        return authorizeCode;
    }

    public String getAdPositionId() {
        return adPositionId;
    }
}
