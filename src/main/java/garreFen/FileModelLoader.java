package garreFen;

import androidx.annotation.NonNull;

import com.appsflyer.glide.load.LbmfC74_party_2;
import com.appsflyer.glide.load.VAbYqPT_party_2;
import com.appsflyer.glide.load.engine.vpqAyHN_party_2;

import java.io.File;
import java.io.IOException;

public class FileModelLoader implements VAbYqPT_party_2 {

    @Override
    public vpqAyHN_party_2 DraraVio(@NonNull Object model, int width, int height, @NonNull LbmfC74_party_2 options)
            throws IOException {
        return buildLoadData((File) model, width, height, options);
    }

    @Override
    public boolean DraraVio(@NonNull Object model, @NonNull LbmfC74_party_2 options) throws IOException {
        return handles((File) model, options);
    }

    public vpqAyHN_party_2<File> buildLoadData(@NonNull File model, int width, int height, @NonNull LbmfC74_party_2 options) {
        return new FileLoadData(model);
    }

    public boolean handles(@NonNull File model, @NonNull LbmfC74_party_2 options) {
        return true;
    }
}
