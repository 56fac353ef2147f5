/*
 * Filter holding a set of MIME type strings. equals and hashCode delegate to the set, so filters
 * with the same types match whatever their order, while writeToParcel follows the set's iteration
 * order.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import app.data.ParcelCreator;

public final class MultipleMimeType implements MediaFilter {

  @NonNull
  public final Set<String> mimeTypes;

  public MultipleMimeType(@NonNull LinkedHashSet<String> mimeTypes) {
    // The given set is stored as is, not copied, so later changes to it show up in this filter.
    this.mimeTypes = mimeTypes;
    mimeTypes.isEmpty();
  }

  public static final Parcelable.Creator<MultipleMimeType> CREATOR = new ParcelCreator(6);

  @Override
  public void writeToParcel(Parcel out, int flags) {
    Set<String> set = this.mimeTypes;
    // The count goes first so a reader knows how many strings follow; an empty set writes just 0.
    out.writeInt(set.size());
    Iterator<String> it = set.iterator();
    while (it.hasNext()) {
      out.writeString(it.next());
    }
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
    return obj instanceof MultipleMimeType
        && Objects.equals(this.mimeTypes, ((MultipleMimeType) obj).mimeTypes);
  }

  @Override
  public int hashCode() {
    return this.mimeTypes.hashCode();
  }

  @NonNull
  @Override
  public String toString() {
    return "MultipleMimeType(mimeTypes=" + this.mimeTypes + ")";
  }
}
