/*
 * Holds a crop rectangle taken from a Rect as a serializable value with field-wise equality, and
 * cuts that region out of a bitmap.
 */
package app.solribex;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.io.Serializable;

public final class CropParams implements Serializable {
    public final int width, height, left, top;

    /**
     * Bitmap.createBitmap throws IllegalArgumentException when the region leaves the source bitmap
     * or when width or height is not positive.
     */
    public final Bitmap crop(Bitmap bitmap) {
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, this.left, this.top, this.width, this.height);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(bitmap, x, y, outW, outH)");
        return createBitmap;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once; otherwise all four ints must match.
        if (this != other) {
            if (!(other instanceof CropParams)) {
                return false;
            }
            CropParams cropParams = (CropParams) other;
            if (this.width != cropParams.width) {
                return false;
            }
            if (this.height != cropParams.height) {
                return false;
            }
            if (this.left != cropParams.left) {
                return false;
            }
            if (this.top != cropParams.top) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds width, height, left and top with multiplier 31, so 1, 2, 3, 4 gives
        // ((1*31+2)*31+3)*31+4 = 31810.
        return Integer.hashCode(this.top) + ((((Integer.hashCode(this.width) * 31) + Integer.hashCode(this.height)) * 31) + Integer.hashCode(this.left)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CropParams(outW=");
        sb.append(this.width);
        sb.append(", outH=");
        sb.append(this.height);
        sb.append(", x=");
        sb.append(this.left);
        sb.append(", y=");
        sb.append(this.top);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The values are copied out, so later changes to the Rect do not affect this object. Width is
     * right minus left, and height is bottom minus top.
     */
    public CropParams(Rect rect) {
        this.width   = rect.width();
        this.height  = rect.height();
        this.left    = rect.left;
        this.top     = rect.top;
    }
}
