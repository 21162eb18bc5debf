/*
 * Stores all model values in one bundle and writes only that bundle to a parcel. Reading a parcel
 * restores it with the builder class's loader, so custom values inside can be rebuilt.
 */
package app.opengraph;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Set;

/**
 * Base class for models that keep immutable data in a bundle.
 */
@Deprecated
public abstract class ShareModel<P extends ShareModel, E extends ShareModel.Builder>
    implements Parcelable {

  public final Bundle bundle;

  public ShareModel(final Builder builder) {
    // Cloning means later puts on the builder do not change this model.
    bundle = (Bundle) builder.bundle.clone();
  }

  @Nullable
  public Object getValue(final String key) {
    return bundle.get(key);
  }

  public Set<String> getKeys() {
    return bundle.keySet();
  }

  @Override
  public void writeToParcel(final Parcel out, final int flags) {
    out.writeBundle(bundle);
  }

  public ShareModel(final Parcel in) {
    bundle = in.readBundle(Builder.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Base builder that collects the values of a model.
   */
  public abstract static class Builder<M extends ShareModel, B extends Builder<M, B>> {

    public Bundle bundle = new Bundle();
  }
}
