package app;

import com.google.android.gms.internal.mlkit_common.zzsh;
import com.google.android.gms.internal.mlkit_common.zzss;

public final class CommonLogHolder {
    private final zzsh logger;
    private final PlatformUtil platformUtil;

    public CommonLogHolder(PlatformUtil platformUtil) {
        this.platformUtil = platformUtil;
        // zzss.zzb is called once per holder with "common", and its result is kept alongside
        // platformUtil.
        zzsh commonLogger = zzss.zzb("common");
        this.logger = commonLogger;
    }
}
