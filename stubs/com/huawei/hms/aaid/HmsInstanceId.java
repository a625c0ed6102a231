package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

/**
 * Stand-in for the Huawei push service, which cannot be had here: no HMS Core runs on this phone,
 * so asking for a token fails as it does on a phone without it.
 */
public class HmsInstanceId {

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        // This stub always throws, whatever the arguments. The real call returns a push token when
        // HMS Core is present on the phone.
        throw new ApiException("HMS Core is not available");
    }
}
