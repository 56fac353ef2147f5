/*
 * Stateless filter used through INSTANCE: all ImageAndVideo objects are equal, so hashCode is one
 * constant. Parceling writes a single int; CREATOR comes from ParcelCreator.
 */
package app.media.model;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.data.ParcelCreator;

public final class ImageAndVideo implements MediaFilter {

  public static final ImageAndVideo INSTANCE = new ImageAndVideo();
  public static final Creator<ImageAndVideo> CREATOR = new ParcelCreator(4);

  @Override
  public void writeToParcel(@NonNull Parcel out, int flags) {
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
    // instanceof is false for null, and true for any separately built instance.
    return obj instanceof ImageAndVideo;
  }

  @Override
  public int hashCode() {
    return -1914010774;
  }

  @NonNull
  @Override
  public String toString() {
    return "ImageAndVideo";
  }
}
