/*
 * Static reflection helpers: get reads a declared field, call invokes a declared no-argument
 * method, and create builds an instance of a declared nested class. Each looks only at members
 * declared on owner itself, never inherited ones, and turns reflective failures into
 * IllegalStateException.
 */
package ui;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reaches the Material members that the library keeps private or package-private and offers no public
 * counterpart for, by their names in the library (app.chip.ui, ui.swipe).
 */
public final class MaterialMembers {
    private MaterialMembers() {
    }

    /** The value of owner's field name in target; null where this library version declares no such field. */
    public static Object get(Class<?> owner, Object target, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            // setAccessible lifts the private and package-private checks; without it field.get
            // throws IllegalAccessException.
            field.setAccessible(true);
            return field.get(target);
        } catch (NoSuchFieldException absent) {
            // Only a missing field gives null here, but a field that holds null gives null too, so
            // callers cannot tell the two apart.
            return null;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls owner's no-argument method name on target. */
    public static Object call(Class<?> owner, Object target, String name) {
        try {
            Method method = owner.getDeclaredMethod(name);
            method.setAccessible(true);
            return method.invoke(target);
        } catch (InvocationTargetException e) {
            // The exception the method threw is unwrapped, so callers see it rather than the
            // reflection wrapper.
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new instance of owner's nested class simpleName, built by its one constructor from args. */
    public static Object create(Class<?> owner, String simpleName, Object... args) {
        try {
            for (Class<?> nested : owner.getDeclaredClasses()) {
                if (nested.getSimpleName().equals(simpleName)) {
                    // Only the first declared constructor is tried, and getDeclaredConstructors
                    // returns them in no set order, so the nested class needs exactly one
                    // constructor and args must fit it.
                    Constructor<?> constructor = nested.getDeclaredConstructors()[0];
                    constructor.setAccessible(true);
                    return constructor.newInstance(args);
                }
            }
            // Reached only when no nested class has that simple name.
            throw new IllegalStateException(owner.getName() + " has no " + simpleName);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
