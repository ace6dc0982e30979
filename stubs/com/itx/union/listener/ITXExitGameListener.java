/* Stand-in for the Tianxie union SDK (not rebuilt here): told when the exit flow finishes. */
package com.itx.union.listener;

public interface ITXExitGameListener {
    void onExitFinish(Object o);
}
