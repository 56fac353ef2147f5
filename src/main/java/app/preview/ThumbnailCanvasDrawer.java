/*
 * A canvas draw callback for a round marker that draws a ring, an optional filled inner dot and a
 * centred text label. The label is laid out with the TextMeasurer's density, direction, font
 * resolver and optional LRU cache. A cached paragraph is reused unless its fonts are stale;
 * otherwise a new layout is built and stored in the cache. The text is painted on a saved canvas
 * translated to the centring offset, and both the canvas and the draw context size are restored
 * afterwards.
 */
package app.preview;

import graphics.Colors;
import graphics.Shadow;

import text.AnnotatedText;
import text.CacheKey;
import text.ChoiceAdapter;
import text.MultiParagraph;
import text.ParagraphIntrinsics;
import text.SpanStyle;
import text.TextLayoutCache;
import text.TextLayoutInput;
import text.TextMeasurer;
import text.TextStyle;

import collections.EmptyItems;

import checks.Checks;

import helpers.ResultsController;
import helpers.SizePacker;

import support.LambdaBase;
import support.ViewBindings;

import functions.UnaryCallback;

import bounds.DbQuery;

import core.Unit;

import brushes.Brush;

import drawing.DrawArea;
import drawing.DrawContext;
import drawing.DrawDefaults;
import drawing.DrawTransform;
import drawing.StrokeStyle;

import fonts.FontResolver;

import geometry.Offsets;
import geometry.Sizes;

import strings.StringChecks;

import textstyle.TextDecoration;

import units.ConstraintReader;
import units.Density;
import units.Direction;
import units.IntSizes;

public final class ThumbnailCanvasDrawer extends LambdaBase implements UnaryCallback {
    public final long dotColor;
    public final boolean hasBadge;
    public final long badgeColor;
    public final String label;
    /**
     * Supplies the direction, density, font resolver and cache used to lay out the label.
     */
    public final TextMeasurer textStyle;
    public final long textColor;

    public ThumbnailCanvasDrawer(long dotColor, boolean hasBadge, long badgeColor, String label, TextMeasurer textStyle, long textColor) {
        super(1);
        this.dotColor = dotColor;
        this.hasBadge = hasBadge;
        this.badgeColor = badgeColor;
        this.label = label;
        this.textStyle = textStyle;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object receiver) {
        DrawArea drawArea = (DrawArea) receiver;
        Checks.checkNotNull(drawArea, "$this$Canvas");
        // All sizes derive from the shorter side, so the marker stays round on a non-square area.
        // For example, a 100 by 80 area gives side 80, radius 40 and stroke 8. The ring is drawn
        // at radius 36 so its outer edge reaches 40.
        float side = Sizes.minDimension(drawArea.size());
        float radius = side / 2.0f;
        float strokeWidth = side / 10.0f;
        DrawArea.drawCircle(drawArea, this.dotColor, radius - (strokeWidth / 2.0f), 0, new StrokeStyle(strokeWidth, 0.0f, 0, 0, 30), 108);
        if (this.hasBadge) {
            // The badge radius of radius minus strokeWidth meets the ring's inner edge; in the 80
            // example that is 32.
            DrawArea.drawCircle(drawArea, this.badgeColor, radius - strokeWidth, 0, (StrokeStyle) null, 124);
        }
        String labelText = this.label;
        // A blank label, meaning empty or whitespace only, draws nothing beyond the circles.
        if (!StringChecks.isBlank(labelText)) {
            TextStyle style = new TextStyle(this.textColor, ResultsController.sp(14), 3, 16744444);
            long constraints = com.facebook.imagepipeline.nativecode.b_2.d(0, 0, 15);
            TextMeasurer measurer = this.textStyle;
            Direction direction = measurer.layoutDirection;
            Density density = measurer.density;
            FontResolver fontResolver = measurer.fontResolver;
            AnnotatedText annotated = new AnnotatedText(labelText, null, null, null);
            EmptyItems placeholders = EmptyItems.INSTANCE;
            // The same input keys both the cache lookup and the store, so the same label, style,
            // density, direction and constraints map to the same entry.
            TextLayoutInput input = new TextLayoutInput(annotated, style, placeholders, Integer.MAX_VALUE, true, 1, density, direction, fontResolver, constraints);
            TextLayoutCache cache = measurer.cache;
            ChoiceAdapter cached;
            // Without a cache, every draw measures the label from scratch.
            if (cache != null) {
                cached = (ChoiceAdapter) cache.lruCache.get(new CacheKey(input));
                // A cached layout with stale fonts is measured again
                if (cached == null || cached.paragraph.intrinsics.hasStaleFonts()) {
                    cached = null;
                }
            } else {
                cached = null;
            }
            ChoiceAdapter layout;
            if (cached != null) {
                MultiParagraph cachedParagraph = cached.paragraph;
                // A cache hit reuses the paragraph but wraps it with the current input. The size
                // is the paragraph's width and height rounded up, so 37.2 by 16.5 becomes 38 by
                // 17.
                layout = new ChoiceAdapter(input, cachedParagraph, com.facebook.imagepipeline.nativecode.b_2.r(constraints, SizePacker.pack((int) Math.ceil((double) cachedParagraph.width), (int) Math.ceil((double) cachedParagraph.height))));
            } else {
                TextStyle resolvedStyle = com.bumptech.glide.e_2.V(style, direction);
                ParagraphIntrinsics intrinsics = new ParagraphIntrinsics(annotated, resolvedStyle, placeholders, density, fontResolver);
                // When the min and max widths agree, that width is used. Otherwise the max
                // intrinsic width, rounded up, is clamped between them. For example, min 0, max
                // 200 and an intrinsic width of 57.3 gives 58, while 250.1 gives 200. An unbounded
                // max counts as Integer.MAX_VALUE.
                int minWidth = ConstraintReader.minWidth(constraints);
                int maxWidth = ConstraintReader.hasBoundedWidth(constraints) ? ConstraintReader.maxWidth(constraints) : Integer.MAX_VALUE;
                int width = minWidth != maxWidth ? DbQuery.clamp((int) Math.ceil((double) intrinsics.maxIntrinsicWidth()), minWidth, maxWidth) : maxWidth;
                MultiParagraph paragraph = new MultiParagraph(intrinsics, com.facebook.imagepipeline.nativecode.b_2.d(width, ConstraintReader.maxHeight(constraints), 5), Integer.MAX_VALUE, false);
                layout = new ChoiceAdapter(input, paragraph, com.facebook.imagepipeline.nativecode.b_2.r(constraints, SizePacker.pack((int) Math.ceil((double) paragraph.width), (int) Math.ceil((double) paragraph.height))));
                // Only freshly measured layouts are stored in the cache; a hit is not written
                // back.
                if (cache != null) {
                    cache.lruCache.put(new CacheKey(input), layout);
                }
            }
            long textSize = layout.size;
            // The width is read from the high 32 bits of the packed size, and IntSizes.height
            // reads the height.
            int textWidth = (int) (textSize >> 32);
            // Centre the text inside the square canvas
            long topLeft = ViewBindings.offset((side - ((float) textWidth)) / 2.0f, (side - ((float) IntSizes.height(textSize))) / 2.0f);
            long unspecified = Colors.UNSPECIFIED;
            int blendMode = DrawDefaults.BLEND_MODE;
            TextLayoutInput layoutInput = layout.input;
            SpanStyle spanStyle = layoutInput.style.spanStyle;
            Shadow shadow = spanStyle.shadow;
            TextDecoration decoration = spanStyle.decoration;
            Checks drawStyle = spanStyle.drawStyle;
            DrawContext context = drawArea.drawContext();
            long previousSize = context.size();
            // The save here and the restore below bracket the translation and any clip, so later
            // drawing in this area keeps its original transform. previousSize is put back for the
            // same reason.
            context.canvas().save();
            float left = Offsets.x(topLeft);
            float top = Offsets.y(topLeft);
            DrawTransform transform = context.transform;
            transform.context.canvas().translate(left, top);
            // An overflowing layout is clipped to its measured text box, unless the input's
            // overflow value is 3.
            if (layout.hasVisualOverflow() && layoutInput.overflow != 3) {
                transform.clipRect(0.0f, 0.0f, (float) textWidth, IntSizes.height(textSize), 1);
            }
            TextStyle inputStyle = layoutInput.style;
            Brush brush = inputStyle.spanStyle.foreground.brush();
            // When the style's foreground has a brush, the text is painted with that brush and the
            // foreground alpha. Otherwise it is painted with the style's colour.
            if (brush != null && unspecified == unspecified) {
                layout.paragraph.paintWithBrush(drawArea.drawContext().canvas(), brush, !Float.isNaN(Float.NaN) ? Float.NaN : inputStyle.spanStyle.foreground.alpha(), shadow, decoration, drawStyle, blendMode);
            } else {
                layout.paragraph.paintWithColor(drawArea.drawContext().canvas(), com.bumptech.glide.d_2.E(Float.NaN, unspecified == unspecified ? inputStyle.color() : unspecified), shadow, decoration, drawStyle, blendMode);
            }
            context.canvas().restore();
            context.setSize(previousSize);
        }
        return Unit.INSTANCE;
    }
}
