/*
 * A three-argument callback that lays out a scaffold body. Given padding values and a composer, it
 * emits a box padded by those values and places a horizontal pager inside it. The pager is driven
 * by the captured pager state. tabs is passed both to an IndexedLambda and to a
 * PreviewPagerContent, and that PreviewPagerContent, wrapped as a composable lambda, renders each
 * page. The box uses the same node sequence as PreviewComposables: policy, reusable node, then
 * policy, locals and key hash, then content.
 */
package app.preview;

import pager.ConfigureFragment;
import pager.DefaultConfigureFragment;

import java.util.List;

import runtime.ComposeContext;
import runtime.ComposeContextImpl;
import runtime.KeyHashSetter;
import runtime.LocalsMap;
import runtime.NodeApplier;
import runtime.NodeUpdater;

import setters.NodeSetter;

import boxes.BoxPolicies;
import boxes.Padding;

import modifier.UiModifier;

import animation.IndexedLambda;

import composables.ComposableBlock;

import defaults.UiConstants;

import factories.NodeFactory;

import measure.MeasureRule;

import shapes.RoundedShape;

import uinode.NodeSetters;

import helpers.DialogController;
import helpers.ResultsController;
import helpers.SearchController;

import checks.Checks;

import functions.TaskSupplier;
import functions.UnaryCallback;
import functions.TernaryCallback;

import support.LambdaBase;

import core.Unit;

public final class PreviewScaffoldContent extends LambdaBase implements TernaryCallback {
    public final ConfigureFragment pageState;
    public final TaskSupplier content;
    public final List tabs;
    public final UnaryCallback onTab;

    /**
     * The controller argument is not stored, so only the pager state, content task, tabs and tab
     * callback reach the pager.
     */
    public PreviewScaffoldContent(DefaultConfigureFragment pageState, DialogController dialogController, TaskSupplier content, List tabs, UnaryCallback onTab) {
        super(3);
        this.pageState = pageState;
        this.content = content;
        this.tabs = tabs;
        this.onTab = onTab;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object flagsArg) {
        Padding paddingValues = (Padding) paddingArg;
        ComposeContext composer = (ComposeContext) composerArg;
        int changedFlags = ((Number) flagsArg).intValue();
        Checks.checkNotNull(paddingValues, "paddingValues");
        // Only the padding slot is checked. When the caller leaves it unknown, the composer
        // compares paddingValues and marks it changed or unchanged. If the masked result shows no
        // change and the composer is skipping, the body is skipped and unit is returned.
        if ((((changedFlags & 14) == 0 ? changedFlags | (((ComposeContextImpl) composer).changed(paddingValues) ? 4 : 2) : changedFlags) & 91) == 18) {
            ComposeContextImpl skippingComposer = (ComposeContextImpl) composer;
            if (skippingComposer.isSkipping()) {
                skippingComposer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Applying paddingValues here keeps the box, and so the pager, inside the padding the
        // scaffold hands in.
        UiModifier modifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.c_2.d(), paddingValues);
        ConfigureFragment pagerState = this.pageState;
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        composerImpl.startReplaceableGroup(733328855);
        MeasureRule measureRule = BoxPolicies.rememberPolicy(UiConstants.BOX_DEFAULT, false, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int keyHash = composerImpl.compoundKeyHash;
        LocalsMap locals = composerImpl.currentLocals();
        NodeFactory factory = NodeSetters.CONSTRUCTOR;
        ComposableBlock boxContent = androidx.compose.ui.layout.a_2.f(modifier);
        // Emitting the box node requires a NodeApplier; under any other applier no node is
        // created.
        if (!(composerImpl.applier instanceof NodeApplier)) {
            com.facebook.imagepipeline.nativecode.c_2.y();
            throw null;
        }
        composerImpl.startReusableNode();
        // Inserting creates a new node from the factory, while recomposition reuses the node in
        // this slot.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory);
        } else {
            composerImpl.useNode();
        }
        ResultsController.set(composerImpl, measureRule, NodeSetters.SET_MEASURE_POLICY);
        ResultsController.set(composerImpl, locals, NodeSetters.SET_LOCALS);
        NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
        // The key hash is written only on insert or when it differs from the stored value.
        if (composerImpl.inserting || !Checks.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
            KeyHashSetter.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
        }
        boxContent.render(new NodeUpdater(composerImpl), composerImpl, 0);
        composerImpl.startReplaceableGroup(2058660585);
        // iconSize is reused in the pager modifier, so the space left at the bottom always matches
        // the bar height. Changing one without the other would let the bar overlap the pager.
        List tabs = this.tabs;
        // Pager fills the box, leaving room for the bottom bar
        DialogController.horizontalPager(pagerState, androidx.compose.foundation.layout.a_2.j(com.facebook.imagepipeline.nativecode.b_2.q(androidx.compose.foundation.layout.c_2.d(), new RoundedShape(10)), 0.0f, 0.0f, PreviewComposables.iconSize, 7), null, null, 0, 0, UiConstants.PAGER_VERTICAL, null, false, false, new IndexedLambda(5, tabs), null, SearchController.composableLambda(composerImpl, 1332606218, new PreviewPagerContent(pagerState, null, tabs, this.onTab)), composerImpl, 1769472, 384, 2972);
        throw null;
    }
}
