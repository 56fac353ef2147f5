/*
 * Binds the widget configure screen's views to a ConfigureViewModel and a BaseConfigureActivity
 * presenter, and keeps them in sync both ways. Each LiveData the screen reads is registered under
 * a local id from 0 to 14. onFieldChange turns a change on id n into dirty bit 1 << n, and
 * executeBindings later takes a snapshot of those bits, re-reads only the affected LiveData and
 * pushes values into views whose masks match. Slider edits flow back to the view model through the
 * notifier fields, and clicks on five views reach showDialog, which opens a picker owned by the
 * presenter. The constructor and invalidateAll set bit 0x20000, and bindViewModel sets 0x10000;
 * both bits sit in every mask that pushes model values into views, so either one forces a full
 * refresh.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.generated.callback.OnClickListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.video.widget.zwh.videowidget.app.R;
import com.dalvanex.picturewidget.common.adapter.BindingAdapters;
import com.dalvanex.picturewidget.common.ktx.UIExtKt;
import com.dalvanex.picturewidget.common.view.ItemSelectionDialog;
import com.dalvanex.picturewidget.common.view.SliderSelectionView;
import com.dalvanex.picturewidget.common.view.TextSelectionView;

import app.configure.BaseConfigureActivity;
import app.configure.LoadState;
import app.configure.ConfigureViewModel;


import java.util.List;




import model.LinkInfo;


import model.AutoPlayInterval;
import model.FrameType;
import model.LinkType;
import model.RadiusUnit;
import model.ScaleType;

public final class PhotoWidgetEditBinding2 extends PickerScreenBinding implements OnClickListener.Listener {
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array,
     * so mapBindings can find them. The slot numbers are the indexes the private constructor
     * reads, for example slot 25 for the wallpaper image passed to the superclass.
     */
    public static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(com.video.widget.zwh.videowidget.app.R.id.guideline_center_horizontal, 26);
        sViewIds.put(com.video.widget.zwh.videowidget.app.R.id.layout_photo_widget, 24);
        sViewIds.put(com.video.widget.zwh.videowidget.app.R.id.iv_wallpaper, 25);
        sViewIds.put(com.video.widget.zwh.videowidget.app.R.id.layout_info, 28);
        sViewIds.put(com.video.widget.zwh.videowidget.app.R.id.layout_widget_frame, 30);
        sViewIds.put(com.video.widget.zwh.videowidget.app.R.id.tv_widget_frame_title, 31);
        sViewIds.put(com.video.widget.zwh.videowidget.app.R.id.rv_preview_widget_frame, 32);
        sViewIds.put(com.video.widget.zwh.videowidget.app.R.id.rv_preview_list, 29);
        sViewIds.put(com.video.widget.zwh.videowidget.app.R.id.scroll_view_info, 27);
    }
    // listeners
    public final PickerSliderNotifier mboundView16ValueAttrChanged = new PickerSliderNotifier(this, 0);
    /**
     * Two-way notifiers handed to the slider rows in the one-time listener block of
     * executeBindings. The PickerSliderNotifier at index 0 goes to mboundView16, and the range and
     * value notifiers at index 0 go to mboundView17 and mboundView18. The index-1 slider and range
     * notifiers go to mboundView20 and mboundView21. Each notifier is built with this binding and
     * an index.
     */
    public final PickerRangeNotifier mboundView17ValueAttrChanged = new PickerRangeNotifier(this, 0);
    public final PickerValueNotifier mboundView18ValueAttrChanged = new PickerValueNotifier(this, 0);
    /**
     * Written inline instead of through a notifier class. It reads the current value of
     * mboundView19 and stores it in the view model's end padding, and does nothing while no view
     * model is bound. Storing the value changes LiveData id 13, which marks bit 0x2000 and re-runs
     * the end padding update on the next pass.
     */
    public final InverseBindingListener mboundView19ValueAttrChanged = () -> {
        // End padding from mboundView19.
        float value = BindingAdapters.getSliderSelectionValue(PhotoWidgetEditBinding2.this.mboundView19);
        if (PhotoWidgetEditBinding2.this.viewModel != null) PhotoWidgetEditBinding2.this.viewModel.getEndPadding().setValue(value);
    };
    public final PickerSliderNotifier mboundView20ValueAttrChanged = new PickerSliderNotifier(this, 1);
    public final PickerRangeNotifier mboundView21ValueAttrChanged = new PickerRangeNotifier(this, 1);
    /**
     * valueSlider is a Material Slider and not a SliderSelectionView, so this notifier is wired
     * through setSliderListeners.
     */
    public final PickerValueNotifier sliderFrameWidthValueAttrChanged = new PickerValueNotifier(this, 1);
    /**
     * Set of pending-update bits. Bits 0 to 14 mark LiveData ids, 0x8000 the presenter, 0x10000
     * the view model and 0x20000 a full rebind. Every read and write is guarded by
     * synchronized(this). The field starts as all ones until the constructor replaces it with
     * 0x20000.
     */
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group mboundView14;
    /**
     * mboundView16 to mboundView21 are the slider rows for top, bottom, start and end padding,
     * corner radius and transparency, in that order, as the setValue calls near the end of
     * executeBindings show.
     */
    @androidx.annotation.NonNull
    public final com.dalvanex.picturewidget.common.view.SliderSelectionView mboundView16;
    @androidx.annotation.NonNull
    public final com.dalvanex.picturewidget.common.view.SliderSelectionView mboundView17;
    @androidx.annotation.NonNull
    public final com.dalvanex.picturewidget.common.view.SliderSelectionView mboundView18;
    @androidx.annotation.NonNull
    public final com.dalvanex.picturewidget.common.view.SliderSelectionView mboundView19;
    @androidx.annotation.NonNull
    public final com.dalvanex.picturewidget.common.view.SliderSelectionView mboundView20;
    @androidx.annotation.NonNull
    public final com.dalvanex.picturewidget.common.view.SliderSelectionView mboundView21;
    /**
     * This group is made INVISIBLE unless the load state is SHOW_CONTENT.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group mboundView22;
    /**
     * Shown only when the image list is non-null and empty; it also takes the image scale type.
     */
    @androidx.annotation.NonNull
    public final ImageView mboundView4;
    /**
     * Interval selector, shown together with its trailing Space mboundView6 only when more than
     * one image is loaded. Clicking it opens the interval picker.
     */
    @androidx.annotation.NonNull
    public final com.dalvanex.picturewidget.common.view.TextSelectionView mboundView5;
    @androidx.annotation.NonNull
    public final android.widget.Space mboundView6;
    /**
     * Scale type selector whose text is the selected ScaleType's title resource; clicking it opens
     * the scale type picker.
     */
    @androidx.annotation.NonNull
    public final com.dalvanex.picturewidget.common.view.TextSelectionView mboundView7;
    /**
     * Visible only when the frame type is FrameType.NONE, while valueSlider is visible only in the
     * other cases.
     */
    @androidx.annotation.NonNull
    public final android.widget.Space mboundView8;
    // click callbacks, numbered by the dialog they open
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback3;
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback1;
    public final OnClickListener mCallback5;

    /**
     * Finds all 33 tagged or id-mapped views under root in one pass and hands the resulting array
     * to the private constructor.
     */
    public PhotoWidgetEditBinding2(@androidx.annotation.NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 33, null, sViewIds));
    }
    /**
     * Slots that have named fields in the superclass go to super. Slot 24 becomes a nested
     * PhotoWidgetBinding when a view is present there, and null otherwise. The remaining slots
     * become the mboundView fields of this class.
     */
    private PhotoWidgetEditBinding2(View root, java.lang.Object[] bindings) {
        super(root, null, null
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[28]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (PhotoWidgetBinding) (bindings[24] != null ? PhotoWidgetBinding.bind((android.view.View) bindings[24]) : null)
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.ProgressBar) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.core.widget.NestedScrollView) bindings[27]
            , (com.google.android.material.slider.Slider) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tag of each view that mapBindings found; setRootTag below then records this
        // binding on the root view.
        this.closeIcon.setTag(null);
        this.overlayContainer.setTag(null);
        this.contentLayout.setTag(null);
        this.primaryCard.setTag(null);
        this.secondaryCard.setTag(null);
        this.progressBar.setTag(null);
        this.mboundView14 = (androidx.constraintlayout.widget.Group) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (com.dalvanex.picturewidget.common.view.SliderSelectionView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.dalvanex.picturewidget.common.view.SliderSelectionView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.dalvanex.picturewidget.common.view.SliderSelectionView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.dalvanex.picturewidget.common.view.SliderSelectionView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (com.dalvanex.picturewidget.common.view.SliderSelectionView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (com.dalvanex.picturewidget.common.view.SliderSelectionView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (androidx.constraintlayout.widget.Group) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.dalvanex.picturewidget.common.view.TextSelectionView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Space) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.dalvanex.picturewidget.common.view.TextSelectionView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Space) bindings[8];
        this.mboundView8.setTag(null);
        this.valueSlider.setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mCallback4 = new OnClickListener(this, 4);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback5 = new OnClickListener(this, 5);
        // Bit 0x20000 drives the first pass. It matches the outer mask and every value mask, and
        // it is the only bit that attaches listeners. The first executeBindings therefore reads
        // every LiveData and wires all click and slider listeners once.
        synchronized(this) {
                this.mDirtyFlags = 0x20000L;
        }
        // Schedules executeBindings instead of running it here, so the views are filled on the
        // next binding pass.
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        showDialog(sourceId);
    }

    /**
     * Opens the presenter-owned dialog that matches a callback id, fetching it through getValue()
     * on a presenter field. Nothing happens while no presenter is bound, or for an id outside 1 to
     * 5.
     */
    public final void showDialog(int type) {
        switch (type) {
            case 1:
                BaseConfigureActivity bindingPresenter = this.presenter;
                if (bindingPresenter != null) {
                    ((ItemSelectionDialog) bindingPresenter.intervalPicker.getValue()).show();
                }
                break;
            case 2:
                BaseConfigureActivity bindingPresenter2 = this.presenter;
                if (bindingPresenter2 != null) {
                    ((ItemSelectionDialog) bindingPresenter2.scaleTypePicker.getValue()).show();
                }
                break;
            case 3:
                BaseConfigureActivity bindingPresenter3 = this.presenter;
                if (bindingPresenter3 != null) {
                    ((ItemSelectionDialog) bindingPresenter3.linkTypePicker.getValue()).show();
                }
                break;
            case 4:
                // Id 4, from closeIcon, opens the delete-link AlertDialog; the other ids open
                // ItemSelectionDialog pickers.
                BaseConfigureActivity bindingPresenter4 = this.presenter;
                if (bindingPresenter4 != null) {
                    ((androidx.appcompat.app.AlertDialog) bindingPresenter4.deleteLinkDialog.getValue()).show();
                }
                break;
            case 5:
                BaseConfigureActivity bindingPresenter5 = this.presenter;
                if (bindingPresenter5 != null) {
                    ((ItemSelectionDialog) bindingPresenter5.radiusUnitPicker.getValue()).show();
                    break;
                }
                break;
        }
    }

    /**
     * Applies pending changes to the views. Each block tests the dirty bits that feed one value:
     * the bit of its own LiveData, plus 0x10000 and 0x20000. A block that reads LiveData also
     * re-registers it under its id through updateLiveDataRegistration, so swapping view models
     * moves the observers to the new instances. Values are computed first and applied to views
     * afterwards, under the same masks.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them under the lock. Changes that arrive during
        // the pass set fresh bits and are handled by a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once. When it is null, every LiveData reference below is null and each value falls
        // back to 0, false or null; safeUnbox turns a null Float into 0.
        ConfigureViewModel viewModel = this.viewModel;
        float endPadding = 0.0F;
        float cornerRadius;
        float frameWidth;
        int startPaddingDp;
        float bottomPadding;
        float cornerRadiusMax;
        String linkTitle;
        float frameWidthFrom;
        int intervalTitleRes;
        float widgetAlpha;
        boolean frameVisible;
        float startPadding;
        int scaleTypeTitleRes;
        int bottomPaddingDp;
        float topPadding;
        String linkContent;
        LinkType linkType;
        int endPaddingDp;
        RadiusUnit radiusUnit;
        boolean mediaEmpty;
        String radiusUnitLabel;
        float transparency;
        boolean frameNone;
        ImageView.ScaleType imageScaleType;
        int topPaddingDp;
        boolean loading;
        boolean linkMissing;
        boolean linkPresent;
        int contentVisibility;
        boolean multipleMedia;
        // Outer gate: bits 0 to 14 plus 0x10000 and 0x20000. Only the presenter bit 0x8000 is left
        // out, because no view reads the presenter; showDialog reads it at click time.
        if ((0x37fffL & dirtyFlags) != 0L) {
            // Mask 0x30005 joins bottom padding (bit 0) and frame width (bit 2), because the
            // applied padding is their sum. The result is kept so the frame width block can
            // compute bottomPaddingDp.
            long bottomPaddingDirty = dirtyFlags & 0x30005L;
            if (bottomPaddingDirty != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getBottomPadding();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(0, liveData);
                bottomPadding = ViewDataBinding.safeUnbox(liveData != null ? (Float) liveData.getValue() : null);
            } else {
                bottomPadding = 0.0F;
            }
            // Radius value (id 1) and radius unit (id 3) are both read when either one changes,
            // because the card corner is set from the pair.
            if ((dirtyFlags & 0x3000aL) != 0L) {
                MutableLiveData cornerRadiusData;
                MutableLiveData radiusUnitData;
                if (viewModel != null) {
                    cornerRadiusData = viewModel.getRadius();
                    radiusUnitData = viewModel.getRadiusUnit();
                } else {
                    cornerRadiusData = null;
                    radiusUnitData = null;
                }
                updateLiveDataRegistration(1, cornerRadiusData);
                updateLiveDataRegistration(3, radiusUnitData);
                Float cornerRadiusValue = cornerRadiusData != null ? (Float) cornerRadiusData.getValue() : null;
                if (radiusUnitData != null) {
                    radiusUnit = (RadiusUnit) radiusUnitData.getValue();
                } else {
                    radiusUnit = null;
                }
                cornerRadius = ViewDataBinding.safeUnbox(cornerRadiusValue);
                // The slider maximum and the unit label come from the RadiusUnit. They are
                // computed only when the unit itself (bit 3), the view model or a full rebind is
                // pending, and the same 0x30008 mask applies them.
                if ((dirtyFlags & 0x30008L) != 0L && radiusUnit != null) {
                    radiusUnitLabel = radiusUnit.unitLabel;
                    cornerRadiusMax = radiusUnit.maxValue;
                } else {
                    cornerRadiusMax = 0.0F;
                    radiusUnitLabel = null;
                }
            } else {
                cornerRadius = 0.0F;
                radiusUnit = null;
                cornerRadiusMax = 0.0F;
                radiusUnitLabel = null;
            }
            // Frame width is read for its own bit 2 and also when bottom, start, top or end
            // padding changes (bits 0, 8, 12 and 13), because each padding value adds frameWidth.
            // This block must run before the start, top and end blocks that use frameWidth.
            if ((dirtyFlags & 0x33105L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getFrameWidth();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                frameWidth = ViewDataBinding.safeUnbox(liveData != null ? (Float) liveData.getValue() : null);
                // Bottom padding was read before frameWidth was known, so its pixel sum is formed
                // here instead of in its own block. Example: a frame width of 4 and a bottom
                // padding of 6 give getDp(10).
                if (bottomPaddingDirty != 0L) {
                    bottomPaddingDp = UIExtKt.getDp(frameWidth + bottomPadding);
                } else {
                    bottomPaddingDp = 0;
                }
            } else {
                frameWidth = 0.0F;
                bottomPaddingDp = 0;
            }
            // A null list counts as neither empty nor multiple, so mboundView4 and the interval
            // selector stay hidden; an empty list shows mboundView4.
            if ((dirtyFlags & 0x30010L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getImages();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                List list;
                if (liveData != null) {
                    list = (List) liveData.getValue();
                } else {
                    list = null;
                }
                int size;
                if (list != null) {
                    size = list.size();
                    mediaEmpty = list.isEmpty();
                } else {
                    mediaEmpty = false;
                    size = 0;
                }
                // Two or more images show the auto-play interval row and one image does not.
                // Example: size 3 gives true, size 1 gives false.
                if (size > 1) {
                    multipleMedia = true;
                } else {
                    multipleMedia = false;
                }
            } else {
                mediaEmpty = false;
                multipleMedia = false;
            }
            // Lower bound of the frame width slider: 1 when a frame is chosen, lowered to 0 below
            // for FrameType.NONE.
            frameWidthFrom = 1.0F;
            if ((dirtyFlags & 0x30020L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTransparency();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                transparency = ViewDataBinding.safeUnbox(liveData != null ? (Float) liveData.getValue() : null);
                // Transparency is a percentage turned into opacity. Example: 25 gives 1 - 0.25 =
                // 0.75, and 100 gives 0.
                widgetAlpha = 1.0F - transparency / 100.0F;
            } else {
                transparency = 0.0F;
                widgetAlpha = 0.0F;
            }
            if ((dirtyFlags & 0x30040L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getInterval();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                AutoPlayInterval interval;
                if (liveData != null) {
                    interval = (AutoPlayInterval) liveData.getValue();
                } else {
                    interval = null;
                }
                // A null interval yields resource id 0 for the selector text.
                if (interval != null) {
                    intervalTitleRes = interval.titleRes;
                } else {
                    intervalTitleRes = 0;
                }
            } else {
                intervalTitleRes = 0;
            }
            long frameTypeDirty = dirtyFlags & 0x30080L;
            if (frameTypeDirty != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getFrameType();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                FrameType frameType;
                if (liveData != null) {
                    frameType = (FrameType) liveData.getValue();
                } else {
                    frameType = null;
                }
                FrameType noFrame = FrameType.NONE;
                // A null frame type counts as visible and not NONE, since both tests compare by
                // reference with FrameType.NONE.
                frameVisible = frameType != noFrame;
                if (frameType == noFrame) {
                    frameNone = true;
                } else {
                    frameNone = false;
                }
                if (frameTypeDirty != 0L) {
                    dirtyFlags |= frameNone ? 2097152L : 1048576L;
                }
                if (frameNone) {
                    frameWidthFrom = 0.0F;
                }
            } else {
                frameWidthFrom = 0.0F;
                frameNone = false;
                frameVisible = false;
            }
            if ((dirtyFlags & 0x30104L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getStartPadding();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                startPadding = ViewDataBinding.safeUnbox(liveData != null ? (Float) liveData.getValue() : null);
                // Start padding in pixels is the sum of frame width and start padding, passed
                // through getDp; the 0x30104 mask reacts to either input.
                startPaddingDp = UIExtKt.getDp(frameWidth + startPadding);
            } else {
                startPadding = 0.0F;
                startPaddingDp = 0;
            }
            if ((dirtyFlags & 0x30200L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPhotoScaleType();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                ScaleType scaleType;
                if (liveData != null) {
                    scaleType = (ScaleType) liveData.getValue();
                } else {
                    scaleType = null;
                }
                // ScaleType supplies both the ImageView.ScaleType for mboundView4 and the title
                // resource for mboundView7; a null value leaves them at null and 0.
                if (scaleType != null) {
                    imageScaleType = scaleType.scaleType;
                    scaleTypeTitleRes = scaleType.titleRes;
                } else {
                    scaleTypeTitleRes = 0;
                    imageScaleType = null;
                }
            } else {
                scaleTypeTitleRes = 0;
                imageScaleType = null;
            }
            // This mask covers both edit mode (id 10) and load state (id 11), so a change to
            // either one recomputes loading and, through it, the toolbar title.
            if ((dirtyFlags & 0x30c00L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getLoadState();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                LoadState loadState;
                if (liveData != null) {
                    loadState = (LoadState) liveData.getValue();
                } else {
                    loadState = null;
                }
                long contentDirty = dirtyFlags & 0x30800L;
                if (contentDirty != 0L) {
                    boolean showContent;
                    if (loadState == LoadState.SHOW_CONTENT) {
                        showContent = true;
                    } else {
                        showContent = false;
                    }
                    if (contentDirty != 0L) {
                        dirtyFlags |= showContent ? 8388608L : 4194304L;
                    }
                    // Any state other than SHOW_CONTENT, including null, gives View.INVISIBLE (4);
                    // SHOW_CONTENT gives View.VISIBLE (0).
                    if (!showContent) {
                        contentVisibility = 4;
                    } else {
                        contentVisibility = 0;
                    }
                } else {
                    contentVisibility = 0;
                }
                if (loadState == LoadState.LOADING) {
                    loading = true;
                } else {
                    loading = false;
                }
                // Setting 0x1000000 when the state is not loading is what enables the edit mode
                // lookup below. When the state is loading, the title comes from the loading string
                // and edit mode is not read.
                if ((dirtyFlags & 0x30c00L) != 0L) {
                    if (loading) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                loading = false;
                contentVisibility = 0;
            }
            if ((dirtyFlags & 0x31004L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTopPadding();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                topPadding = ViewDataBinding.safeUnbox(liveData != null ? (Float) liveData.getValue() : null);
                // Same sum as for start padding: frame width plus top padding, passed through
                // getDp.
                topPaddingDp = UIExtKt.getDp(frameWidth + topPadding);
            } else {
                topPadding = 0.0F;
                topPaddingDp = 0;
            }
            if ((dirtyFlags & 0x32004L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getEndPadding();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                endPadding = ViewDataBinding.safeUnbox(liveData != null ? (Float) liveData.getValue() : null);
                endPaddingDp = UIExtKt.getDp(frameWidth + endPadding);
            } else {
                endPaddingDp = 0;
            }
            if ((dirtyFlags & 0x34000L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getLinkInfo();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(14, liveData);
                LinkInfo linkInfo;
                if (liveData != null) {
                    linkInfo = (LinkInfo) liveData.getValue();
                } else {
                    linkInfo = null;
                }
                // In this branch linkMissing and linkPresent are always opposite. One shows the
                // mboundView14 link group and the other shows titleText.
                linkMissing = linkInfo == null;
                if (linkInfo != null) {
                    linkPresent = true;
                } else {
                    linkPresent = false;
                }
                if (linkInfo != null) {
                    linkTitle = linkInfo.getLinkText();
                    linkType = linkInfo.getLinkType();
                    linkContent = linkInfo.getContent();
                } else {
                    linkContent = null;
                    linkType = null;
                    linkTitle = null;
                }
            } else {
                linkMissing = false;
                linkPresent = false;
                linkContent = null;
                linkType = null;
                linkTitle = null;
            }
        } else {
            // Nothing relevant is dirty, so these defaults are never pushed: every value update
            // below uses a mask that lies inside the outer gate.
            cornerRadius = 0.0F;
            transparency = 0.0F;
            widgetAlpha = 0.0F;
            topPadding = 0.0F;
            bottomPadding = 0.0F;
            startPadding = 0.0F;
            endPadding = 0.0F;
            cornerRadiusMax = 0.0F;
            frameWidthFrom = 0.0F;
            frameWidth = 0.0F;
            linkPresent = false;
            linkMissing = false;
            loading = false;
            contentVisibility = 0;
            startPaddingDp = 0;
            endPaddingDp = 0;
            topPaddingDp = 0;
            bottomPaddingDp = 0;
            radiusUnit = null;
            frameNone = false;
            intervalTitleRes = 0;
            mediaEmpty = false;
            scaleTypeTitleRes = 0;
            imageScaleType = null;
            radiusUnitLabel = null;
            linkType = null;
            linkContent = null;
            multipleMedia = false;
            linkTitle = null;
            frameVisible = false;
        }
        // Reached only when the loading block ran with a state that is not loading. It reads edit
        // mode, registering id 10, and picks the edit or add title from the toolbar's resources.
        long editModeDirty = dirtyFlags & 0x1000000L;
        String title;
        if (editModeDirty != 0L) {
            MutableLiveData liveData;
            if (viewModel != null) {
                liveData = viewModel.getEditMode();
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(10, liveData);
            Boolean editModeValue;
            if (liveData != null) {
                editModeValue = (Boolean) liveData.getValue();
            } else {
                editModeValue = null;
            }
            boolean editMode;
            // A null Boolean counts as add mode.
            if (editModeValue == null) {
                editMode = false;
            } else {
                editMode = editModeValue;
            }
            if (editModeDirty != 0L) {
                dirtyFlags |= editMode ? 524288L : 262144L;
            }
            Resources resources;
            int titleRes;
            if (editMode) {
                resources = toolbar.getResources();
                titleRes = com.dalvanex.picturewidget.common.R.string.edit_widget;
            } else {
                resources = toolbar.getResources();
                titleRes = com.dalvanex.picturewidget.common.R.string.add_widget;
            }
            title = resources.getString(titleRes);
        } else {
            title = null;
        }
        // The loading state wins: when the load state is LOADING, the loading string replaces the
        // title; otherwise the title from edit mode stays. When neither edit mode nor load state
        // is dirty, the title is left untouched.
        boolean loadStateDirty = (dirtyFlags & 0x30c00L) != 0L;
        if (loadStateDirty) {
            if (loading) {
                title = toolbar.getResources().getString(R.string.loading);
            }
        } else {
            title = null;
        }
        // Only a full rebind (0x20000) wires listeners, so they are attached once and are not
        // attached again when the view model changes.
        if ((dirtyFlags & 0x20000L) != 0L) {
            closeIcon.setOnClickListener(mCallback4);
            primaryCard.setOnClickListener(mCallback3);
            BindingAdapters.setSliderSelectionListeners(mboundView16, mboundView16ValueAttrChanged);
            BindingAdapters.setSliderSelectionListeners(mboundView17, mboundView17ValueAttrChanged);
            BindingAdapters.setSliderSelectionListeners(mboundView18, mboundView18ValueAttrChanged);
            BindingAdapters.setSliderSelectionListeners(mboundView19, mboundView19ValueAttrChanged);
            // The radius slider row takes both a click callback for the unit picker and its slider
            // notifier.
            mboundView20.setOnClickListener(mCallback5);
            BindingAdapters.setSliderSelectionListeners(mboundView20, mboundView20ValueAttrChanged);
            BindingAdapters.setSliderSelectionListeners(mboundView21, mboundView21ValueAttrChanged);
            mboundView5.setOnClickListener(mCallback1);
            mboundView7.setOnClickListener(mCallback2);
            BindingAdapters.setSliderListeners(valueSlider, sliderFrameWidthValueAttrChanged);
        }
        // Each padding side is written separately and keeps the other three sides as currently
        // set, so a change to one input leaves the other sides alone.
        if ((dirtyFlags & 0x30104L) != 0L) {
            View previewContainer = this.overlayContainer;
            previewContainer.setPaddingRelative(startPaddingDp, previewContainer.getPaddingTop(),
                    previewContainer.getPaddingEnd(), previewContainer.getPaddingBottom());
        }
        if ((dirtyFlags & 0x31004L) != 0L) {
            View previewContainer = this.overlayContainer;
            int paddingTop = topPaddingDp;
            previewContainer.setPadding(previewContainer.getPaddingLeft(), paddingTop, previewContainer.getPaddingRight(),
                    previewContainer.getPaddingBottom());
        }
        if ((dirtyFlags & 0x32004L) != 0L) {
            View previewContainer = this.overlayContainer;
            int paddingEnd = endPaddingDp;
            previewContainer.setPaddingRelative(previewContainer.getPaddingStart(), previewContainer.getPaddingTop(),
                    paddingEnd, previewContainer.getPaddingBottom());
        }
        if ((dirtyFlags & 0x30005L) != 0L) {
            View previewContainer = this.overlayContainer;
            int paddingBottom = bottomPaddingDp;
            previewContainer.setPadding(previewContainer.getPaddingLeft(), previewContainer.getPaddingTop(),
                    previewContainer.getPaddingRight(), paddingBottom);
        }
        // Transparency drives both the secondary card's alpha and the position of its own slider,
        // mboundView21.
        if ((dirtyFlags & 0x30020L) != 0L) {
            BindingAdapters.setAlpha(secondaryCard, widgetAlpha);
            mboundView21.setValue(transparency);
        }
        // The corner radius is applied together with its unit, so a change to either one updates
        // the card corner.
        if ((dirtyFlags & 0x3000aL) != 0L) {
            BindingAdapters.setCardCornerRadius(secondaryCard, cornerRadius, radiusUnit);
        }
        // Uses only the load state bit 11, so an edit mode change alone leaves the progress bar
        // and the content group unchanged.
        if ((0x30800L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(progressBar, loading);
            mboundView22.setVisibility(contentVisibility);
        }
        // Link details: texts taken from LinkInfo, plus an icon on statusText chosen by linkType.
        if ((0x34000L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(mboundView14, linkPresent);
            BindingAdapters.setVisible(titleText, linkMissing);
            TextViewBindingAdapter.setText(subtitleText, linkContent);
            TextViewBindingAdapter.setText(statusText, linkTitle);
            BindingAdapters.linkTypeIcon(statusText, linkType);
        }
        if ((0x31000L & dirtyFlags) != 0L) {
            mboundView16.setValue(topPadding);
        }
        if ((0x30001L & dirtyFlags) != 0L) {
            mboundView17.setValue(bottomPadding);
        }
        if ((0x30100L & dirtyFlags) != 0L) {
            mboundView18.setValue(startPadding);
        }
        if ((0x32000L & dirtyFlags) != 0L) {
            mboundView19.setValue(endPadding);
        }
        if ((0x30002L & dirtyFlags) != 0L) {
            mboundView20.setValue(cornerRadius);
        }
        // The maximum and the unit label of the radius slider follow the RadiusUnit; with a null
        // unit they become 0 and null.
        if ((0x30008L & dirtyFlags) != 0L) {
            mboundView20.setValueTo(cornerRadiusMax);
            mboundView20.setValueUnit(radiusUnitLabel);
        }
        if ((0x30200L & dirtyFlags) != 0L) {
            BindingAdapters.setScaleType(mboundView4, imageScaleType);
            BindingAdapters.setTextSelectionContent(mboundView7, scaleTypeTitleRes);
        }
        // An empty list shows mboundView4; more than one image shows the interval row and its
        // spacer.
        if ((dirtyFlags & 0x30010L) != 0L) {
            BindingAdapters.setVisible(mboundView4, mediaEmpty);
            BindingAdapters.setVisible(mboundView5, multipleMedia);
            BindingAdapters.setVisible(mboundView6, multipleMedia);
        }
        if ((dirtyFlags & 0x30040L) != 0L) {
            BindingAdapters.setTextSelectionContent(mboundView5, intervalTitleRes);
        }
        // The lower bound is updated here, before the setValue below in the same pass, so in the
        // NONE case the bound of 0 is in place when the frame width is applied.
        if ((0x30080L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(mboundView8, frameNone);
            valueSlider.setValueFrom(frameWidthFrom);
            BindingAdapters.setVisible(valueSlider, frameVisible);
        }
        if ((dirtyFlags & 0x30004L) != 0L) {
            valueSlider.setValue(frameWidth);
        }
        // Written only when the load state group was dirty, which is also the only case in which a
        // title was computed.
        if (loadStateDirty) {
            toolbar.setTitle(title);
        }
    }

    /**
     * Returns true while any bit is pending, including presenter-only changes that executeBindings
     * applies to no view.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0x0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called when a registered LiveData changes; localFieldId is the id that was passed to
     * updateLiveDataRegistration. The method sets bit 1 << localFieldId; for example, end padding
     * (id 13) sets 0x2000. Only fieldId 0, a change of the whole value, is handled. Other field
     * ids and unknown local ids return false and mark nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 5: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 6: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 7: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 8: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 9: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 10: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 11: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 12: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 13: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 14: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            default:
                return false;
        }
    }

    /**
     * Stores the presenter and marks 0x8000. No view update depends on that bit, because the
     * presenter is read only when a click reaches showDialog. notifyPropertyChanged(1) reports the
     * change under the id that setVariable uses for the activity.
     */
    @Override
    public final void bindPresenter(BaseConfigureActivity presenter) {
        this.presenter = presenter;
        synchronized(this) {
                mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Marks 0x10000, which every value mask includes, so the next pass re-reads the LiveData from
     * the new view model and moves their registrations to it.
     */
    @Override
    public final void bindViewModel(ConfigureViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
                mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Sets the flags to just 0x20000 instead of OR-ing a bit in; that single bit still covers
     * every view update and attaches the listeners again.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 131072L;
        }
        requestRebind();
    }

    /**
     * Returns false for ids other than the two handled ones, so callers can tell the variable was
     * not taken. A value of the wrong type for a handled id fails with a ClassCastException at the
     * cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // BR ids: 1 activity, 3 viewModel.
        if (variableId == 1) {
            bindPresenter((BaseConfigureActivity) variable);
        } else if (variableId == 3) {
            bindViewModel((ConfigureViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
