/*
 * Stand-in for GeckoView's org.mozilla.gecko.process.ServiceAllocator.PriorityLevel. The files
 * import it as "ServiceAllocator$PriorityLevel", so it is a top-level enum of that name: the
 * binding priority of a child process service and the Context.bindService flag it adds.
 */
package org.mozilla.gecko.process;

import android.content.Context;

public enum ServiceAllocator$PriorityLevel {
    FOREGROUND(Context.BIND_IMPORTANT),
    BACKGROUND(0),
    IDLE(Context.BIND_WAIVE_PRIORITY);

    private final int androidFlag;

    ServiceAllocator$PriorityLevel(int androidFlag) {
        this.androidFlag = androidFlag;
    }

    public int getAndroidFlag() {
        return androidFlag;
    }
}
