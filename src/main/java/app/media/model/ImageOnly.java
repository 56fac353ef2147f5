/*
 * Stateless filter reached through INSTANCE; all ImageOnly objects compare equal, hence the fixed
 * hashCode. It parcels as a single int, and CREATOR is a ParcelCreator.
 */
package app.media.model;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.data.ParcelCreator;

public final class ImageOnly implements MediaFilter {

  public static final ImageOnly INSTANCE = new ImageOnly();
  public static final Creator<ImageOnly> CREATOR = new ParcelCreator(5);

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(1);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    // The type check alone decides equality, since the class has no fields; null gives false.
    return obj instanceof ImageOnly;
  }

  @Override
  public int hashCode() {
    return -705454798;
  }

  @NonNull
  @Override
  public String toString() {
    return "ImageOnly";
  }
}
