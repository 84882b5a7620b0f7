/*
 * A no-op Glide Transformation shared as one instance. transform returns the same resource
 * untouched and updateDiskCacheKey adds nothing to the digest, so applying it changes neither the
 * image nor its cache key.
 */
package RaltaRa;

import android.content.Context;

import androidx.annotation.NonNull;

import com.appsflyer.glide.load.engine.Resource;
import com.appsflyer.glide.load.Transformation;

import java.security.MessageDigest;

public final class EmptyTransformation<T> implements Transformation<T> {
  private static final Transformation<?> INSTANCE = new EmptyTransformation<>();

  @NonNull
  @SuppressWarnings("unchecked")
  public static <T> EmptyTransformation<T> get() {
    // One instance serves every T, because the object holds no state and never inspects the
    // resource it passes through.
    return (EmptyTransformation<T>) INSTANCE;
  }

  /**
   * The private constructor makes get() the only way to obtain it.
   */
  private EmptyTransformation() { }

  @NonNull
  @Override
  public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth,
      int outHeight) {
    return resource;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }
}
