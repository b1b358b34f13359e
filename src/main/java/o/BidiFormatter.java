/*
 * Wraps a string in Unicode bidirectional control characters so it keeps its own direction inside
 * text whose base direction is this formatter's context direction. unicodeWrap picks the string's
 * overall direction with a heuristic. It then asks getEntryDirection and getExitDirection whether
 * the start and end of the text need an LRM or RLM beside them; these walk the text forward and
 * backward through a DirectionalityScanner. getInstance reads the default locale through a Builder
 * and returns one of two shared instances created in the static initialiser.
 */
package o;

import android.text.SpannableStringBuilder;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;
import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

public final class BidiFormatter {
    /**
     * Heuristic held by both shared instances; FIRSTSTRONG_LTR takes the direction of the first
     * strong character and falls back to left-to-right when there is none.
     */
    static final TextDirectionHeuristicCompat DEFAULT_DIRECTION_HEURISTIC;
    private static final String LRM_STRING;
    private static BidiFormatter LTR_INSTANCE;
    private static BidiFormatter RTL_INSTANCE;
    private static final String RLM_STRING;
    /**
     * Base direction of the surrounding text; true means the string is being placed into
     * right-to-left context.
     */
    private final boolean isRtl;

    /**
     * Option bits; only 0x2 is tested, and it turns on the mark placed before the wrapped text.
     */
    private final int flags;
    public final TextDirectionHeuristicCompat textDirectionHeuristic;

    /**
     * The Builder constructor always sets flags to 2 and the default heuristic, so the first
     * branch is taken and the shared instance matching the default locale's layout direction is
     * returned.
     */
    public static BidiFormatter getInstance() {
        final Builder builder = new Builder();
        if (builder.flags == 2 && builder.textDirectionHeuristic == DEFAULT_DIRECTION_HEURISTIC) {
            return builder.isRtl ? BidiFormatter.RTL_INSTANCE : BidiFormatter.LTR_INSTANCE;
        }
        return new BidiFormatter(builder.isRtl, builder.flags, builder.textDirectionHeuristic);
    }

    static {
        // U+200E and U+200F are the left-to-right and right-to-left marks; the two shared
        // instances differ only in context direction.
        DEFAULT_DIRECTION_HEURISTIC = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
        LRM_STRING = Character.toString('\u200e');
        RLM_STRING = Character.toString('\u200f');
        BidiFormatter.LTR_INSTANCE = new BidiFormatter(false, 2, DEFAULT_DIRECTION_HEURISTIC);
        BidiFormatter.RTL_INSTANCE = new BidiFormatter(true, 2, DEFAULT_DIRECTION_HEURISTIC);
    }

    private BidiFormatter(final boolean isRtl, final int flags, final TextDirectionHeuristicCompat textDirectionHeuristic) {
        this.isRtl = isRtl;
        this.flags = flags;
        this.textDirectionHeuristic = textDirectionHeuristic;
    }

    /**
     * Returns null for null input, otherwise a new SpannableStringBuilder with an optional leading
     * mark, the text, and an optional trailing mark. Example for a Hebrew word in left-to-right
     * context: rtl is true and the leading mark is LRM. The word is wrapped in U+202B ... U+202C
     * and followed by an LRM, so neighbouring Latin text is not pulled into the right-to-left run.
     */
    public final CharSequence unicodeWrap(final CharSequence charSequence, final TextDirectionHeuristicCompat textDirectionHeuristic, final boolean b) {
        if (charSequence == null) {
            return null;
        }
        // The caller's heuristic, not the field, decides the whole string's direction.
        final boolean rtl = textDirectionHeuristic.isRtl(charSequence, 0, charSequence.length());
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if ((this.flags & 0x2) != 0x0) {
            // LTR and RTL are fixed-direction heuristics, so rtl2 ends up equal to rtl.
            final boolean rtl2 = (rtl ? TextDirectionHeuristicsCompat.RTL : TextDirectionHeuristicsCompat.LTR).isRtl(charSequence, 0, charSequence.length());
            String markBefore;
            // In left-to-right context an LRM goes first when the text is right-to-left or enters
            // right-to-left (1). In right-to-left context an RLM goes first when the text is
            // left-to-right or enters left-to-right (-1). Otherwise nothing is added.
            if (this.isRtl || (!rtl2 && getEntryDirection(charSequence) != 1)) {
                if (this.isRtl && (!rtl2 || getEntryDirection(charSequence) == -1)) {
                    markBefore = BidiFormatter.RLM_STRING;
                }
                else {
                    markBefore = "";
                }
            }
            else {
                markBefore = BidiFormatter.LRM_STRING;
            }
            spannableStringBuilder.append(markBefore);
        }
        // Only a direction mismatch needs an explicit embedding: U+202A (LRE) or U+202B (RLE)
        // opens it, and U+202C (PDF) closes it.
        if (rtl != this.isRtl) {
            char c;
            if (rtl) {
                c = '\u202b';
            }
            else {
                c = '\u202a';
            }
            spannableStringBuilder.append(c);
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append('\u202c');
        }
        else {
            spannableStringBuilder.append(charSequence);
        }
        final boolean rtl3 = (rtl ? TextDirectionHeuristicsCompat.RTL : TextDirectionHeuristicsCompat.LTR).isRtl(charSequence, 0, charSequence.length());
        String markAfter;
        // Same rule as the leading mark but using the exit direction, so the mark shields whatever
        // follows; unlike the leading mark, this step does not depend on flags.
        if (this.isRtl || (!rtl3 && getExitDirection(charSequence) != 1)) {
            if (this.isRtl && (!rtl3 || getExitDirection(charSequence) == -1)) {
                markAfter = BidiFormatter.RLM_STRING;
            }
            else {
                markAfter = "";
            }
        }
        else {
            markAfter = BidiFormatter.LRM_STRING;
        }
        spannableStringBuilder.append(markAfter);
        return spannableStringBuilder;
    }

    /**
     * True when the locale's layout direction is right-to-left; the check relies on that layout
     * value and DIRECTIONALITY_RIGHT_TO_LEFT both being 1.
     */
    static boolean isRtlLocale(final Locale locale) {
        return TextUtilsCompat.getLayoutDirectionFromLocale(locale) == Character.DIRECTIONALITY_RIGHT_TO_LEFT;
    }

    /**
     * Scans from the end of the text for the direction in effect at its exit: -1 for
     * left-to-right, 1 for right-to-left, 0 when nothing decides. embeddingLevel counts PDFs
     * passed going backward, and lastNonEmptyEmbeddingLevel records the depth of the last
     * non-ignorable character. The opener found at that depth therefore names the exit direction.
     * Example: RLE a b c PDF gives PDF (level 1), then 'c' at level 1, then RLE at level 1, so the
     * result is 1.
     */
    private static int getExitDirection(final CharSequence charSequence) {
        final DirectionalityScanner directionalityScanner = new DirectionalityScanner(charSequence);
        directionalityScanner.pos = directionalityScanner.length;
        int embeddingLevel = 0;
        int lastNonEmptyEmbeddingLevel = 0;
        // Each step reads the code point before pos and moves pos back over it.
        while (directionalityScanner.pos > 0) {
            switch (directionalityScanner.previousDirectionality()) {
                // Class 0 is a strong left-to-right character; outside any embedding it settles
                // the answer at once.
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                    continue;
                // Classes 1 and 2 are right-to-left and Arabic letters.
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                    continue;
                // Boundary-neutral characters (9) are ignored entirely.
                case 9:
                    continue;
                // LRE or LRO: if it opens the embedding that holds the last content, the exit is
                // left-to-right; otherwise stepping out of this embedding lowers the level.
                case 14:
                case 15:
                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                        return -1;
                    }
                    --embeddingLevel;
                    continue;
                case 16:
                case 17:
                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                        return 1;
                    }
                    --embeddingLevel;
                    continue;
                // A PDF read backward means entering an embedding.
                case 18:
                    ++embeddingLevel;
                    continue;
                default:
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                    continue;
            }
        }
        // Text with no strong character and no embedding around its content, including empty text,
        // returns 0.
        return 0;
    }

    /**
     * Finds the direction in effect at the start of the text, using the same -1/1/0 codes as
     * getExitDirection. The forward pass stops at the first non-ignorable character: a strong one
     * outside any embedding answers at once, while one inside embeddings ends the pass with
     * lastNonEmptyEmbeddingLevel set to that depth. The direction of the last opener passed is
     * then returned. If a PDF came last, a backward scan instead looks for the opener at the
     * matching depth.
     */
    private static int getEntryDirection(final CharSequence charSequence) {
        byte directionality = 0;
        final DirectionalityScanner directionalityScanner = new DirectionalityScanner(charSequence);
        directionalityScanner.pos = 0;
        int embeddingLevel = 0;
        int lastNonEmptyEmbeddingLevel = 0;
        while (directionalityScanner.pos < directionalityScanner.length && lastNonEmptyEmbeddingLevel == 0) {
            int nextDirectionality;
            // A surrogate pair is read as one code point, so it counts once.
            if (Character.isHighSurrogate(directionalityScanner.lastChar = directionalityScanner.text.charAt(directionalityScanner.pos))) {
                final int codePoint = Character.codePointAt(directionalityScanner.text, directionalityScanner.pos);
                directionalityScanner.pos += Character.charCount(codePoint);
                nextDirectionality = Character.getDirectionality(codePoint);
            }
            else {
                ++directionalityScanner.pos;
                nextDirectionality = DirectionalityScanner.getDirectionality(directionalityScanner.lastChar);
                // With isHtml set, a tag counts as whitespace (12) and is skipped up to '>',
                // ignoring any '>' inside quotes. A '<' with no closing '>' rewinds and counts as
                // an other neutral (13). An entity from '&' to ';' also counts as whitespace.
                if (directionalityScanner.isHtml) {
                    if (directionalityScanner.lastChar == '<') {
                        // skip a markup tag, honouring quoted attribute values
                        nextDirectionality = 12;
                        final int tagStart = directionalityScanner.pos;
                        while (true) {
                            if (directionalityScanner.pos >= directionalityScanner.length) {
                                // unterminated tag: treat the '<' as plain text
                                directionalityScanner.pos = tagStart;
                                directionalityScanner.lastChar = '<';
                                nextDirectionality = 13;
                                break;
                            }
                            final char c = directionalityScanner.text.charAt(directionalityScanner.pos++);
                            directionalityScanner.lastChar = c;
                            if (c == '>') {
                                break;
                            }
                            if (c != '"' && c != '\'') {
                                continue;
                            }
                            while (directionalityScanner.pos < directionalityScanner.length) {
                                directionalityScanner.lastChar = directionalityScanner.text.charAt(directionalityScanner.pos++);
                                if (directionalityScanner.lastChar == c) {
                                    break;
                                }
                            }
                        }
                    }
                    else if (directionalityScanner.lastChar == '&') {
                        // skip a character entity up to its ';'
                        while (directionalityScanner.pos < directionalityScanner.length) {
                            directionalityScanner.lastChar = directionalityScanner.text.charAt(directionalityScanner.pos++);
                            if (directionalityScanner.lastChar == ';') {
                                break;
                            }
                        }
                        nextDirectionality = 12;
                    }
                }
            }
            // Classes as in getExitDirection: 14 to 17 are the embedding and override openers, and
            // 18 is PDF.
            switch (nextDirectionality) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    break;
                case 9:
                    continue;
                // An opener deepens the level and records its direction as the candidate answer;
                // it does not end the pass.
                case 14:
                case 15:
                    ++embeddingLevel;
                    directionality = -1;
                    continue;
                case 16:
                case 17:
                    ++embeddingLevel;
                    directionality = 1;
                    continue;
                case 18:
                    --embeddingLevel;
                    directionality = 0;
                    continue;
                default:
                    break;
            }
            // Reached for a strong character inside an embedding or for any neutral. At level 0
            // this stays 0 and the pass continues; otherwise it ends the loop.
            lastNonEmptyEmbeddingLevel = embeddingLevel;
        }
        if (lastNonEmptyEmbeddingLevel == 0) {
            return 0;
        }
        // A nonzero value is the direction of the last opener passed, taken as the entry
        // direction.
        if (directionality != 0) {
            return directionality;
        }
        // A PDF reset the candidate to 0, so this walks back from the stop point to the opener
        // whose depth equals the content's depth.
        while (directionalityScanner.pos > 0) {
            switch (directionalityScanner.previousDirectionality()) {
                case 14:
                case 15:
                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                        return -1;
                    }
                    break;
                case 16:
                case 17:
                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                        return 1;
                    }
                    break;
                case 18:
                    ++embeddingLevel;
                    continue;
                default:
                    continue;
            }
            --embeddingLevel;
        }
        return 0;
    }

    /**
     * Holds the values getInstance compares against: context direction from the default locale,
     * flags 2, and the FIRSTSTRONG_LTR heuristic.
     */
    public static final class Builder
    {
        boolean isRtl;
        int flags;
        TextDirectionHeuristicCompat textDirectionHeuristic;

        public Builder() {
            super();
            this.isRtl = isRtlLocale(Locale.getDefault());
            this.textDirectionHeuristic = BidiFormatter.DEFAULT_DIRECTION_HEURISTIC;
            this.flags = 2;
        }
    }

    /**
     * Steps through a CharSequence by code point in either direction and returns each character's
     * Character.getDirectionality class. pos is the cursor and lastChar the last char read; the
     * outer class's scans also move both fields directly.
     */
    static final class DirectionalityScanner
    {
        private static final byte[] DIRECTIONALITY_CACHE;
        final CharSequence text;
        final boolean isHtml;
        final int length;
        char lastChar;
        int pos;

        static {
            // Precomputes the classes of the 1792 chars below U+0700, the range getDirectionality
            // answers from this table.
            DIRECTIONALITY_CACHE = new byte[1792];
            for (int i = 0; i < 1792; i++) {
                DirectionalityScanner.DIRECTIONALITY_CACHE[i] = Character.getDirectionality(i);
            }
        }

        DirectionalityScanner(final CharSequence text) {
            super();
            this.isHtml = false;
            this.text = text;
            this.length = text.length();
        }

        static byte getDirectionality(final char c) {
            if (c < '\u0700') {
                return DirectionalityScanner.DIRECTIONALITY_CACHE[c];
            }
            return Character.getDirectionality(c);
        }

        /**
         * Requires pos > 0. A low surrogate at pos-1 marks a pair, so the whole code point is
         * stepped over and classified; any other char steps back one and uses the cache below
         * U+0700.
         */
        final byte previousDirectionality() {
            if (Character.isLowSurrogate(this.lastChar = this.text.charAt(this.pos - 1))) {
                final int codePointBefore = Character.codePointBefore(this.text, this.pos);
                this.pos -= Character.charCount(codePointBefore);
                return Character.getDirectionality(codePointBefore);
            }
            --this.pos;
            byte b;
            if (this.lastChar < '\u0700') {
                b = DirectionalityScanner.DIRECTIONALITY_CACHE[this.lastChar];
            }
            else {
                b = Character.getDirectionality(this.lastChar);
            }
            // In HTML mode, a '>' or ';' read backward may end a tag or entity, which the skip
            // helpers collapse into one whitespace class.
            if (this.isHtml) {
                if (this.lastChar == '>') {
                    b = this.skipTagBackward();
                }
                else if (this.lastChar == ';') {
                    b = this.skipEntityBackward();
                }
            }
            return b;
        }

        /**
         * Walks back to the matching '<', skipping quoted spans, and returns whitespace (12) with
         * pos at the '<'. If another '>' or the start of the text comes first, it restores pos to
         * just before the '>' and returns other neutral (13), so the '>' counts as ordinary
         * punctuation.
         */
        private byte skipTagBackward() {
            final int pos = this.pos;
            while (this.pos > 0) {
                this.lastChar = this.text.charAt(--this.pos);
                if (this.lastChar == '<') {
                    return 12;
                }
                if (this.lastChar == '>') {
                    break;
                }
                if (this.lastChar != '\"' && this.lastChar != '\'') {
                    continue;
                }
                final char lastChar = this.lastChar;
                do {
                    if (this.pos > 0) {
                        this.lastChar = this.text.charAt(--this.pos);
                    }
                } while (this.lastChar != lastChar && this.pos > 0);
            }
            this.pos = pos;
            this.lastChar = '>';
            return 13;
        }

        /**
         * Works like skipTagBackward for entities: walks back to '&' and returns whitespace (12).
         * A second ';' or the start of the text restores pos and returns other neutral (13).
         */
        private byte skipEntityBackward() {
            final int pos = this.pos;
            while (this.pos > 0) {
                this.lastChar = this.text.charAt(--this.pos);
                if (this.lastChar == '&') {
                    return 12;
                }
                if (this.lastChar == ';') {
                    break;
                }
            }
            this.pos = pos;
            this.lastChar = ';';
            return 13;
        }
    }
}
