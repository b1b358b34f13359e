/*
 * Builds Typefaces from font provider results and from bundled font resources. For provider fonts
 * it picks the best match for the style and opens its URI read-only. It loads straight from the
 * file path when the descriptor resolves to a readable regular file; otherwise it streams through
 * the base class. For resource fonts it copies each entry to a temporary file and adds that file,
 * with its weight and italic flag, to a FontFamily object reached by reflection, then turns the
 * family into a Typeface. The reflective handles are resolved lazily, once, into static fields
 * shared by all instances.
 */
package app;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class FontResourceLoader extends FontProviderBase {

    private static boolean reflectionInitialized = false;
    private static Class<?> fontFamilyClass;
    private static Constructor<?> fontFamilyConstructor;
    private static Method addFontWeightStyleMethod;
    private static Method createFromFamiliesMethod;

    private static void initReflection() {
        if (reflectionInitialized) return;

        // Set to true before the lookups run, so a failed resolution is not retried and the
        // handles keep whatever values this first attempt assigns.
        reflectionInitialized = true;
        Class<?> fontFamily = null;
        Constructor<?> fontFamilyCtor = null;
        Method addFontWeightStyle = null;
        Method createFromFamiliesWithDefault = null;
        try {
            fontFamily = Class.forName("android.graphics.FontFamily");
            fontFamilyCtor = fontFamily.getConstructor();
            addFontWeightStyle = fontFamily.getMethod("addFontWeightStyle", String.class, int.class, boolean.class);
            // createFromFamiliesWithDefault takes a FontFamily[] parameter, so the array class is
            // obtained from a one-element array of that type.
            Class<?> fontFamilyArray = Array.newInstance(fontFamily, 1).getClass();
            createFromFamiliesWithDefault = Typeface.class.getMethod("createFromFamiliesWithDefault", fontFamilyArray);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            fontFamily = null;
            fontFamilyCtor = null;
            addFontWeightStyle = null;
        }

        fontFamilyConstructor = fontFamilyCtor;
        fontFamilyClass = fontFamily;
        addFontWeightStyleMethod = addFontWeightStyle;
        createFromFamiliesMethod = createFromFamiliesWithDefault;
    }

    private File getFileFromDescriptor(ParcelFileDescriptor pfd) {
        try {
            // Follows the /proc/self/fd symlink to the path the descriptor was opened from; for
            // example, fd 42 resolves /proc/self/fd/42. Only regular files are accepted, so pipes
            // and sockets give null.
            final String path = Os.readlink("/proc/self/fd/" + pfd.getFd());
            if (OsConstants.S_ISREG(Os.stat(path).st_mode)) {
                return new File(path);
            }
        } catch (ErrnoException e) {
            // Not resolvable to a regular file; the caller falls back to reading a stream.
        }
        return null;
    }

    private static Object newFontFamily() {
        initReflection();
        try {
            return fontFamilyConstructor.newInstance();
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    private static Typeface createTypeface(Object family) {
        initReflection();
        try {
            // The family is wrapped in a one-element array to match the FontFamily[] parameter,
            // and invoke gets a null receiver because the method is static.
            Object array = Array.newInstance(fontFamilyClass, 1);
            Array.set(array, 0, family);
            return (Typeface) createFromFamiliesMethod.invoke(null, array);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    private static boolean addFontWeightStyle(Object family, String path, int weight, boolean italic) {
        initReflection();
        try {
            // The returned flag reports whether the family accepted the font file; the caller
            // treats false as failure of the whole typeface.
            return (Boolean) addFontWeightStyleMethod.invoke(family, path, weight, italic);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * @param context context
     * @param cancellationSignal cancellation signal
     * @param fonts fonts
     * @param style style number
     * @return the loaded typeface, or null
     */
    @Override
    public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, FontContract.FontInfo[] fonts, int style) {
        if (fonts.length <= 0) {
            return null;
        }
        final FontContract.FontInfo font = findBestMatch(fonts, style);
        ContentResolver resolver = context.getContentResolver();
        // try-with-resources closes the descriptor on every exit, including after the stream
        // fallback, and a null descriptor from the resolver yields null.
        try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(font.getUri(), "r", cancellationSignal)) {
            if (pfd == null) {
                return null;
            }
            File file = getFileFromDescriptor(pfd);
            // A usable path lets Typeface read the file directly; canRead rejects paths this
            // process cannot open.
            if (file != null && file.canRead()) {
                return Typeface.createFromFile(file);
            }
            // The inner stream is closed before the outer descriptor, because try-with-resources
            // closes resources in reverse order.
            try (FileInputStream fis = new FileInputStream(pfd.getFileDescriptor())) {
                return super.createFromStream(context, fis);
            }
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public Typeface createFromResources(Context context, FontResources.Builder builder, Resources resources, int style) {
        // A single family collects every entry; the first failing entry abandons the whole
        // typeface with null.
        final Object family = newFontFamily();
        for (FontResources.Entry entry : builder.getEntries()) {
            File file = FontFileUtil.createTempFile(context);
            if (file == null) {
                return null;
            }
            try {
                if (!FontFileUtil.copyResourceToFile(file, resources, entry.getResourceId())) {
                    return null;
                }
                if (!addFontWeightStyle(family, file.getPath(), entry.getWeight(), entry.isItalic())) {
                    return null;
                }
            } catch (RuntimeException e) {
                return null;
            } finally {
                // Runs in finally, so the temp file is removed on success and on each early return
                // alike.
                file.delete();
            }
        }
        return createTypeface(family);
    }
}
