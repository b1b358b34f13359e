/*
 * Builds a string-keyed map describing the app build, device identity, locale, deep-link scheme
 * and network address, all collected once at construction. The map is filled as a local and
 * assigned to manifestMap only when complete.
 */
package com.prirero.android.models

import android.content.Context
import android.os.Build
import com.prirero.android.R
import common.AppVersionInfo
import app.DeviceUtils
import common.AppConfig
import common.MainApplication
import common.NetworkInfo
import o.DeviceIdProvider

data class AppManifest(val prireRoApplication: MainApplication) {
    /**
     * The init block replaces this empty default after construction.
     */
    var manifestMap = HashMap<String, Any>()

    init {
        val manifestMap = HashMap<String, Any>()

        manifestMap["platform"] = "android"
        manifestMap["version"] = AppVersionInfo.appVersion()
        manifestMap["bundle_id"] = prireRoApplication.packageName
        manifestMap["system_lang"] = DeviceUtils.getDefaultLanguageCode()
        manifestMap["system_locale"] = DeviceUtils.getLocale().toString()
        manifestMap["device"] = DeviceUtils.getDeviceName()
        // The dispatch result is cast to String, so a non-String value throws ClassCastException
        // and aborts construction.
        manifestMap["branding"] = MainApplication.dispatch(arrayOf<Any?>(prireRoApplication), 1068949339, -1068949333,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context)
                        .applicationContext.resources.getString(R.string.pspdf__page_overlay)
                        .substring(2, 4).length + 953979461) as String
        manifestMap["scheme"] = AppConfig.getDeepLinkScheme()
        manifestMap["device_type"] = "POD"
        manifestMap["device_id"] = DeviceIdProvider.getDeviceId()
        manifestMap["device_serial"] = Build.SERIAL
        manifestMap["os_version"] = DeviceUtils.getAndroidVersionName()
        // A missing IP address is stored as an empty string, so this entry is never null.
        manifestMap["ip_address"] = NetworkInfo.getIpAddress() ?: ""

        this.manifestMap = manifestMap
    }
}
