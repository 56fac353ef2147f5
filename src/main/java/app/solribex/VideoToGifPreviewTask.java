/*
 * Holds preview export settings as an immutable, serializable value with field-by-field equals and
 * hashCode. lossy and colorKey may be null. videoWH may not, which the constructor checks and
 * hashCode relies on.
 */
package app.solribex;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class VideoToGifPreviewTask implements Serializable {

    public final int shortLength;

    public final int colorQuality;

    /**
     * Null is a valid value and hashes to 0.
     */
    public final Integer lossy;

    /**
     * hashCode calls videoWH.hashCode directly, so it depends on the constructor's null check.
     */
    public final Pair videoWH;

    public final Pair colorKey;

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once. Boxed and Pair fields compare with null-aware
        // equality.
        if (this != other) {
            if (!(other instanceof VideoToGifPreviewTask)) {
                return false;
            }
            VideoToGifPreviewTask videoToGifPreviewTask = (VideoToGifPreviewTask) other;
            if (this.shortLength != videoToGifPreviewTask.shortLength) {
                return false;
            }
            if (this.colorQuality != videoToGifPreviewTask.colorQuality) {
                return false;
            }
            if (!Intrinsics.areEqual(this.lossy, videoToGifPreviewTask.lossy)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.videoWH, videoToGifPreviewTask.videoWH)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.colorKey, videoToGifPreviewTask.colorKey)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields fold in declaration order with multiplier 31; shortLength 480 and colorQuality
        // 128 give baseHash (480*31+128)*31 = 465248.
        int baseHash = (Integer.hashCode(this.shortLength) * 31 + Integer.hashCode(this.colorQuality)) * 31;
        Integer lossyValue = this.lossy;
        int hashCode = (this.videoWH.hashCode() + ((baseHash + (lossyValue == null ? 0 : lossyValue.hashCode())) * 31)) * 31;
        Pair colorKeyValue = this.colorKey;
        return hashCode + (colorKeyValue != null ? colorKeyValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The label reads TaskBuilderVideoToGifForPreview rather than the class name.
        StringBuilder sb = new StringBuilder("TaskBuilderVideoToGifForPreview(shortLength=");
        sb.append(this.shortLength);
        sb.append(", colorQuality=");
        sb.append(this.colorQuality);
        sb.append(", lossy=");
        sb.append(this.lossy);
        sb.append(", videoWH=");
        sb.append(this.videoWH);
        sb.append(", colorKey=");
        sb.append(this.colorKey);
        sb.append(")");
        return sb.toString();
    }

    public VideoToGifPreviewTask(int shortLength, int colorQuality, Integer lossy, Pair videoWH, Pair colorKey) {
        // Rejects a null videoWH before any field is assigned.
        Intrinsics.checkNotNullParameter(videoWH, "videoWH");
        this.shortLength = shortLength;
        this.colorQuality = colorQuality;
        this.lossy = lossy;
        this.videoWH = videoWH;
        this.colorKey = colorKey;
    }
}
