/*
 * Builds Typeface objects with the android.graphics.fonts Font and FontFamily builders. Each
 * create method turns its font sources, whether provider URIs, resource entries or a single
 * resource id, into Font objects and collects them into one FontFamily. findBestFont then scores
 * every font against the requested bold and italic flags with styleDistance, and the winner's
 * style is set on a CustomFallbackBuilder. Fonts that fail to load are skipped; if none load, or
 * any other exception occurs, the method returns null rather than throwing. The stream and pick
 * hooks are not supported and throw at once.
 */
package app;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public class FontFamilyTypefaceLoader extends TypefaceLoader {
    /**
     * Scores how far two styles are apart: one point per 100 of weight difference plus two if the
     * slants differ. Example: target 700 upright against 400 italic gives 3 + 2 = 5, against 700
     * italic gives 0 + 2 = 2.
     */
    private static int styleDistance(FontStyle style1, FontStyle style2) {
        int weightDiff = Math.abs(style1.getWeight() - style2.getWeight()) / 100;
        int slantDiff = style1.getSlant() == style2.getSlant() ? 0 : 2;
        return weightDiff + slantDiff;
    }

    private Font findBestFont(FontFamily family, int style) {
        final FontStyle targetStyle = new FontStyle(
                ((style & Typeface.BOLD) != 0) ? FontStyle.FONT_WEIGHT_BOLD
                        : FontStyle.FONT_WEIGHT_NORMAL,
                ((style & Typeface.ITALIC) != 0) ? FontStyle.FONT_SLANT_ITALIC
                        : FontStyle.FONT_SLANT_UPRIGHT);
        // The family always holds at least one font, since callers only build it after a first
        // font was added, so index 0 exists.
        Font bestFont = family.getFont(0);
        int bestScore = styleDistance(targetStyle, bestFont.getStyle());
        for (int i = 1; i < family.getSize(); ++i) {
            final Font candidate = family.getFont(i);
            final int score = styleDistance(targetStyle, candidate.getStyle());
            // The comparison is strict, so on a tie the font found first is kept.
            if (score < bestScore) {
                bestScore = score;
                bestFont = candidate;
            }
        }
        return bestFont;
    }

    /**
     * Both this and loadFromStream throw unconditionally, so this loader must only be used through
     * its create methods.
     */
    @Override
    protected FontProviderContract.FontInfo pickFontInfo(FontProviderContract.FontInfo[] fonts, int style) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    protected Typeface loadFromStream(Context context, InputStream stream) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromFontInfo(Context context,
                                       CancellationSignal cancellationSignal, FontProviderContract.FontInfo[] fonts, int style) {
        final ContentResolver resolver = context.getContentResolver();
        try {
            FontFamily.Builder familyBuilder = null;
            for (FontProviderContract.FontInfo font : fonts) {
                // Each URI is opened read-only with the caller's cancellation signal, and
                // try-with-resources closes the descriptor after its Font is built.
                try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(font.getUri(), "r",
                        cancellationSignal)) {
                    // A font whose descriptor cannot be opened is skipped instead of failing the
                    // whole family.
                    if (pfd == null) {
                        continue;
                    }
                    final Font f = new Font.Builder(pfd).setWeight(font.getWeight())
                            .setSlant(font.isItalic() ? FontStyle.FONT_SLANT_ITALIC
                                    : FontStyle.FONT_SLANT_UPRIGHT).setTtcIndex(font.getTtcIndex())
                            .build();
                    // FontFamily.Builder needs a first font in its constructor, so it is created
                    // lazily from the first font that loads.
                    if (familyBuilder == null) {
                        familyBuilder = new FontFamily.Builder(f);
                    } else {
                        familyBuilder.addFont(f);
                    }
                } catch (IOException e) {
                }
            }
            // Null here means no font loaded at all, so there is no family to build.
            if (familyBuilder == null) {
                return null;
            }
            FontFamily family = familyBuilder.build();
            FontStyle bestFontStyle = findBestFont(family, style).getStyle();
            return new Typeface.CustomFallbackBuilder(family)
                    .setStyle(bestFontStyle)
                    .build();
        } catch (Exception e) {
            // Any failure outside the per-font IOException handling, including one thrown while
            // building the family or typeface, yields null.
            return null;
        }
    }

    @Override
    public Typeface createFromResources(
            Context context,
            FontResources.FontFamilyEntry family, Resources resources, int style) {
        try {
            FontFamily.Builder familyBuilder = null;
            // Same flow as createFromFontInfo, but fonts come from resource entries and also carry
            // variation settings.
            for (FontResources.FontFileEntry font : family.getEntries()) {
                try {
                    final Font f = new Font.Builder(resources, font.getResourceId())
                            .setWeight(font.getWeight())
                            .setSlant(font.isItalic() ? FontStyle.FONT_SLANT_ITALIC
                                    : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(font.getTtcIndex())
                            .setFontVariationSettings(font.getVariationSettings())
                            .build();
                    if (familyBuilder == null) {
                        familyBuilder = new FontFamily.Builder(f);
                    } else {
                        familyBuilder.addFont(f);
                    }
                } catch (IOException e) {
                }
            }
            if (familyBuilder == null) {
                return null;
            }
            FontFamily ff = familyBuilder.build();
            FontStyle bestFontStyle = findBestFont(ff, style).getStyle();
            return new Typeface.CustomFallbackBuilder(ff)
                    .setStyle(bestFontStyle)
                    .build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Typeface createFromResourceId(
            Context context, Resources resources, int id, String path, int style) {
        try {
            // Only resources and id are used; the style comes from the font itself, not from the
            // style argument.
            Font font = new Font.Builder(resources, id).build();
            FontFamily family = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(family)
                    .setStyle(font.getStyle())
                    .build();
        } catch (Exception e) {
            return null;
        }
    }
}
