package o;

import java.util.ArrayList;
import java.util.zip.Inflater;

/**
 * Decoder for mesh geometry stored in nested, size-prefixed sections. The groups may be stored
 * directly or inside an outer document section.
 */
final class ShapeDecoder {
    private static final int SECTION_DOCUMENT = 0x70726F6A;
    private static final int SECTION_GROUP = 0x79746D70;
    private static final int SECTION_SHAPE = 0x6D736870;
    private static final int SECTION_PATH_DEFINITION = 0x6D657368;
    private static final int COMPRESSION_DEFLATE = 0x64666C38;
    private static final int COMPRESSION_RAW = 0x72617720;

    /**
     * Returns null when the data is malformed, holds no group section, or decodes to a number of
     * groups other than one or two. An ArrayIndexOutOfBoundsException raised while reading also
     * yields null.
     */
    public static NodePair decode(byte[] shapeData, int pageOffset) {
        // The data either starts directly with the groups or with a document section
        // that contains a nested section holding the groups.
        ArrayList<NodePair.Group> groups;
        final ByteReader reader = new ByteReader(shapeData);
        try {
            // Read the type of the first section and rewind.
            reader.setPosition(reader.position + 4);
            // The type is the second int of a section; the first int is its size.
            final int text = reader.readInt();
            reader.setPosition(0);
            if (text != SECTION_DOCUMENT) {
                // Without a document section the groups are decoded from all of the shape data.
                groups = readGroups(reader);
            } else {
                // Skip the document section header and look for the section holding the groups.
                reader.setPosition(reader.position + 8);
                final int endPosition = reader.limit;
                boolean shouldParseShape = false;
                int sectionEnd = 0;

                // Read section size and position of the following section.
                for (int sectionSize, sectionType; reader.position < endPosition; reader.setPosition(sectionEnd)) {
                    final int sectionStartPosition = reader.position;
                    sectionSize = reader.readInt();
                    sectionEnd = sectionStartPosition + sectionSize;

                    // If the given position and size are invalid it means the data is corrupted.
                    if (sectionEnd <= sectionStartPosition || sectionEnd > endPosition) {
                        shouldParseShape = false;
                        break;
                    }

                    // Read section type.
                    sectionType = reader.readInt();
                    // Other sections are skipped because the loop update jumps to sectionEnd.
                    if (sectionType != SECTION_GROUP && sectionType != SECTION_SHAPE) {
                        continue;
                    }

                    // We will parse the shape if one section type matches.
                    shouldParseShape = true;
                    break;
                }

                // Read groups.
                if (shouldParseShape) {
                    // Limits reading to the matched section, so readGroups stops at its end rather
                    // than at the end of the document.
                    reader.setLimit(sectionEnd);
                    groups = readGroups(reader);
                } else {
                    groups = null;
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            groups = null;
        }

        // Build the result from one or two decoded groups.
        if (groups == null) {
            return null;
        }
        switch (groups.size()) {
            case 1:
                return new NodePair(groups.get(0), pageOffset);
            case 2:
                return new NodePair(groups.get(0), groups.get(1), pageOffset);
            default:
                return null;
        }
    }

    /**
     * Layout: one zero byte, seven skipped bytes, a 4-byte compression type, then size-prefixed
     * sections up to the reader limit. Returns null on any malformed header, section or path
     * definition. Returns an empty list if no path definition section is present.
     */
    private static ArrayList<NodePair.Group> readGroups(final ByteReader parentReader) {
        // 1 byte: must be 0x00.
        if ((parentReader.data[parentReader.position++] & 0xff) != 0x00) {
            return null;
        }

        // 7 bytes: skipped.
        parentReader.setPosition(parentReader.position + 7);
        // 4 bytes: compression type, either raw deflate or uncompressed shape data.
        final ByteReader reader;

        final int compressionType = parentReader.readInt();

        if (compressionType == COMPRESSION_DEFLATE) {
            reader = new ByteReader();
            // end() in the finally block releases the inflater's native memory even if
            // inflateBlock throws.
            final Inflater inflater = new Inflater(true); // nowrap = true, always use raw inflating.
            boolean inflateSucceeded;
            try {
                inflateSucceeded = StreamInflater.inflateBlock(parentReader, reader, inflater);
            } finally {
                inflater.end();
            }
            if (!inflateSucceeded) {
                return null;
            }
        } else if (compressionType == COMPRESSION_RAW) {
            // Uncompressed sections are read in place from the parent reader, up to its current
            // limit.
            reader = parentReader;
        } else {
            return null;
        }

        final ArrayList<NodePair.Group> groups = new ArrayList<>();
        for (int size, type, start, end; reader.position < reader.limit; reader.setPosition(end)) {
            start = reader.position;
            size = reader.readInt();
            end = start + size;
            if (end <= start || end > reader.limit) {
                return null;
            }
            type = reader.readInt();
            // Other section types are skipped.
            if (type != SECTION_PATH_DEFINITION) {
                continue;
            }
            // Decode data of the section and add the new group if decoding did not fail.
            final NodePair.Group group = decodePathDefinitionSection(reader);
            if (group == null) {
                return null;
            }
            groups.add(group);
        }
        return groups;
    }

    /**
     * Decodes a path definition section from the supplied reader.
     *
     * @param reader to read the bytes from.
     * @return Decoded group, or null if the section is corrupted.
     */
    private static NodePair.Group decodePathDefinitionSection(final ByteReader reader) {
        // Each point holds five floats: three coordinates followed by two attributes.
        final int RTYPE_NUM = 5;
        // The caps bound array sizes taken from counts in the data.
        final int KBV1_MAX_VALUE_COUNT = 10_000;
        final int KBV1_MAX_TOTAL_POINTS = 32_000;
        final int KBV1_MAX_ENTRY_POINTS = 128_000;

        final NodePair.Entry[] entries;

        final int valueCount = reader.readInt();
        if (valueCount < 0 || valueCount > KBV1_MAX_VALUE_COUNT) {
            return null;
        }

        final float[] values = new float[valueCount];
        int valuesIndex = 0;
        for (int i = 0; i < valueCount; i++) {
            values[valuesIndex++] = Float.intBitsToFloat(reader.readInt());
        }

        final int indexCount = reader.readInt();
        if (indexCount < 0 || indexCount > KBV1_MAX_TOTAL_POINTS) {
            return null;
        }

        final double log2 = Math.log(2);
        final BitReader bitReader = new BitReader(reader.data);
        // Continue reading bitwise at the current byte position of the reader.
        final int startBitPosition = reader.position << 3;
        bitReader.bitOffset = startBitPosition - ((bitReader.byteOffset = startBitPosition / 8) << 3);
        bitReader.assertValidOffset();
        // Bit width of each index delta is ceil(log2(2 * valueCount)). For example, 100 values
        // give log2(200) ≈ 7.64, so 8 bits.
        final int firstIndexBitCount = (int) Math.ceil(Math.log(valueCount * 2.0d) / log2);

        // Each of the five components keeps its own running index. Deltas are relative to the
        // previous point's index for that component, starting from 0.
        final int[] previousIndices = new int[RTYPE_NUM];

        boolean readFailed = false;
        final float[] interleaved = new float[indexCount * RTYPE_NUM];
        int interleavedIndex = 0;

        for (int i = 0; i < indexCount; i++) {
            for (int i2 = 0; i2 < RTYPE_NUM; i2++) {
                final int unpackOffset = previousIndices[i2];
                final int zigZagEncodedIndex = bitReader.readBits(firstIndexBitCount);
                // Zig-zag decoding maps 0→0, 1→-1, 2→1, 3→-2.
                final int zigZagDecodedIndex = ((zigZagEncodedIndex >> 1) ^ -(zigZagEncodedIndex & 1));

                // Unpack point indices from the point data section.
                final int newDataIndex = unpackOffset + zigZagDecodedIndex;
                // If decoded index is out of bounds something went wrong. Stop decoding.
                if (newDataIndex >= valueCount || newDataIndex < 0) {
                    readFailed = true;
                    break;
                }
                interleaved[interleavedIndex++] = values[newDataIndex];
                previousIndices[i2] = newDataIndex;
            }
            if (readFailed) {
                break;
            }
        }

        if (readFailed) {
            return null;
        }

        // Align bit reader to next byte.
        final int alignedBitPosition = (bitReader.byteOffset << 3) + bitReader.bitOffset + 7 & ~7;
        bitReader.bitOffset = alignedBitPosition - ((bitReader.byteOffset = alignedBitPosition / 8) << 3);
        bitReader.assertValidOffset();

        final int entryCount = bitReader.readBits(32);
        // Every entry needs at least 48 bits for its type, axes and point count.
        final long remainingBits = ((long) reader.data.length << 3) - ((long) bitReader.byteOffset << 3) - bitReader.bitOffset;
        if (entryCount < 0 || entryCount > remainingBits / 48) {
            return null;
        }
        entries = new NodePair.Entry[entryCount];

        for (int indexEntry = 0, indexEntryEnd, type, permittedAxes, newIndex; indexEntry < entryCount; indexEntry++) {
            type = bitReader.readBits(8);
            permittedAxes = bitReader.readBits(8);
            indexEntryEnd = bitReader.readBits(32);
            if (indexEntryEnd < 0 || indexEntryEnd > KBV1_MAX_ENTRY_POINTS) {
                return null;
            }

            // Computed the same way as the first width. For example, 1000 points give log2(2000) ≈
            // 10.97, so 11 bits.
            final int secondIndexBitCount = (int) Math.ceil(Math.log(indexCount * 2.0d) / log2);
            final float[] coordinates = new float[indexEntryEnd * 3];
            int coordIndex = 0;
            final float[] attributes = new float[indexEntryEnd * 2];
            int attrIndex = 0;
            // The delta chain restarts at 0 for every entry.
            int previousCoordinateIndex = 0;

            for (int i = 0; i < indexEntryEnd; i++) {
                final int zigZagEncodedCoordinateIndex = bitReader.readBits(secondIndexBitCount);
                final int zigZagDecodedCoordinateIndex = ((zigZagEncodedCoordinateIndex >> 1) ^ -(zigZagEncodedCoordinateIndex & 1));
                final int coordinateIndex = previousCoordinateIndex + zigZagDecodedCoordinateIndex;
                if (coordinateIndex < 0 || coordinateIndex >= indexCount) {
                    return null;
                }
                previousCoordinateIndex = coordinateIndex;

                // The first three floats of the point go to coordinates and the last two to
                // attributes.
                newIndex = coordinateIndex * RTYPE_NUM;
                coordinates[coordIndex++] = interleaved[newIndex++];
                coordinates[coordIndex++] = interleaved[newIndex++];
                coordinates[coordIndex++] = interleaved[newIndex++];
                attributes[attrIndex++] = interleaved[newIndex++];
                attributes[attrIndex++] = interleaved[newIndex++];
            }

            // Add entry.
            entries[indexEntry] = new NodePair.Entry(type, coordinates, attributes, permittedAxes);
        }
        return new NodePair.Group(entries);
    }
}
