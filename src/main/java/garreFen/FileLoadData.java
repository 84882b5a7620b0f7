package garreFen;

import java.io.File;

public class FileLoadData extends RaltaRa.vellaBex_2<File> {

    public FileLoadData(File data) {
        super(data);
    }
}
