package RaltaRa;

import android.content.Context;

import androidx.annotation.NonNull;

import com.appsflyer.glide.load.engine.vpqAyHN_party_2;
import com.appsflyer.glide.load.fQBdDrr_party_2;

import java.security.MessageDigest;

public final class EmptyTransformation<T> implements fQBdDrr_party_2<T> {
  private static final fQBdDrr_party_2<?> INSTANCE = new EmptyTransformation<>();

  @NonNull
  @SuppressWarnings("unchecked")
  public static <T> EmptyTransformation<T> get() {
    return (EmptyTransformation<T>) INSTANCE;
  }

  private EmptyTransformation() { }

  @NonNull
  @Override
  public vpqAyHN_party_2<T> DraraVio(@NonNull Context context, @NonNull vpqAyHN_party_2<T> resource, int outWidth,
      int outHeight) {
    return resource;
  }

  @Override
  public void DraraVio(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }
}
