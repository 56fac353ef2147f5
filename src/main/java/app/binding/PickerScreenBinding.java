/*
 * Abstract data binding for the picker screen that holds its cards, lists, slider, progress bar,
 * text and image views plus a nested preview binding. A concrete subclass supplies the views
 * through the constructor and implements the two binders for the presenter and the view model. The
 * superclass is told to track up to fifteen observable local fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;

import androidx.databinding.ViewDataBinding;

import app.configure.BaseConfigureActivity;
import app.configure.ConfigureViewModel;

/**
 * Base data binding for the picker screen layout.
 */
public abstract class PickerScreenBinding extends ViewDataBinding {

    public static final int DEFAULT_MODE = 0;

    public final LinearLayout footerLayout;

    public final MaterialCardView primaryCard;

    /**
     * This is a nested binding, not a view; reach its views through its own fields.
     */
    public final PhotoWidgetBinding previewState;

    public final MaterialCardView secondaryCard;

    public final ProgressBar progressBar;

    public final RecyclerView itemList;

    public final RecyclerView secondaryList;

    public final NestedScrollView scrollContainer;

    public final Slider valueSlider;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView statusText;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final ImageView closeIcon;

    public final FrameLayout overlayContainer;

    public final ShapeableImageView thumbnail;

    public final ConstraintLayout contentLayout;

    /**
     * Unlike the view fields this is not final, and it stays null until something assigns it.
     */
    public BaseConfigureActivity presenter;

    /**
     * Also non-final and null until assigned, so code reading it must allow for null.
     */
    public ConfigureViewModel viewModel;

    public final Toolbar toolbar;

    /**
     * The parameter order differs from the field declaration order, and several parameters share a
     * type (three ImageViews, two cards, two RecyclerViews, three TextViews), so a swapped
     * argument still compiles but binds the wrong view.
     */
    public PickerScreenBinding(
        View root,
        ImageView leftIcon,
        ImageView rightIcon,
        ImageView closeIcon,
        FrameLayout overlayContainer,
        ShapeableImageView thumbnail,
        ConstraintLayout contentLayout,
        LinearLayout footerLayout,
        MaterialCardView primaryCard,
        PhotoWidgetBinding previewState,
        MaterialCardView secondaryCard,
        ProgressBar progressBar,
        RecyclerView itemList,
        RecyclerView secondaryList,
        NestedScrollView scrollContainer,
        Slider valueSlider,
        Toolbar toolbar,
        TextView titleText,
        TextView subtitleText,
        TextView statusText
    ) {
        // Fifteen is the number of observable local fields a subclass may register; local field
        // ids must stay below it.
        super(null, root, 15);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.closeIcon = closeIcon;
        this.overlayContainer = overlayContainer;
        this.thumbnail = thumbnail;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.primaryCard = primaryCard;
        this.previewState = previewState;
        this.secondaryCard = secondaryCard;
        this.progressBar = progressBar;
        this.itemList = itemList;
        this.secondaryList = secondaryList;
        this.scrollContainer = scrollContainer;
        this.valueSlider = valueSlider;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    /**
     * Binds the picker view model.
     *
     * @param viewModel Picker view model.
     */
    public abstract void bindViewModel(ConfigureViewModel viewModel);

    /**
     * Binds the UI presenter.
     *
     * @param presenter Configure UI.
     */
    public abstract void bindPresenter(BaseConfigureActivity presenter);
}
