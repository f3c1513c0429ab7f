/*
 * Runs startup components named in a meta-data Bundle. discoverComponents collects Initializer
 * classes whose key maps to the androidx_startup marker, then hands each to initializeComponent.
 * That method builds components depth-first and calls create() only after a component's
 * dependencies are done. An in-progress set shared by the whole run detects cycles, and
 * componentInstances answers repeat requests, so a shared dependency runs once.
 */
package app.startup;

import androidx.startup.Initializer;
import androidx.startup.R;
import androidx.startup.StartupException;
import androidx.tracing.Trace;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Creates each discovered Initializer once, dependencies first, and caches each create() result by
 * its class for the process lifetime.
 */
public final class AppInitializer {
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile AppInitializer sInstance;
    public static final Object LOCK = new Object();
    public final Context appContext;
    public final HashSet discoveredClasses;
    public final HashMap componentInstances;

    public static AppInitializer getInstance(Context context) {
        if (sInstance == null) {
            synchronized(LOCK) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    public AppInitializer(Context context) {
        // Only the context from the first getInstance call is kept, and components receive its
        // application context.
        appContext = context.getApplicationContext();
        discoveredClasses = new HashSet();
        componentInstances = new HashMap();
    }

    public final void discoverComponents(Bundle metaDataBundle) {
        String startupMarker = appContext.getString(R.string.androidx_startup);
        try {
            if (metaDataBundle != null) {
                // One set serves every root in this run, so a cycle through any dependency chain
                // is caught.
                HashSet initializing = new HashSet();
                HashSet discoveredClasses = this.discoveredClasses;
                Iterator iterator = metaDataBundle.keySet().iterator();

                // Meta-data keys whose value matches the marker string name component classes
                while(iterator.hasNext()) {
                    String key = (String)iterator.next();
                    String value = metaDataBundle.getString(key, null);
                    if (startupMarker.equals(value)) {
                        // A matching key that names no loadable class aborts discovery with
                        // StartupException. Loaded classes that are not Initializer subtypes
                        // are skipped.
                        Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            discoveredClasses.add(clazz);
                        }
                    }
                }

                // Iterates the whole field, so classes from an earlier call are visited again but
                // answered from the cache.
                Iterator discoveredClassesIterator = discoveredClasses.iterator();

                while(discoveredClassesIterator.hasNext()) {
                    Class cls = (Class)discoveredClassesIterator.next();
                    initializeComponent(cls, initializing);
                }
            }
        } catch (ClassNotFoundException exception) {
            throw new StartupException(exception);
        }
    }

    public final Object initializeComponent(Class component, HashSet initializing) {
        try {
            if (Trace.isEnabled()) {
                Trace.beginSection(component.getSimpleName());
            }

            // Example: A depends on B and B depends on A. A enters the set, then B enters it, B
            // asks for A, finds A in the set and throws here.
            if (initializing.contains(component)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", component.getName()));
            } else if (!componentInstances.containsKey(component)) {
                initializing.add(component);

                try {
                    Initializer instance = (Initializer) component
                            .getDeclaredConstructor().newInstance();
                    List dependencies = instance.dependencies();
                    // The instance is built first so that its dependencies() list can be read;
                    // create() runs only after every dependency is done.
                    if (!dependencies.isEmpty()) {
                        Iterator dependenciesIterator = dependencies.iterator();

                        while (dependenciesIterator.hasNext()) {
                            Class dependency = (Class) dependenciesIterator.next();
                            // Cached dependencies are skipped; the rest recurse with the same
                            // in-progress set.
                            if (!componentInstances.containsKey(dependency)) {
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }

                    Object result = instance.create(appContext);
                    // Removing the component lets later requests for it return the cached result
                    // rather than report a cycle.
                    initializing.remove(component);
                    // A null result is cached as well, since lookups use containsKey.
                    componentInstances.put(component, result);
                    return result;
                } catch (Throwable exception) {
                    // Any failure, including a cycle found in a nested dependency, surfaces
                    // wrapped in StartupException, possibly several layers deep.
                    throw new StartupException(exception);
                }

            } else {
                return componentInstances.get(component);
            }
        } finally {
            Trace.endSection();
        }
    }
}
