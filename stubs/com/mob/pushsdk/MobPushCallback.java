// Stand-in for MobPush's result callback (the SDK is not served by Maven).
package com.mob.pushsdk;

public interface MobPushCallback<T> {
    void onCallback(T data);
}
