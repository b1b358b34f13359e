/*
 * Builds the ordered array of extractor instances that loadBlocks hands back to callers. The type
 * guessed from the response headers comes first, then a different type guessed from the URI, then
 * every other index in DEFAULT_EXTRACTOR_ORDER, so no index is added twice. addExtractors maps
 * each index to one or two concrete extractors and reads the instance's flag fields as constructor
 * arguments. The FLAC and MIDI entries are found by reflection through ExtractorLoader, which
 * returns null when the class is missing so those entries can be skipped or replaced.
 */
package o;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class setupDialog implements getCachedBlockCreator {

    // Tried after the types guessed from headers and URI: FLV, FLAC, WAV, MP4, AMR, PS, OGG, TS,
    // Matroska, ADTS, AC-3, AC-4, MP3, AVI, MIDI, JPEG.
    private static final int[] DEFAULT_EXTRACTOR_ORDER = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14};

    /**
     * The supplier yields the one-int FLAC constructor only when FlacLibrary.isAvailable() returns
     * Boolean.TRUE; otherwise it yields null, and case 4 falls back to the built-in extractor.
     */
    private static final ExtractorLoader flacConstructor =
            new ExtractorLoader(
                    () ->
                            Boolean.TRUE.equals(
                                    Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null))
                                    ? Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                                    .asSubclass(I420Copy.class)
                                    .getConstructor(Integer.TYPE)
                                    : null);

    /**
     * Unlike the FLAC loader there is no availability check: the no-argument constructor is
     * returned whenever the class loads.
     */
    private static final ExtractorLoader midiConstructor =
            new ExtractorLoader(
                    () ->
                            Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                                    .asSubclass(I420Copy.class)
                                    .getConstructor());

    /**
     * Passed as the int argument to whichever FLAC extractor case 4 creates.
     */
    private int flags;
    private int mp4Flags;
    private boolean constantBitrateSeekingAlwaysEnabled;
    private boolean constantBitrateSeekingEnabled;

    private int wavFlags;

    private int amrFlags;

    private int tsFlags;

    /**
     * Used with tsSubtitleFormats to build the computeDelegateSource argument in case 11.
     */
    private int tsTimestampSearchBytes;

    private ImmutableList<sortedArray__ajY_9A> tsSubtitleFormats;

    private int ac4TrackSelectionFlags;
    private int mkvFlags;
    /**
     * Passed as the first argument of NativeFormManagerCppProxy in case 11; imaSampleRate below is
     * passed as its last.
     */
    private int threadCount = 1;
    private int imaSampleRate = 112_800;

    public setupDialog() {
    }

    /**
     * Appends the extractors for one index to the caller's list; an index with no case, such as
     * 13, adds nothing, and case 15 adds nothing when the MIDI class is absent.
     */
    private void addExtractors(int extractorIndex, List<I420Copy> extractors) {
        switch (extractorIndex) {
            case 0:
                extractors.add(new getAndSet());
                break;
            case 1:
                extractors.add(new RumPerfMetricCompanion());
                break;
            case 2:
                extractors.add(new DefaultViewUpdatePredicateCompanion(0));
                break;
            case 3:
                extractors.add(new native_setSubfilter(0));
                break;
            case 4:
                // Prefer the FLAC extension extractor when it is available.
                I420Copy flacExtractor = flacConstructor.newExtractor(Integer.valueOf(this.flags));
                if (flacExtractor != null) {
                    extractors.add(flacExtractor);
                    break;
                }
                // Reached when the reflective loader returns null, so index 4 always contributes
                // exactly one extractor.
                extractors.add(new _writeSegment(this.flags));
                break;
            case 5:
                extractors.add(new getAfterBoundaryOptions());
                break;
            case 6:
                extractors.add(new JvmBuiltInClassDescriptorFactory(this.wavFlags));
                break;
            case 7:
                extractors.add(new PaxListViewModelopenProfile1(0));
                break;
            case 8:
                // Index 8 is the only case that adds two extractors, in this order.
                extractors.add(new computeEnumSize(this.amrFlags));
                extractors.add(new DebugStringsKt(this.mp4Flags));
                break;
            case 9:
                extractors.add(new ConsentAwareFileOrchestratorCompanion());
                break;
            case 10:
                extractors.add(new getRangeInPreviewText());
                break;
            case 11:
                // Lazily replaced with an empty list so the constructor below never receives null;
                // this runs under the instance lock held by loadBlocks.
                if (this.tsSubtitleFormats == null) {
                    this.tsSubtitleFormats = ImmutableList.of();
                }

                extractors.add(
                        new NativeFormManagerCppProxy(this.threadCount, new native_getPageForPageLabel(0L), new computeDelegateSource(this.tsTimestampSearchBytes, this.tsSubtitleFormats), this.imaSampleRate));
                break;
            case 12:
                extractors.add(new OverlayLayoutParamsLayoutPosition());
                break;
            case 14:
                extractors.add(new mergeContentFromDataDescriptor());
                break;
            case 15:
                // The MIDI extractor is only added when the extension is present.
                I420Copy midiExtractor = midiConstructor.newExtractor();
                if (midiExtractor != null) {
                    extractors.add(midiExtractor);
                }
                break;
            case 16:
                extractors.add(new invokeforInline());
                break;
            default:
                break;
        }
    }

    @Override
    public synchronized I420Copy[] loadBlocks() {
        // Passes an empty Uri and an empty header map, so neither guess matches and the result
        // follows DEFAULT_EXTRACTOR_ORDER alone.
        return loadBlocks(Uri.EMPTY, new HashMap<>());
    }

    @Override
    public synchronized I420Copy[] loadBlocks(Uri uri, Map<String, List<String>> responseHeaders) {
        List<I420Copy> extractors = new ArrayList<>(DEFAULT_EXTRACTOR_ORDER.length);

        // -1 means no guess, and such a value is never passed to addExtractors.
        int responseHeadersGuess = FileTypes.inferFileTypeFromResponseHeaders(responseHeaders);
        if (responseHeadersGuess != -1) {
            addExtractors(responseHeadersGuess, extractors);
        }

        int uriGuess = FileTypes.inferFileTypeFromUri(uri);
        // Comparing with the header guess stops the same extractors from being added twice when
        // both guesses agree.
        if (uriGuess != -1 && uriGuess != responseHeadersGuess) {
            addExtractors(uriGuess, extractors);
        }
        for (int extractorIndex : DEFAULT_EXTRACTOR_ORDER) {
            if (extractorIndex != responseHeadersGuess && extractorIndex != uriGuess) {
                addExtractors(extractorIndex, extractors);
            }
        }
        // The list was sized to the order's length only as a hint, since case 8 adds two entries
        // and some cases add none.
        return extractors.toArray(new I420Copy[0]);
    }

    /**
     * Wraps a supplier of a reflective constructor and turns a missing class into a null result
     * instead of an error.
     */
    static final class ExtractorLoader {

        public interface ConstructorSupplier {
            Constructor<? extends I420Copy> get()
                    throws NoSuchMethodException,
                    ClassNotFoundException,
                    IllegalAccessException,
                    InvocationTargetException;
        }

        private final ConstructorSupplier constructorSupplier;
        /**
         * Once set, it stays true for this loader, so later calls return null without any
         * reflection.
         */
        private final AtomicBoolean loadFailed;

        private Constructor<? extends I420Copy> cachedConstructor;

        public ExtractorLoader(ConstructorSupplier constructorSupplier) {
            this.constructorSupplier = constructorSupplier;
            this.loadFailed = new AtomicBoolean(false);
        }

        /**
         * Returns null when no constructor is available; otherwise the arguments must match the
         * constructor the supplier returns, for FLAC one Integer.
         */
        public I420Copy newExtractor(Object... constructorArgs) {
            Constructor<? extends I420Copy> constructor = getConstructor();
            if (constructor == null) {
                return null;
            }
            I420Copy extractor;
            try {
                @SuppressWarnings("NewApi")
                I420Copy extractor_ = constructor.newInstance(constructorArgs);
                extractor = extractor_;
            } catch (Exception e) {
                // Any failure of the reflective call, including one thrown inside the constructor,
                // is rethrown unchecked.
                throw new IllegalStateException("Unexpected error creating extractor", e);
            }
            return extractor;
        }


        /**
         * The supplier is called again on every request; only the missing-class outcome is
         * remembered.
         */
        private Constructor<? extends I420Copy> getConstructor() {

            // Locking on loadFailed makes the check, the supplier call and the set happen as one
            // step across threads.
            synchronized (loadFailed) {
                if (loadFailed.get()) {
                    return null;
                } else {

                    try {
                        // A null from the supplier, as when the FLAC library is unavailable, is
                        // returned as is and does not set loadFailed.
                        return constructorSupplier.get();
                    } catch (ClassNotFoundException e) {
                        // Expected if the app was built without the extension.
                        loadFailed.set(true);
                        return null;
                    } catch (Exception e) {
                        // Other reflection failures, such as a missing constructor or a class of
                        // the wrong type, are not treated as absence and propagate.
                        throw new RuntimeException("Error instantiating extension", e);
                    }
                }

            }
        }

    }
}
