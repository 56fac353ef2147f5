/*
 * Declares the views and variables that the settings binding reads and writes. The constructor
 * stores the view references handed up by the subclass, and the subclass's setVariable fills the
 * two public variables.
 */
package settings.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dalvanex.picturewidget.setting.activity.SettingsActivity;

import viewmodel.MainViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBindingBase extends ViewDataBinding {

  public SettingsBindingBase(View view,
        ImageView tintIcon, ImageView statusIcon, Slider intervalSlider,
        SwitchMaterial autoRefreshSwitch, SwitchMaterial optionSwitch, Toolbar toolbar,
        TextView primaryText, TextView valueText, TextView subtitleText, TextView autoRefreshDescription,
        TextView countText, TextView membershipText, TextView membershipLabel) {
    // The 7 tells ViewDataBinding how many local field ids exist. It matches ids 0–6, which the
    // subclass registers for view model values.
    super((Object) null, view, 7);
    this.tintIcon = tintIcon;
    this.statusIcon = statusIcon;
    this.intervalSlider = intervalSlider;
    this.autoRefreshSwitch = autoRefreshSwitch;
    this.optionSwitch = optionSwitch;
    this.toolbar = toolbar;
    this.primaryText = primaryText;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
    this.autoRefreshDescription = autoRefreshDescription;
    this.countText = countText;
    this.membershipText = membershipText;
    this.membershipLabel = membershipLabel;
  }

  public static final int NO_FLAGS = 0;

  /**
   * Fixed at construction, so callers and the subclass always reach the same view instances.
   */
  public final ImageView tintIcon;
  public final ImageView statusIcon;
  public final Slider intervalSlider;
  public final SwitchMaterial autoRefreshSwitch;
  public final SwitchMaterial optionSwitch;
  public final Toolbar toolbar;
  public final TextView primaryText;
  public final TextView valueText;
  public final TextView subtitleText;
  public final TextView autoRefreshDescription;
  public final TextView countText;
  public final TextView membershipText;
  public final TextView membershipLabel;

  /**
   * Stays null until set. The subclass reads both variables when binding and when handling clicks,
   * and it treats null as nothing to bind or do.
   */
  public MainViewModel viewModel;
  public SettingsActivity activity;
}
