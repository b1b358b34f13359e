/*
 * Creates a Typeface from one font-family object by reflectively calling Typeface's declared
 * static createFromFamiliesWithDefault method. findCreateMethod looks up and unlocks that method
 * for the given family class. createTypeface wraps the family in a one-element array and invokes
 * the inherited createFromFamiliesMethod.
 */
package support;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DefaultFamilyTypefaceFactory extends ReflectiveTypefaceFactory {
    @Override
    protected Typeface createTypeface(Object family) {
        try {
            // The hidden Typeface factory expects an array of font families.
            Object[] familyArray = (Object[]) Array.newInstance(fontFamilyClass, 1);
            Array.set(familyArray, 0, family);
            // The receiver is null because the method is static; the other arguments are
            // "sans-serif" and -1 for both int parameters.
            return (Typeface) this.createFromFamiliesMethod.invoke(null, new Object[]{familyArray, "sans-serif", Integer.valueOf(-1), Integer.valueOf(-1)});
        } catch (IllegalAccessException | InvocationTargetException exception) {
            // Reflection failures are rethrown unchecked.
            throw new RuntimeException(exception);
        }
    }

    @Override
    protected Method findCreateMethod(Class<?> cls) throws NoSuchMethodException {
        // The lookup needs an exact signature of a cls array, a String and two primitive ints, or
        // NoSuchMethodException propagates.
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", new Class[]{Array.newInstance(cls, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE});
        // The method is not public, so invoke would fail without this.
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
