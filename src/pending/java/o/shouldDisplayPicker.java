/*
 * Parses an HEVC configuration record held in a byte array at a read position, per the error text.
 * A first pass adds up the NAL units to size one buffer, and a second pass copies each unit into
 * it behind a start-code prefix. Properties such as width, height, bit depths and codec string
 * come from a type-33 unit, and the rest are returned with placeholder values.
 */
package o;

import androidx.media3.common.ParserException;

import java.util.Collections;
import java.util.List;

public final class shouldDisplayPicker {
    /**
     * Either empty or one array that holds every NAL unit, each behind its prefix.
     */
    public final List<byte[]> initializationData;
    /**
     * Derived from the low two bits of the length-size byte, so it is always 1 to 4.
     */
    public final int nalUnitLengthFieldLength;
    public final int width;
    public final int height;
    public final int bitDepthLuma;
    public final int bitDepthChroma;
    public final int chromaFormat;
    public final float pixelWidthHeightRatio;
    public final String codecs;

    private shouldDisplayPicker(List<byte[]> initializationData, int nalUnitLengthFieldLength, int width, int height,
            int bitDepthLuma, int bitDepthChroma, int chromaFormat, float pixelWidthHeightRatio, String codecs) {
        this.initializationData = initializationData;
        this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
        this.width = width;
        this.height = height;
        this.bitDepthLuma = bitDepthLuma;
        this.bitDepthChroma = bitDepthChroma;
        this.chromaFormat = chromaFormat;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.codecs = codecs;
    }

    public static shouldDisplayPicker parse(TopLevelFeedBlockCreatorinitClickListenerForModeratorButton1 data) throws ParserException {
        try {
            // Moves the read position 21 bytes forward, to the byte that carries the length size.
            data.native_onBookmarkMouseUpEvent(data.ProtoBufTypeBuilder + 21);
            byte lengthSizeByte = data.native_onBookmarkMouseUpEvent[data.ProtoBufTypeBuilder++];
            // Masked to 0..255 so a high bit is not read as a negative count.
            int numberOfArrays = data.native_onBookmarkMouseUpEvent[data.ProtoBufTypeBuilder++] & 0xff;
            // Remembered so the second pass can read the same arrays again from the start.
            int arraysStartPosition = data.ProtoBufTypeBuilder;
            // First pass: total size of all NAL units, each with a 4-byte prefix.
            int totalLength = 0;
            for (int arrayIndex = 0; arrayIndex < numberOfArrays; arrayIndex++) {
                // Skips the one-byte type of each array; only its count and units matter for
                // sizing.
                data.native_onBookmarkMouseUpEvent(data.ProtoBufTypeBuilder + 1);
                int nalUnitCount = data.printStackTrace();
                for (int nalIndex = 0; nalIndex < nalUnitCount; nalIndex++) {
                    int nalUnitLength = data.printStackTrace();
                    // Example: two arrays, each with one 10-byte unit, give 14 + 14 = 28 bytes.
                    totalLength += nalUnitLength + 4;
                    data.native_onBookmarkMouseUpEvent(data.ProtoBufTypeBuilder + nalUnitLength);
                }
            }
            // Rewinds to the first array so the copy pass reads the same bytes the sizing pass
            // measured.
            data.native_onBookmarkMouseUpEvent(arraysStartPosition);
            byte[] buffer = new byte[totalLength];
            // These stay at -1, with a ratio of 1.0 and null codecs, when no type-33 unit is
            // present.
            int width = -1;
            int height = -1;
            int bitDepthLuma = -1;
            int bitDepthChroma = -1;
            int chromaFormat = -1;
            float pixelWidthHeightRatio = 1.0f;
            String codecs = null;
            int bufferPosition = 0;
            // Second pass: copy each NAL unit after its prefix.
            for (int arrayIndex = 0; arrayIndex < numberOfArrays; arrayIndex++) {
                // The low six bits of the array's first byte give the type shared by all its
                // units.
                int nalUnitType = data.native_onBookmarkMouseUpEvent[data.ProtoBufTypeBuilder++] & 0x3f;
                int nalUnitCount = data.printStackTrace();
                for (int nalIndex = 0; nalIndex < nalUnitCount; nalIndex++) {
                    int nalUnitLength = data.printStackTrace();
                    // The prefix is written before the unit data, and nalDataStart is the offset
                    // just past it.
                    System.arraycopy(r8lambda6j1jXrv3SMqb8thvVazFTQrd_Xg.effectTypeIsVoIP, 0, buffer, bufferPosition,
                            r8lambda6j1jXrv3SMqb8thvVazFTQrd_Xg.effectTypeIsVoIP.length);
                    int nalDataStart = bufferPosition + r8lambda6j1jXrv3SMqb8thvVazFTQrd_Xg.effectTypeIsVoIP.length;
                    System.arraycopy(data.native_onBookmarkMouseUpEvent, data.ProtoBufTypeBuilder, buffer, nalDataStart,
                            nalUnitLength);
                    // Stream properties come from the first NAL unit of type 33.
                    if (nalUnitType == 33 && nalIndex == 0) {
                        // Parses the copy in the buffer, so the unit must already be copied; a
                        // later type-33 array would replace these values.
                        r8lambda6j1jXrv3SMqb8thvVazFTQrd_Xg.native_onBookmarkMouseUpEvent spsData = r8lambda6j1jXrv3SMqb8thvVazFTQrd_Xg.findIgnoreUnknownProperties(buffer,
                                nalDataStart, nalDataStart + nalUnitLength);
                        width = spsData.printStackTrace;
                        height = spsData.updateHead;
                        bitDepthLuma = spsData.BuiltInFictitiousFunctionClassFactory;
                        bitDepthChroma = spsData.native_onBookmarkMouseUpEvent;
                        chromaFormat = spsData.toViewConnectivity;
                        pixelWidthHeightRatio = spsData.scheduleImpl;
                        codecs = loadSegment.native_onBookmarkMouseUpEvent(spsData.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2,
                                spsData.setCurrentDocument, spsData.setIconSize, spsData.removeAppearanceStreamGenerator,
                                spsData.onScreenBlur, spsData.OverwritingInputMerger);
                    }
                    // Moves past this unit so the next prefix goes right after it.
                    bufferPosition = nalDataStart + nalUnitLength;
                    // Advances the input past the unit data, which the copy did not consume.
                    data.native_onBookmarkMouseUpEvent(data.ProtoBufTypeBuilder + nalUnitLength);
                }
            }
            // An empty record, with no arrays or only empty units, yields an empty list instead of
            // a zero-length buffer.
            List<byte[]> initializationData = totalLength == 0 ? Collections.emptyList() : Collections.singletonList(buffer);
            // Example: a length-size byte of 0xFF gives (0xFF & 3) + 1 = 4.
            return new shouldDisplayPicker(initializationData, (lengthSizeByte & 3) + 1, width, height, bitDepthLuma,
                    bitDepthChroma, chromaFormat, pixelWidthHeightRatio, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Truncated input that reads past the array is reported as a parser error instead of
            // an index error.
            throw ParserException.ProtoBufTypeBuilder("Error parsing HEVC config", e);
        }
    }
}
