/*
 * Adds no fields to its bundle-backed base; the type is read from the "og:type" key, and the
 * parcel creator rebuilds instances through the base's parcel constructor. Objects are built from
 * a builder whose bundle is cloned, so later builder changes do not reach a built object.
 */
package app.opengraph;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * An OpenGraph object: its properties and values, kept in a bundle.
 */
@Deprecated
public final class OpenGraphObject
    extends ShareModel<OpenGraphObject, OpenGraphObject.OpenGraphObjectBuilder> {

  public static final Parcelable.Creator<OpenGraphObject> CREATOR =
      new Parcelable.Creator<OpenGraphObject>() {
        @Override
        public OpenGraphObject createFromParcel(final Parcel in) {
          return new OpenGraphObject(in);
        }

        @Override
        public OpenGraphObject[] newArray(final int size) {
          return new OpenGraphObject[size];
        }
      };

  public OpenGraphObject(final OpenGraphObjectBuilder builder) {
    super(builder);
  }

  @Nullable
  public String getType() {
    // Returns null when no type was set.
    return bundle.getString("og:type");
  }

  public OpenGraphObject(final Parcel in) {
    super(in);
  }

  /** Provides a builder for {@link OpenGraphObject} objects. */
  public static final class OpenGraphObjectBuilder
      extends ShareModel.Builder<OpenGraphObject, OpenGraphObjectBuilder> {
    public OpenGraphObjectBuilder() {}
  }
}
