/*
 * Wraps a File in the SimpleResource base so a decoder can return it.
 */
package garreFen;

import java.io.File;

public class FileLoadData extends RaltaRa.SimpleResource<File> {

    public FileLoadData(File data) {
        super(data);
    }
}
