/*
 * Inflates the view binding for one of several screens when asked, acting as a zero-argument
 * Kotlin function so the work can be put off until first use. Kinds 0, 1 and 3 and the default
 * inflate through DataBindingUtil with no parent. Kind 2 inflates its layout directly and builds
 * InputFormBinding from three child views found by id. It throws if any of those views is absent.
 */
package app.configure;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.video.widget.zwh.videowidget.app.R;

import app.binding.InputFormBinding;
import app.binding.ListToolbarBindingBase;
import app.binding.LoadingListBindingBase;
import app.binding.PickerScreenBinding;
import settings.binding.SettingsBindingBase;

/**
 * Provides ViewBinding for 5 different binding classes.
 * Integer field {@code kind} selects the binding type.
 * kind=0: PickerScreenBinding, kind=1: LoadingListBindingBase,
 * kind=2: InputFormBinding, kind=3: ListToolbarBindingBase,
 * kind=4: SettingsBindingBase.
 */
public final class BindingLazyProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

	public final int kind;
	public final AppCompatActivity activity;

	public BindingLazyProvider(AppCompatActivity activity, int kind) {
		super(0);
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final androidx.viewbinding.ViewBinding invoke() {
		switch (kind) {
			case 0:
				LayoutInflater pickerInflater = activity.getLayoutInflater();
				return (PickerScreenBinding) androidx.databinding.DataBindingUtil.inflate(pickerInflater, R.layout.activity_configure, null, false);
			case 1:
				LayoutInflater appListInflater = activity.getLayoutInflater();
				return (LoadingListBindingBase) androidx.databinding.DataBindingUtil.inflate(appListInflater, R.layout.activity_installed_app, null, false);
			case 2:
				LayoutInflater urlInputInflater = activity.getLayoutInflater();
				// The root is inflated without a parent and is not attached, so it is returned
				// detached.
				View urlInputRoot = urlInputInflater.inflate(R.layout.activity_url_input, null, false);
				// missingId always holds the id looked up last. When a lookup fails, the exception names
				// that first missing view.
				int missingId = R.id.et_open_url;
				// The lookups are nested: each later view is searched only if the earlier one was
				// found. A failure at any step falls through to the throw below, and nothing is
				// returned.
				TextInputEditText etOpenUrl = (TextInputEditText)androidx.viewbinding.ViewBindings.findChildViewById(urlInputRoot, R.id.et_open_url);
				if (etOpenUrl != null) {
					missingId = R.id.til_url;
					TextInputLayout tilUrl = (TextInputLayout)androidx.viewbinding.ViewBindings.findChildViewById(urlInputRoot, R.id.til_url);
					if (tilUrl != null) {
						missingId = com.dalvanex.picturewidget.common.R.id.toolbar;
						Toolbar toolbar = (Toolbar)androidx.viewbinding.ViewBindings.findChildViewById(urlInputRoot, com.dalvanex.picturewidget.common.R.id.toolbar);
						// The root is cast to ConstraintLayout, so the layout's top-level view
						// must be one.
						if (toolbar != null) return new InputFormBinding((ConstraintLayout)urlInputRoot, etOpenUrl, tilUrl, toolbar);
					}
				}
				// For example, if et_open_url is found but til_url is not, missingId still holds
				// R.id.til_url, and the message ends with that view's full resource name.
				throw new NullPointerException("Missing required view with ID: ".concat(urlInputRoot.getResources().getResourceName(missingId)));
			case 3:
				LayoutInflater mainInflater = activity.getLayoutInflater();
				return (ListToolbarBindingBase) androidx.databinding.DataBindingUtil.inflate(mainInflater, R.layout.activity_main, null, false);
			default:
				LayoutInflater settingsInflater = activity.getLayoutInflater();
				return (SettingsBindingBase) androidx.databinding.DataBindingUtil.inflate(settingsInflater, R.layout.activity_settings, null, false);
		}
	}
}
