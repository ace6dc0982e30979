/*
 * Holds an order that the game passes to SingleSDK.buy. The constructor stores its seven arguments
 * in final fields without checks, so nulls pass through, and the getters only return them.
 */
package prj.chameleon.entity;

/** An order that the game asks the channel to pay. */
public class PayParam {
    private final String orderId;
    private final String roleId;
    private final String roleName;
    private final String serverId;
    private final String productName;
    private final String payInfo;
    /**
     * This is kept as the int the game gave, with no conversion or range check, so zero or
     * negative amounts are held as they are.
     */
    private final int realPayMoney;

    public PayParam(String orderId, String roleId, String roleName, String serverId, String productName,
                    String payInfo, int realPayMoney) {
        this.orderId = orderId;
        this.roleId = roleId;
        this.roleName = roleName;
        this.serverId = serverId;
        this.productName = productName;
        this.payInfo = payInfo;
        this.realPayMoney = realPayMoney;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public int getRealPayMoney() {
        return realPayMoney;
    }
}
