package pelmeDor;

import android.app.Application;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class vellaBex_2 {

    private static Application context;
    private static Map<String, String> data = new HashMap<>();
    private static Set<String> names = new HashSet<>();

    public static String strip(String value) {
        return value.replace(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), "");
    }

    public static void init(Application context) {
        vellaBex_2.context = context;
    }

    public static Application getContext() {
        return context;
    }

    public static void OoNmyYS_party(Map<String, String> data) {
        if (data == null) {
            return;
        }

        vellaBex_2.data = data;
        if (!data.isEmpty()) {
            LaunchCounter.getInstance().count();
        }
    }

    public static Map<String, String> BlZyHkS_party() {
        return data;
    }

    public static Set<String> getNames() {
        return names;
    }
}
