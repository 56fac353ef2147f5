/*
 * Binds a layout with a ConstraintLayout root by id lookup. bind checks five child ids in turn
 * and, when all are present, keeps four of them with the root in final fields. The constructor
 * just stores what it is given, so it can also wrap views obtained some other way.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.giphy.sdk.ui.views.GifView;
import com.video.widget.zwh.videowidget.app.R;

public final class MoreByYouBinding implements e7.a_2 {
  public final ConstraintLayout rootLayout;
  public final View dynamicTextView;
  public final GifView gifView;
  public final ImageView loader;
  public final LinearLayout moreByYouBack;

  public MoreByYouBinding(ConstraintLayout rootLayout, View dynamicTextView, GifView gifView,
      ImageView loader, LinearLayout moreByYouBack) {
    this.rootLayout = rootLayout;
    this.dynamicTextView = dynamicTextView;
    this.gifView = gifView;
    this.loader = loader;
    this.moreByYouBack = moreByYouBack;
  }

  /**
   * Lookup order is dynamicTextView, gifView, loader, moreByYouBack, then moreByYouText. id always
   * holds the id being checked, so the first null result breaks out and the exception names that
   * id's resource.
   */
  public static MoreByYouBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dynamicTextView;
      // dynamicTextView is kept as a plain View, so any view type under that id is accepted. The
      // other results are cast and throw ClassCastException on a type mismatch.
      View dynamicTextView = lk.h_2.D(rootView, id);
      if (dynamicTextView == null) {
        break missingId;
      }

      id = R.id.gifView;
      GifView gifView = (GifView) lk.h_2.D(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.loader;
      ImageView loader = (ImageView) lk.h_2.D(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.moreByYouBack;
      LinearLayout moreByYouBack = (LinearLayout) lk.h_2.D(rootView, id);
      if (moreByYouBack == null) {
        break missingId;
      }

      id = R.id.moreByYouText;
      TextView moreByYouText = (TextView) lk.h_2.D(rootView, id);
      if (moreByYouText == null) {
        break missingId;
      }

      // The root is cast last, after every child check has passed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      return new MoreByYouBinding(rootLayout, dynamicTextView, gifView, loader, moreByYouBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
