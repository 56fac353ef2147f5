/*
 * Shows an upgrade prompt as a dialog about 85% of the screen wide. onCreateView inflates the
 * layout and gathers its cancel button, upgrade button, icon, message and title into a binding,
 * failing fast if any is absent. onViewCreated relies on that binding to animate the icon,
 * schedule a delayed bounce for the upgrade button, attach handlers to both buttons and fill the
 * texts from the "title" and "desc" arguments. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.dalvanex.picturewidget.video;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.video.widget.zwh.videowidget.app.R;

import app.binding.SimpleRowBinding;

import tasks.TaskRunnable;

import app.solribex.ClickHandler;

public final class ProUpgradeDialogFragment extends DialogFragment {

    /**
     * Passed to setStyle as the style flag; 0 is DialogFragment.STYLE_NORMAL, so the dialog keeps
     * its normal frame while the look comes from the theme resource.
     */
    public static final int DEFAULT_STYLE = 0;

    /**
     * Set at the end of a successful onCreateView and cleared in onDestroyView, so it may only be
     * read while the view exists.
     */
    public SimpleRowBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, or it does not affect that
        // dialog.
        setStyle(DEFAULT_STYLE, R.style.Theme_App_Dialog_FullWidth);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pro_upgrade, container, false);
        // Bind every required child; a missing one fails with its resource name
        int id = R.id.btnCancel;
        MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (cancelButton != null) {
            // id moves forward before each lookup so the failure path below names exactly the view
            // that was not found; a layout without ivProIcon leaves id at R.id.ivProIcon.
            id = R.id.btnUpgrade;
            MaterialButton upgradeButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnUpgrade);
            if (upgradeButton != null) {
                id = R.id.ivProIcon;
                ImageView proIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivProIcon);
                if (proIcon != null) {
                    id = R.id.tvMessage;
                    MaterialTextView messageView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvMessage);
                    if (messageView != null) {
                        id = R.id.tvTitle;
                        MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                        if (titleView != null) {
                            // The cast requires the layout's root to be a CardView; any other root
                            // throws ClassCastException here.
                            CardView root = (CardView) view;
                            binding = new SimpleRowBinding(root, cancelButton, upgradeButton,
                                    proIcon, messageView, titleView);
                            return root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Recomputed on each start from the current display metrics: a 1080-pixel-wide
                // display gives (int)(1080 * 0.85) = 918 pixels, with the height wrapping the
                // content.
                double dialogWidthPercentage = 0.85;
                int dialogWidth = (int) ((getResources().getDisplayMetrics().widthPixels) * dialogWidthPercentage);
                window.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Animation fadeInAnimation = AnimationUtils.loadAnimation(requireContext(),
                android.R.anim.fade_in);
        Animation scaleAnimation = AnimationUtils.loadAnimation(requireContext(),
                R.anim.scale_up);

        // Both run together as one set: a second startAnimation would replace the first.
        AnimationSet iconAnimation = new AnimationSet(false);
        // The set was built with shareInterpolator false, so the fade and the scale each keep
        // their own interpolator.
        iconAnimation.addAnimation(fadeInAnimation);
        iconAnimation.addAnimation(scaleAnimation);
        ((ImageView) binding.ivProIcon).startAnimation(iconAnimation);

        // The bounce is loaded now but handed to a runnable that the upgrade button's queue runs
        // 300 ms later.
        Animation bounceAnimation = AnimationUtils.loadAnimation(requireContext(),
                R.anim.bounce);
        ((MaterialButton) binding.btnUpgrade).postDelayed(new TaskRunnable(this, 8, bounceAnimation), 300);

        ((MaterialButton) binding.btnUpgrade).setOnClickListener(
                new ClickHandler((MaterialButton) binding.btnUpgrade, this, 0));
        ((MaterialButton) binding.btnCancel).setOnClickListener(
                new ClickHandler((MaterialButton) binding.btnCancel, this, 1));

        // Retrieve arguments from the bundle
        Bundle args = getArguments();
        // Without arguments the texts stay as the layout defines them; a missing key yields null,
        // which TextView shows as empty text.
        if (args != null) {
            String title = args.getString("title");
            String desc = args.getString("desc");

            // Set texts
            ((MaterialTextView) binding.tvTitle).setText(title);
            ((MaterialTextView) binding.tvMessage).setText(desc);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // instance lives on.
        binding = null;
    }

}
