/*
 * Decides whether a span of text reads right-to-left. Each public constant is a BaseHeuristic. Its
 * isRtl validates the span and runs its DirectionHeuristic if it has one, mapping the result 0 to
 * RTL, 1 to LTR, and 2 (undetermined) to the constant's own default. FirstStrongHeuristic stops at
 * the first strong character and AnyStrongHeuristic looks for any RTL one. The ALWAYS and LOCALE
 * constants have no scanner, so they return their default straight away.
 */
package o;

import java.util.Locale;

public final class TextDirectionHeuristics {
    public static final TextDirectionHeuristic ANY_RTL_LTR;
    public static final TextDirectionHeuristic FIRST_STRONG_LTR;
    public static final TextDirectionHeuristic FIRST_STRONG_RTL;
    public static final TextDirectionHeuristic LOCALE;
    public static final TextDirectionHeuristic ALWAYS_LTR = new ConstantHeuristic(null, false);
    public static final TextDirectionHeuristic ALWAYS_RTL = new ConstantHeuristic(null, true);

    static class ConstantHeuristic extends BaseHeuristic {
        private final boolean rtl;

        ConstantHeuristic(DirectionHeuristic directionHeuristic, boolean z) {
            super(directionHeuristic);
            this.rtl = z;
        }

        @Override 
        protected boolean defaultIsRtl() {
            return this.rtl;
        }
    }

    /**
     * Character directionality codes 0, 14 and 15 (LTR, LTR embedding, LTR override) give 1. Codes
     * 1, 2, 16 and 17 (RTL, Arabic, RTL embedding, RTL override) give 0. All others, such as
     * digits and spaces, give 2.
     */
    static int firstStrongDirection(int i) {
        switch (i) {
            case 0:
                return 1;
            case 1:
            case 2:
                return 0;
            case 14:
            case 15:
                return 1;
            case 16:
            case 17:
                return 0;
            default:
                return 2;
        }
    }

    static {
        DirectionHeuristic directionHeuristic = FirstStrongHeuristic.INSTANCE;
        FIRST_STRONG_LTR = new ConstantHeuristic(directionHeuristic, false);
        FIRST_STRONG_RTL = new ConstantHeuristic(directionHeuristic, true);
        // ANY_RTL_LTR is RTL if the span holds any RTL character, LTR if it has only LTR ones, and
        // false when it has no strong character.
        ANY_RTL_LTR = new ConstantHeuristic(AnyStrongHeuristic.RTL, false);
        LOCALE = LocaleHeuristic.INSTANCE;
    }

    // Maps a Character directionality to 0 (RTL), 1 (LTR) or 2 (unknown).
    static int anyStrongDirection(int i) {
        // Unlike firstStrongDirection, the embedding and override codes 14 to 17 count as unknown
        // here.
        if (i != 0) {
            if (i != 1 && i != 2) {
                return 2;
            }
            return 0;
        }
        return 1;
    }

    static class FirstStrongHeuristic implements DirectionHeuristic {
        static final FirstStrongHeuristic INSTANCE = new FirstStrongHeuristic();

        private FirstStrongHeuristic() {
        }

        @Override
        public int directionOf(CharSequence charSequence, int i, int i2) {
            int i3 = 2;
            // i is the start and i2 a count. The loop stops at the first strong result: for "12
            // ab" the digits and the space give 2, and 'a' gives 1.
            for (int i4 = i; i4 < i2 + i && i3 == 2; i4++) {
                i3 = TextDirectionHeuristics.firstStrongDirection(Character.getDirectionality(charSequence.charAt(i4)));
            }
            return i3;
        }
    }

    static abstract class BaseHeuristic implements TextDirectionHeuristic {
        private final DirectionHeuristic heuristic;

        protected abstract boolean defaultIsRtl();

        BaseHeuristic(DirectionHeuristic directionHeuristic) {
            this.heuristic = directionHeuristic;
        }

        @Override
        public boolean isRtl(CharSequence charSequence, int i, int i2) {
            // Written as length - i2 >= i so that start plus count cannot overflow. For length 5,
            // i 3 and i2 3 the check fails and IllegalArgumentException is thrown, as it is for
            // null or negative arguments.
            if (charSequence != null && i >= 0 && i2 >= 0 && charSequence.length() - i2 >= i) {
                if (this.heuristic == null) {
                    return defaultIsRtl();
                }
                return doIsRtl(charSequence, i, i2);
            }
            throw new IllegalArgumentException();
        }

        private boolean doIsRtl(CharSequence charSequence, int i, int i2) {
            int directionOf = this.heuristic.directionOf(charSequence, i, i2);
            if (directionOf == 0) {
                return true;
            }
            // For FIRST_STRONG_RTL on "123" the scan yields 2, so defaultIsRtl makes the result
            // RTL.
            if (directionOf != 1) {
                return defaultIsRtl();
            }
            return false;
        }
    }

    static class AnyStrongHeuristic implements DirectionHeuristic {
        static final AnyStrongHeuristic RTL = new AnyStrongHeuristic(true);
        private final boolean rtl;

        private AnyStrongHeuristic(boolean z) {
            this.rtl = z;
        }

        @Override
        public int directionOf(CharSequence charSequence, int i, int i2) {
            boolean z = false;
            for (int i3 = i; i3 < i2 + i; i3++) {
                int anyStrongDirection = TextDirectionHeuristics.anyStrongDirection(Character.getDirectionality(charSequence.charAt(i3)));
                if (anyStrongDirection != 0) {
                    if (anyStrongDirection != 1) {
                        continue;
                    }
                    if (!this.rtl) {
                        return 1;
                    }
                } else if (this.rtl) {
                    return 0;
                }
                z = true;
            }
            // With rtl true, an RTL character has already returned early, so reaching here with z
            // set means only LTR characters were found, giving 1; no strong character gives 2.
            return z ? this.rtl ? 1 : 0 : 2;
        }
    }

    interface DirectionHeuristic {
        int directionOf(CharSequence charSequence, int i, int i2);
    }

    static class LocaleHeuristic extends BaseHeuristic {
        static final LocaleHeuristic INSTANCE = new LocaleHeuristic();

        @Override 
        protected boolean defaultIsRtl() {
            // Read on every call, so a later change of the default Locale takes effect without
            // rebuilding INSTANCE.
            return LocaleUtils.getLayoutDirection(Locale.getDefault()) == 1;
        }

        LocaleHeuristic() {
            super(null);
        }
    }
}
