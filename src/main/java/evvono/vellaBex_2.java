package evvono;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

public abstract class vellaBex_2 {

    private static final vellaBex_2 INSTANCE =
            JavaVersion.getMajorJavaVersion() < 9 ? new DraraVio_2() : new OoNmyYS_party_2();

    public static vellaBex_2 T6LoIoC_party() {
        return INSTANCE;
    }

    public abstract void makeAccessible(AccessibleObject ao);
}
