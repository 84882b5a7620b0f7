/*
 * Makes reflected members accessible with a plain setAccessible call, for runtimes before Java 9.
 */
package evvono;

import java.lang.reflect.AccessibleObject;

final class PreJava9ReflectionAccessor extends ReflectionAccessor {
    @Override public void makeAccessible(AccessibleObject ao) {
        ao.setAccessible(true);
    }
}
