/* Stand-in for the Tianxie union SDK (not rebuilt here): told how a logout ended. */
package com.itx.union.listener;

public interface ITXLoginOutListener {
    void loginOutSuccess(Object o);

    void loginOutFail(Object o);
}
