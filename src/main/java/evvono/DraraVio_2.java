package evvono;

import java.lang.reflect.AccessibleObject;

final class DraraVio_2 extends vellaBex_2 {
    @Override public void makeAccessible(AccessibleObject ao) {
        ao.setAccessible(true);
    }
}
