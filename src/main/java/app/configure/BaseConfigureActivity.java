package app.configure;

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
import androidx.recyclerview.widget.h2_2;

import com.dalvanex.picturewidget.common.R;
import com.dalvanex.picturewidget.common.ktx.UIExtKt;
import com.dalvanex.picturewidget.common.view.RoundedViewOutlineProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import widgetlist.ui.AddPhotoAdapter;
import widgetlist.ui.ItemAdapter;
import widgetlist.ui.PreviewAdapter;
import widgetlist.ui.PreviewPhotoAdapter;
import app.binding.PickerScreenBinding;
import entity.CachedImage;
import model.FrameType;
import model.WidgetType;

/**
 * Configuration screen for one home-screen widget; subclasses pick the media type through
 * getMediaType. The widget id comes from the launch intent extras.
 */
public abstract class BaseConfigureActivity extends AppCompatActivity {
    /**
     * Same value onCreate and WidgetDeletedReceiver treat as "no widget".
     */
    public static final int DEFAULT_ID = 0;

    public int widgetId;
    /**
     * List position waiting for the user to confirm removal; DialogOptionListener case 3 reads it
     * and does nothing when it is null.
     */
    public Integer pendingItemIndex;

    public final yj.c_2 binding;
    public final ViewModelLazy viewModel;
    public final yj.c_2 root;
    public final yj.c_2 cropRatio;
    public final yj.c_2 sourceType;
    public final yj.c_2 frameStyle;
    public final yj.c_2 preview;
    public final yj.c_2 thumbnail;
    public final yj.c_2 loading;
    public final yj.h_2 imageSourceHolder;
    public final yj.h_2 previewAdapterHolder;
    public final yj.h_2 itemAdapter;
    public final yj.h_2 thumbnailAdapter;
    public final e.c_2 videoPickerLauncher;
    public final e.c_2 cropImageLauncher;
    public final yj.h_2 deleteReceiver;
    public final e.c_2 mediaPickLauncher;
    public final e.c_2 galleryLauncher;
    public final e.c_2 documentLauncher;
    public final e.c_2 fileLauncher;

    public abstract WidgetType getMediaType();

    public BaseConfigureActivity() {
        yj.d_2 mode = yj.d_2.NONE;
        this.binding = ve.f_2.w(mode, new BindingLazyProvider(this, 0));
        ConfigureProvider factoryProducer = new ConfigureProvider(this, 8);
        // ViewModelLazy creates WidgetEditViewModel on the first getValue() from this activity's
        // ViewModelStore, so the model outlives configuration changes.
        this.viewModel = new ViewModelLazy(lk.t_2.a(WidgetEditViewModel.class), new ViewModelStoreProvider(this, 0), factoryProducer, new CreationExtrasProvider(this, 0));
        this.root = ve.f_2.w(mode, new ConfigureProvider(this, 6));
        this.cropRatio = ve.f_2.w(mode, new ConfigureProvider(this, 1));
        this.sourceType = ve.f_2.w(mode, new ConfigureProvider(this, 2));
        this.frameStyle = ve.f_2.w(mode, new ConfigureProvider(this, 7));
        this.preview = ve.f_2.w(mode, new ConfigureProvider(this, 4));
        this.thumbnail = ve.f_2.w(mode, new ConfigureProvider(this, 3));
        this.loading = ve.f_2.w(mode, new ConfigureProvider(this, 5));
        this.imageSourceHolder = new yj.h_2(z1.v_2.j0);
        this.previewAdapterHolder = new yj.h_2(z1.v_2.k0);
        ConfigureProvider itemAdapterProvider = new ConfigureProvider(this, 9);
        this.itemAdapter = new yj.h_2(itemAdapterProvider);
        ConfigureProvider thumbnailAdapterProvider = new ConfigureProvider(this, 11);
        this.thumbnailAdapter = new yj.h_2(thumbnailAdapterProvider);
        // Result launchers are registered in the constructor because AndroidX requires
        // registration before the activity is STARTED; registering later throws.
        this.registerForActivityResult(new rj.c_2(), new ActivityResultHandler(this, 0));
        this.videoPickerLauncher = this.registerForActivityResult(new f.e_2(), new ActivityResultHandler(this, 1));
        this.cropImageLauncher = this.registerForActivityResult(new yi.e_2(), new ActivityResultHandler(this, 2));
        ConfigureProvider receiverProvider = new ConfigureProvider(this, 10);
        this.deleteReceiver = new yj.h_2(receiverProvider);
        this.mediaPickLauncher = this.registerForActivityResult(new f.c_2(2), new ActivityResultHandler(this, 3));
        this.galleryLauncher = this.registerForActivityResult(new f.e_2(), new ActivityResultHandler(this, 4));
        this.documentLauncher = this.registerForActivityResult(new f.c_2(1), new ActivityResultHandler(this, 5));
        this.fileLauncher = this.registerForActivityResult(new f.c_2(0), new ActivityResultHandler(this, 6));
        this.registerForActivityResult(new f.e_2(), new ActivityResultHandler(this, 7));
    }

    public final PickerScreenBinding getBinding() {
        return (PickerScreenBinding) this.binding.getValue();
    }

    public final WidgetEditViewModel getViewModel() {
        return (WidgetEditViewModel) this.viewModel.getValue();
    }

    /**
     * Returns the instance held in itemAdapter, which onCreate attaches to the preview flipper.
     */
    public final PreviewAdapter getPreviewAdapter() {
        return (PreviewAdapter) this.itemAdapter.getValue();
    }

    // Bits 2 and 4 of defaults reset outputName and uri to null.
    public static void setSourceType(BaseConfigureActivity activity, FrameType type, String outputName, Uri uri, int defaults) {
        if ((defaults & 2) != 0) {
            outputName = null;
        }
        if ((defaults & 4) != 0) {
            uri = null;
        }
        FrameLayout previewContainer = activity.getBinding().containerPhotoWidgetPreview;
        u3.f_2 firstAnimation = new u3.f_2(previewContainer, u3.f_2.n);
        firstAnimation.b = 1.1F;
        firstAnimation.c = true;
        firstAnimation.c();
        u3.f_2 secondAnimation = new u3.f_2(previewContainer, u3.f_2.o);
        secondAnimation.b = 1.1F;
        secondAnimation.c = true;
        secondAnimation.c();
        WidgetEditViewModel viewModel = activity.getViewModel();
        // NONE forces the frame size to 0. Any other type restores 10 only when the size is
        // exactly 0, so a nonzero size the user picked survives a frame change. A null size is
        // left as it is.
        if (type == FrameType.NONE) {
            viewModel.getFrameSize().h(0.0F);
        } else {
            Float current = (Float) viewModel.getFrameSize().d();
            if (current != null && current.floatValue() == 0.0F) {
                viewModel.getFrameSize().h(10.0F);
            }
        }
        // The same uri goes to the plain photoUri field and to outputPath, which onCreate
        // observes.
        viewModel.photoUri = uri;
        ((MutableLiveData) viewModel.outputPath.getValue()).h(uri);
        viewModel.getFrameType().h(type);
        ((MutableLiveData) viewModel.outputName.getValue()).h(outputName);
    }

    @Override
    public final void finish() {
        super.finish();
        // The temp folder under the cache dir is removed on every close. Failures are swallowed so
        // finish never throws.
        File tempDir = new File(this.getCacheDir(), "temp");
        if (tempDir.exists()) {
            try {
                jk.k_2.k0(tempDir);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Each uri becomes a CachedImage with no id, the current time and the list size at that
     * moment. For example, with 2 images already present the new one gets 2. The list is changed
     * in place and republished, even when it is null and nothing was added.
     */
    public final void addUris(Uri... uris) {
        if (uris.length == 0) {
            return;
        }
        for (Uri uri : uris) {
            WidgetEditViewModel viewModel = this.getViewModel();
            List images = (List) viewModel.getImages().d();
            CachedImage image = new CachedImage(null, viewModel.widgetId, uri, System.currentTimeMillis(), images != null ? images.size() : 0);
            if (images != null) {
                images.add(image);
            }
            viewModel.getImages().h(images);
        }
    }

    /**
     * Only GIF widgets show this dialog; other types return without showing anything. Item 0 is
     * the gallery and item 1 a file; DialogOptionListener case 1 handles the choice.
     */
    public final void showSourceDialog() {
        if (this.getMediaType() == WidgetType.GIF) {
            qf.b_2 dialog = new qf.b_2(this, 0);
            dialog.setTitle_2(R.string.select_video_source);
            dialog.setItems_3((CharSequence[]) (new String[]{this.getString(R.string.select_from_gallery), this.getString(R.string.select_from_file)}), new DialogOptionListener(1, this));
            dialog.show();
        }
    }

    public final void saveSelection() {
        // Ignored while loading so a second tap cannot start another save.
        if (this.getViewModel().getLoadState().d() == LoadState.LOADING) {
            return;
        }
        Collection images = (Collection) this.getViewModel().getImages().d();
        // A missing or empty image list shows a warning instead of saving.
        if (images == null || images.isEmpty()) {
            View rootView = this.getBinding().root;
            UIExtKt.showSnackbar(rootView, R.string.warning_select_picture);
            return;
        }
        w8.q_2.C(ic.a_2.t(this), null, 0, new SaveSelectionContinuation(this, null), 3);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Request 1002 appends the returned uri. The other branch loads
        // a picked video while a loading dialog shows.
        if (requestCode == 1002 && resultCode == -1) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    this.addUris(uri);
                }
            }
        } else if (resultCode == -1 && (data != null ? data.getData() : null) != null && requestCode == this.videoPickerLauncher.hashCode()) {
            Uri uri = data.getData();
            // The dialog is shown before the load starts and is passed to LoadFileContinuation
            // together with the uri.
            androidx.appcompat.app.o_2 dialog = UIExtKt.createLoadingDialog(this, R.string.loading_file);
            dialog.show();
            w8.q_2.C(ic.a_2.t(this), null, 0, new LoadFileContinuation(uri, dialog, this, null), 3);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        Window window = this.getWindow();
        ad.i_2.K(window, false);
        // 0 is RESULT_CANCELED. It is set first so that any early exit, including the finish for
        // id 0 below, reports a cancel to the widget host.
        this.setResult(0);
        this.setContentView(this.getBinding().root);
        Intent intent = this.getIntent();
        BaseBundle extras;
        if (intent != null) {
            extras = intent.getExtras();
        } else {
            extras = null;
        }

        if (extras != null) {
            // "appWidgetId" is AppWidgetManager.EXTRA_APPWIDGET_ID; a missing key yields 0.
            this.widgetId = extras.getInt("appWidgetId", 0);
        }

        if (this.widgetId == 0) {
            this.finish();
        }

        this.getBinding().setViewModel(this.getViewModel());
        // A lifecycle owner is needed for LiveData used in the layout's binding expressions to
        // update the views.
        this.getBinding().setLifecycleOwner(this);
        this.getBinding().setActivity(this);
        View rootView = this.getBinding().root;
        UIExtKt.paddingStatusBar(rootView);
        NestedScrollView scrollViewInfo = this.getBinding().scrollViewInfo;
        UIExtKt.paddingNavigationBar(scrollViewInfo);
        // Asks for the storage read permission on every create; the result goes to
        // ActivityResultHandler case 3.
        this.mediaPickLauncher.a("android.permission.READ_EXTERNAL_STORAGE");
        ((AdapterViewFlipper) this.getBinding().previewState.viewFlipper).setAdapter(this.getPreviewAdapter());
        this.getBinding().secondaryList.setAdapter((ItemAdapter) this.thumbnailAdapter.getValue());
        View rightIcon = this.getBinding().rightIcon;
        if (rightIcon != null) {
            rightIcon.setOnClickListener(new ActionClickListener(this, 0));
        }

        View leftIcon = this.getBinding().leftIcon;
        if (leftIcon != null) {
            leftIcon.setOnClickListener(new ActionClickListener(this, 1));
        }

        PreviewPhotoAdapter photoAdapter = (PreviewPhotoAdapter) this.imageSourceHolder.getValue();
        // The delete and tap callbacks are both set on the single PreviewPhotoAdapter held in
        // imageSourceHolder.
        photoAdapter.onDeleteClick = new ItemSelectionHandler(this, 0);
        PreviewPhotoAdapter sameAdapter = (PreviewPhotoAdapter) this.imageSourceHolder.getValue();
        sameAdapter.onPhotoClick = new ItemSelectionHandler(this, 1);
        ((AddPhotoAdapter) this.previewAdapterHolder.getValue()).onAddClick = new ConfigureProvider(this, 0);

        // Attach the drag helper to the image list.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new TouchDragScroller(this));
        RecyclerView itemList = this.getBinding().itemList;
        RecyclerView attached = touchHelper.r;
        // Follows ItemTouchHelper.attachToRecyclerView. It first detaches from any previous list
        // (decoration, touch listener, attach-state listener, recover animations, velocity
        // tracker, gesture detector), then wires the new list. The same list is a no-op. A freshly
        // built helper has no list yet, so only the attach half runs here.
        if (attached != itemList) {
            androidx.recyclerview.widget.l0_2 touchListener = touchHelper.A;
            if (attached != null) {
                attached.b0(touchHelper);
                RecyclerView previous = touchHelper.r;
                previous.k0.remove(touchListener);
                if (previous.l0 == touchListener) {
                    previous.l0 = null;
                }
                ArrayList attachListeners = touchHelper.r.w0;
                if (attachListeners != null) {
                    attachListeners.remove(touchHelper);
                }
                ArrayList recoverAnimations = touchHelper.p;
                for (int i = recoverAnimations.size() - 1; i >= 0; i--) {
                    androidx.recyclerview.widget.m0_2 recoverAnimation = (androidx.recyclerview.widget.m0_2) recoverAnimations.get(0);
                    recoverAnimation.g.cancel();
                    h2_2 viewHolder = recoverAnimation.e;
                    TouchDragScroller.clearView(viewHolder);
                }
                recoverAnimations.clear();
                touchHelper.w = null;
                touchHelper.x = -1;
                VelocityTracker velocityTracker = touchHelper.t;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    touchHelper.t = null;
                }
                androidx.recyclerview.widget.n0_2 gestureListener = touchHelper.z;
                if (gestureListener != null) {
                    gestureListener.g = false;
                    touchHelper.z = null;
                }
                if (touchHelper.y != null) {
                    touchHelper.y = null;
                }
            }
            touchHelper.r = itemList;
            if (itemList != null) {
                Resources resources = itemList.getResources();
                // Swipe escape velocities come from the target list's resources and the touch slop
                // from its context, so they follow that list's density.
                touchHelper.f = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
                touchHelper.g = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
                touchHelper.q = ViewConfiguration.get(touchHelper.r.getContext()).getScaledTouchSlop();
                touchHelper.r.i(touchHelper);
                touchHelper.r.k0.add(touchListener);
                RecyclerView current = touchHelper.r;
                if (current.w0 == null) {
                    current.w0 = new ArrayList<>();
                }
                current.w0.add(touchHelper);
                // The gesture listener and detector are built last, once the helper is already a
                // decoration and touch listener of the list.
                touchHelper.z = new androidx.recyclerview.widget.n0_2(touchHelper);
                touchHelper.y = new ah.d_2(touchHelper.r.getContext(), touchHelper.z, 0);
            }
        }

        LiveData images = this.getViewModel().getImages();
        ConfigureObserver imagesObserver = new ConfigureObserver(this, 4);
        // Observers are bound to this activity as lifecycle owner, so they stop with it.
        images.e(this, new ObserverAdapter(0, imagesObserver));
        LiveData previewIndex = (MutableLiveData) this.getViewModel().previewIndex.getValue();
        ConfigureObserver previewIndexObserver = new ConfigureObserver(this, 5);
        previewIndex.e(this, new ObserverAdapter(0, previewIndexObserver));
        eg.d_2 valueSlider = this.getBinding().valueSlider;
        SliderListener sliderListener = new SliderListener(0);
        valueSlider.g0.add(sliderListener);
        LiveData scaleType = this.getViewModel().getScaleType();
        ConfigureObserver scaleTypeObserver = new ConfigureObserver(this, 6);
        scaleType.e(this, new ObserverAdapter(0, scaleTypeObserver));
        LiveData widgetConfig = this.getViewModel().getWidgetConfig();
        ConfigureObserver widgetConfigObserver = new ConfigureObserver(this, 0);
        widgetConfig.e(this, new ObserverAdapter(0, widgetConfigObserver));
        ((FrameLayout) this.getBinding().previewState.buttonPrevious).setOnClickListener(new ActionClickListener(this, 2));
        ((FrameLayout) this.getBinding().previewState.buttonNext).setOnClickListener(new ActionClickListener(this, 3));
        LiveData frameType = this.getViewModel().getFrameType();
        ConfigureObserver frameTypeObserver = new ConfigureObserver(this, 1);
        frameType.e(this, new ObserverAdapter(0, frameTypeObserver));
        LiveData outputName = (MutableLiveData) this.getViewModel().outputName.getValue();
        ConfigureObserver outputNameObserver = new ConfigureObserver(this, 2);
        outputName.e(this, new ObserverAdapter(0, outputNameObserver));
        LiveData outputPath = (MutableLiveData) this.getViewModel().outputPath.getValue();
        ConfigureObserver outputPathObserver = new ConfigureObserver(this, 3);
        outputPath.e(this, new ObserverAdapter(0, outputPathObserver));
        this.getBinding().toolbar.setNavigationOnClickListener(new ActionClickListener(this, 4));
        this.getBinding().toolbar.setOnMenuItemClickListener(new ActivityResultHandler(this, 8));
        // From API 31, the preview is clipped to widget_radius corners to match the rounded widget
        // corners introduced in Android 12.
        if (Build.VERSION.SDK_INT >= 31) {
            this.getBinding().containerPhotoWidgetPreview.setOutlineProvider(new RoundedViewOutlineProvider(this.getResources().getDimension(R.dimen.widget_radius)));
            this.getBinding().containerPhotoWidgetPreview.setClipToOutline(true);
        }

        // 4 is LayoutTransition.CHANGING, so size changes inside the footer animate as well as
        // appear and disappear.
        this.getBinding().footerLayout.getLayoutTransition().enableTransitionType(4);
        // Runs when the main queue next goes idle, so it does not hold up the first frame.
        Looper.myQueue().addIdleHandler(new RatingPromptIdleHandler(this));
        IntentFilter filter = new IntentFilter("com.dalvanex.picturewidget.APPWIDGET_DELETED");

        // Register the widget-deleted receiver with the local broadcast manager.
        e4.c_2 broadcastManager = e4.c_2.a(this);
        WidgetDeletedReceiver receiver = (WidgetDeletedReceiver) this.deleteReceiver.getValue();
        // Two maps are kept in step under one lock. One maps the receiver to its records, for
        // unregistering. The other maps each action to its records, for delivery.
        synchronized (broadcastManager.b) {
            e4.b_2 record = new e4.b_2(receiver, filter);
            ArrayList records = (ArrayList) broadcastManager.b.get(receiver);
            if (records == null) {
                records = new ArrayList<>(1);
                broadcastManager.b.put(receiver, records);
            }
            records.add(record);
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList entries = (ArrayList) broadcastManager.c.get(action);
                if (entries == null) {
                    entries = new ArrayList<>(1);
                    broadcastManager.c.put(action, entries);
                }
                entries.add(record);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Unregister the widget-deleted receiver from the local broadcast manager.
        e4.c_2 broadcastManager = e4.c_2.a(this);
        WidgetDeletedReceiver receiver = (WidgetDeletedReceiver) this.deleteReceiver.getValue();
        // Every record of this receiver is marked and removed from each action's list. An action
        // left with no records is dropped from the map.
        synchronized (broadcastManager.b) {
            ArrayList records = (ArrayList) broadcastManager.b.remove(receiver);
            if (records != null) {
                for (int i = records.size() - 1; i >= 0; i--) {
                    e4.b_2 record = (e4.b_2) records.get(i);
                    record.d = true;
                    for (int j = 0; j < record.a.countActions(); j++) {
                        String action = record.a.getAction(j);
                        ArrayList entries = (ArrayList) broadcastManager.c.get(action);
                        if (entries != null) {
                            for (int k = entries.size() - 1; k >= 0; k--) {
                                e4.b_2 entry = (e4.b_2) entries.get(k);
                                if (entry.b == receiver) {
                                    entry.d = true;
                                    entries.remove(k);
                                }
                            }
                            if (entries.size() <= 0) {
                                broadcastManager.c.remove(action);
                            }
                        }
                    }
                }
            }
        }
        // The receiver is unregistered before super.onDestroy, pairing with the registration in
        // onCreate.
        super.onDestroy();
    }
}
