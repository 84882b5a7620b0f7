/*
 * Decodes any File model into a resource by wrapping it in a FileLoadData without reading the
 * file; width, height and options are ignored.
 */
package garreFen;

import androidx.annotation.NonNull;

import com.appsflyer.glide.load.Options;
import com.appsflyer.glide.load.ResourceDecoder;
import com.appsflyer.glide.load.engine.Resource;

import java.io.File;
import java.io.IOException;

public class FileModelLoader implements ResourceDecoder {

    @Override
    public Resource decode(@NonNull Object model, int width, int height, @NonNull Options options)
            throws IOException {
        // Casts the untyped model to File, so a non-File model throws ClassCastException here.
        return buildLoadData((File) model, width, height, options);
    }

    @Override
    public boolean handles(@NonNull Object model, @NonNull Options options) throws IOException {
        return handles((File) model, options);
    }

    public Resource<File> buildLoadData(@NonNull File model, int width, int height, @NonNull Options options) {
        return new FileLoadData(model);
    }

    public boolean handles(@NonNull File model, @NonNull Options options) {
        // Accepts every file, so this decoder claims all File models it is offered.
        return true;
    }
}
