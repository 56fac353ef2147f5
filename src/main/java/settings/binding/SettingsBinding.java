/*
 * Binds the settings screen to its view model and activity through AndroidX data binding. The
 * constructor maps the inflated views, creates nine click listeners and marks everything dirty.
 * Observers registered for seven view model values set bits 0–6 of dirtyFlags through
 * onFieldChange, and setVariable sets bits 7 and 8. executeBindings takes and clears the flags
 * under the instance lock, recomputes only the values whose bits are set, and writes them to the
 * views. Clicks come back through _internalCallbackOnClick, which uses the activity or view model
 * current at click time to show dialogs, start coroutines or open pages.
 */
package settings.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dalvanex.picturewidget.common.BR;
import com.dalvanex.picturewidget.common.BillingManager;
import com.dalvanex.picturewidget.common.R;
import com.dalvanex.picturewidget.common.adapter.BindingAdapters;
import com.dalvanex.picturewidget.common.ktx.LogExtKt;
import com.dalvanex.picturewidget.common.ktx.UIExtKt;
import com.dalvanex.picturewidget.common.view.ItemSelectionDialog;
import com.dalvanex.picturewidget.setting.activity.SettingsActivity;
import com.dalvanex.picturewidget.setting.view.MembershipPurchaseDialog;

import viewmodel.LoadSortOrderCoroutineKt;
import viewmodel.MainViewModel;

import app.settings.SettingsRestoreCoroutineKt;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.generated.callback.OnClickListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import listener.ChangeListener;

import model.AutoRefreshInterval;
import model.RadiusUnit;
import model.ScaleType;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;


public final class SettingsBinding extends SettingsBindingBase implements OnClickListener.Listener {

  /**
   * Maps view IDs to slots 21–44 of the array that mapBindings fills. Slots 0–20 come from the
   * layout's binding tags, which the constructor then clears with setTag(null).
   */
  public static final SparseIntArray VIEW_ID_INDEXES;
  /**
   * Created once and handed to the slider through BindingAdapters.setSliderListeners on each full
   * rebind (bit 0x200), so the same instance is reattached each time.
   */
  public final ChangeListener sliderListener =
        new ChangeListener(12, this);
  // Bits 0-6 mark the observed view model fields, bit 9 requests a full rebind.
  public long dirtyFlags = -1;
  /**
   * Clickable setting rows. Each gets its OnClickListener only when bit 0x200 is set, which
   * happens only in the constructor and in invalidateAll.
   */
  public final ConstraintLayout membershipRow;
  public final ConstraintLayout batteryRow;
  public final ConstraintLayout cacheRow;
  public final ConstraintLayout radiusRow;
  public final ConstraintLayout scaleTypeRow;
  public final ConstraintLayout aboutRow;
  public final ConstraintLayout termsRow;
  public final ConstraintLayout restoreRow;
  public final ConstraintLayout intervalRow;
  /**
   * Each wraps this binding with a source id from 1 to 9. A click calls _internalCallbackOnClick
   * with that id, so the ids given in the constructor must match the switch cases there.
   */
  public final OnClickListener scaleTypeClickListener;
  public final OnClickListener radiusClickListener;
  public final OnClickListener cacheClickListener;
  public final OnClickListener termsClickListener;
  public final OnClickListener batteryClickListener;
  public final OnClickListener intervalClickListener;
  public final OnClickListener restoreClickListener;
  public final OnClickListener aboutClickListener;
  public final OnClickListener membershipClickListener;

  static {
    VIEW_ID_INDEXES = new SparseIntArray();
    VIEW_ID_INDEXES.put(R.id.toolbar, 21);
    VIEW_ID_INDEXES.put(com.video.widget.zwh.videowidget.app.R.id.iv_restore_purchase, 22);
    VIEW_ID_INDEXES.put(com.video.widget.zwh.videowidget.app.R.id.tv_title_restore_purchase, 23);
    VIEW_ID_INDEXES.put(com.video.widget.zwh.videowidget.app.R.id.tv_description_restore_purchase, 24);
    VIEW_ID_INDEXES.put(com.video.widget.zwh.videowidget.app.R.id.iv_auto_refresh_widget, 25);
    VIEW_ID_INDEXES.put(com.video.widget.zwh.videowidget.app.R.id.tv_title_auto_refresh_widget, 26);
    VIEW_ID_INDEXES.put(com.video.widget.zwh.videowidget.app.R.id.iv_ignore_battery_optimizations, 27);
    VIEW_ID_INDEXES.put(com.video.widget.zwh.videowidget.app.R.id.tv_title_ignore_battery_optimizations, 28);
    VIEW_ID_INDEXES.put(com.video.widget.zwh.videowidget.app.R.id.tv_description_ignore_battery_optimizations, 29);
    VIEW_ID_INDEXES.put(com.video.widget.zwh.videowidget.app.R.id.iv_clean_cache, 30);
    VIEW_ID_INDEXES.put(com.video.widget.zwh.videowidget.app.R.id.tv_title_clean_cache, 31);
    VIEW_ID_INDEXES.put(com.video.widget.zwh.videowidget.app.R.id.tv_description_clean_cache, 32);
    VIEW_ID_INDEXES.put(com.video.widget.zwh.videowidget.app.R.id.iv_default_scale_type, 33);
    VIEW_ID_INDEXES.put(com.video.widget.zwh.videowidget.app.R.id.tv_title_default_scale_type, 34);
    VIEW_ID_INDEXES.put(com.video.widget.zwh.videowidget.app.R.id.iv_default_radius, 35);
    VIEW_ID_INDEXES.put(com.video.widget.zwh.videowidget.app.R.id.tv_title_default_radius, 36);
    VIEW_ID_INDEXES.put(com.video.widget.zwh.videowidget.app.R.id.tv_description_radius_unit, 37);
    VIEW_ID_INDEXES.put(com.video.widget.zwh.videowidget.app.R.id.iv_about, 38);
    VIEW_ID_INDEXES.put(com.video.widget.zwh.videowidget.app.R.id.tv_title_about, 39);
    VIEW_ID_INDEXES.put(com.video.widget.zwh.videowidget.app.R.id.tv_description_about, 40);
    VIEW_ID_INDEXES.put(com.video.widget.zwh.videowidget.app.R.id.iv_privacy, 41);
    VIEW_ID_INDEXES.put(com.video.widget.zwh.videowidget.app.R.id.tv_title_privacy, 42);
    VIEW_ID_INDEXES.put(com.video.widget.zwh.videowidget.app.R.id.iv_terms, 43);
    VIEW_ID_INDEXES.put(com.video.widget.zwh.videowidget.app.R.id.tv_title_terms, 44);
  }

  public SettingsBinding(View root) {
    // Asks for 45 slots, one for each index 0–44 read below. A smaller count would put the higher
    // casts out of the array's range.
    this(root, ViewDataBinding.mapBindings(null, root, 45, null, VIEW_ID_INDEXES));
  }

  private SettingsBinding(View rootView, Object[] bindings) {
    // Passes up the views that the base class exposes, in the order of its constructor parameters.
    // For example, slot 40, which VIEW_ID_INDEXES also lists for tv_description_about, becomes
    // subtitleText.
    super(rootView, (ImageView) bindings[2], (ImageView) bindings[5], (Slider) bindings[17],
             (SwitchMaterial) bindings[9], (SwitchMaterial) bindings[11], (Toolbar) bindings[21],
             (TextView) bindings[13], (TextView) bindings[18], (TextView) bindings[40],
             (TextView) bindings[8], (TextView) bindings[15], (TextView) bindings[4],
             (TextView) bindings[3]);
    ImageView autoRefreshIcon = (ImageView) bindings[25];
    ImageView cleanCacheIcon = (ImageView) bindings[30];
    ImageView defaultRadiusIcon = (ImageView) bindings[35];
    ImageView defaultScaleTypeIcon = (ImageView) bindings[33];
    ImageView batteryIcon = (ImageView) bindings[27];
    ImageView aboutIcon = (ImageView) bindings[38];
    ImageView privacyIcon = (ImageView) bindings[41];
    ImageView restorePurchaseIcon = (ImageView) bindings[22];
    ImageView termsIcon = (ImageView) bindings[43];
    TextView cleanCacheDescription = (TextView) bindings[32];
    TextView batteryDescription = (TextView) bindings[29];
    TextView restorePurchaseDescription = (TextView) bindings[24];
    TextView radiusUnitDescription = (TextView) bindings[37];
    TextView aboutTitle = (TextView) bindings[39];
    TextView autoRefreshTitle = (TextView) bindings[26];
    TextView cleanCacheTitle = (TextView) bindings[31];
    TextView defaultRadiusTitle = (TextView) bindings[36];
    TextView defaultScaleTypeTitle = (TextView) bindings[34];
    TextView batteryTitle = (TextView) bindings[28];
    TextView privacyTitle = (TextView) bindings[42];
    TextView restorePurchaseTitle = (TextView) bindings[23];
    TextView termsTitle = (TextView) bindings[44];
    // Clears the binding tags left on the mapped views now that they are captured in fields.
    this.tintIcon.setTag(null);
    this.statusIcon.setTag(null);
    CoordinatorLayout coordinatorRoot = (CoordinatorLayout) bindings[0];
    coordinatorRoot.setTag(null);
    this.membershipRow = (ConstraintLayout) bindings[1];
    this.membershipRow.setTag(null);
    this.batteryRow = (ConstraintLayout) bindings[10];
    this.batteryRow.setTag(null);
    this.cacheRow = (ConstraintLayout) bindings[12];
    this.cacheRow.setTag(null);
    this.radiusRow = (ConstraintLayout) bindings[14];
    this.radiusRow.setTag(null);
    this.scaleTypeRow = (ConstraintLayout) bindings[16];
    this.scaleTypeRow.setTag(null);
    this.aboutRow = (ConstraintLayout) bindings[19];
    this.aboutRow.setTag(null);
    this.termsRow = (ConstraintLayout) bindings[20];
    this.termsRow.setTag(null);
    this.restoreRow = (ConstraintLayout) bindings[6];
    this.restoreRow.setTag(null);
    this.intervalRow = (ConstraintLayout) bindings[7];
    this.intervalRow.setTag(null);
    this.intervalSlider.setTag(null);
    this.autoRefreshSwitch.setTag(null);
    this.optionSwitch.setTag(null);
    this.primaryText.setTag(null);
    this.valueText.setTag(null);
    this.autoRefreshDescription.setTag(null);
    this.countText.setTag(null);
    this.membershipText.setTag(null);
    this.membershipLabel.setTag(null);
    // Marks the root view as belonging to this binding, so the binding can be found again from the
    // view.
    setRootTag(rootView);
    this.scaleTypeClickListener = new OnClickListener(this, 7);
    this.radiusClickListener = new OnClickListener(this, 6);
    this.cacheClickListener = new OnClickListener(this, 5);
    this.termsClickListener = new OnClickListener(this, 9);
    this.batteryClickListener = new OnClickListener(this, 4);
    this.intervalClickListener = new OnClickListener(this, 3);
    this.restoreClickListener = new OnClickListener(this, 2);
    this.aboutClickListener = new OnClickListener(this, 8);
    this.membershipClickListener = new OnClickListener(this, 1);
    // Replaces the field's initial -1 with only the full-rebind bit. Every recompute block tests
    // 0x200, so the first executeBindings writes every value and attaches every listener.
    synchronized(this) {
        this.dirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 0x200L;
    }
    requestRebind();
  }

  /**
   * Bit 0x80 marks the activity as changed and bit 0x100 the view model, so each rebind
   * re-evaluates only the expressions for its own variable.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (variableId == BR.activity) {
      this.activity = (SettingsActivity) variable;
      synchronized(this) {
        this.dirtyFlags |= 0x80L;
      }
    } else if (variableId == BR.viewModel) {
      this.viewModel = (MainViewModel) variable;
      synchronized(this) {
        this.dirtyFlags |= 0x100L;
      }
    } else {
      // An unknown variable id is rejected without touching the flags, which tells the caller this
      // layout has no such variable.
      return false;
    }
    // Notifies listeners of this binding about the property, then schedules executeBindings.
    // Because bits are ORed in, several setVariable calls before the next pass are handled by one
    // pass.
    notifyPropertyChanged(variableId);
    requestRebind();
    return true;
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reads under the same lock the writers use, because a read of a long outside the lock is not
    // guaranteed to be atomic.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    // Takes the pending bits and resets them in one locked step. A change reported while this pass
    // runs sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Reads both variables once, so one pass never mixes an old and a new object if setVariable
    // runs meanwhile.
    Context activity = this.activity;
    MainViewModel viewModel = this.viewModel;
    // These defaults apply when the view model or a value is null: 0f for the slider, false for
    // the switches, null for the texts, and 0 for the colors and the scale type title.
    float sliderValue = 0f;
    float sliderValueTo = 0f;
    boolean intervalIsNone = false;
    String membershipString = null;
    int membershipTextColor = 0;
    Drawable statusDrawable = null;
    String sizeText = null;
    boolean autoRefreshChecked = false;
    int statusIconColor = 0;
    String radiusText = null;
    AutoRefreshInterval interval = null;
    int scaleTypeTitle = 0;
    int membershipLabelColor = 0;
    int tintIconColor = 0;
    boolean batteryIgnored = false;
    // 0x3ff covers bits 0–9. When none of them is set, nothing is recomputed, and every write step
    // below also finds its mask clear.
    if ((dirtyFlags & 0x3ffL) != 0) {

      // Each block tests its own field bit together with 0x100 (new view model) and 0x200 (full
      // rebind). For example, 0x301 = 0x1 | 0x100 | 0x200, so a scale type update, a new view
      // model or invalidateAll each recompute the title.
      if ((dirtyFlags & 0x301L) != 0) {
        LiveData scaleTypeData = viewModel != null ? viewModel.getScaleType() : null;
        // Registers the observer for local field 0 on the current LiveData. With a null view model
        // this passes null, which drops the earlier registration. onFieldChange later maps field 0
        // back to bit 0x1.
        updateLiveDataRegistration(0, scaleTypeData);
        ScaleType scaleType = scaleTypeData != null ? (ScaleType) scaleTypeData.getValue() : null;
        if (scaleType != null) {
          // titleRes is a string resource id that is later passed to countText.setText(int). It
          // stays 0 when no scale type is available.
          scaleTypeTitle = scaleType.titleRes;
        }
      }

      // Default radius (bit 1) and radius unit (bit 2) share one block because radiusText needs both. A
      // change to either one recomputes the text.
      if ((dirtyFlags & 0x306L) != 0) {
        MutableStateFlow defaultRadius = null;
        LiveData radiusUnitData = null;
        if (viewModel != null) {
          defaultRadius = viewModel.getDefaultRadius();
          radiusUnitData = viewModel.getRadiusUnit();
        }
        // The flag is set only around the StateFlow registration and cleared in finally, so an
        // exception from the registration cannot leave it set for later passes.
        mInStateFlowRegisterObserver = true;
        try {
          ViewDataBindingKtx.updateStateFlowRegistration(this, 1, defaultRadius);
        } finally {
          mInStateFlowRegisterObserver = false;
        }
        updateLiveDataRegistration(2, radiusUnitData);
        Float defaultRadiusValue = defaultRadius != null ? (Float) defaultRadius.getValue() : null;
        RadiusUnit radiusUnit = radiusUnitData != null ? (RadiusUnit) radiusUnitData.getValue() : null;
        if ((dirtyFlags & 0x302L) != 0) {
          // safeUnbox turns a null Float into 0f, so the slider value is 0f until the state flow
          // holds a value.
          sliderValue = ViewDataBinding.safeUnbox(defaultRadiusValue);
        }
        String unitSuffix = radiusUnit != null ? radiusUnit.getSuffix() : null;
        // Built by string concatenation. For example, a value of 12.5f with a suffix "px" gives
        // "12.5px", and a null value or suffix is written as the text null.
        radiusText = defaultRadiusValue + unitSuffix;
        // Without a radius unit the upper bound stays 0f.
        if ((dirtyFlags & 0x304L) != 0 && radiusUnit != null) {
          sliderValueTo = radiusUnit.maxValue;
        }
      }

      if ((dirtyFlags & 0x308L) != 0) {
        LiveData sizeTextData = viewModel != null ? viewModel.getSizeText() : null;
        // Local field 3 supplies primaryText. A null LiveData or value leaves sizeText null.
        updateLiveDataRegistration(3, sizeTextData);
        if (sizeTextData != null) {
          sizeText = (String) sizeTextData.getValue();
        }
      }

      if ((dirtyFlags & 0x310L) != 0) {
        LiveData batteryIgnoredData = viewModel != null ? viewModel.getBatteryIgnored() : null;
        updateLiveDataRegistration(4, batteryIgnoredData);
        Boolean batteryIgnoredValue = batteryIgnoredData != null ? (Boolean) batteryIgnoredData.getValue() : null;
        // Only a non-null Boolean changes batteryIgnored, so a missing value unchecks
        // optionSwitch.
        if (batteryIgnoredValue != null) {
          batteryIgnored = batteryIgnoredValue;
        }
      }

      // 0x3a0 adds the activity bit 0x80 to the usual set because the description built from this
      // interval calls activity.getString. A new activity therefore rebuilds the text even when
      // the interval is unchanged.
      if ((dirtyFlags & 0x3a0L) != 0) {
        LiveData autoRefreshIntervalData = viewModel != null ? viewModel.getAutoRefreshInterval() : null;
        updateLiveDataRegistration(5, autoRefreshIntervalData);
        if (autoRefreshIntervalData != null) {
          interval = (AutoRefreshInterval) autoRefreshIntervalData.getValue();
        }
        intervalIsNone = interval == AutoRefreshInterval.NONE;
        // 0x1000 marks that the formatted description is needed. The NONE case is handled later
        // through intervalIsNone.
        if (intervalIsNone) {
          dirtyFlags |= 0x2000L;
        } else {
          dirtyFlags |= 0x1000L;
        }
        // The switch is on for any interval except NONE. When only the activity bit started this
        // block, autoRefreshChecked stays false, but the switch write below also tests 0x320 and
        // is skipped.
        autoRefreshChecked = (dirtyFlags & 0x320L) != 0 && interval != AutoRefreshInterval.NONE;
      }

      if ((dirtyFlags & 0x340L) != 0) {
        LiveData readyData = viewModel != null ? viewModel.getReady() : null;
        updateLiveDataRegistration(6, readyData);
        Boolean readyValue = readyData != null ? (Boolean) readyData.getValue() : null;
        // A missing LiveData or a null value counts as not ready, so the not-ready string,
        // drawable and colors are used until a true value arrives.
        boolean ready = readyValue != null && readyValue;
        if (ready) {
          dirtyFlags |= 0x800L | 0x8000L | 0x20000L | 0x80000L | 0x200000L | 0x800000L;
        } else {
          dirtyFlags |= 0x400L | 0x4000L | 0x10000L | 0x40000L | 0x100000L | 0x400000L;
        }
        // Every output of this block has one resource for ready and one for not ready. Each color
        // is resolved against the view it will be applied to.
        membershipString = this.membershipText.getResources().getString(ready ? R.string.is_membership_pro : R.string.membership_free);
        statusDrawable = ready
            ? AppCompatResources.getDrawable(statusIcon.getContext(), com.video.widget.zwh.videowidget.app.R.drawable.ic_round_check_circle_24)
            : AppCompatResources.getDrawable(statusIcon.getContext(), com.video.widget.zwh.videowidget.app.R.drawable.ic_round_arrow_forward_24);
        membershipLabelColor = ready
            ? ViewDataBinding.getColorFromResource(this.membershipLabel, com.video.widget.zwh.videowidget.app.R.color.membership_pro_color)
            : ViewDataBinding.getColorFromResource(this.membershipLabel, com.video.widget.zwh.videowidget.app.R.color.membership_free_color);
        tintIconColor = ready
            ? ViewDataBinding.getColorFromResource(this.tintIcon, com.video.widget.zwh.videowidget.app.R.color.membership_pro_color)
            : ViewDataBinding.getColorFromResource(this.tintIcon, com.video.widget.zwh.videowidget.app.R.color.membership_free_color);
        membershipTextColor = ready
            ? ViewDataBinding.getColorFromResource(this.membershipText, com.video.widget.zwh.videowidget.app.R.color.membership_pro_color)
            : ViewDataBinding.getColorFromResource(this.membershipText, com.video.widget.zwh.videowidget.app.R.color.membership_free_color);
        statusIconColor = ready
            ? ViewDataBinding.getColorFromResource(this.statusIcon, com.video.widget.zwh.videowidget.app.R.color.membership_pro_color)
            : ViewDataBinding.getColorFromResource(this.statusIcon, com.video.widget.zwh.videowidget.app.R.color.membership_free_color);
      }
    }
    String autoRefreshText = null;
    // This is reached only when the interval block ran and set 0x1000. The interval's title
    // resource is looked up through the activity and inserted as the format argument, and a null
    // activity passes null as that argument.
    if ((dirtyFlags & 0x1000L) != 0) {
      int intervalTitle = interval != null ? interval.titleRes : 0;
      String intervalName = activity != null ? activity.getString(intervalTitle) : null;
      autoRefreshText = this.autoRefreshDescription.getResources().getString(R.string.auto_refresh_widget_interval_description, intervalName);
    }
    // When the interval block ran for NONE, the plain description replaces the text. When the
    // block did not run, the text is reset to null, but the write step at 0x3a0 is then skipped
    // too.
    if ((dirtyFlags & 0x3a0L) != 0) {
      if (intervalIsNone) {
        autoRefreshText = this.autoRefreshDescription.getResources().getString(R.string.auto_refresh_widget_description);
      }
    } else {
      autoRefreshText = null;
    }
    if ((dirtyFlags & 0x340L) != 0) {
      // setImageTintList exists only from API 21. On older builds the icons keep their drawable's
      // own colors while the texts and drawable still change.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.tintIcon.setImageTintList(ColorStateList.valueOf(tintIconColor));
        this.statusIcon.setImageTintList(ColorStateList.valueOf(statusIconColor));
      }
      this.statusIcon.setImageDrawable(statusDrawable);
      TextViewBindingAdapter.setText(this.membershipText, membershipString);
      this.membershipText.setTextColor(membershipTextColor);
      this.membershipLabel.setTextColor(membershipLabelColor);
    }
    // Listeners do not depend on the variables, so they are attached only on a full rebind and not
    // on every pass.
    if ((dirtyFlags & 0x200L) != 0) {
      this.membershipRow.setOnClickListener(this.membershipClickListener);
      this.batteryRow.setOnClickListener(this.batteryClickListener);
      this.cacheRow.setOnClickListener(this.cacheClickListener);
      this.radiusRow.setOnClickListener(this.radiusClickListener);
      this.scaleTypeRow.setOnClickListener(this.scaleTypeClickListener);
      this.aboutRow.setOnClickListener(this.aboutClickListener);
      this.termsRow.setOnClickListener(this.termsClickListener);
      this.restoreRow.setOnClickListener(this.restoreClickListener);
      this.intervalRow.setOnClickListener(this.intervalClickListener);
      BindingAdapters.setSliderListeners(this.intervalSlider, this.sliderListener);
    }
    // The value and the upper bound use separate bits, so a default radius change does not rewrite the
    // bound, and a radius unit change does not rewrite the value.
    if ((dirtyFlags & 0x302L) != 0) {
      this.intervalSlider.setValue(sliderValue);
    }
    if ((dirtyFlags & 0x304L) != 0) {
      this.intervalSlider.setValueTo(sliderValueTo);
    }
    if ((dirtyFlags & 0x320L) != 0) {
      // Writes only when the state differs, so a pass with an unchanged value does not call
      // setChecked. The same check guards optionSwitch below.
      if (this.autoRefreshSwitch.isChecked() != autoRefreshChecked) {
        this.autoRefreshSwitch.setChecked(autoRefreshChecked);
      }
    }
    if ((dirtyFlags & 0x310L) != 0) {
      if (this.optionSwitch.isChecked() != batteryIgnored) {
        this.optionSwitch.setChecked(batteryIgnored);
      }
    }
    if ((dirtyFlags & 0x308L) != 0) {
      TextViewBindingAdapter.setText(this.primaryText, sizeText);
    }
    if ((dirtyFlags & 0x306L) != 0) {
      TextViewBindingAdapter.setText(this.valueText, radiusText);
    }
    if ((dirtyFlags & 0x3a0L) != 0) {
      TextViewBindingAdapter.setText(this.autoRefreshDescription, autoRefreshText);
    }
    if ((dirtyFlags & 0x301L) != 0) {
      // The int is used as a string resource id: the title stored in the scale type.
      this.countText.setText(scaleTypeTitle);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    // The id tells which row's listener fired (1–9, assigned in the constructor). Each case reads
    // the variable at click time and does nothing when it is null.
    switch(sourceId) {
      case 7: {
        SettingsActivity activity = this.activity;
        if (activity != null) {
          ((ItemSelectionDialog) activity.radiusUnitDialog.getValue()).show();
        }
        break;
      }
      case 6: {
        SettingsActivity activity = this.activity;
        if (activity != null) {
          ((ItemSelectionDialog) activity.scaleTypeDialog.getValue()).show();
        }
        break;
      }
      case 5: {
        MainViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          // Runs the cache clearing in the view model's scope, so it outlives the activity and is
          // cancelled when the view model is cleared.
          BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
              (scope, continuation) -> LoadSortOrderCoroutineKt.clearCacheAndReloadSizeText(viewModel, continuation));
        }
        break;
      }
      case 4: {
        SettingsActivity activity = this.activity;
        if (activity != null) {
          try {
            // The launcher receives this app's package name. Any exception from launching is
            // logged under the SettingsActivity tag and does not propagate out of the click.
            activity.batteryOptimizationLauncher.launch(activity.getPackageName());
          } catch (Exception e) {
            LogExtKt.logE("SettingsActivity",
                    "\u7533\u8bf7\u5173\u95ed\u7535\u6c60\u4f18\u5316\u5f02\u5e38", e);
          }
        }
        break;
      }
      case 3: {
        SettingsActivity activity = this.activity;
        if (activity != null) {
          ((ItemSelectionDialog) activity.autoRefreshIntervalDialog.getValue()).show();
        }
        break;
      }
      case 2: {
        SettingsActivity activity = this.activity;
        if (activity != null) {
          // Runs the restore in the activity's lifecycle scope, so it is cancelled when the
          // activity is destroyed.
          BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
              (scope, continuation) -> SettingsRestoreCoroutineKt.restoreSettings(activity, continuation));
        }
        break;
      }
      case 1: {
        SettingsActivity activity = this.activity;
        if (activity != null) {
          Object isPro = activity.getViewModel().getReady().getValue();
          // checkNotNull throws if ready holds no value yet. The purchase dialog opens only when
          // the value is false, so a click while ready is true does nothing.
          Intrinsics.checkNotNull(isPro);
          if (!(Boolean) isPro) {
            new MembershipPurchaseDialog((BillingManager) activity.billingManager.getValue())
                    .show(activity.getSupportFragmentManager(), "membership_purchase");
          }
        }
        break;
      }
      case 9: {
        SettingsActivity activity = this.activity;
        if (activity != null) {
          // Opens a web page through goWeb. Cases 8 and 9 differ only in the address they pass.
          UIExtKt.goWeb(activity, "https://docs.app.example/videowidget-user");
        }
        break;
      }
      case 8: {
        SettingsActivity activity = this.activity;
        if (activity != null) {
          UIExtKt.goWeb(activity, "https://docs.app.example/videowidget");
        }
        break;
      }
      default:
        break;
    }
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index given to updateLiveDataRegistration or updateStateFlowRegistration
    // in executeBindings, so cases 0–6 must stay in step with those calls.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelScaleType((LiveData) object, fieldId);
      case 1 :
        return onChangeViewModelDefaultRadius((StateFlow) object, fieldId);
      case 2 :
        return onChangeViewModelRadiusUnit((LiveData) object, fieldId);
      case 3 :
        return onChangeViewModelSizeText((LiveData) object, fieldId);
      case 4 :
        return onChangeViewModelBatteryIgnored((LiveData) object, fieldId);
      case 5 :
        return onChangeViewModelAutoRefreshInterval((LiveData) object, fieldId);
      case 6 :
        return onChangeViewModelReady((LiveData) object, fieldId);
    }
    // No other id is registered by this binding. Returning false tells the base class that no
    // rebind is needed.
    return false;
  }
  private boolean onChangeViewModelScaleType(LiveData viewModelScaleType, int fieldId) {
    // fieldId 0 means the whole observed object changed. Only then is bit 0x1 set and true
    // returned, which makes the base class schedule a rebind. The handlers below follow the same
    // pattern, each with its own bit.
    if (fieldId == 0) {
      synchronized(this) {
          this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDefaultRadius(StateFlow viewModelDefaultRadius, int fieldId) {
    // Bit 0x2 is tested by mask 0x302 for the slider value and by 0x306 for the radius text.
    if (fieldId == 0) {
      synchronized(this) {
          this.dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRadiusUnit(LiveData viewModelRadiusUnit, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          this.dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSizeText(LiveData viewModelSizeText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          this.dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBatteryIgnored(LiveData viewModelBatteryIgnored, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          this.dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAutoRefreshInterval(LiveData viewModelAutoRefreshInterval, int fieldId) {
    // Bit 0x20 reaches the interval block through mask 0x3a0 and the switch write through 0x320.
    if (fieldId == 0) {
      synchronized(this) {
          this.dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelReady(LiveData viewModelReady, int fieldId) {
    // Bit 0x40 reruns the membership block, which reloads the string, drawable and colors.
    if (fieldId == 0) {
      synchronized(this) {
          this.dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
}
