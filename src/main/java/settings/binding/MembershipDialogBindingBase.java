/*
 * Base type of the data binding for the membership purchase dialog layout. It holds the button,
 * card and text views that a subclass passes in, and it reports no observed fields to
 * ViewDataBinding. Instances are created through inflate, and the dialog reference lives in a
 * public field that setPopup assigns.
 */
package settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dalvanex.picturewidget.setting.view.MembershipPurchaseDialog;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.widget.zwh.videowidget.app.R;

public abstract class MembershipDialogBindingBase extends ViewDataBinding {

  public MembershipDialogBindingBase(View view,
        MaterialButton purchaseButton, MaterialCardView monthlyCard, MaterialCardView yearlyCard,
        MaterialCardView lifetimeCard, View dividerView, TextView titleText, TextView priceText,
        TextView descriptionText, TextView subscriptionNote) {
    // The 0 tells ViewDataBinding there are no observed fields, so this layout registers no change
    // listeners.
    super((Object) null, view, 0);
    this.purchaseButton = purchaseButton;
    this.monthlyCard = monthlyCard;
    this.yearlyCard = yearlyCard;
    this.lifetimeCard = lifetimeCard;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.subscriptionNote = subscriptionNote;
  }

  public static final int DEFAULT_FLAGS = 0;

  public final MaterialButton purchaseButton;
  public final MaterialCardView monthlyCard;
  public final MaterialCardView yearlyCard;
  public final MaterialCardView lifetimeCard;
  public final View dividerView;
  public final TextView titleText;
  public final TextView priceText;
  public final TextView descriptionText;
  public final TextView subscriptionNote;

  public MembershipPurchaseDialog dialog;

  /**
   * DataBindingUtil returns the binding generated for dialog_membership_purchase. With
   * attachToRoot true, the inflated view is also added to root.
   */
  public static MembershipDialogBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_membership_purchase, root, attachToRoot);
  }

  /**
   * Only stores the reference. It marks nothing dirty and schedules no rebind.
   */
  public void setPopup(MembershipPurchaseDialog dialog) {
    this.dialog = dialog;
  }
}
