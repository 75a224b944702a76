// Stand-in for the Sophix hot-fix service (the SDK is not served by Maven): only the restart that applies a patch, i.e. ending the process.
package com.taobao.sophix;

import android.os.Process;

public final class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void killProcessSafely() {
        Process.killProcess(Process.myPid());
    }
}
