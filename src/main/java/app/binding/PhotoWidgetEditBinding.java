/*
 * Keeps a photo widget configuration screen in step with a ConfigureViewModel and a
 * BaseConfigureActivity presenter. Setting either variable, or a change in one of fifteen observed
 * LiveData values, sets a bit in a shared dirty mask and requests a rebind. executeBindings later
 * takes and clears that mask and recomputes only the view properties whose bits are set: overlay
 * padding, slider values and ranges, card alpha and corner radius, visibility of the loading, link
 * and frame controls, and the toolbar title. Clicks on five views go through showDialog to pickers
 * held by the presenter. The end padding slider writes its value back into the view model.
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
import androidx.constraintlayout.widget.Guideline;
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

import java.util.List;

import app.configure.BaseConfigureActivity;
import app.configure.LoadState;
import app.configure.ConfigureViewModel;


import model.LinkInfo;

import model.AutoPlayInterval;
import model.FrameType;
import model.LinkType;
import model.RadiusUnit;
import model.ScaleType;
import model.WidgetType;


/**
 * Extends PickerScreenBinding, which supplies the shared view fields and the presenter and
 * viewModel fields used here; click callbacks arrive through OnClickListener.Listener.
 */
public final class PhotoWidgetEditBinding extends PickerScreenBinding implements OnClickListener.Listener {
   /**
    * Maps the ids of views that are found by id rather than by a binding tag to slots 27 to 35 of
    * the view array built in the constructor.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Shows the scale type title and opens the scale type picker (callback id 2) when clicked.
    */
   private final TextSelectionView mboundView01;
   private final Space mboundView111;
   private final Group mboundView171;
   /**
    * In order, mboundView191 to mboundView241 show the view model's top padding, bottom padding,
    * start padding, end padding, radius and transparency.
    */
   final SliderSelectionView mboundView191;
   final SliderSelectionView mboundView201;
   final SliderSelectionView mboundView211;
   final SliderSelectionView mboundView221;
   final SliderSelectionView mboundView231;
   final SliderSelectionView mboundView241;
   private final Group mboundView251;
   /**
    * Receives the chosen ImageView scale type and is visible only when the images list is empty.
    */
   private final ImageView previewImage;
   private final LinearLayout mboundView71;
   private final TextSelectionView mboundView81;
   private final Space mboundView91;
   /**
    * Each listener forwards a click to showDialog with the id given at construction; the number in
    * the field name is not that id, for example mcallback15 carries id 2.
    */
   private final OnClickListener mcallback11;
   private final OnClickListener mcallback12;
   private final OnClickListener mcallback13;
   private final OnClickListener mcallback14;
   private final OnClickListener mcallback15;
   /**
    * Slider change listeners, each built with this binding and an index; executeBindings attaches
    * them only in a pass that carries the full rebind bit.
    */
   private final SliderSelectionNotifier mboundView191androidValueAttrChanged = new SliderSelectionNotifier(this, 0);
   private final SliderRangeNotifier mboundView191androidValueFromAttrChanged = new SliderRangeNotifier(this, 0);
   private final SliderValueNotifier mboundView191androidValueToAttrChanged = new SliderValueNotifier(this, 0);
   /**
    * Attached to mboundView221, the end padding slider. Storing into getEndPadding() later marks
    * bit 13 through onFieldChange, so the next pass sets the same value back on the slider; with
    * no view model the value is dropped.
    */
   private final InverseBindingListener mboundView191androidValueUnitAttrChanged = () -> {
      // End padding from mboundView221.
      float value = BindingAdapters.getSliderSelectionValue(PhotoWidgetEditBinding.this.mboundView221);
      if (PhotoWidgetEditBinding.this.viewModel != null) PhotoWidgetEditBinding.this.viewModel.getEndPadding().setValue(value);
   };
   private final SliderSelectionNotifier mboundView221androidValueAttrChanged = new SliderSelectionNotifier(this, 1);
   private final SliderRangeNotifier mboundView221androidValueFromAttrChanged = new SliderRangeNotifier(this, 1);
   private final SliderValueNotifier mboundView221androidValueToAttrChanged = new SliderValueNotifier(this, 1);
   /**
    * Bits 0 to 14 are the observed LiveData values, 15 the presenter, 16 the view model and 17 the
    * full rebind; higher bits are added only inside executeBindings. The all-ones start value is
    * replaced by the full rebind bit in the constructor.
    */
   private long mDirtyFlags = -1L;

   static {
      // Slot 27 is the included widget layout, which the constructor wraps with PhotoWidgetBinding
      // when present.
      sViewsWithIds.put(R.id.layout_photo_widget, 27);
      sViewsWithIds.put(R.id.iv_wallpaper, 28);
      sViewsWithIds.put(R.id.guideline_center_vertical, 29);
      sViewsWithIds.put(R.id.scroll_view_info, 30);
      sViewsWithIds.put(R.id.layout_info, 31);
      sViewsWithIds.put(R.id.layout_widget_frame, 32);
      sViewsWithIds.put(R.id.tv_widget_frame_title, 33);
      sViewsWithIds.put(R.id.rv_preview_widget_frame, 34);
      sViewsWithIds.put(R.id.rv_preview_list, 35);
   }

   public PhotoWidgetEditBinding(View root) {
      // Builds the 36-slot view array from the root's tagged views and sViewsWithIds before any
      // field is assigned.
      this(root, ViewDataBinding.mapBindings(null, root, 36, null, sViewsWithIds));
   }

   private PhotoWidgetEditBinding(View root, Object[] bindings) {
      // Hands the shared views to PickerScreenBinding by slot; slot 27 may be null, in which case
      // no PhotoWidgetBinding is created and null is passed.
      super(root, (ImageView)bindings[5], (ImageView)bindings[6], (ImageView)bindings[16], (FrameLayout)bindings[2], (ShapeableImageView)bindings[28], (ConstraintLayout)bindings[0], (LinearLayout)bindings[31], (MaterialCardView)bindings[13], bindings[27] != null ? PhotoWidgetBinding.bind((View)bindings[27]) : null, (MaterialCardView)bindings[3], (ProgressBar)bindings[26], (RecyclerView)bindings[35], (RecyclerView)bindings[34], (NestedScrollView)bindings[30], (Slider)bindings[12], (Toolbar)bindings[1], (TextView)bindings[18], (TextView)bindings[15], (TextView)bindings[14]);
      Guideline guidelineCenterVertical = (Guideline)bindings[29];
      MaterialCardView layoutWidgetFrame = (MaterialCardView)bindings[32];
      TextView widgetFrameTitle = (TextView)bindings[33];
      // Clears the tags that were used to locate these views, so the views are left with no tag.
      this.leftIcon.setTag((Object)null);
      this.rightIcon.setTag((Object)null);
      this.closeIcon.setTag((Object)null);
      this.overlayContainer.setTag((Object)null);
      this.contentLayout.setTag((Object)null);
      this.primaryCard.setTag((Object)null);
      this.secondaryCard.setTag((Object)null);
      this.progressBar.setTag((Object)null);
      // Slots 0 to 26 hold the views that carry binding expressions; each field here reads its own
      // slot.
      this.mboundView01 = (TextSelectionView)bindings[10];
      this.mboundView01.setTag((Object)null);
      this.mboundView111 = (Space)bindings[11];
      this.mboundView111.setTag((Object)null);
      this.mboundView171 = (Group)bindings[17];
      this.mboundView171.setTag((Object)null);
      this.mboundView191 = (SliderSelectionView)bindings[19];
      this.mboundView191.setTag((Object)null);
      this.mboundView201 = (SliderSelectionView)bindings[20];
      this.mboundView201.setTag((Object)null);
      this.mboundView211 = (SliderSelectionView)bindings[21];
      this.mboundView211.setTag((Object)null);
      this.mboundView221 = (SliderSelectionView)bindings[22];
      this.mboundView221.setTag((Object)null);
      this.mboundView231 = (SliderSelectionView)bindings[23];
      this.mboundView231.setTag((Object)null);
      this.mboundView241 = (SliderSelectionView)bindings[24];
      this.mboundView241.setTag((Object)null);
      this.mboundView251 = (Group)bindings[25];
      this.mboundView251.setTag((Object)null);
      this.previewImage = (ImageView)bindings[4];
      this.previewImage.setTag((Object)null);
      this.mboundView71 = (LinearLayout)bindings[7];
      this.mboundView71.setTag((Object)null);
      this.mboundView81 = (TextSelectionView)bindings[8];
      this.mboundView81.setTag((Object)null);
      this.mboundView91 = (Space)bindings[9];
      this.mboundView91.setTag((Object)null);
      this.valueSlider.setTag((Object)null);
      this.toolbar.setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.subtitleText.setTag((Object)null);
      this.statusText.setTag((Object)null);
      // Tags the root with this binding so the binding can be looked up from the view.
      this.setRootTag(root);
      // These ids are the cases of showDialog: 1 interval, 2 scale type, 3 link type, 4 delete
      // link, 5 radius unit.
      this.mcallback15 = new OnClickListener(this, 2);
      this.mcallback11 = new OnClickListener(this, 1);
      this.mcallback13 = new OnClickListener(this, 5);
      this.mcallback12 = new OnClickListener(this, 4);
      this.mcallback14 = new OnClickListener(this, 3);
      // 0x20000 requests a full rebind
      synchronized(this) {
         this.mDirtyFlags = 131072L;
      }
      // Schedules the first executeBindings; with only the full bit set, every block runs once and
      // all click and slider listeners are installed.
      this.requestRebind();
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View view) {
      // Every click listener lands here, with the id it was built with.
      showDialog(sourceId);
   }

   /**
    * Shows one presenter dialog per id: 1 intervalPicker, 2 scaleTypePicker, 3 linkTypePicker, 4
    * deleteLinkDialog, 5 radiusUnitPicker. Any other id, or a null presenter, does nothing. The
    * presenter is read at click time, so a presenter bound later is used at once. Example: a click
    * on mboundView81 carries id 1 and shows intervalPicker.
    */
   public final void showDialog(int id) {
      if (id != 1) {
         if (id != 2) {
            if (id != 3) {
               if (id != 4) {
                  if (id != 5) {
                     return;
                  }

                  BaseConfigureActivity activity = this.presenter;
                  if (activity != null) {
                     ((ItemSelectionDialog)activity.radiusUnitPicker.getValue()).show();
                  }
                  return;
               }

               BaseConfigureActivity activity = this.presenter;
               if (activity != null) {
                  ((androidx.appcompat.app.AlertDialog)activity.deleteLinkDialog.getValue()).show();
               }
               return;
            }

            BaseConfigureActivity activity = this.presenter;
            if (activity != null) {
               ((ItemSelectionDialog)activity.linkTypePicker.getValue()).show();
            }
            return;
         } else {
            BaseConfigureActivity activity = this.presenter;
            if (activity != null) {
               ((ItemSelectionDialog)activity.scaleTypePicker.getValue()).show();
               return;
            }
         }
      } else {
         BaseConfigureActivity activity = this.presenter;
         if (activity != null) {
            ((ItemSelectionDialog)activity.intervalPicker.getValue()).show();
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // The mask is read and cleared under the lock, so a change that arrives while this pass
         // runs sets a fresh bit for the next pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // Local copies keep the whole pass on one presenter and one view model even if a setter runs
      // meanwhile.
      BaseConfigureActivity presenter = this.presenter;
      ConfigureViewModel viewModel = this.viewModel;
      boolean notGif;
      // 0x28000 is the presenter bit plus the full bit. A null presenter gives a null media type,
      // which is not GIF, so notGif is then true.
      if ((dirtyFlags & 0x28000L) != 0L && (presenter != null ? presenter.getMediaType() : null) != WidgetType.GIF) {
         notGif = true;
      } else {
         notGif = false;
      }

      // Set up front because the else branch of the end padding block leaves it unassigned.
      float offsetY = 0.0F;
      String valueUnit;
      float rotation;
      float valueTo;
      float cornerRadius;
      int contentVisibility;
      float valueFrom;
      boolean hasLink;
      boolean borderColorsEmpty;
      boolean hasFrame;
      boolean noFrame;
      float offsetX;
      int startPaddingDp;
      float zoom;
      String displayName;
      LinkType linkType;
      String linkText;
      int topPaddingDp;
      float borderWidth;
      float alpha;
      boolean hasBorderColors;
      float opacity;
      int frameModeTitle;
      int scaleTypeTitle;
      ImageView.ScaleType imageScaleType;
      boolean loading;
      boolean noLink;
      int endPaddingDp;
      boolean hasMultipleBorderColors;
      int bottomPaddingDp;
      RadiusUnit lengthUnit;
      // 0x37fff covers bits 0 to 14 plus the view model and full bits. A change to the presenter
      // alone skips every view model read, and no later write that uses these values matches such
      // a mask.
      if ((0x37fffL & dirtyFlags) != 0L) {
         // Every mask follows one pattern: the low bits name the LiveData a block reads, and
         // 0x30000 adds the view model and full bits, so a new view model or invalidateAll
         // recomputes everything. Here bits 0 and 2 are bottom padding and frame width.
         long rotationDirty = dirtyFlags & 0x30005L;
         if (rotationDirty != 0L) {
            MutableLiveData rotationData;
            if (viewModel != null) {
               rotationData = viewModel.getBottomPadding();
            } else {
               rotationData = null;
            }

            // Registering under local id 0 ties this LiveData to bit 0 in onFieldChange, and
            // replaces any registration held under that id for an earlier view model.
            this.updateLiveDataRegistration(0, rotationData);
            // safeUnbox turns a missing Float into 0, so an unset value reads as 0.
            rotation = ViewDataBinding.safeUnbox(rotationData != null ? (Float)rotationData.getValue() : null);
         } else {
            rotation = 0.0F;
         }

         // Radius (bit 1) and radius unit (bit 3) are read together because the corner radius call
         // below needs both.
         if ((dirtyFlags & 0x3000aL) != 0L) {
            MutableLiveData borderWidthData;
            MutableLiveData lengthUnitData;
            if (viewModel != null) {
               borderWidthData = viewModel.getRadius();
               lengthUnitData = viewModel.getRadiusUnit();
            } else {
               lengthUnitData = null;
               borderWidthData = null;
            }

            this.updateLiveDataRegistration(1, borderWidthData);
            this.updateLiveDataRegistration(3, lengthUnitData);
            Float borderWidthValue = borderWidthData != null ? (Float)borderWidthData.getValue() : null;
            if (lengthUnitData != null) {
               lengthUnit = (RadiusUnit)lengthUnitData.getValue();
            } else {
               lengthUnit = null;
            }

            borderWidth = ViewDataBinding.safeUnbox(borderWidthValue);
            // Only a unit change, a new view model or a full rebind updates the slider maximum and
            // label; a null unit gives 0 and null.
            if ((dirtyFlags & 0x30008L) != 0L && lengthUnit != null) {
               valueUnit = lengthUnit.unitLabel;
               valueTo = lengthUnit.maxValue;
            } else {
               valueTo = 0.0F;
               valueUnit = null;
            }
         } else {
            borderWidth = 0.0F;
            lengthUnit = null;
            valueTo = 0.0F;
            valueUnit = null;
         }

         // 0x33105 unites every block that adds the frame width: bottom, start, top and end
         // padding. Frame width is read whenever any of them is dirty, and a frame width change
         // (bit 2) dirties all four.
         if ((dirtyFlags & 0x33105L) != 0L) {
            MutableLiveData cornerRadiusData;
            if (viewModel != null) {
               cornerRadiusData = viewModel.getFrameWidth();
            } else {
               cornerRadiusData = null;
            }

            this.updateLiveDataRegistration(2, cornerRadiusData);
            cornerRadius = ViewDataBinding.safeUnbox(cornerRadiusData != null ? (Float)cornerRadiusData.getValue() : null);
            if (rotationDirty != 0L) {
               // Each side's padding is the frame width plus that side's value, passed through
               // UIExtKt.getDp; for example, frame width 4 and bottom padding 8 pass 12.
               bottomPaddingDp = UIExtKt.getDp(cornerRadius + rotation);
            } else {
               bottomPaddingDp = 0;
            }
         } else {
            cornerRadius = 0.0F;
            bottomPaddingDp = 0;
         }

         if ((dirtyFlags & 0x30010L) != 0L) {
            MutableLiveData borderColorData;
            if (viewModel != null) {
               // The images list drives three flags. A null list counts as not empty, so
               // hasBorderColors is true and borderColorsEmpty false. A list of 3 gives empty
               // false and multiple true; a list of 1 gives multiple false.
               borderColorData = viewModel.getImages();
            } else {
               borderColorData = null;
            }

            this.updateLiveDataRegistration(4, borderColorData);
            List borderColors;
            if (borderColorData != null) {
               borderColors = (List)borderColorData.getValue();
            } else {
               borderColors = null;
            }

            int borderColorCount;
            if (borderColors != null) {
               borderColorCount = borderColors.size();
               borderColorsEmpty = borderColors.isEmpty();
            } else {
               borderColorsEmpty = false;
               borderColorCount = 0;
            }

            hasMultipleBorderColors = borderColorCount > 1;
            hasBorderColors = !borderColorsEmpty;
         } else {
            borderColorsEmpty = false;
            hasMultipleBorderColors = false;
            hasBorderColors = false;
         }

         // Defaults to 1 and drops to 0 only when the frame type is NONE, so the frame slider's
         // minimum is 0 without a frame and 1 otherwise.
         valueFrom = 1.0F;
         if ((dirtyFlags & 0x30020L) != 0L) {
            MutableLiveData opacityData;
            if (viewModel != null) {
               opacityData = viewModel.getTransparency();
            } else {
               opacityData = null;
            }

            this.updateLiveDataRegistration(5, opacityData);
            opacity = ViewDataBinding.safeUnbox(opacityData != null ? (Float)opacityData.getValue() : null);
            // Transparency is a percentage turned into alpha: 25 gives 0.75, 0 gives 1 and 100
            // gives 0.
            alpha = 1.0F - opacity / 100.0F;
         } else {
            opacity = 0.0F;
            alpha = 0.0F;
         }

         if ((dirtyFlags & 0x30040L) != 0L) {
            MutableLiveData frameModeData;
            if (viewModel != null) {
               frameModeData = viewModel.getInterval();
            } else {
               frameModeData = null;
            }

            this.updateLiveDataRegistration(6, frameModeData);
            AutoPlayInterval frameMode;
            if (frameModeData != null) {
               frameMode = (AutoPlayInterval)frameModeData.getValue();
            } else {
               frameMode = null;
            }

            if (frameMode != null) {
               frameModeTitle = frameMode.titleRes;
            } else {
               frameModeTitle = 0;
            }
         } else {
            frameModeTitle = 0;
         }

         long frameDirty = dirtyFlags & 0x30080L;
         if (frameDirty != 0L) {
            MutableLiveData frameTypeData;
            if (viewModel != null) {
               frameTypeData = viewModel.getFrameType();
            } else {
               frameTypeData = null;
            }

            this.updateLiveDataRegistration(7, frameTypeData);
            FrameType frameType;
            if (frameTypeData != null) {
               frameType = (FrameType)frameTypeData.getValue();
            } else {
               frameType = null;
            }

            // A null frame type counts as having a frame: hasFrame is true and noFrame false.
            if (frameType != FrameType.NONE) {
               hasFrame = true;
            } else {
               hasFrame = false;
            }

            if (frameType == FrameType.NONE) {
               noFrame = true;
            } else {
               noFrame = false;
            }

            if (frameDirty != 0L) {
               dirtyFlags |= noFrame ? 2097152L : 1048576L;
            }

            if (noFrame) {
               valueFrom = 0.0F;
            }
         } else {
            valueFrom = 0.0F;
            noFrame = false;
            hasFrame = false;
         }

         if ((dirtyFlags & 0x30104L) != 0L) {
            MutableLiveData offsetXData;
            if (viewModel != null) {
               offsetXData = viewModel.getStartPadding();
            } else {
               offsetXData = null;
            }

            this.updateLiveDataRegistration(8, offsetXData);
            offsetX = ViewDataBinding.safeUnbox(offsetXData != null ? (Float)offsetXData.getValue() : null);
            // Example: frame width 4 and start padding 6 pass 10 to getDp.
            startPaddingDp = UIExtKt.getDp(cornerRadius + offsetX);
         } else {
            offsetX = 0.0F;
            startPaddingDp = 0;
         }

         if ((dirtyFlags & 0x30200L) != 0L) {
            MutableLiveData scaleTypeData;
            if (viewModel != null) {
               scaleTypeData = viewModel.getPhotoScaleType();
            } else {
               scaleTypeData = null;
            }

            this.updateLiveDataRegistration(9, scaleTypeData);
            ScaleType scaleTypeOption;
            if (scaleTypeData != null) {
               scaleTypeOption = (ScaleType)scaleTypeData.getValue();
            } else {
               scaleTypeOption = null;
            }

            if (scaleTypeOption != null) {
               // One ScaleType option supplies both the ImageView scale type for previewImage and
               // the title resource for mboundView01; a null option gives title 0 and a null scale
               // type.
               imageScaleType = scaleTypeOption.scaleType;
               scaleTypeTitle = scaleTypeOption.titleRes;
            } else {
               scaleTypeTitle = 0;
               imageScaleType = null;
            }
         } else {
            scaleTypeTitle = 0;
            imageScaleType = null;
         }

         // 0x30c00 covers edit mode (bit 10) as well as load state (bit 11), so an edit mode
         // change also re-reads the load state; the toolbar title depends on both.
         if ((dirtyFlags & 0x30c00L) != 0L) {
            MutableLiveData loadStateData;
            if (viewModel != null) {
               loadStateData = viewModel.getLoadState();
            } else {
               loadStateData = null;
            }

            // Load state is registered under local id 11 (bit 2048); edit mode uses id 10 (bit
            // 1024) further down.
            this.updateLiveDataRegistration(11, loadStateData);
            LoadState loadState;
            if (loadStateData != null) {
               loadState = (LoadState)loadStateData.getValue();
            } else {
               loadState = null;
            }

            long contentDirty = dirtyFlags & 0x30800L;
            if (contentDirty != 0L) {
               // The content group is visible only in SHOW_CONTENT. Every other state, null
               // included, makes it INVISIBLE, which keeps its layout space.
               boolean showContent = loadState == LoadState.SHOW_CONTENT;
               if (contentDirty != 0L) {
                  dirtyFlags |= showContent ? 8388608L : 4194304L;
               }

               if (!showContent) {
                  contentVisibility = View.INVISIBLE;
               } else {
                  contentVisibility = View.VISIBLE;
               }
            } else {
               contentVisibility = 0;
            }

            // Only LOADING counts as loading; this flag shows the progress bar and selects the
            // toolbar title.
            if (loadState == LoadState.LOADING) {
               loading = true;
            } else {
               loading = false;
            }

            if ((dirtyFlags & 0x30c00L) != 0L) {
               if (loading) {
                  // Bit 24 (0x1000000), set when not loading, is what lets the edit mode block
                  // below run; while loading, edit mode is not read at all.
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
            MutableLiveData zoomData;
            if (viewModel != null) {
               zoomData = viewModel.getTopPadding();
            } else {
               zoomData = null;
            }

            this.updateLiveDataRegistration(12, zoomData);
            zoom = ViewDataBinding.safeUnbox(zoomData != null ? (Float)zoomData.getValue() : null);
            // Example: frame width 2 and top padding 5 pass 7 to getDp.
            topPaddingDp = UIExtKt.getDp(cornerRadius + zoom);
         } else {
            zoom = 0.0F;
            topPaddingDp = 0;
         }

         if ((dirtyFlags & 0x32004L) != 0L) {
            MutableLiveData offsetYData;
            if (viewModel != null) {
               offsetYData = viewModel.getEndPadding();
            } else {
               offsetYData = null;
            }

            this.updateLiveDataRegistration(13, offsetYData);
            offsetY = ViewDataBinding.safeUnbox(offsetYData != null ? (Float)offsetYData.getValue() : null);
            // Example: frame width 3 and end padding 0 pass 3 to getDp.
            endPaddingDp = UIExtKt.getDp(cornerRadius + offsetY);
         } else {
            endPaddingDp = 0;
         }

         if ((dirtyFlags & 0x34000L) != 0L) {
            MutableLiveData linkData;
            if (viewModel != null) {
               linkData = viewModel.getLinkInfo();
            } else {
               linkData = null;
            }

            this.updateLiveDataRegistration(14, linkData);
            LinkInfo linkInfo;
            if (linkData != null) {
               linkInfo = (LinkInfo)linkData.getValue();
            } else {
               linkInfo = null;
            }

            // A null LinkInfo means no link: noLink is true, hasLink false and all three link
            // values null.
            if (linkInfo == null) {
               noLink = true;
            } else {
               noLink = false;
            }

            if (linkInfo != null) {
               hasLink = true;
            } else {
               hasLink = false;
            }

            if (linkInfo != null) {
               linkText = linkInfo.getLinkText();
               linkType = linkInfo.getLinkType();
               displayName = linkInfo.getDisplayName();
            } else {
               linkType = null;
               linkText = null;
               displayName = null;
            }
         } else {
            noLink = false;
            hasLink = false;
            linkType = null;
            linkText = null;
            displayName = null;
         }
      } else {
         // Reached when only the presenter changed. These defaults exist for definite assignment;
         // no write that uses them matches the mask in such a pass.
         opacity = 0.0F;
         borderWidth = 0.0F;
         alpha = 0.0F;
         valueFrom = 0.0F;
         zoom = 0.0F;
         rotation = 0.0F;
         offsetX = 0.0F;
         offsetY = 0.0F;
         valueTo = 0.0F;
         cornerRadius = 0.0F;
         hasMultipleBorderColors = false;
         hasBorderColors = false;
         lengthUnit = null;
         loading = false;
         endPaddingDp = 0;
         startPaddingDp = 0;
         borderColorsEmpty = false;
         bottomPaddingDp = 0;
         frameModeTitle = 0;
         linkType = null;
         linkText = null;
         displayName = null;
         noLink = false;
         noFrame = false;
         imageScaleType = null;
         scaleTypeTitle = 0;
         valueUnit = null;
         contentVisibility = 0;
         hasLink = false;
         hasFrame = false;
         topPaddingDp = 0;
      }

      // Edit mode is read only when the load state block set bit 24, that is, when load state or
      // edit mode changed and the state is not LOADING.
      long editModeDirty = dirtyFlags & 0x1000000L;
      String title;
      if (editModeDirty != 0L) {
         MutableLiveData editModeData;
         if (viewModel != null) {
            editModeData = viewModel.getEditMode();
         } else {
            editModeData = null;
         }

         // Registered under id 10 only when this branch runs; a pass that skips the branch does
         // not touch this registration.
         this.updateLiveDataRegistration(10, editModeData);
         Boolean editModeValue;
         if (editModeData != null) {
            editModeValue = (Boolean)editModeData.getValue();
         } else {
            editModeValue = null;
         }

         boolean editMode;
         // A null edit mode value counts as false, which gives the add title.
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
         // Edit mode picks edit_widget and otherwise add_widget, both read through the toolbar's
         // resources.
         if (editMode) {
            resources = this.toolbar.getResources();
            titleRes = com.dalvanex.picturewidget.common.R.string.edit_widget;
         } else {
            resources = this.toolbar.getResources();
            titleRes = com.dalvanex.picturewidget.common.R.string.add_widget;
         }

         title = resources.getString(titleRes);
      } else {
         title = null;
      }

      // While loading, the title becomes the loading string. Otherwise it stays the edit or add
      // string from above. When neither load state nor edit mode changed, the toolbar title is not
      // touched.
      long titleDirty = dirtyFlags & 0x30c00L;
      if (titleDirty != 0L) {
         if (loading) {
            title = this.toolbar.getResources().getString(R.string.loading);
         }
      } else {
         title = null;
      }

      // An empty images list shows leftIcon and previewImage. A non-empty or null list shows
      // rightIcon. Two or more images show the interval selector mboundView81 and its spacer
      // mboundView91.
      if ((dirtyFlags & 0x30010L) != 0L) {
         BindingAdapters.setVisible(this.leftIcon, borderColorsEmpty);
         BindingAdapters.setVisible(this.rightIcon, hasBorderColors);
         BindingAdapters.setVisible(this.previewImage, borderColorsEmpty);
         BindingAdapters.setVisible(this.mboundView81, hasMultipleBorderColors);
         BindingAdapters.setVisible(this.mboundView91, hasMultipleBorderColors);
      }

      // Listeners are attached only in a full rebind pass, from the constructor or invalidateAll.
      // Clicks map as follows: closeIcon opens the delete link dialog, primaryCard the link type
      // picker, mboundView01 the scale type picker, mboundView231 the radius unit picker and
      // mboundView81 the interval picker.
      if ((0x20000L & dirtyFlags) != 0L) {
         this.closeIcon.setOnClickListener(this.mcallback12);
         this.primaryCard.setOnClickListener(this.mcallback14);
         this.mboundView01.setOnClickListener(this.mcallback15);
         // Each slider view gets its own listener field; mboundView221 gets the lambda that stores
         // end padding.
         BindingAdapters.setSliderSelectionListeners(this.mboundView191, this.mboundView191androidValueAttrChanged);
         BindingAdapters.setSliderSelectionListeners(this.mboundView201, this.mboundView191androidValueFromAttrChanged);
         BindingAdapters.setSliderSelectionListeners(this.mboundView211, this.mboundView191androidValueToAttrChanged);
         BindingAdapters.setSliderSelectionListeners(this.mboundView221, this.mboundView191androidValueUnitAttrChanged);
         this.mboundView231.setOnClickListener(this.mcallback13);
         BindingAdapters.setSliderSelectionListeners(this.mboundView231, this.mboundView221androidValueAttrChanged);
         BindingAdapters.setSliderSelectionListeners(this.mboundView241, this.mboundView221androidValueFromAttrChanged);
         this.mboundView81.setOnClickListener(this.mcallback11);
         BindingAdapters.setSliderListeners(this.valueSlider, this.mboundView221androidValueToAttrChanged);
      }

      // Each side is written alone while the other three are read back from the view, so the four
      // padding blocks combine correctly whichever of them run in a pass.
      if ((dirtyFlags & 0x30104L) != 0L) {
         View container = this.overlayContainer;
         container.setPaddingRelative(startPaddingDp, container.getPaddingTop(), container.getPaddingEnd(), container.getPaddingBottom());
      }

      if ((dirtyFlags & 0x31004L) != 0L) {
         View container = this.overlayContainer;
         int paddingTop = topPaddingDp;
         container.setPadding(container.getPaddingLeft(), paddingTop, container.getPaddingRight(), container.getPaddingBottom());
      }

      if ((dirtyFlags & 0x32004L) != 0L) {
         View container = this.overlayContainer;
         int paddingEnd = endPaddingDp;
         container.setPaddingRelative(container.getPaddingStart(), container.getPaddingTop(), paddingEnd, container.getPaddingBottom());
      }

      if ((dirtyFlags & 0x30005L) != 0L) {
         View container = this.overlayContainer;
         int paddingBottom = bottomPaddingDp;
         container.setPadding(container.getPaddingLeft(), container.getPaddingTop(), container.getPaddingRight(), paddingBottom);
      }

      if ((dirtyFlags & 0x30020L) != 0L) {
         // The computed alpha goes to secondaryCard, and the raw transparency percentage goes to
         // its slider.
         BindingAdapters.setAlpha(this.secondaryCard, alpha);
         this.mboundView241.setValue(opacity);
      }

      if ((dirtyFlags & 0x3000aL) != 0L) {
         // Radius value and its unit travel together to the corner radius of secondaryCard.
         BindingAdapters.setCardCornerRadius(this.secondaryCard, borderWidth, lengthUnit);
      }

      if ((dirtyFlags & 0x30800L) != 0L) {
         // The progress bar shows only while loading. The mboundView251 content group gets VISIBLE
         // or INVISIBLE from the load state.
         BindingAdapters.setVisible(this.progressBar, loading);
         this.mboundView251.setVisibility(contentVisibility);
      }

      if ((0x30200L & dirtyFlags) != 0L) {
         BindingAdapters.setTextSelectionContent(this.mboundView01, scaleTypeTitle);
         BindingAdapters.setScaleType(this.previewImage, imageScaleType);
      }

      if ((dirtyFlags & 0x30080L) != 0L) {
         // With frame type NONE, the spacer mboundView111 shows and valueSlider hides. Otherwise
         // the slider shows, with minimum 1.
         BindingAdapters.setVisible(this.mboundView111, noFrame);
         this.valueSlider.setValueFrom(valueFrom);
         BindingAdapters.setVisible(this.valueSlider, hasFrame);
      }

      if ((0x34000L & dirtyFlags) != 0L) {
         // The group mboundView171 shows when there is a link, and titleText shows when there is
         // none. subtitleText gets the display name, and statusText gets the link text plus an
         // icon chosen by link type.
         BindingAdapters.setVisible(this.mboundView171, hasLink);
         BindingAdapters.setVisible(this.titleText, noLink);
         TextViewBindingAdapter.setText(this.subtitleText, displayName);
         TextViewBindingAdapter.setText(this.statusText, linkText);
         BindingAdapters.linkTypeIcon(this.statusText, linkType);
      }

      if ((0x31000L & dirtyFlags) != 0L) {
         // Each slider value is written only when its own LiveData bit, the view model bit or the
         // full bit is set. This one takes top padding; the next blocks set bottom, start and end
         // padding and then the radius.
         this.mboundView191.setValue(zoom);
      }

      if ((0x30001L & dirtyFlags) != 0L) {
         this.mboundView201.setValue(rotation);
      }

      if ((0x30100L & dirtyFlags) != 0L) {
         this.mboundView211.setValue(offsetX);
      }

      if ((0x32000L & dirtyFlags) != 0L) {
         this.mboundView221.setValue(offsetY);
      }

      if ((0x30002L & dirtyFlags) != 0L) {
         this.mboundView231.setValue(borderWidth);
      }

      if ((dirtyFlags & 0x30008L) != 0L) {
         // The radius unit sets mboundView231's maximum and unit label; when both change, its
         // value is set just before in the same pass.
         this.mboundView231.setValueTo(valueTo);
         this.mboundView231.setValueUnit(valueUnit);
      }

      if ((0x28000L & dirtyFlags) != 0L) {
         // The transparency slider and the interval row are visible only when the presenter's
         // media type is not GIF.
         BindingAdapters.setVisible(this.mboundView241, notGif);
         BindingAdapters.setVisible(this.mboundView71, notGif);
      }

      if ((dirtyFlags & 0x30040L) != 0L) {
         BindingAdapters.setTextSelectionContent(this.mboundView81, frameModeTitle);
      }

      if ((dirtyFlags & 0x30004L) != 0L) {
         // valueSlider holds the frame width. When frame type changed in the same pass, its
         // minimum was set earlier.
         this.valueSlider.setValue(cornerRadius);
      }

      if (titleDirty != 0L) {
         // Runs only when load state or edit mode changed.
         this.toolbar.setTitle(title);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      // True while any bit is set, including the full bit that the constructor sets before the
      // first pass.
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the id given to updateLiveDataRegistration and maps to bit 1 << id; for
      // example, id 13 (end padding) sets 8192. Only fieldId 0 marks the bit and returns true,
      // which lets the base class schedule a rebind. Any other fieldId, or an id above 14, marks
      // nothing and returns false.
      boolean handled = true;
      switch (localFieldId) {
         case 0: {
            MutableLiveData liveData = (MutableLiveData)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 1L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 1: {
            MutableLiveData liveData = (MutableLiveData)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 2L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 2: {
            MutableLiveData liveData = (MutableLiveData)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 4L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 3: {
            MutableLiveData liveData = (MutableLiveData)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 8L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 4: {
            MutableLiveData liveData = (MutableLiveData)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 16L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 5: {
            MutableLiveData liveData = (MutableLiveData)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 32L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 6: {
            MutableLiveData liveData = (MutableLiveData)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 64L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 7: {
            MutableLiveData liveData = (MutableLiveData)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 128L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 8: {
            MutableLiveData liveData = (MutableLiveData)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 256L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 9: {
            MutableLiveData liveData = (MutableLiveData)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 512L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 10: {
            MutableLiveData liveData = (MutableLiveData)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 1024L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 11: {
            MutableLiveData liveData = (MutableLiveData)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 2048L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 12: {
            MutableLiveData liveData = (MutableLiveData)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 4096L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 13: {
            MutableLiveData liveData = (MutableLiveData)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 8192L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 14: {
            MutableLiveData liveData = (MutableLiveData)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 16384L;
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

   @Override
   public final void bindPresenter(BaseConfigureActivity presenter) {
      // Bit 15 alone refreshes only the GIF-dependent visibility; dialogs read this field at click
      // time.
      this.presenter = presenter;
      synchronized(this) {
         this.mDirtyFlags |= 32768L;
      }

      // Notifies observers of id 1, which setVariable maps to the presenter.
      this.notifyPropertyChanged(1);
      this.requestRebind();
   }

   @Override
   public final void bindViewModel(ConfigureViewModel viewModel) {
      // Bit 16 is part of every view model mask, so a new view model re-reads and re-registers all
      // fifteen LiveData values.
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 65536L;
      }

      this.notifyPropertyChanged(3);
      this.requestRebind();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Replaces every pending bit with the full bit. Like the first pass, this recomputes
         // every block and reinstalls the listeners, which covers whatever the dropped bits asked
         // for.
         this.mDirtyFlags = 131072L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // BR ids: 1 activity, 3 viewModel.
      if (variableId == 1) {
         // Each cast throws ClassCastException for a value of another type. Ids other than 1 and 3
         // return false and change nothing.
         bindPresenter((BaseConfigureActivity)variable);
      } else if (variableId == 3) {
         bindViewModel((ConfigureViewModel)variable);
      } else {
         return false;
      }
      return true;
   }
}
