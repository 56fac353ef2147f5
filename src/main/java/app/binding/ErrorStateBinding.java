/*
 * Holds the views of one of three layouts behind the ViewBinding interface, with layoutType
 * telling callers which layout filled the shared firstView, secondView and thirdView slots. bind
 * and bindSoundGif find required children by id and build an instance from a ConstraintLayout
 * root. The four-argument constructor builds the third kind from a card root it is given directly.
 * getRoot returns whichever root was stored.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.video.widget.zwh.videowidget.app.R;

public final class ErrorStateBinding implements androidx.viewbinding.ViewBinding {
  // Which of the three layouts the views belong to (0, 1 or 2)
  public final int layoutType;
  public final ViewGroup rootView;
  public final View firstView;
  public final View secondView;
  public final View thirdView;

  public ErrorStateBinding(ViewGroup rootView, View firstView, View secondView, View thirdView,
      int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  /**
   * Requires errorMessage, loadingAnimation and retryButton, checked in that order. They fill
   * firstView, secondView and thirdView, the root is cast to ConstraintLayout, and layoutType is
   * 0.
   */
  public static ErrorStateBinding bind(View rootView) {
    int id;
    // Each step writes id before its lookup, so breaking out leaves id on the first missing child.
    // getResourceName then turns that id into the resource name used in the NullPointerException
    // message.
    missingId: {
      id = R.id.errorMessage;
      TextView errorMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      View loadingAnimation = (View) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new ErrorStateBinding((ConstraintLayout) rootView, errorMessage, loadingAnimation,
          retryButton, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Fills firstView with gifView, secondView with the root layout itself and thirdView with
   * soundIcon, and sets layoutType to 1. The root cast runs only after gifView is found, so a root
   * of the wrong type throws ClassCastException only once gifView exists.
   */
  public static ErrorStateBinding bindSoundGif(View rootView) {
    int id;
    missingId: {
      id = R.id.gifView;
      View gifView = (View) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.soundIcon;
      ImageView soundIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (soundIcon == null) {
        break missingId;
      }

      return new ErrorStateBinding(rootLayout, gifView, rootLayout, soundIcon, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Always sets layoutType to 2, and the button goes into secondView between the two text views.
   */
  public ErrorStateBinding(MaterialCardView rootView, MaterialButton button, TextView firstView,
      TextView thirdView) {
    layoutType = 2;
    this.rootView = rootView;
    secondView = button;
    this.firstView = firstView;
    this.thirdView = thirdView;
  }

  @Override
  public ViewGroup getRoot() {
    return rootView;
  }
}
