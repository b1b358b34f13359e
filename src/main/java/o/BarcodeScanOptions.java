/*
 * A protocol-buffer-style message type whose single shared DEFAULT_INSTANCE is registered with
 * zzec in the static block. zzg is the one dispatch entry point: the integer code selects between
 * returning the memoized initialization byte, building a schema from the object array, making a
 * fresh instance or builder, and returning the default instance. setEntry writes one element of
 * the zzt list, first swapping in the list zzec.zzP returns when zzc() reports false.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzci;
import o.zzdb;
import o.zzec;
import o.zzek;
import o.zzfm;

public final class BarcodeScanOptions extends zzec implements zzfm {
    // instance field names are resolved reflectively by the message schema
    public int zze;
    public int zzf;
    private ClassInfoMessage zzs;
    public ModelDownloadMessage zzq;
    public ScanSettingsMessage zzj;
    public ImageInfoMessage zzk;
    public SourceInfoMessage zzo;
    public zzci zzl;
    public DetectorInfoMessage zzm;
    public PipelineInfoMessage zzn;
    public CallerInfoMessage zzr;
    public int zzi;
    public zzdb zzg = zzdb.zzb;
    public String zzh = "";
    private double zzy;
    public zzek zzt = zzec.zzO();
    private zzei zzu = zzN();
    private String zzv = "";
    private zzek zzw = zzec.zzO();
    private boolean zzx = true;
    public PositionInfoMessage zzp;
    private zzdb zzz = zzdb.zzb;
    static final BarcodeScanOptions DEFAULT_INSTANCE = new BarcodeScanOptions();
    /**
     * Starts at 2, a value neither 0 nor 1; case 0 of zzg returns it and the fall-through path of
     * zzg overwrites it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    private BarcodeScanOptions() {

    }

    /**
     * The write lands on options.zzt as it stands after the check, so when zzc() is false it goes
     * to the list zzP returned, not the original entries object.
     */
    static void setEntry(BarcodeScanOptions options, int index, BarcodeEntry entry) {
        zzek entries = options.zzt;
        if (!entries.zzc()) {
            options.zzt = zzec.zzP(entries);
        }
        options.zzt.set(index, entry);
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Codes are shifted down by one, so method 1 reaches case 0 and method 6 reaches case 5;
        // codes with no case, such as 2 (case 1), fall through below.
        switch (method - 1) {
            case 0: {
                return (byte)this.memoizedIsInitialized;
            }
            case 2: {
                Object[] objects = {"", "", ScanModeEnum.VERIFIER, "", "", "",
                        ScanSourceEnum.VERIFIER, "", "", "", "", "", "", "",
                        BarcodeEntry.class, "", "",
                        BarcodeEntry.class, "", "", "", "", "", "",
                        "", ""};
                return zzec.zzR(DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3: {
                return new BarcodeScanOptions();
            }
            case 4: {
                return new BarcodeScanOptionsBuilder((byte) 0);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        // Stores 1 when arg0 is non-null and 0 otherwise, then returns null.
        this.memoizedIsInitialized = arg0 != null ? (byte)1 : (byte)0;
        return null;
    }

    static {
        zzec.zzS(BarcodeScanOptions.class, DEFAULT_INSTANCE);
    }
}
