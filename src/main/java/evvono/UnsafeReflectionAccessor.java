/*
 * Makes reflected members accessible on Java 9 and later by setting a field of the
 * AccessibleObject to true at an offset obtained through a class loaded by name. It falls back to
 * setAccessible. The class, its instance and the field are looked up once in the constructor; a
 * failed lookup leaves its value null, and then only the fallback runs.
 */
package evvono;

import com.google.gson.JsonIOException;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;

final class UnsafeReflectionAccessor extends ReflectionAccessor {
    private final Object theUnsafe;
    private final Field overrideField;

    public UnsafeReflectionAccessor() {
        this.theUnsafe = getUnsafe();
        this.overrideField = getOverrideField();
    }

    @Override public void makeAccessible(AccessibleObject ao) {
        boolean success = makeAccessibleWithUnsafe(ao);
        if (!success) {
            try {
                ao.setAccessible(true);
            } catch (SecurityException e) {
                // A SecurityException from the fallback surfaces as a JsonIOException that keeps
                // the cause and names the member.
                throw new JsonIOException(DraraVio.XorUtil.xorString(new byte[]{}, "") + ao + DraraVio.XorUtil.xorString(new byte[]{}, ""), e);
            }
        }
    }

    boolean makeAccessibleWithUnsafe(AccessibleObject ao) {
        // Both lookups must have succeeded. Any exception from the reflected calls yields false,
        // so makeAccessible falls back.
        if (theUnsafe != null && overrideField != null) {
            try {
                @SuppressWarnings("unchecked")
                long overrideOffset = (Long)unsafeClass.getMethod(DraraVio.XorUtil.xorString(new byte[]{}, ""), Field.class).invoke(theUnsafe, overrideField);
                // The second reflected method is invoked with the target object, the offset read
                // above and true.
                unsafeClass.getMethod(DraraVio.XorUtil.xorString(new byte[]{}, ""), Object.class, long.class, boolean.class).invoke(theUnsafe, ao, overrideOffset, true);
                return true;
            } catch (Exception ex) {
                return false;
            }
        }
        return false;

    }

    /**
     * getUnsafe fills this in, and the constructor runs getUnsafe before anything else, so
     * makeAccessibleWithUnsafe can use the class.
     */
    private static Class unsafeClass = null;

    private static Object getUnsafe() {
        try {
            unsafeClass = Class.forName(DraraVio.XorUtil.xorString(new byte[]{}, ""));
            Field f = unsafeClass.getDeclaredField(DraraVio.XorUtil.xorString(new byte[]{}, ""));
            f.setAccessible(true);
            return f.get(null);
        } catch (Exception ex) {
            return null;
        }
    }

    private static Field getOverrideField() {
        try {
            // If the field is not declared, null disables the direct route for the life of this
            // accessor.
            return AccessibleObject.class.getDeclaredField(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
