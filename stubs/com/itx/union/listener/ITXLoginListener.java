/* Stand-in for the Tianxie union SDK (not rebuilt here): told how a login ended. */
package com.itx.union.listener;

import com.itx.union.entity.ITXLoginEntity;

public interface ITXLoginListener {
    void loginSuccess(ITXLoginEntity itxLoginEntity);

    void loginFail(Object o);
}
