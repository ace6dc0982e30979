/* Stand-in for the Tianxie union SDK (not rebuilt here): told when init finishes. */
package com.itx.union.listener;

public interface ITXInitListener {
    void onInitFinish(Object o);
}
