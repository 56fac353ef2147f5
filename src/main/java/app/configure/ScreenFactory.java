/*
 * Supplies default values for screens through one Function0 class. The kind set on each of the
 * eighteen shared instances decides what invoke builds. LiveData kinds go through createLiveData,
 * which starts each value at an empty list, a FrameType or RadiusUnit default, zero, false, or no
 * value. The other kinds build an adapter, a dialog fragment, or, for kind 9, a state flow holding
 * null. For kinds 0 to 17 each call returns a new object, so the shared instances can be reused as
 * factories.
 */
package app.configure;

import androidx.lifecycle.MutableLiveData;

import com.dalvanex.picturewidget.video.ProUpgradeDialogFragment;
import com.dalvanex.picturewidget.video.VideoToGifExportOptionsDialogFragment;

import java.util.ArrayList;

import model.FrameType;
import model.RadiusUnit;
import widgetlist.ui.AppListAdapter;
import widgetlist.ui.TipAdapter;
import widgetlist.ui.PreviewPhotoAdapter;
import widgetlist.ui.WidgetPagingAdapter;

public final class ScreenFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * The constant names are labels only; the kind number alone decides the result, so
     * LIST_LIVE_DATA (0) gives LiveData holding an empty ArrayList.
     */
    public static final ScreenFactory LIST_LIVE_DATA = new ScreenFactory(0);
    public static final ScreenFactory NONE_LIVE_DATA = new ScreenFactory(1);
    public static final ScreenFactory EMPTY_LIVE_DATA = new ScreenFactory(2);
    public static final ScreenFactory ZERO_LIVE_DATA = new ScreenFactory(3);
    public static final ScreenFactory SECOND_ZERO_LIVE_DATA = new ScreenFactory(4);
    public static final ScreenFactory LENGTH_LIVE_DATA = new ScreenFactory(5);
    public static final ScreenFactory THIRD_ZERO_LIVE_DATA = new ScreenFactory(6);
    public static final ScreenFactory APP_LIST_ADAPTER = new ScreenFactory(7);
    public static final ScreenFactory SECOND_LIST_LIVE_DATA = new ScreenFactory(8);
    public static final ScreenFactory BILLING_DEFAULT = new ScreenFactory(9);
    public static final ScreenFactory FALSE_LIVE_DATA = new ScreenFactory(10);
    public static final ScreenFactory PICKER_ADAPTER = new ScreenFactory(11);
    public static final ScreenFactory TIP_ADAPTER = new ScreenFactory(12);
    public static final ScreenFactory WIDGET_LIST_PRESENTER = new ScreenFactory(13);
    public static final ScreenFactory THIRD_LIST_LIVE_DATA = new ScreenFactory(14);
    public static final ScreenFactory SECOND_EMPTY_LIVE_DATA = new ScreenFactory(15);
    public static final ScreenFactory PRO_UPGRADE_DIALOG = new ScreenFactory(16);
    public static final ScreenFactory EXPORT_OPTIONS_DIALOG = new ScreenFactory(17);
    /**
     * Set to 0 to 17 by the shared instances; any other value falls to the default branches.
     */
    public final int kind;

    public ScreenFactory(int kind) {
        super(0);
        this.kind = kind;
    }

    public final MutableLiveData createLiveData() {
        // Boxed on each call; kinds 3, 4 and 6 start their LiveData at this 0.0.
        Float zeroFloat = 0.0F;
        switch (kind) {
            case 0:
                // Each list kind (0, 8 and 14) gets its own new ArrayList, so no two LiveData
                // share a list.
                return new MutableLiveData<>(new ArrayList<>());
            case 1:
                return new MutableLiveData<>(FrameType.NONE);
            case 2:
                // With no initial value, getValue returns null until something is set; kind 15
                // reaches the same result through the default branch.
                return new MutableLiveData<>();
            case 3:
                return new MutableLiveData<>(zeroFloat);
            case 4:
                return new MutableLiveData<>(zeroFloat);
            case 5:
                return new MutableLiveData<>(RadiusUnit.LENGTH);
            case 6:
                return new MutableLiveData<>(zeroFloat);
            case 8:
                return new MutableLiveData<>(new ArrayList<>());
            case 10:
                return new MutableLiveData<>(Boolean.FALSE);
            case 14:
                return new MutableLiveData<>(new ArrayList<>());
            default:
                // Reached by kind 15 from invoke, and by any kind that has no case above.
                return new MutableLiveData<>();
        }
    }

    @Override
    public final Object invoke() {
        // A kind with no case here, 18 and above or negative, returns kotlin.Unit.INSTANCE instead of
        // throwing.
        switch (kind) {
            case 0:
                return createLiveData();
            case 1:
                return createLiveData();
            case 2:
                return createLiveData();
            case 3:
                return createLiveData();
            case 4:
                return createLiveData();
            case 5:
                return createLiveData();
            case 6:
                return createLiveData();
            case 7:
                // Adapters and dialog fragments are built new on each call, so every caller gets
                // its own instance.
                return new AppListAdapter();
            case 8:
                return createLiveData();
            case 9:
                // Kind 9 is the only one not constructed here. Its value comes from the
                // MutableStateFlow(null).
                return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
            case 10:
                return createLiveData();
            case 11:
                return new PreviewPhotoAdapter();
            case 12:
                return new TipAdapter();
            case 13:
                return new WidgetPagingAdapter();
            case 14:
                return createLiveData();
            case 15:
                return createLiveData();
            case 16:
                return new ProUpgradeDialogFragment();
            case 17:
                return new VideoToGifExportOptionsDialogFragment();
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
