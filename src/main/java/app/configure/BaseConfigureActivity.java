/*
 * Runs the screen where the user picks photos, or a video for GIF widgets, for one home-screen
 * widget, and saves the choice. Subclasses only say which WidgetType they configure. The
 * constructor prepares lazy helpers and result launchers. onCreate reads the widget id, quits on
 * 0, then wires the binding, adapters, click listeners and LiveData observers. Picker results and
 * the 1002 result come back through handlers or onActivityResult, and the 1002 result is added by
 * addUris to the ConfigureViewModel image list, which all parts share. saveSelection hands that
 * list to a coroutine, and finish clears the cache's temp folder.
 */
package app.configure;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.dalvanex.picturewidget.common.R;
import com.dalvanex.picturewidget.common.ktx.UIExtKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import widgetlist.ui.AddPhotoAdapter;
import widgetlist.ui.ItemAdapter;
import widgetlist.ui.PreviewAdapter;
import widgetlist.ui.PreviewPhotoAdapter;
import app.media.model.MediaPickerContract;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.binding.PickerScreenBinding;
import model.CachedImage;
import model.FrameType;
import model.WidgetType;

public abstract class BaseConfigureActivity extends AppCompatActivity {
    /**
     * Same value onCreate uses as the default for the "appWidgetId" extra and treats as "no
     * widget".
     */
    public static final int DEFAULT_ID = 0;

    /**
     * Stays 0 until onCreate reads it from the launch intent; WidgetDeletedReceiver compares it
     * with deleted ids to decide whether to close this screen.
     */
    public int widgetId;
    /**
     * Position of the image waiting for delete confirmation; DialogOptionListener case 3 removes
     * the image at this position, and does nothing while it is null.
     */
    public Integer pendingItemIndex;

    public final Lazy binding;
    public final ViewModelLazy viewModel;
    public final Lazy savingDialog;
    public final Lazy deleteLinkDialog;
    public final Lazy deletePhotoDialog;
    public final Lazy scaleTypePicker;
    public final Lazy linkTypePicker;
    public final Lazy intervalPicker;
    public final Lazy radiusUnitPicker;
    public final Lazy previewPhotoAdapter;
    public final Lazy addPhotoAdapter;
    public final Lazy previewAdapter;
    public final Lazy frameOptionAdapter;
    public final ActivityResultLauncher matisseLauncher;
    public final ActivityResultLauncher videoPickerLauncher;
    public final ActivityResultLauncher cropImageLauncher;
    public final Lazy deleteReceiver;
    public final ActivityResultLauncher storagePermissionLauncher;
    public final ActivityResultLauncher linkLauncher;
    public final ActivityResultLauncher documentLauncher;
    public final ActivityResultLauncher fileLauncher;
    public final ActivityResultLauncher selectResultLauncher;

    public abstract WidgetType getMediaType();

    public BaseConfigureActivity() {
        // Lazies made with NONE do no locking, so they must be read from one thread only (the main
        // thread in this class); the adapter and receiver lazies further down use Kotlin's default
        // synchronized lazy.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.binding = LazyKt.lazy(mode, new BindingLazyProvider(this, 0));
        ConfigureProvider factoryProducer = new ConfigureProvider(this, 8);
        // The view model is taken from this activity's ViewModelStore, so it outlives
        // configuration changes such as rotation while the views are rebuilt; provider case 8
        // supplies its factory.
        this.viewModel = new ViewModelLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConfigureViewModel.class), new ViewModelStoreProvider(this, 0), factoryProducer, new CreationExtrasProvider(this, 0));
        this.savingDialog = LazyKt.lazy(mode, new ConfigureProvider(this, 6));
        this.deleteLinkDialog = LazyKt.lazy(mode, new ConfigureProvider(this, 1));
        this.deletePhotoDialog = LazyKt.lazy(mode, new ConfigureProvider(this, 2));
        this.scaleTypePicker = LazyKt.lazy(mode, new ConfigureProvider(this, 7));
        this.linkTypePicker = LazyKt.lazy(mode, new ConfigureProvider(this, 4));
        this.intervalPicker = LazyKt.lazy(mode, new ConfigureProvider(this, 3));
        this.radiusUnitPicker = LazyKt.lazy(mode, new ConfigureProvider(this, 5));
        this.previewPhotoAdapter = LazyKt.lazy(PreviewPhotoAdapter::new);
        this.addPhotoAdapter = LazyKt.lazy(AddPhotoAdapter::new);
        ConfigureProvider previewAdapterProvider = new ConfigureProvider(this, 9);
        this.previewAdapter = LazyKt.lazy(previewAdapterProvider);
        ConfigureProvider frameOptionAdapterProvider = new ConfigureProvider(this, 11);
        this.frameOptionAdapter = LazyKt.lazy(frameOptionAdapterProvider);
        // registerForActivityResult must run before the activity reaches STARTED, and registering
        // in the constructor meets that; each ActivityResultHandler case index picks how that
        // launcher's result is handled.
        this.matisseLauncher = this.registerForActivityResult(new MediaPickerContract(), new ActivityResultHandler(this, 0));
        this.videoPickerLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 1));
        this.cropImageLauncher = this.registerForActivityResult(new CropImageUriContract(), new ActivityResultHandler(this, 2));
        ConfigureProvider receiverProvider = new ConfigureProvider(this, 10);
        this.deleteReceiver = LazyKt.lazy(receiverProvider);
        this.storagePermissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultHandler(this, 3));
        this.linkLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 4));
        this.documentLauncher = this.registerForActivityResult(new ActivityResultContracts.OpenDocument(), new ActivityResultHandler(this, 5));
        this.fileLauncher = this.registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultHandler(this, 6));
        this.selectResultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 7));
    }

    /**
     * The first call creates the binding; onCreate makes that call when it passes the root to
     * setContentView, before any other use.
     */
    public final PickerScreenBinding getBinding() {
        return (PickerScreenBinding) this.binding.getValue();
    }

    public final ConfigureViewModel getViewModel() {
        return (ConfigureViewModel) this.viewModel.getValue();
    }

    /**
     * Returns the instance held in previewAdapter, which onCreate attaches to the preview flipper.
     */
    public final PreviewAdapter getPreviewAdapter() {
        return (PreviewAdapter) this.previewAdapter.getValue();
    }

    // Bits 2 and 4 of defaults reset outputName and uri to null.
    public static void setSourceType(BaseConfigureActivity activity, FrameType type, String outputName, Uri uri, int defaults) {
        if ((defaults & 2) != 0) {
            outputName = null;
        }
        if ((defaults & 4) != 0) {
            uri = null;
        }
        // Both springs start from 1.1 and settle at 1.0, so each change of source briefly enlarges
        // the preview and snaps it back.
        FrameLayout previewContainer = activity.getBinding().overlayContainer;
        // A small bounce: from 1.1 back to the normal scale.
        SpringAnimation firstAnimation = new SpringAnimation(previewContainer, DynamicAnimation.SCALE_X, 1.0F);
        firstAnimation.setStartValue(1.1F);
        firstAnimation.start();
        SpringAnimation secondAnimation = new SpringAnimation(previewContainer, DynamicAnimation.SCALE_Y, 1.0F);
        secondAnimation.setStartValue(1.1F);
        secondAnimation.start();
        ConfigureViewModel viewModel = activity.getViewModel();
        // Frame width follows the type: NONE forces 0, and picking a frame while the width is 0
        // sets it to 10 so the frame shows; a width of 6 stays 6, and a null width stays null.
        if (type == FrameType.NONE) {
            viewModel.getFrameWidth().setValue(0.0F);
        } else {
            Float current = (Float) viewModel.getFrameWidth().getValue();
            if (current != null && current.floatValue() == 0.0F) {
                viewModel.getFrameWidth().setValue(10.0F);
            }
        }
        // The uri goes both to the plain photoUri field and to the outputPath LiveData, whose
        // observer (case 3 in onCreate) redraws from it.
        viewModel.photoUri = uri;
        viewModel.getOutputPath().setValue(uri);
        viewModel.getFrameType().setValue(type);
        viewModel.getOutputName().setValue(outputName);
    }

    @Override
    public final void finish() {
        // The temp folder is removed after super.finish, and any error is swallowed so finish
        // never throws; this also runs on the early finish for widget id 0.
        super.finish();
        File tempDir = new File(this.getCacheDir(), "temp");
        if (tempDir.exists()) {
            try {
                kotlin.io.FilesKt.deleteRecursively(tempDir);
            } catch (Exception ignored) {
            }
        }
    }

    public final void addUris(Uri... uris) {
        // An empty call returns before the image LiveData is touched, so no observer fires.
        if (uris.length == 0) {
            return;
        }
        for (Uri uri : uris) {
            ConfigureViewModel viewModel = this.getViewModel();
            List images = (List) viewModel.getImages().getValue();
            // The position is the list's current size, and the same list grows on each pass, so
            // uris get consecutive positions: with 3 images, adding two uris gives positions 3 and
            // 4. The first argument is null, so DialogOptionListener case 3 does not add these to
            // removedImages if they are deleted.
            CachedImage image = new CachedImage(null, viewModel.widgetId, uri, System.currentTimeMillis(), images != null ? images.size() : 0);
            if (images != null) {
                images.add(image);
            }
            // setValue is called again with the same list on every pass so the images observer
            // runs; LiveData.setValue must be called on the main thread.
            viewModel.getImages().setValue(images);
        }
    }

    /**
     * Only GIF widgets show this dialog; other types open the media picker instead. Item 0 is
     * the gallery and item 1 a file; DialogOptionListener case 1 handles the choice.
     */
    public final void showSourceDialog() {
        if (this.getMediaType() == WidgetType.GIF) {
            MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this);
            dialog.setTitle(R.string.select_video_source);
            dialog.setItems((CharSequence[]) (new String[]{this.getString(R.string.select_from_gallery), this.getString(R.string.select_from_file)}), new DialogOptionListener(1, this));
            dialog.show();
        } else {
            // Photos come from the media picker: one or several images.
            this.matisseLauncher.launch(null);
        }
    }

    public final void saveSelection() {
        // Returning here while the state is LOADING means repeated taps cannot start a second save
        // coroutine.
        if (this.getViewModel().getLoadState().getValue() == LoadState.LOADING) {
            return;
        }
        Collection images = (Collection) this.getViewModel().getImages().getValue();
        // A null or empty list shows a snackbar and saves nothing.
        if (images == null || images.isEmpty()) {
            View rootView = this.getBinding().getRoot();
            UIExtKt.showSnackbar(rootView, R.string.warning_select_picture);
            return;
        }
        // lifecycleScope runs the save on the main dispatcher and cancels it when the activity is
        // destroyed; SaveSelectionContinuation holds the save steps.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveSelectionContinuation(this, null));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1002 is the video-to-GIF screen that LoadFileCoroutine opens; its returned uri
        // is appended.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    this.addUris(uri);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        Window window = this.getWindow();
        // Content draws behind the system bars; the status-bar padding on the root and the
        // navigation-bar padding on the scroll container below keep it clear of them.
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false);
        // RESULT_CANCELED is set first so that any early exit, including the finish for
        // id 0 below, reports a cancel to the widget host.
        this.setResult(RESULT_CANCELED);
        this.setContentView(this.getBinding().getRoot());
        Intent intent = this.getIntent();
        BaseBundle extras;
        if (intent != null) {
            extras = intent.getExtras();
        } else {
            extras = null;
        }

        if (extras != null) {
            // "appWidgetId" is the key the widget framework uses for the widget id; if it is
            // missing, the id falls back to 0.
            this.widgetId = extras.getInt("appWidgetId", 0);
        }

        // Id 0 means no widget to configure, so the activity closes with the cancel result and
        // none of the views are wired.
        if (this.widgetId == 0) {
            this.finish();
            return;
        }

        // The layout binds to the view model and to this activity as presenter; the lifecycle
        // owner lets its LiveData bindings update while the activity is active.
        this.getBinding().bindViewModel(this.getViewModel());
        this.getBinding().setLifecycleOwner(this);
        this.getBinding().bindPresenter(this);
        View rootView = this.getBinding().getRoot();
        UIExtKt.paddingStatusBar(rootView);
        NestedScrollView scrollViewInfo = this.getBinding().scrollContainer;
        UIExtKt.paddingNavigationBar(scrollViewInfo);
        // The permission is requested on every creation; ActivityResultHandler case 3 receives the
        // answer.
        this.storagePermissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE");
        ((AdapterViewFlipper) this.getBinding().previewState.pictureFlipper).setAdapter(this.getPreviewAdapter());
        this.getBinding().secondaryList.setAdapter((ItemAdapter) this.frameOptionAdapter.getValue());
        View rightIcon = this.getBinding().rightIcon;
        // The side icons can be absent from the layout, so each listener is set only when its view
        // exists.
        if (rightIcon != null) {
            rightIcon.setOnClickListener(new ActionClickListener(this, 0));
        }

        View leftIcon = this.getBinding().leftIcon;
        if (leftIcon != null) {
            leftIcon.setOnClickListener(new ActionClickListener(this, 1));
        }

        PreviewPhotoAdapter photoAdapter = (PreviewPhotoAdapter) this.previewPhotoAdapter.getValue();
        // The delete and tap callbacks are both set on the single PreviewPhotoAdapter held in
        // previewPhotoAdapter.
        photoAdapter.onDeleteClick = new ItemSelectionHandler(this, 0);
        PreviewPhotoAdapter sameAdapter = (PreviewPhotoAdapter) this.previewPhotoAdapter.getValue();
        sameAdapter.onPhotoClick = new ItemSelectionHandler(this, 1);
        ((AddPhotoAdapter) this.addPhotoAdapter.getValue()).onAddClick = new ConfigureProvider(this, 0);
        // The add tile is the strip's one fixed item after the photos.
        ((AddPhotoAdapter) this.addPhotoAdapter.getValue()).submitList(java.util.Collections.singletonList(kotlin.Unit.INSTANCE));

        // Attach the drag helper to the image list.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new TouchDragScroller(this));
        RecyclerView itemList = this.getBinding().itemList;
        touchHelper.attachToRecyclerView(itemList);
        // The photo strip shows the photos followed by the add tile.
        if (itemList != null) {
            itemList.setAdapter(new androidx.recyclerview.widget.ConcatAdapter(
                    (PreviewPhotoAdapter) this.previewPhotoAdapter.getValue(), (AddPhotoAdapter) this.addPhotoAdapter.getValue()));
        }

        // Each observer pairs a ConfigureObserver case with ObserverAdapter; observing with this
        // activity as owner stops delivery when it is destroyed, and delivers the current value
        // once it becomes active.
        LiveData images = this.getViewModel().getImages();
        ConfigureObserver imagesObserver = new ConfigureObserver(this, 4);
        images.observe(this, new ObserverAdapter(0, imagesObserver));
        LiveData previewIndex = this.getViewModel().getFrameOptions();
        ConfigureObserver previewIndexObserver = new ConfigureObserver(this, 5);
        previewIndex.observe(this, new ObserverAdapter(0, previewIndexObserver));
        // The slider gets SliderHapticListener in addition to any listeners the layout sets up.
        com.google.android.material.slider.Slider valueSlider = this.getBinding().valueSlider;
        SliderHapticListener sliderListener = new SliderHapticListener(0);
        valueSlider.addOnChangeListener(sliderListener);
        LiveData autoPlayInterval = this.getViewModel().getInterval();
        ConfigureObserver autoPlayObserver = new ConfigureObserver(this, 6);
        autoPlayInterval.observe(this, new ObserverAdapter(0, autoPlayObserver));
        LiveData photoScaleType = this.getViewModel().getPhotoScaleType();
        ConfigureObserver photoScaleTypeObserver = new ConfigureObserver(this, 0);
        photoScaleType.observe(this, new ObserverAdapter(0, photoScaleTypeObserver));
        ((FrameLayout) this.getBinding().previewState.areaLeft).setOnClickListener(new ActionClickListener(this, 2));
        ((FrameLayout) this.getBinding().previewState.areaRight).setOnClickListener(new ActionClickListener(this, 3));
        LiveData frameType = this.getViewModel().getFrameType();
        ConfigureObserver frameTypeObserver = new ConfigureObserver(this, 1);
        frameType.observe(this, new ObserverAdapter(0, frameTypeObserver));
        LiveData outputName = this.getViewModel().getOutputName();
        ConfigureObserver outputNameObserver = new ConfigureObserver(this, 2);
        outputName.observe(this, new ObserverAdapter(0, outputNameObserver));
        LiveData outputPath = this.getViewModel().getOutputPath();
        ConfigureObserver outputPathObserver = new ConfigureObserver(this, 3);
        outputPath.observe(this, new ObserverAdapter(0, outputPathObserver));
        this.getBinding().toolbar.setNavigationOnClickListener(new ActionClickListener(this, 4));
        this.getBinding().toolbar.setOnMenuItemClickListener(new ActivityResultHandler(this, 8));
        // On API 31 and above the preview container is clipped to a rounded rectangle using the
        // widget_radius dimension.
        if (Build.VERSION.SDK_INT >= 31) {
            float radius = this.getResources().getDimension(R.dimen.widget_radius);
            this.getBinding().overlayContainer.setOutlineProvider(new android.view.ViewOutlineProvider() {
                @Override
                public void getOutline(View view, android.graphics.Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            this.getBinding().overlayContainer.setClipToOutline(true);
        }

        // CHANGING makes size changes inside the footer animate as well as
        // appear and disappear.
        this.getBinding().footerLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        // The idle handler runs once the main message queue has nothing left to process, after the
        // startup work above.
        Looper.myQueue().addIdleHandler(new RatingPromptIdleHandler(this));
        // LocalBroadcastManager only delivers broadcasts sent through it inside this process, so
        // only in-app senders of this action reach the receiver.
        IntentFilter filter = new IntentFilter("com.dalvanex.picturewidget.APPWIDGET_DELETED");

        // Register the widget-deleted receiver with the local broadcast manager.
        LocalBroadcastManager.getInstance(this).registerReceiver((WidgetDeletedReceiver) this.deleteReceiver.getValue(), filter);
    }

    @Override
    public final void onDestroy() {
        // Unregister the widget-deleted receiver from the local broadcast manager.
        LocalBroadcastManager.getInstance(this).unregisterReceiver((WidgetDeletedReceiver) this.deleteReceiver.getValue());
        super.onDestroy();
    }
}
