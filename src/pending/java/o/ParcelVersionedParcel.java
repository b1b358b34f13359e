/*
 * Reads and writes versioned fields through an Android Parcel. Each field is written as a size
 * int, an id int, then its data, and the size starts as 0 and is filled in when the next field
 * begins or the open field is closed. Reading jumps from header to header by these sizes until the
 * wanted id appears. Child parcels made from this one share the same Parcel and are bounded to the
 * current field.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public final class ParcelVersionedParcel extends VersionedParcel {
    /**
     * Id from the most recently read header; -1 until the first header is read.
     */
    private int currentReadField;
    /**
     * Id of the field whose size is still to be filled in; -1 means none is open.
     */
    private int lastWrittenField;
    /**
     * Maps each written field id to the parcel position of its placeholder size int.
     */
    private final SparseIntArray keyPositions = new SparseIntArray();
    /**
     * Exclusive end of the readable region.
     */
    private final int endPosition;
    /**
     * Position of the next header to read; after a successful seek it points just past the found
     * field.
     */
    private int readPosition;
    private final Parcel parcel;
    private final String prefix;
    private final int startPosition;

    public ParcelVersionedParcel(Parcel parcel) {
        // A root instance covers the parcel from its current position to its full data size.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap(), new CacheMap(), new CacheMap());
    }

    private ParcelVersionedParcel(Parcel parcel, int position, int size, String prefix, CacheMap<String, Method> preadMethods, CacheMap<String, Method> pwriteMethods, CacheMap<String, Class> pclassToTypeMap) {
        super(preadMethods, pwriteMethods, pclassToTypeMap);
        this.lastWrittenField = -1;
        this.currentReadField = -1;
        this.parcel = parcel;
        this.startPosition = position;
        this.endPosition = size;
        this.readPosition = position;
        this.prefix = prefix;
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final boolean native_onBookmarkMouseUpEvent(int fieldId) {
        while (this.readPosition < this.endPosition) {
            int i = this.currentReadField;
            if (i == fieldId) {
                return true;
            }
            // Ids are compared as decimal strings, so seeking 9 while the current id is 10 keeps
            // skipping ("10" sorts before "9"), and the initial -1 sorts before any non-negative
            // id.
            if (String.valueOf(i).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            // Reading the header leaves the parcel at that field's data; adding the stored size
            // moves readPosition to the next header.
            this.parcel.setDataPosition(this.readPosition);
            int size = this.parcel.readInt();
            this.currentReadField = this.parcel.readInt();
            this.readPosition += size;
        }
        if (this.currentReadField == fieldId) {
            return true;
        }
        return false;
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void findIgnoreUnknownProperties(int fieldId) {
        // The previous field's size must be filled in before this header is written, or its
        // placeholder 0 would remain.
        native_onBookmarkMouseUpEvent();
        this.lastWrittenField = fieldId;
        this.keyPositions.put(fieldId, this.parcel.dataPosition());
        this.parcel.writeInt(0);
        this.parcel.writeInt(fieldId);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void native_onBookmarkMouseUpEvent() {
        int i = this.lastWrittenField;
        if (i >= 0) {
            int position = this.keyPositions.get(i);
            int currentPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(position);
            // The size spans both header ints and the data: a header at 100 with 12 data bytes
            // ends at 120 and stores 20, which a reader adds to 100 to reach the next header.
            this.parcel.writeInt(currentPosition - position);
            this.parcel.setDataPosition(currentPosition);
        }
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final VersionedParcel BuiltInFictitiousFunctionClassFactory() {
        Parcel parcel = this.parcel;
        int position = parcel.dataPosition();
        int i = this.readPosition;
        // With no header read yet the child gets the whole remaining region; otherwise it is
        // bounded by the end of the current field.
        if (i == this.startPosition) {
            i = this.endPosition;
        }
        // The child writes to the same Parcel, gets this instance's three superclass fields as its
        // cache arguments, and its prefix gains two spaces per nesting level.
        return new ParcelVersionedParcel(parcel, position, i, this.prefix + "  ", this.findIgnoreUnknownProperties, this.ProtoBufTypeBuilder, this.BuiltInFictitiousFunctionClassFactory);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void native_onBookmarkMouseUpEvent(byte[] b) {
        if (b != null) {
            // Length prefix with -1 for null, read back by ProtoBufTypeBuilder(); an empty array
            // writes 0 and reads back empty.
            this.parcel.writeInt(b.length);
            this.parcel.writeByteArray(b);
            return;
        }
        this.parcel.writeInt(-1);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void effectTypeIsVoIP(int val) {
        this.parcel.writeInt(val);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void ProtoBufTypeBuilder(String val) {
        this.parcel.writeString(val);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void asd_(Parcelable p) {
        this.parcel.writeParcelable(p, 0);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void findIgnoreUnknownProperties(boolean val) {
        // The reader treats any nonzero int as true.
        this.parcel.writeInt(val ? 1 : 0);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void BuiltInFictitiousFunctionClassFactory(CharSequence val) {
        TextUtils.writeToParcel(val, this.parcel, 0);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final CharSequence onScreenBlur() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final int OverwritingInputMerger() {
        return this.parcel.readInt();
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final String toViewConnectivity() {
        return this.parcel.readString();
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final byte[] ProtoBufTypeBuilder() {
        int len = this.parcel.readInt();
        // Any negative length, including the -1 written for null, reads back as null.
        if (len < 0) {
            return null;
        }
        byte[] bytes = new byte[len];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final <T extends Parcelable> T asc_() {
        // Resolves the Parcelable's class with the class loader that loaded this class.
        return this.parcel.readParcelable(getClass().getClassLoader());
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final boolean effectTypeIsVoIP() {
        return this.parcel.readInt() != 0;
    }
}
