/*
 * Wraps an already-built, non-null object as a Glide Resource that reports size 1 and whose
 * recycle releases nothing.
 */
package RaltaRa;

import androidx.annotation.NonNull;

import com.appsflyer.glide.load.engine.Resource;
import com.appsflyer.glide.util.Preconditions;

public class SimpleResource<T> implements Resource<T> {
  protected final T data;

  public SimpleResource(@NonNull T data) {
    // A null argument is rejected here, so get() can never return null.
    this.data = Preconditions.checkNotNull(data);
  }

  @NonNull
  @Override
  public Class<T> getResourceClass() {
    // The class comes from the runtime object, so it may be a subclass of T.
    return (Class<T>) data.getClass();
  }

  @NonNull
  @Override
  public final T get() {
    return data;
  }

  @Override
  public final int getSize() {
    // The size is fixed at 1 whatever memory the object uses.
    return 1;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
