/*
 * Holds a protobuf-lite style message whose fields start at fixed defaults in the private
 * constructor. One shared default instance is registered with the runtime when the class loads,
 * and builders are made from it. The static setters store a field and mark it as present in
 * bitField. zzg answers the runtime's numbered requests.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhj;

public final class BarcodeSettings extends zzec implements zzfm {
  /**
   * Shared prototype registered in the static block; createBuilder and the runtime's
   * default-instance request both hand it out.
   */
  static final BarcodeSettings DEFAULT_INSTANCE;
  /**
   * Presence bits: 2 marks sourceType and 0x20 marks items as set, and no other bits are written
   * in this class.
   */
  int bitField;
  PropertyCollection items;
  private zzhj metadata;
  private String name;
  zzdb sourceType;
  private int maxItems;
  private float threshold;
  private float minRatio;
  private zzeh options;
  private int level;
  private int width;
  private int height;
  private int depth;

  static {
    DEFAULT_INSTANCE = new BarcodeSettings();
    zzec.zzS(BarcodeSettings.class, DEFAULT_INSTANCE);
  }

  private BarcodeSettings() {
    sourceType = zzdb.zzb;
    name = "";
    maxItems = 10;
    threshold = 0.5F;
    minRatio = 0.05F;
    options = zzL();
    level = 1;
    width = 320;
    height = 4;
    depth = 2;
  }

  public static BarcodeSettingsBuilder createBuilder() {
    return (BarcodeSettingsBuilder) (DEFAULT_INSTANCE.zzF());
  }

  /**
   * Package-private and static, so only code in package o can change a message this way.
   */
  static void setSourceType(BarcodeSettings message, zzdb value) {
    message.bitField |= 2;
    message.sourceType = value;
  }

  static void setItems(BarcodeSettings message, PropertyCollection value) {
    message.items = value;
    message.bitField |= 0x20;
  }

  // Answers the protobuf runtime's requests: initialization state, schema, new instances, builder and default instance.
  @Override
  public final Object zzg(int index, Object varargs, Object varargs1) {
    Object[] objects;
    // Requests are numbered from 1, so index - 1 selects the case; request 2 and any unknown index
    // return null.
    switch (index - 1) {
      case 0: {
        // The message always reports itself as initialized.
        return (byte) 1;
      }
      case 1: {
        break;
      }
      case 2: {
        Object[] info = new Object[13];
        objects = info;
        info[0] = "";
        info[1] = "";
        info[2] = "";
        info[3] = "";
        info[4] = "";
        info[5] = "";
        info[6] = "";
        info[7] = "";
        info[8] = "";
        info[9] = "";
        info[10] = "";
        info[11] = "";
        info[12] = "";
        return zzec.zzR(DEFAULT_INSTANCE, "", objects);
      }
      case 3: {
        return new BarcodeSettings();
      }
      case 4: {
        return new BarcodeSettingsBuilder((byte) 0);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
    }

    return null;
  }
}
