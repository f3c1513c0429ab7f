/*
 * Tests how AppInitializer finds and runs startup components from a meta-data Bundle. Each key
 * names an Initializer class and counts only when its value is the androidx_startup marker string.
 * Discovery creates each found component at once, dependencies first. It keeps each result, so a
 * later initializeComponent call returns it without creating again.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import androidx.startup.Initializer;
import androidx.startup.StartupException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The discovery rules of AppInitializer: meta-data entries with the marker value name Initializers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppInitializerTest {
    /**
     * Components are named only by class, so the initializer makes the instances, and this static
     * list is how they report their create order. discover clears it, so tests never see each
     * other's entries.
     */
    static final List<String> created = new ArrayList<>();

    public static class First implements Initializer<String> {
        @Override public String create(Context context) { created.add("First"); return "first"; }
        @Override public List<Class<? extends Initializer<?>>> dependencies() { return Collections.emptyList(); }
    }

    public static class Second implements Initializer<String> {
        @Override public String create(Context context) { created.add("Second"); return "second"; }
        @Override public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(First.class);
        }
    }

    /**
     * LoopA and LoopB depend on each other, forming the smallest cycle.
     */
    public static class LoopA implements Initializer<Object> {
        @Override public Object create(Context context) { created.add("LoopA"); return null; }
        @Override public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(LoopB.class);
        }
    }

    public static class LoopB implements Initializer<Object> {
        @Override public Object create(Context context) { created.add("LoopB"); return null; }
        @Override public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(LoopA.class);
        }
    }

    private static AppInitializer discover(String... keysAndValues) {
        created.clear();
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());
        Bundle metaData = new Bundle();
        // Arguments come in key, value pairs. An odd count throws ArrayIndexOutOfBoundsException
        // on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            metaData.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        initializer.discoverComponents(metaData);
        return initializer;
    }

    private static String marker() {
        return RuntimeEnvironment.getApplication().getString(androidx.startup.R.string.androidx_startup);
    }

    @Test
    public void eachComponentIsCreatedOnceWithItsDependenciesFirst() {
        // Second is listed first, yet First is created before it because Second depends on it.
        AppInitializer initializer = discover(
                Second.class.getName(), marker(), First.class.getName(), marker());
        assertEquals(List.of("First", "Second"), created);
        // The kept value comes back and nothing new is created, so the list stays at two.
        assertSame("second", initializer.initializeComponent(Second.class, new java.util.HashSet()));
        assertEquals(2, created.size());
    }

    @Test
    public void aCycleIsReportedAsOne() {
        try {
            discover(LoopA.class.getName(), marker());
            fail("cycle not reported");
        } catch (StartupException e) {
            // The cycle error may be wrapped, so the loop walks to the innermost cause.
            Throwable cause = e;
            while (cause.getCause() != null) cause = cause.getCause();
            assertTrue(cause instanceof IllegalStateException);
            assertTrue(cause.getMessage(), cause.getMessage().endsWith("Cycle detected."));
            // Neither loop component is created before the cycle is found.
            assertTrue(created.isEmpty());
        }
    }

    @Test
    public void entriesWithoutTheMarkerValueAreIgnored() {
        // Neither value is the marker, so both entries are skipped, including the key that names
        // no class.
        discover(First.class.getName(), "androidx.startup.other", "no.such.Component", "x");
        assertTrue(created.isEmpty());
    }
}
