/*
 * Holds the root and five child views of one layout for ViewBinding, set once in the constructor
 * with no lookup, and getRoot returns the stored ViewGroup. btnUpgrade, tvMessage and tvTitle must
 * be TextViews, while btnCancel and ivProIcon accept any View.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SimpleRowBinding implements ViewBinding {
  public final ViewGroup rootView;
  public final View btnCancel;
  public final TextView btnUpgrade;
  public final View ivProIcon;
  public final TextView tvMessage;
  public final TextView tvTitle;

  public SimpleRowBinding(ViewGroup rootView, View btnCancel, TextView btnUpgrade, View ivProIcon,
      TextView tvMessage, TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpgrade = btnUpgrade;
    this.ivProIcon = ivProIcon;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
