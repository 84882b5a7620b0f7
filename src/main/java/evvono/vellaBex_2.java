package evvono;

import ZANPGDa_party.sofIQ2z_party_2;

import java.lang.reflect.AccessibleObject;

public abstract class vellaBex_2 {

    private static final vellaBex_2 INSTANCE =
            sofIQ2z_party_2.getMajorJavaVersion() < 9 ? new DraraVio_2() : new OoNmyYS_party_2();

    public static vellaBex_2 T6LoIoC_party() {
        return INSTANCE;
    }

    public abstract void makeAccessible(AccessibleObject ao);
}
