package app;

import com.google.android.gms.internal.mlkit_common.zzss;
import com.google.android.gms.internal.mlkit_common.zztd;

public final class CommonLogHolder {
    private final zzss logger;
    private final PlatformUtil platformUtil;

    public CommonLogHolder(PlatformUtil platformUtil) {
        this.platformUtil = platformUtil;
        // zztd.zzb is called once per holder with "common", and its result is kept alongside
        // platformUtil.
        zzss commonLogger = zztd.zzb("common");
        this.logger = commonLogger;
    }
}
