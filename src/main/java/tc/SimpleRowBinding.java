package tc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one row layout. The constructor only stores its arguments and checks none of
 * them for null.
 */
public final class SimpleRowBinding implements ViewBinding {
  public final ViewGroup rootView;
  public final View itemView;
  public final TextView titleView;
  public final View dividerView;
  public final TextView subtitleView;
  public final TextView actionView;

  public SimpleRowBinding(ViewGroup rootView, View itemView, TextView titleView, View dividerView,
      TextView subtitleView, TextView actionView) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.titleView = titleView;
    this.dividerView = dividerView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
