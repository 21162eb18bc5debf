/*
 * Parcels an OpenGraph object and a preview property name after whatever the parent content
 * writes. The parcel constructor must read in the same order as writeToParcel: parent data, then
 * the object, then the string.
 */
package app.opengraph;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Content that holds an OpenGraph object and the name of its preview property.
 */
@Deprecated
public final class ShareOpenGraphContent extends ShareContent<ShareOpenGraphContent, Object> {

  public final OpenGraphObject openGraphObject;
  public final String previewPropertyName;

  public ShareOpenGraphContent(final Parcel in) {
    super(in);
    OpenGraphObject.OpenGraphObjectBuilder b = new OpenGraphObject.OpenGraphObjectBuilder();
    final OpenGraphObject pa = in.readParcelable(OpenGraphObject.class.getClassLoader());
    // A missing object still yields an empty OpenGraphObject rather than null; otherwise its
    // values are copied into a fresh builder and the type is put back under its key.
    if (pa != null) {
      b.bundle.putAll((Bundle) pa.bundle.clone());
      b.bundle.putString("og:type", pa.getType());
    }
    this.openGraphObject = new OpenGraphObject(b);
    this.previewPropertyName = in.readString();
  }

  @Override
  public void writeToParcel(final Parcel out, final int flags) {
    super.writeToParcel(out, flags);
    // Flag 0 passes no write flags to the nested object.
    out.writeParcelable(openGraphObject, 0);
    out.writeString(previewPropertyName);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<ShareOpenGraphContent> CREATOR =
      new Parcelable.Creator<ShareOpenGraphContent>() {
        @Override
        public ShareOpenGraphContent createFromParcel(final Parcel in) {
          return new ShareOpenGraphContent(in);
        }

        @Override
        public ShareOpenGraphContent[] newArray(final int size) {
          return new ShareOpenGraphContent[size];
        }
      };
}
