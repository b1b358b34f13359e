/*
 * Collects app, branding and device identity values into a map when constructed, keyed by
 * snake_case names such as app_id and device_id. Each value comes from a helper call, the branding
 * id comes from ValueDecoder, and the app version is a fixed string. Any failure along the way is
 * rethrown unchecked from the constructor.
 */
package com.prirero.android.utils;

import android.content.Context;

import com.prirero.android.R;

import java.io.Serializable;
import java.util.LinkedHashMap;

import internal.AppInfo;
import o.DeviceIdProvider;
import internal.DeviceInfo;
import internal.ValueDecoder;

public class ActivationRenderValues extends LinkedHashMap<String, Object> implements Serializable {
    public ActivationRenderValues() {
        try {
            String appId = AppInfo.getAppId();
            // The last argument is derived from a string resource of the running application
            String brandId = (String) ValueDecoder.decode(new Object[]{ValueDecoder.state},
                    1068949339, -1068949333,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(R.string.pspdf__page_overlay).substring(2, 4).length() + 953979461);
            String deviceModel = DeviceInfo.getDeviceModel();
            String os = DeviceInfo.getOs();
            String osVersion = DeviceInfo.getOsVersion();
            String appVersion = "2.28.1+1";
            String deviceId = DeviceIdProvider.getDeviceId();
            String systemLang = DeviceInfo.getSystemLanguage();
            String systemLocale = DeviceInfo.getSystemLocale();
            // Keys are put in this order and LinkedHashMap keeps it, so iteration and
            // serialization follow it; a null value is stored as null.
            put("app_id", appId);
            put("branding_id", brandId);
            put("device_model", deviceModel);
            put("os", os);
            put("os_version", osVersion);
            put("app_version", appVersion);
            put("device_id", deviceId);
            put("system_lang", systemLang);
            put("system_locale", systemLocale);
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally, so this throw only satisfies the compiler; the
            // caught throwable propagates as it was.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
