/*
 * Fills a given path with a vertical gradient from startColor at the top to endColor at the
 * drawable's height, optionally adding a blurred shadow layer. draw paints an optional glow path
 * before the main path. The drawable reports fixed intrinsic width and height.
 */
package app.giphy.ui;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import colors.ColorTools;

public final class ShadowDrawable extends Drawable {

    public final Paint shadowPaint;

    public final int height;

    public final int startColor;

    public final int endColor;

    /**
     * When null, no shadow layer is added to the paint.
     */
    public final Float shadowRadius;

    public final Path shadowPath;

    public final Path glowPath = null;

    public final Paint glowPaint;

    public final int width;

    /**
     * Note the argument order: i is the height, the colors follow, and i4, the width, comes last.
     */
    public ShadowDrawable(Paint paint, int i, int i2, int i3, Float f, Path path, Paint paint2, int i4) {
        this.shadowPaint = paint;
        this.height = i;
        this.startColor = i2;
        this.endColor = i3;
        this.shadowRadius = f;
        this.shadowPath = path;
        this.glowPaint = paint2;
        this.width = i4;
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        int i = this.height;
        if (this.glowPath != null) {
            this.glowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            // The glow fades from endColor at full alpha to alpha 34 over the height, mirrored
            // beyond it.
            this.glowPaint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, i, ColorTools.withAlpha(this.endColor, 255), ColorTools.withAlpha(this.endColor, 34), Shader.TileMode.MIRROR));
            this.glowPaint.setMaskFilter(new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.NORMAL));
            canvas.drawPath(this.glowPath, this.glowPaint);
        }
        this.shadowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.shadowPaint.setStrokeWidth(1.0f);
        // CLAMP repeats the end colors outside the range, so anything above the top is startColor
        // and anything below the height is endColor.
        this.shadowPaint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, i, this.startColor, this.endColor, Shader.TileMode.CLAMP));
        Float f = this.shadowRadius;
        if (f != null) {
            // The shadow layer has zero offset, so it spreads evenly around the path with radius
            // shadowRadius.
            this.shadowPaint.setShadowLayer(f.floatValue(), 0.0f, 0.0f, -7829368);
        }
        canvas.drawPath(this.shadowPath, this.shadowPaint);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicHeight() {
        return this.height;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicWidth() {
        return this.width;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        return -3;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
