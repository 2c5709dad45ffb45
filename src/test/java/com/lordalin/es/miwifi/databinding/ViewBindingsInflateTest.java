/*
 * Scans the source folder of the app's binding classes and, for each file whose text contains
 * "implements ViewBinding", loads the class of the same name and calls its static
 * inflate(LayoutInflater) by reflection. It then checks that getRoot returns an object of the type
 * getRoot declares. Exceptions thrown inside inflate are gathered instead of stopping the loop, so
 * one run reports every broken binding. At the end the test checks that enough bindings were found
 * and that nothing was gathered.
 */
package com.lordalin.es.miwifi.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsInflateTest {

    /** Every view binding of databinding/ inflates its layout: bind() finds each view it looks up, of its type. */
    @Test
    public void everyViewBindingInflatesItsLayout() throws Exception {
        // The theme wrapper gives the inflater the app theme, so layouts that refer to theme
        // attributes can resolve them while inflating.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int count = 0;
        // The path is relative to the working directory, so the test must run from the module
        // folder. If the path is not a directory, listFiles gives null and the loop throws.
        for (File file : new File("src/main/java/com/lordalin/es/miwifi/databinding").listFiles()) {
            if (!new String(Files.readAllBytes(file.toPath())).contains("implements ViewBinding")) {
                continue;
            }
            count++;
            // The class name is the file name without .java, in this package, so each matching
            // file must declare a top-level class of its own name.
            Class<?> type = Class.forName("com.lordalin.es.miwifi.databinding." + file.getName().replace(".java", ""));
            // Only exceptions thrown inside inflate are gathered, unwrapped through getCause. A
            // class without a public static inflate(LayoutInflater), or a root of the wrong type,
            // ends the test at once.
            try {
                ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertTrue(type.getMethod("getRoot").getReturnType().isInstance(binding.getRoot()));
            } catch (InvocationTargetException e) {
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        // If the text match stopped finding files, count would be 0 and the test fails here,
        // rather than passing with nothing checked.
        assertTrue("the 93 view bindings of the first commit, and those added since", count >= 93);
        // Comparing against the empty string puts every gathered failure, one per line, into the
        // assertion message.
        assertEquals("", String.join("\n", failures));
    }
}
