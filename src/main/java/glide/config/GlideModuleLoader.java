/*
 * Creates a LegacyGlideModule from a class name by reflection: it loads the class, calls its
 * no-argument constructor and checks the result's type. Every failure becomes an unchecked
 * exception. A missing class gives an IllegalArgumentException, and any of the four reflective
 * constructor failures gives a RuntimeException with the cause attached.
 */
package glide.config;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleLoader {

    public static LegacyGlideModule instantiateModule(String className) {
        Class<?> manifestClass;
        try {
            manifestClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        Object module = null;
        try {
            module = manifestClass.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwInstantiationError(manifestClass, e);
        } catch (IllegalAccessException e) {
            throwInstantiationError(manifestClass, e);
        } catch (NoSuchMethodException e) {
            throwInstantiationError(manifestClass, e);
        } catch (InvocationTargetException e) {
            throwInstantiationError(manifestClass, e);
        }

        // throwInstantiationError always throws, so reaching here means construction succeeded. A
        // class that is not a LegacyGlideModule still fails at this check.
        if (!(module instanceof LegacyGlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
        }
        return (LegacyGlideModule) module;
    }

    public static void throwInstantiationError(Class<?> clazz, Exception e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}
