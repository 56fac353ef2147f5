/*
 * Composable function of (composer, flags) whose kind decides what it renders. Kinds 0, 1, 3, 5
 * and 6 forward to a target's own render. Kinds 2 and 4 render one lazy-list item by its global
 * index, and kind 7 wraps content in the screen color scheme. Every other kind draws the top bar
 * with a back arrow, a title, a drop-down arrow and a menu. invoke unboxes the flags and calls
 * render. Kind 7 and the top bar open restart groups and register a new ContentLambda with the
 * same target and flags as the recompose block, so recomposition re-enters the same branch.
 */
package app.ui;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.google.android.gms.internal.measurement.m3_2;
import com.video.widget.zwh.videowidget.app.R;

import common.ComposeUtils;
import common.DialogController;
import common.TopBarViewState;
import core.Unit;
import functions.Function2;
import functions.Function3;
import functions.TaskSupplier;
import intrinsics.Intrinsics;
import kt.ColorResources;
import kt.LambdaBase;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.RecomposeScope;
import runtime.SkippableUpdater;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ContentLambda extends LambdaBase implements Function2 {

    /**
     * Selects the branch in render. The constructor does not check it, and any value outside 0 to
     * 7 draws the top bar.
     */
    public final int kind;
    /**
     * Cast per kind to the type that branch needs, so a kind paired with the wrong target fails
     * with ClassCastException.
     */
    public final Object target;
    /**
     * Holds the changed flags for the forwarding kinds, kind 7 and the top bar, and the global
     * item index for kinds 2 and 4.
     */
    public final int changed;

    public ContentLambda(Object target, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    /**
     * Forwarding kinds ignore the flags argument; they pass the stored changed value, with its
     * lowest bit set, through updateChangedFlags.
     */
    public final void render(Composer composer, int flags) {
        int changedBit = 4;
        Integer zero = 0;
        int kind = this.kind;
        int changed = this.changed;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ComposableBase) target).render(composer, DialogController.updateChangedFlags(changed | 1));
                return;
            case 1:
                layout.ModifierBox.render((modifier.Modifier) target, composer, DialogController.updateChangedFlags(changed | 1));
                return;
            case 2: {
                // Flags masked with 0xb equal 2 for both 2 and 6, so either one skips the item
                // when the composer is skipping. Flags of 3 or 4 always render it.
                if ((flags & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The skip also needs the composer to be skipping; otherwise the item is
                    // composed even when the masked flags are 2.
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                lazy.IntervalEntry entry = ((list.ListItemProvider) target).state.intervals.get(changed);
                int startIndex = entry.startIndex;
                // Item content takes the index within its own interval, as in kind 4.
                ((list.ListInterval) entry.value).itemContent.invoke(((list.ListItemProvider) target).itemScope, changed - startIndex, composer, zero);
                return;
            }
            case 3:
                DialogController.renderContent((Function3) target, composer, DialogController.updateChangedFlags(changed | 1));
                return;
            case 4: {
                if ((flags & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Works like kind 2, but through items.ItemProvider and the shared ItemScope
                // instance instead of a per-provider item scope.
                lazy.IntervalEntry entry = ((items.ItemProvider) target).state.getIntervals().get(changed);
                // For an interval starting at 10, global index 13 gives local index 3.
                int localIndex = changed - entry.startIndex;
                ((items.ItemInterval) entry.value).itemContent.invoke(items.ItemScope.INSTANCE, localIndex, composer, zero);
                return;
            }
            case 5:
                ((platform.ComposableView) target).render(composer, DialogController.updateChangedFlags(changed | 1));
                return;
            case 6:
                ((dialog.DialogLayout) target).render(composer, DialogController.updateChangedFlags(changed | 1));
                return;
            case 7: {
                Function2 themedContent = (Function2) target;
                int updatedFlags = DialogController.updateChangedFlags(changed | 1);
                material.ColorScheme scheme = screen.ScreenColors.scheme;
                Intrinsics.checkNotNullParameter(themedContent, "content");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startRestartGroup(1691160282);
                int dirty;
                // The content's three-bit field is filled in only when the caller left it empty: 4
                // if the lambda instance changed, else 2. With updatedFlags 0, an unchanged lambda
                // gives dirty 2 and may skip, while a changed one gives 4 and renders.
                if ((updatedFlags & 0xe) == 0) {
                    dirty = (!composerImpl.changedInstance(themedContent) ? 2 : changedBit) | updatedFlags;
                } else {
                    dirty = updatedFlags;
                }
                // Skipping needs both a masked dirty value of 2 and a skipping composer; for dirty
                // 3 or 5 the content is wrapped.
                if ((dirty & 0xb) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Shifting by 9 moves the content's field from bits 1 to 3 to bits 10 to 12,
                    // the slot of wrap's fourth argument. Dirty 4 becomes 0x800, then 0x806 after
                    // 6 is added.
                    theme.ThemeWrapper.wrap(screen.ScreenColors.scheme, null, null, themedContent, composerImpl, dirty << 9 & 0x1c00 | 6, 6);
                }
                // endRestartGroup may return null, and then no recompose block is registered.
                RecomposeScope recomposeScope = composerImpl.endRestartGroup();
                if (recomposeScope != null) {
                    // The block keeps updatedFlags rather than dirty, so the next run computes
                    // dirty again against the content it then receives.
                    recomposeScope.block = new ContentLambda(themedContent, updatedFlags, 7);
                }
                return;
            }
            default: {
                TopBarViewState viewState = (TopBarViewState) target;
                int updatedFlags = DialogController.updateChangedFlags(changed | 1);
                Intrinsics.checkNotNullParameter(viewState, "topBarViewState");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startRestartGroup(-2087169616);
                int dirty;
                if ((updatedFlags & 0xe) == 0) {
                    // Unlike kind 7, a change here is tested with changed rather than
                    // changedInstance.
                    dirty = (composerImpl.changed(viewState) ? 4 : 2) | updatedFlags;
                } else {
                    dirty = updatedFlags;
                }
                if ((dirty & 0xb) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    modifier.EmptyModifier empty = modifier.EmptyModifier.INSTANCE;
                    float elevation = 4;
                    foundation.Shape shape = topbar.TopBar.shape;
                    float noElevation = 0;
                    boolean clip;
                    // With elevation 4 and noElevation 0, clip is true and the shadow branch below
                    // is taken. An elevation of 0 would select the empty modifier instead.
                    if (Float.compare(elevation, noElevation) > 0) {
                        clip = true;
                    } else {
                        clip = false;
                    }
                    long shadowColor = graphics.ShadowDefaults.color;
                    // The shadow element gets shadowColor for both of its color arguments.
                    modifier.Modifier barModifier = androidx.compose.foundation.a_2.c(Float.compare(elevation, noElevation) <= 0 && !clip ? empty
                            : com.facebook.imagepipeline.nativecode.b_2.D(empty,
                            androidx.compose.ui.graphics.a_2.g(new draw.ShadowElement(elevation, shape, clip, shadowColor, shadowColor))),
                            ColorResources.colorResource(R.color.matisse_status_bar_color, composerImpl));
                    // This group only wraps obtaining the insets holder and is closed right after.
                    composerImpl.startReplaceableGroup(594020756);
                    WeakHashMap viewMap = layout.WindowInsetsHolder.viewMap;
                    layout.WindowInsetsHolder insetsHolder = androidx.compose.foundation.layout.b_2.d(composerImpl);
                    composerImpl.end(false);
                    locals.ModifierLocalKey consumedInsets = layout.InsetsLocals.consumed;
                    modifier.Modifier barBackground = androidx.compose.foundation.a_2.c(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.e(com.facebook.imagepipeline.nativecode.b_2.q(barModifier,
                            new insets.InsetsPadding(2, insetsHolder.statusBars))), 56), ColorResources.colorResource(R.color.matisse_top_bar_background_color, composerImpl));
                    // The outer row opens four levels that are closed in reverse at the end of the
                    // branch: this group, the -1323940314 group, the reusable node and the
                    // 2058660585 group. Any added start needs a matching end.
                    composerImpl.startReplaceableGroup(693286680);
                    layout.Arrangement start = layout.Arrangements.start;
                    measure.MeasurePolicy rowPolicy = layout.RowPolicies.rowMeasurePolicy(composerImpl);
                    composerImpl.startReplaceableGroup(-1323940314);
                    int keyHash = composerImpl.compoundKeyHash;
                    runtime.CompositionLocalMap localMap = composerImpl.currentLocalMap();
                    node.UiNode.COMPANION.getClass();
                    factory.NodeConstructor nodeConstructor = node.UiNodeSetters.constructor;
                    content.ComposableLambda rowContent = androidx.compose.ui.layout.a_2.f(barBackground);
                    // Nodes are created only when the applier is a runtime.Applier; otherwise this
                    // branch throws.
                    boolean validApplier = composerImpl.applier instanceof runtime.Applier;
                    if (!validApplier) {
                        com.facebook.imagepipeline.nativecode.c_2.y();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    // The first composition creates the row node, and later ones reuse the
                    // existing node at this position.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    updaters.Setter setMeasurePolicy = node.UiNodeSetters.setMeasurePolicy;
                    ComposeUtils.set(composerImpl, rowPolicy, setMeasurePolicy);
                    updaters.Setter setLocalMap = node.UiNodeSetters.setLocalMap;
                    ComposeUtils.set(composerImpl, localMap, setLocalMap);
                    updaters.Setter setKeyHash = node.UiNodeSetters.setKeyHash;
                    // The key hash is written only on insertion or when it differs from the
                    // remembered one, which avoids a write on every recomposition.
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                        runtime.Groups.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    // The row's modifier content runs after the node's policy, locals and key hash
                    // are set.
                    rowContent.invoke(new SkippableUpdater(composerImpl), composerImpl, zero);
                    composerImpl.startReplaceableGroup(2058660585);
                    composerImpl.startReplaceableGroup(-2080812794);
                    // Remembered values are matched by position within their groups, so these
                    // reads must keep their order. The EMPTY sentinel marks a slot not yet filled.
                    Object rememberedExpanded = composerImpl.rememberedValue();
                    markers.EmptyMarker emptyMarker = composition.Sentinels.EMPTY;
                    if (rememberedExpanded == emptyMarker) {
                        rememberedExpanded = com.facebook.imagepipeline.nativecode.c_2.D(Boolean.FALSE);
                        composerImpl.updateRememberedValue(rememberedExpanded);
                    }
                    // expanded is shared by the row's toggle action and the menu's dismiss action;
                    // each is remembered once and reused afterwards.
                    runtime.StateHolder expanded = (runtime.StateHolder) rememberedExpanded;
                    composerImpl.end(false);
                    modifier.Modifier rowPadding = androidx.compose.foundation.layout.a_2.j(empty, 0.0F, 30, 0.0F, 11);
                    composerImpl.startReplaceableGroup(-2080812613);
                    Object rememberedToggle = composerImpl.rememberedValue();
                    if (rememberedToggle == emptyMarker) {
                        rememberedToggle = new screen.ToggleAction(expanded, 0);
                        composerImpl.updateRememberedValue(rememberedToggle);
                    }
                    TaskSupplier onToggle = (TaskSupplier) rememberedToggle;
                    composerImpl.end(false);
                    modifier.Modifier clickableRow = m3_2.h(rowPadding, onToggle, composerImpl);
                    composerImpl.startReplaceableGroup(693286680);
                    measure.MeasurePolicy innerPolicy = layout.RowPolicies.rowMeasurePolicy(composerImpl);
                    composerImpl.startReplaceableGroup(-1323940314);
                    int innerKeyHash = composerImpl.compoundKeyHash;
                    runtime.CompositionLocalMap innerLocalMap = composerImpl.currentLocalMap();
                    content.ComposableLambda innerContent = androidx.compose.ui.layout.a_2.f(clickableRow);
                    // The applier check from the outer row is reused for the inner row.
                    if (!validApplier) {
                        com.facebook.imagepipeline.nativecode.c_2.y();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeUtils.set(composerImpl, innerPolicy, setMeasurePolicy);
                    ComposeUtils.set(composerImpl, innerLocalMap, setLocalMap);
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), innerKeyHash)) {
                        runtime.Groups.updateKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash);
                    }
                    innerContent.invoke(new SkippableUpdater(composerImpl), composerImpl, zero);
                    composerImpl.startReplaceableGroup(2058660585);
                    // The current Context is read from composition locals for the back action.
                    Context context = (Context) composerImpl.consume(platform.Locals.context);
                    modifier.Modifier backModifier = androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.a_2.j(m3_2.h(empty,
                            new click.ContextAction(23, context), composerImpl), 18, 12, 0.0F, 10)), 24);
                    // Back arrow icon, built once and cached
                    vector.ImageVector backIcon = icons.Icons.arrowBackIos;
                    if (backIcon == null) {
                        vector.ImageVectorBuilder builder = new vector.ImageVectorBuilder("AutoMirrored.Filled.ArrowBackIos", true);
                        int defaultFillType = vector.VectorDefaults.fillType;
                        graphics.SolidColor fill = new graphics.SolidColor(graphics.ColorValues.black);
                        path.PathBuilder pathBuilder = new path.PathBuilder(5);
                        pathBuilder.moveTo(11.67F, 3.87F);
                        pathBuilder.lineTo(9.9F, 2.1F);
                        pathBuilder.lineTo(0.0F, 12.0F);
                        pathBuilder.lineToRelative(9.9F, 9.9F);
                        pathBuilder.lineToRelative(1.77F, -1.77F);
                        pathBuilder.lineTo(3.54F, 12.0F);
                        pathBuilder.close();
                        vector.ImageVectorBuilder.addPath(builder, (ArrayList) pathBuilder.nodes, fill);
                        backIcon = builder.build();
                        icons.Icons.arrowBackIos = backIcon;
                    }
                    // 48 fills the three-bit field of the second argument, the null content
                    // description.
                    material.IconKt.icon(backIcon, null, backModifier, ColorResources.colorResource(R.color.matisse_top_bar_icon_color, composerImpl), composerImpl, 48, 0);
                    if ((1.0F > 0.0 ? 1 : 0) == 0) {
                        throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero"
                                .toString());
                    }
                    LayoutWeightElement element = new LayoutWeightElement(1.0F, false);
                    viewState.getClass();
                    // The title uses a 20 sp font and a weight of 1, so it takes the row's space
                    // left between the two icons.
                    long fontSize = ComposeUtils.sp(20);
                    material.TextKt.text(null, element, ColorResources.colorResource(R.color.matisse_top_bar_text_color, composerImpl), fontSize, null, null, null,
                            0L, null, new text.TextAlign(5), 0L, 2, false, 1, 0, null, null, composerImpl, 3072, 3120, 120304);
                    modifier.Modifier iconSize = androidx.compose.foundation.layout.c_2.i(empty, 32);
                    // Drop-down arrow icon, built once and cached
                    vector.ImageVector dropDownIcon = DialogController.arrowDropDown;
                    if (dropDownIcon == null) {
                        vector.ImageVectorBuilder builder = new vector.ImageVectorBuilder("Filled.ArrowDropDown", false);
                        int defaultFillType = vector.VectorDefaults.fillType;
                        graphics.SolidColor fill = new graphics.SolidColor(graphics.ColorValues.black);
                        path.PathBuilder pathBuilder = new path.PathBuilder(5);
                        pathBuilder.moveTo(7.0F, 10.0F);
                        pathBuilder.lineToRelative(5.0F, 5.0F);
                        pathBuilder.lineToRelative(5.0F, -5.0F);
                        pathBuilder.close();
                        vector.ImageVectorBuilder.addPath(builder, (ArrayList) pathBuilder.nodes, fill);
                        dropDownIcon = DialogController.arrowDropDown = builder.build();
                    }
                    // 432 fills the fields of both the second and the third arguments.
                    material.IconKt.icon(dropDownIcon, null, iconSize, ColorResources.colorResource(R.color.matisse_top_bar_icon_color, composerImpl), composerImpl, 432, 0);
                    // These four ends close the inner row's groups in reverse order: 2058660585,
                    // the reusable node with end(true), -1323940314 and 693286680.
                    composerImpl.end(false);
                    composerImpl.end(true);
                    composerImpl.end(false);
                    composerImpl.end(false);
                    // The menu state is read only after the inner row is closed, and it is passed
                    // together with the remembered dismiss action.
                    boolean isExpanded = (Boolean) expanded.getValue();
                    composerImpl.startReplaceableGroup(-2080811069);
                    Object rememberedDismiss = composerImpl.rememberedValue();
                    if (rememberedDismiss == emptyMarker) {
                        rememberedDismiss = new screen.ToggleAction(expanded, 1);
                        composerImpl.updateRememberedValue(rememberedDismiss);
                    }
                    TaskSupplier onDismiss = (TaskSupplier) rememberedDismiss;
                    composerImpl.end(false);
                    // Keeps viewState's field from dirty, while 0x180 fills the field of the third
                    // argument, onDismiss.
                    topbar.TopBar.dropDownMenu(viewState, isExpanded, onDismiss, composerImpl, dirty & 0xe | 0x180);
                    // These close the outer row in the same reverse order as the inner row.
                    composerImpl.end(false);
                    composerImpl.end(true);
                    composerImpl.end(false);
                    composerImpl.end(false);
                }
                RecomposeScope recomposeScope = composerImpl.endRestartGroup();
                if (recomposeScope != null) {
                    // As in kind 7, the block is rebuilt with updatedFlags and the same view
                    // state, so recomposition returns to this branch.
                    recomposeScope.block = new ContentLambda(viewState, updatedFlags, 8);
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                render((Composer) composer, ((Number) changedFlags).intValue());
                return unit;
            case 1:
                render((Composer) composer, ((Number) changedFlags).intValue());
                return unit;
            case 2:
                render((Composer) composer, ((Number) changedFlags).intValue());
                return unit;
            case 3:
                render((Composer) composer, ((Number) changedFlags).intValue());
                return unit;
            case 4:
                render((Composer) composer, ((Number) changedFlags).intValue());
                return unit;
            case 5:
                render((Composer) composer, ((Number) changedFlags).intValue());
                return unit;
            case 6:
                render((Composer) composer, ((Number) changedFlags).intValue());
                return unit;
            case 7:
                render((Composer) composer, ((Number) changedFlags).intValue());
                return unit;
            default:
                render((Composer) composer, ((Number) changedFlags).intValue());
                return unit;
        }
    }
}
