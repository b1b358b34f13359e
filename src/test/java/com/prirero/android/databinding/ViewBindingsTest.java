/*
 * Checks the generated view bindings. Every *Binding class compiled into target/classes is loaded
 * by reflection and inflated inside a themed activity, and all failures are gathered into one
 * report. Further tests check the message for a missing required view, that a layout's
 * app:layoutManager is applied, and that the R classes of three libraries carry the same numbers
 * as the app's resource table.
 */
package com.prirero.android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.prirero.android.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {

    /**
     * Wrapping the context in AppTheme lets the theme attributes used by layouts resolve when
     * inflating outside the activity.
     */
    private final Context context =
            new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);

    /**
     * Every binding in the build inflates its layout and finds each view it names. The layouts are
     * inflated inside an activity, as the app does, since a nav host container needs its fragment manager.
     */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set on the not yet created activity, so it already applies when setup()
        // creates it.
        controller.get().setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(controller.setup().get());
        // The path is relative to the working directory, so it only resolves when tests run from
        // the module root; if the directory is missing, dir.list() returns null and the loop
        // throws.
        File dir = new File("target/classes/com/prirero/android/databinding");
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            // A class name comes from its file name, for example FooBinding.class becomes
            // com.prirero.android.databinding.FooBinding.
            Class<?> binding = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
            count++;
            try {
                Object result;
                try {
                    // inflate is static, so the method is invoked with a null receiver.
                    result = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    // a <merge> layout needs the parent it is inflated into
                    result = binding.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(context));
                }
                // Every binding must also return a non-null root.
                assertNotNull(binding.getMethod("getRoot").invoke(result));
            } catch (InvocationTargetException e) {
                // Only InvocationTargetException is caught. Its cause chain is followed to the
                // deepest throwable, so the report names the root failure, such as a missing view,
                // rather than a wrapping inflate error.
                Throwable cause = e.getCause();
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        // Requiring more than 100 bindings stops an empty or wrong directory from passing with no
        // work done.
        assertTrue("no bindings found", count > 100);
        // All failures are joined into the message, so one run lists every broken binding.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** A layout that lacks a required view is refused, naming the first missing id. */
    @Test
    public void bindNamesTheMissingView() {
        try {
            // A bare CardView has none of the layout's children, so bind fails on the first
            // required id it looks up.
            BlockCardBinding.bind(new androidx.cardview.widget.CardView(context));
            fail("bind accepted a root without its views");
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.prirero.android:id/blockCardLayout", e.getMessage());
        }
    }

    /** A RecyclerView's layout manager named in its layout (app:layoutManager) is set up on inflating. */
    @Test
    public void layoutManagerFromTheLayout() {
        // This binding inflates from the themed application context alone, with no activity.
        FragmentAgendaListBinding binding = FragmentAgendaListBinding.inflate(LayoutInflater.from(context));
        assertTrue(binding.recyclerView.getLayoutManager() instanceof androidx.recyclerview.widget.LinearLayoutManager);
    }

    /** The R classes that come with the source hold the numbers of the resource table. */
    @Test
    public void givenRClassesAgreeWithTheResourceTable() throws Exception {
        Resources res = context.getResources();
        List<String> wrong = new ArrayList<>();
        for (Class<?> r : new Class<?>[] {androidx.lifecycle.runtime.R.class, androidx.recyclerview.R.class,
                com.google.accompanist.pager.indicators.R.class}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                String typeName = type.getSimpleName();
                for (Field f : type.getDeclaredFields()) {
                    // Styleable fields are compared with the app's R.styleable field of the same
                    // name: attribute arrays element by element, and index ints by value. If the
                    // app has no field of that name, getField throws and the test errors.
                    if (typeName.equals("styleable")) {
                        // the attribute table and each attribute's index in it
                        Field table = R.styleable.class.getField(f.getName());
                        if (f.getType() == int[].class ? !java.util.Arrays.equals((int[]) f.get(null), (int[]) table.get(null))
                                : f.getInt(null) != table.getInt(null)) {
                            wrong.add(r.getName() + ".styleable." + f.getName());
                        }
                        continue;
                    }
                    // Only static int fields hold resource numbers, so all other fields are
                    // skipped.
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) {
                        continue;
                    }
                    int given = f.getInt(null);
                    // getIdentifier looks the name up under the app package and returns 0 when it
                    // is absent, which then shows up as a mismatch.
                    int table = res.getIdentifier(f.getName(), typeName, "com.prirero.android");
                    if (given != table) {
                        wrong.add(r.getName() + "." + typeName + "." + f.getName() + " " + given + " != " + table);
                    }
                }
            }
        }
        assertTrue(String.join("\n", wrong), wrong.isEmpty());
    }
}
