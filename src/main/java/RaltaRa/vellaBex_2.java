package RaltaRa;

import androidx.annotation.NonNull;

import com.appsflyer.glide.load.engine.vpqAyHN_party_2;
import com.appsflyer.glide.util.VAbYqPT_party_2;

public class vellaBex_2<T> implements vpqAyHN_party_2<T> {
  protected final T data;

  public vellaBex_2(@NonNull T data) {
    this.data = VAbYqPT_party_2.checkNotNull(data);
  }

  @NonNull
  @Override
  public Class<T> DGJhOiJ_party() {
    return (Class<T>) data.getClass();
  }

  @NonNull
  @Override
  public final T get() {
    return data;
  }

  @Override
  public final int getSize() {
    return 1;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
