/*
 * Draws the preview screen's bottom bar and toolbar on a composer that tracks groups, remembered
 * values and layout nodes. Each composable opens a restart group and folds the caller's changed
 * flags with its own change checks into a dirty mask. It then either skips its body or emits its
 * nodes. Every box follows one fixed sequence: get a measure policy, open a node (created when
 * inserting, reused otherwise), set the policy, locals and key hash, render the modifier content,
 * then open the content group. Groups must close in the reverse order of opening, and the restart
 * scope receives a block that calls the composable again.
 */
package app.preview;

import android.content.Context;

import com.video.widget.zwh.videowidget.app.R;

import material.TextLabel;

import runtime.ComposeContext;
import runtime.ComposeContextImpl;
import runtime.KeyHashSetter;
import runtime.LocalsMap;
import runtime.MutableIntHolder;
import runtime.MutableValueHolder;
import runtime.NodeApplier;
import runtime.NodeUpdater;
import runtime.RestartScope;
import runtime.SnapshotIntHolder;
import runtime.ValueHolder;

import measure.MeasureRule;

import locals.AndroidLocals;

import setters.NodeSetter;

import layers.PageTransform;

import boxes.BoxArea;
import boxes.BoxPolicies;

import modifier.AlignmentValue;
import modifier.EmptyModifier;
import modifier.UiModifier;

import pager.ConfigureFragment;

import restarts.PreviewToolbarRestart;

import composables.ComposableBlock;

import defaults.UiConstants;

import factories.NodeFactory;

import markers.EmptyMarker;

import shapes.RoundedShape;

import textstyle.TextAlign;

import uinode.NodeSetters;

import units.DpValues;

import helpers.DialogController;
import helpers.ResultsController;

import checks.Checks;

import functions.TaskSupplier;
import functions.UnaryCallback;

import media.MediaResource;

import widgets.CheckIndicator;

import support.ViewBindings;

public abstract class PreviewComposables {
    // Height of the bottom bar, also the bottom padding of the pager
    public static final float iconSize;

    static {
        int marker = DpValues.MARKER;
        // Stored as a plain float of 56 and passed wherever a size is expected, both in the bar
        // modifier here and in the pager modifier of PreviewScaffoldContent.
        iconSize = 56;
    }

    /**
     * Draws a box at the bottom of boxArea with three parts: a Back label at the leading edge, a
     * page counter indicator in the centre and a Sure label at the trailing edge. pageCount is
     * only forwarded to the counter's click task, while page and onDone only feed the change
     * checks and the restart block.
     */
    public static final void BackAndCounterBar(BoxArea boxArea, int page, DialogController dialogController, int pageCount, TaskSupplier onDone, ComposeContext composer, int changedFlags) {
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        // This group key must be the same on every composition so the composer can pair the old
        // slots with the new ones.
        composerImpl.startRestartGroup(-595641570);
        int dirty;
        // For each parameter whose slot in changedFlags is zero, the composer compares the
        // argument with the stored one and records changed or unchanged in dirty. Slots the caller
        // already filled are kept as passed. For example, with changedFlags 0 and an unchanged
        // boxArea, dirty starts at 2.
        if ((changedFlags & 14) == 0) {
            dirty = (composerImpl.changed(boxArea) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 112) == 0) {
            dirty |= composerImpl.changedInt(page) ? 32 : 16;
        }
        if ((changedFlags & 896) == 0) {
            dirty |= composerImpl.changed(dialogController) ? 256 : 128;
        }
        if ((changedFlags & 7168) == 0) {
            dirty |= composerImpl.changedInt(pageCount) ? 2048 : 1024;
        }
        if ((57344 & changedFlags) == 0) {
            dirty |= composerImpl.changedInstance(onDone) ? 16384 : 8192;
        }
        // The body is skipped only when the masked dirty bits match the all-unchanged pattern and
        // the composer allows skipping. Otherwise the whole bar is emitted again.
        if ((46811 & dirty) == 9362 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            dialogController.getClass();
            composerImpl.startReplaceableGroup(361124856);
            boolean invalid = (dirty & 7168) == 2048 | composerImpl.changed(null);
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = UiConstants.EMPTY;
            dialogController.getClass();
            if (invalid || remembered == empty) {
                throw null;
            }
            // From here on, the remembered int holder supplies the current page index that drives
            // the counter and the checked state.
            MutableIntHolder currentHolder = (MutableIntHolder) remembered;
            composerImpl.endGroup(false);
            SnapshotIntHolder current = (SnapshotIntHolder) currentHolder;
            int currentValue = current.intValue();
            // The checked state is remembered per current index. It is rebuilt only when the index
            // differs from the last composition or nothing is stored yet.
            composerImpl.startReplaceableGroup(361125080);
            boolean currentChanged = composerImpl.changedInt(currentValue);
            Object rememberedChecked = composerImpl.rememberedValue();
            if (currentChanged || rememberedChecked == empty) {
                if (current.intValue() <= -1) {
                    throw null;
                }
                rememberedChecked = com.facebook.imagepipeline.nativecode.c_2.D(true);
                composerImpl.updateRememberedValue(rememberedChecked);
            }
            ValueHolder checkedState = (MutableValueHolder) rememberedChecked;
            composerImpl.endGroup(false);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            AlignmentValue barAlignment = UiConstants.BOTTOM;
            // The bar modifier starts from boxArea's bottom alignment and takes in the controller
            // background colour resource, a RoundedShape(10) and iconSize.
            UiModifier barModifier = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.e(com.facebook.imagepipeline.nativecode.b_2.q(androidx.compose.foundation.a_2.c(((androidx.compose.foundation.layout.b_2) boxArea).c(emptyModifier, barAlignment), ViewBindings.colorResource(R.color.matisse_preview_page_controller_background_color, composerImpl)), new RoundedShape(10))), PreviewComposables.iconSize);
            composerImpl.startReplaceableGroup(733328855);
            // The policy is fetched before the node group opens because it is set on the node
            // right after the node is created or reused.
            MeasureRule measureRule = BoxPolicies.rememberPolicy(UiConstants.BOX_DEFAULT, false, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int keyHash = composerImpl.compoundKeyHash;
            LocalsMap locals = composerImpl.currentLocals();
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            ComposableBlock barContent = androidx.compose.ui.layout.a_2.f(barModifier);
            // Emitting a node requires a NodeApplier, so no node is created under any other
            // applier.
            if (!(composerImpl.applier instanceof NodeApplier)) {
                com.facebook.imagepipeline.nativecode.c_2.y();
                throw null;
            }
            composerImpl.startReusableNode();
            // When the composer is inserting, a fresh node is built from NodeSetters.CONSTRUCTOR.
            // Otherwise the node already in this slot is reused and only updated.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ResultsController.set(composerImpl, measureRule, NodeSetters.SET_MEASURE_POLICY);
            ResultsController.set(composerImpl, locals, NodeSetters.SET_LOCALS);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            // The key hash is written only on insert or when the stored value differs, so an
            // unchanged node is left as it is.
            if (composerImpl.inserting || !Checks.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                KeyHashSetter.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            barContent.render(new NodeUpdater(composerImpl), composerImpl, 0);
            composerImpl.startReplaceableGroup(2058660585);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            // The Back label is placed at the leading edge of the bar, and the counter and the
            // Sure label later use the same boxScope with centre and trailing alignment.
            UiModifier backAligned = boxScope.c(emptyModifier, UiConstants.LEADING);
            dialogController.getClass();
            UiModifier backFill = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.a_2.g(backAligned, null));
            // The same 24 horizontal padding is applied to both the Back and the Sure labels,
            // which keeps the two edges symmetric.
            float horizontalPadding = 24;
            UiModifier backPadded = androidx.compose.foundation.layout.a_2.i(backFill, horizontalPadding, 0.0f, 2);
            AlignmentValue centerAlignment = UiConstants.CENTER;
            UiModifier backModifier = androidx.compose.foundation.layout.c_2.l(backPadded);
            composerImpl.consume(AndroidLocals.CONFIG);
            // The label text is looked up in the resources of the Context provided through
            // AndroidLocals, not passed in by the caller.
            String backText = ((Context) composerImpl.consume(AndroidLocals.CONTEXT)).getResources().getString(com.dalvanex.picturewidget.common.R.string.matisse_back);
            long backTextSize = ResultsController.sp(16);
            // Both labels use a 16 sp size, TextAlign(3) and identical trailing arguments; only
            // the text, modifier and colour resource differ.
            TextLabel.text(backText, backModifier, ViewBindings.colorResource(R.color.matisse_back_text_color, composerImpl), backTextSize, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 130544);
            UiModifier counterModifier = boxScope.c(emptyModifier, centerAlignment);
            boolean counterEnabled;
            String counterText;
            // The counter shows a one-based page number: index 0 gives "1" and index 4 gives "5",
            // while a negative index gives an empty string.
            if (current.intValue() > -1) {
                int currentIndex = current.intValue();
                counterEnabled = true;
                counterText = String.valueOf(currentIndex + 1);
            } else {
                counterEnabled = true;
                counterText = "";
            }
            // counterEnabled is true on both branches, so enabled is false only for a negative
            // index and true otherwise.
            boolean enabled = current.intValue() <= -1 ? false : counterEnabled;
            // The click task gets pageCount and a null item list. The checked value comes from the
            // state remembered for the current index.
            CheckIndicator.show(counterModifier, counterText, (Boolean) checkedState.getValue(), enabled, new PreviewItemsHolder(dialogController, null, pageCount), composerImpl, 0);
            UiModifier sureAligned = boxScope.c(emptyModifier, UiConstants.TRAILING);
            dialogController.getClass();
            UiModifier sureModifier = androidx.compose.foundation.layout.c_2.l(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.b(sureAligned.then(emptyModifier)), horizontalPadding, 0.0f, 2));
            dialogController.getClass();
            long sureTextSize = ResultsController.sp(16);
            String sureText = ((Context) composerImpl.consume(AndroidLocals.CONTEXT)).getResources().getString(com.dalvanex.picturewidget.common.R.string.matisse_sure);
            TextLabel.text(sureText, sureModifier, ViewBindings.colorResource(R.color.matisse_sure_text_color_if_disable, composerImpl), sureTextSize, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 130544);
            // These four ends close, innermost first, the content group, the node, the key group
            // and the box group opened above. Adding or removing a start needs a matching change
            // here.
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
            composerImpl.endGroup(false);
            composerImpl.endGroup(false);
        }
        // A null scope means nothing to restart. Otherwise the block set on it calls
        // BackAndCounterBar again with the captured arguments, a null controller and the original
        // changedFlags.
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PreviewStripContent(boxArea, page, dialogController, pageCount, onDone, changedFlags);
        }
    }

    /**
     * Emits an outer centre-aligned box that holds an inner box whose modifier is built from a
     * PageTransform for pageState and page. mediaResource and onItem are used only in the change
     * checks and in the restart block.
     */
    public static final void PreviewToolbar(ConfigureFragment pageState, int page, MediaResource mediaResource, UnaryCallback onItem, ComposeContext composer, int changedFlags) {
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        composerImpl.startRestartGroup(-1042155389);
        int dirty;
        if ((changedFlags & 14) == 0) {
            dirty = (composerImpl.changed(pageState) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 112) == 0) {
            dirty |= composerImpl.changedInt(page) ? 32 : 16;
        }
        if ((changedFlags & 896) == 0) {
            dirty |= composerImpl.changed(null) ? 256 : 128;
        }
        if ((changedFlags & 7168) == 0) {
            dirty |= composerImpl.changed(mediaResource) ? 2048 : 1024;
        }
        if ((changedFlags & 57344) == 0) {
            dirty |= composerImpl.changedInstance(onItem) ? 16384 : 8192;
        }
        // The skip path returns early, so it must attach the restart block itself before
        // returning, or the toolbar could never be recomposed.
        if ((dirty & 46811) == 9362 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
            RestartScope scope = composerImpl.endRestartGroup();
            if (scope != null) {
                scope.updateBlock = new PreviewToolbarRestart(pageState, page, mediaResource, onItem, changedFlags);
            }
            return;
        }
        UiModifier fillModifier = androidx.compose.foundation.layout.c_2.d();
        AlignmentValue centerAlignment = UiConstants.CENTER;
        composerImpl.startReplaceableGroup(733328855);
        MeasureRule outerRule = BoxPolicies.rememberPolicy(centerAlignment, false, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int keyHash = composerImpl.compoundKeyHash;
        LocalsMap locals = composerImpl.currentLocals();
        NodeFactory factory = NodeSetters.CONSTRUCTOR;
        ComposableBlock outerContent = androidx.compose.ui.layout.a_2.f(fillModifier);
        // The applier check is computed once and reused for the inner box, because both nodes go
        // to the same applier.
        boolean validApplier = composerImpl.applier instanceof NodeApplier;
        if (!validApplier) {
            com.facebook.imagepipeline.nativecode.c_2.y();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(factory);
        } else {
            composerImpl.useNode();
        }
        NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
        ResultsController.set(composerImpl, outerRule, setMeasurePolicy);
        NodeSetter setLocals = NodeSetters.SET_LOCALS;
        ResultsController.set(composerImpl, locals, setLocals);
        NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
        if (composerImpl.inserting || !Checks.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
            KeyHashSetter.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
        }
        outerContent.render(new NodeUpdater(composerImpl), composerImpl, 0);
        composerImpl.startReplaceableGroup(2058660585);
        composerImpl.startReplaceableGroup(628787280);
        // The transform is rebuilt when dirty marks pageState or page as changed, or when nothing
        // has been remembered yet. Otherwise the stored PageTransform is reused across
        // compositions.
        boolean invalid = (dirty & 14) == 4;
        if ((dirty & 112) == 32) {
            invalid = true;
        }
        Object remembered = composerImpl.rememberedValue();
        EmptyMarker empty = UiConstants.EMPTY;
        if (invalid || remembered == empty) {
            remembered = new PageTransform(pageState, page, 2);
            composerImpl.updateRememberedValue(remembered);
        }
        UnaryCallback transform = (UnaryCallback) remembered;
        composerImpl.endGroup(false);
        UiModifier layerModifier = androidx.compose.ui.graphics.a_2.g(transform);
        composerImpl.startReplaceableGroup(733328855);
        // The inner box repeats the outer box's sequence with the same centre alignment, factory
        // and setters, but uses its own key hash and locals.
        MeasureRule innerRule = BoxPolicies.rememberPolicy(centerAlignment, false, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int innerKeyHash = composerImpl.compoundKeyHash;
        LocalsMap innerLocals = composerImpl.currentLocals();
        ComposableBlock innerContent = androidx.compose.ui.layout.a_2.f(layerModifier);
        if (!validApplier) {
            com.facebook.imagepipeline.nativecode.c_2.y();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(factory);
        } else {
            composerImpl.useNode();
        }
        ResultsController.set(composerImpl, innerRule, setMeasurePolicy);
        ResultsController.set(composerImpl, innerLocals, setLocals);
        if (composerImpl.inserting || !Checks.areEqual(composerImpl.rememberedValue(), Integer.valueOf(innerKeyHash))) {
            KeyHashSetter.setKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash);
        }
        innerContent.render(new NodeUpdater(composerImpl), composerImpl, 0);
        composerImpl.startReplaceableGroup(2058660585);
        throw null;
    }
}
