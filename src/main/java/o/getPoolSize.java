package o;

public final class getPoolSize implements getPendingNetworkInfoFiledd_sdk_android_release.findIgnoreUnknownProperties {
    @Override
    public final boolean effectTypeIsVoIP(int i, int i2, int i3, int i4, int i5) {
        return getPendingNetworkInfoFiledd_sdk_android_release.findIgnoreUnknownProperties();
    }

    public getPoolSize() {
    }
}
