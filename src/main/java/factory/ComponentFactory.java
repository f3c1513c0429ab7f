/*
 * Builds the app-wide AppComponentImpl from the Application when asked.
 */
package factory;

import android.app.Application;

import dagger.hilt.android.internal.managers.ComponentSupplier;

import di.AppComponentImpl;

/**
 * Supplies the app component to App's component manager, which calls get() once. The kind is the
 * merged supplier's case; 12, the app component, is the only one.
 */
public final class ComponentFactory implements ComponentSupplier {
    public final Application application;

    public ComponentFactory(Application application, int kind) {
        this.application = application;
    }

    @Override
    public Object get() {
        // Nothing is cached here; every call returns a new AppComponentImpl.
        return new AppComponentImpl(application);
    }
}
