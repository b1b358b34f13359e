/*
 * Decodes a DVB application information table section into Metadata made of AppInfoTable entries,
 * each pairing an application control code with a URL. A BitReader walks the section header, then
 * each application's descriptor loop, collecting a base URL and an extension from two descriptor
 * kinds. After every descriptor and application it jumps to the declared end. Returns null when
 * the table id differs or no application yields both URL parts.
 */
package app;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class ApplicationInfoDecoder extends ByteBufferMetadataDecoder {
    @Override // app.ByteBufferMetadataDecoder
    public final Metadata decode(MetadataInput metadataInput, ByteBuffer byteBuffer) {
        // Only sections with table id 116 are decoded
        if (byteBuffer.get() != 116) {
            return null;
        }
        BitReader reader = new BitReader(byteBuffer.array(), byteBuffer.limit());
        reader.skipBits(12);
        int sectionLength = reader.readBits(12);
        if (reader.bitOffset != 0) {
            throw new IllegalStateException();
        }
        // sectionStart is the byte just after the 12-bit length field, so the section runs to
        // sectionStart + sectionLength.
        int sectionStart = reader.byteOffset;
        // Skips fixed header fields, reads the common descriptors length and skips those bytes,
        // then skips 16 more bits before the application loop.
        reader.skipBits(44);
        reader.skipBytes(reader.readBits(12));
        reader.skipBits(16);
        ArrayList entries = new ArrayList();
        while (reader.bitOffset == 0) {
            // The last 4 bytes of the section are not application entries
            if (reader.byteOffset < (sectionLength + sectionStart) - 4) {
                // Per application: 48 skipped bits, an 8-bit control code, 4 skipped bits and a
                // 12-bit length of its descriptors.
                reader.skipBits(48);
                int controlCode = reader.readBits(8);
                reader.skipBits(4);
                int descriptorsLength = reader.readBits(12);
                if (reader.bitOffset != 0) {
                    throw new IllegalStateException();
                }
                int descriptorsEnd = reader.byteOffset + descriptorsLength;
                String urlBase = null;
                String urlExtension = null;
                while (true) {
                    if (reader.bitOffset != 0) {
                        throw new IllegalStateException();
                    }
                    if (reader.byteOffset >= descriptorsEnd) {
                        break;
                    }
                    int descriptorTag = reader.readBits(8);
                    int descriptorLength = reader.readBits(8);
                    if (reader.bitOffset != 0) {
                        throw new IllegalStateException();
                    }
                    int descriptorEnd = reader.byteOffset + descriptorLength;
                    // Only tags 2 and 21 are read; any other descriptor is passed over by the jump
                    // to its end below.
                    if (descriptorTag != 2) {
                        if (descriptorTag == 21) {
                            byte[] bytes = new byte[descriptorLength];
                            reader.readBytes(bytes, descriptorLength);
                            urlExtension = new String(bytes, TextEncoding.CHARSET);
                        }
                    } else {
                        // Only protocol id 3 is parsed. Each of its entries holds a
                        // length-prefixed base URL and a count of length-prefixed extensions,
                        // which are skipped; a later entry's base replaces an earlier one.
                        int protocolId = reader.readBits(16);
                        reader.skipBits(8);
                        if (protocolId == 3) {
                            while (true) {
                                if (reader.bitOffset != 0) {
                                    throw new IllegalStateException();
                                }
                                if (reader.byteOffset >= descriptorEnd) {
                                    break;
                                }
                                int urlBaseLength = reader.readBits(8);
                                byte[] bytes = new byte[urlBaseLength];
                                reader.readBytes(bytes, urlBaseLength);
                                urlBase = new String(bytes, TextEncoding.CHARSET);
                                int extensionCount = reader.readBits(8);
                                for (int extensionIndex = 0; extensionIndex < extensionCount; extensionIndex++) {
                                    reader.skipBytes(reader.readBits(8));
                                }
                            }
                        }
                    }
                    // Moves to descriptorEnd however much was consumed; for example, descriptorEnd
                    // 37 gives 296 bits, byteOffset 37 and bitOffset 0.
                    int descriptorEndBits = descriptorEnd << 3;
                    reader.bitOffset = descriptorEndBits - ((reader.byteOffset = descriptorEndBits / 8) << 3);
                    reader.checkOffset();
                }
                int descriptorsEndBits = descriptorsEnd << 3;
                reader.bitOffset = descriptorsEndBits - ((reader.byteOffset = descriptorsEndBits / 8) << 3);
                reader.checkOffset();
                // Both parts are needed; a base of "abc/" and an extension of "x.html" give
                // "abc/x.html".
                if (urlBase != null && urlExtension != null) {
                    entries.add(new AppInfoTable(controlCode, urlBase + urlExtension));
                }
            } else if (entries.isEmpty()) {
                return null;
            } else {
                return new Metadata(entries);
            }
        }
        // Reached only when the reader is left mid-byte at the top of the loop.
        throw new IllegalStateException();
    }
}
