/*
 * Binds the membership purchase dialog's layout. The public constructor finds the nine views by
 * id, passes them to the base class and tags the root with this binding. The only variable it
 * accepts is the dialog, which it stores. With no expressions to evaluate, the binding lifecycle
 * methods do nothing.
 */
package settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dalvanex.picturewidget.common.BR;
import com.dalvanex.picturewidget.setting.view.MembershipPurchaseDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.video.widget.zwh.videowidget.app.R;

/**
 * Binding of dialog_membership_purchase. The layout has no binding expressions: its views are
 * found by id and the dialog variable is only stored.
 */
public final class MembershipPurchaseBinding extends MembershipDialogBindingBase {
  /**
   * Maps each view id to its slot in the array that mapBindings fills; the slot numbers must match
   * the casts in the private constructor.
   */
  private static final SparseIntArray VIEW_ID_INDEXES = new SparseIntArray();

  static {
    VIEW_ID_INDEXES.put(R.id.btn_purchase, 1);
    VIEW_ID_INDEXES.put(R.id.card_monthly, 2);
    VIEW_ID_INDEXES.put(R.id.card_yearly, 3);
    VIEW_ID_INDEXES.put(R.id.card_lifetime, 4);
    VIEW_ID_INDEXES.put(R.id.divider, 5);
    VIEW_ID_INDEXES.put(R.id.tv_monthly_price, 6);
    VIEW_ID_INDEXES.put(R.id.tv_yearly_price, 7);
    VIEW_ID_INDEXES.put(R.id.tv_lifetime_price, 8);
    VIEW_ID_INDEXES.put(R.id.tv_subscription_note, 9);
  }

  public MembershipPurchaseBinding(View root) {
    // Ten slots cover index 0 and the nine mapped views; a view whose id is missing from the
    // layout leaves its slot null.
    this(root, mapBindings(null, root, 10, null, VIEW_ID_INDEXES));
  }

  private MembershipPurchaseBinding(View root, Object[] bindings) {
    super(root, (MaterialButton) bindings[1], (MaterialCardView) bindings[2], (MaterialCardView) bindings[3],
        (MaterialCardView) bindings[4], (View) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
        (TextView) bindings[8], (TextView) bindings[9]);
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other id returns false, which tells the caller the layout has no such variable; a value
    // that is not a MembershipPurchaseDialog fails the cast.
    if (variableId == BR.dialog) {
      setPopup((MembershipPurchaseDialog) variable);
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
