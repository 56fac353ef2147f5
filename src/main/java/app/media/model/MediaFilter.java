/*
 * Marker interface for the parcelable filters; it declares no methods of its own.
 */
package app.media.model;

import android.os.Parcelable;

public interface MediaFilter extends Parcelable {
}
