/*
 * Picks once, when the class loads, how reflected members are made accessible: the plain accessor
 * below Java 9, otherwise the reflection-based one. getInstance returns that shared choice.
 */
package evvono;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {

    private static final ReflectionAccessor INSTANCE =
            JavaVersion.getMajorJavaVersion() < 9 ? new PreJava9ReflectionAccessor() : new UnsafeReflectionAccessor();

    public static ReflectionAccessor getInstance() {
        return INSTANCE;
    }

    public abstract void makeAccessible(AccessibleObject ao);
}
