/*
 * Holds a footer's progress indicator, a button and a message text under a linear layout root. The
 * constructor only stores the references, and getRoot returns the root typed as plain View.
 */
package app.binding;

import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a footer with a progress indicator, a button and a message.
 */
public final class ProgressFooterBinding implements ViewBinding {
  public final LinearLayoutCompat root;

  public final LinearProgressIndicator progressIndicator;

  public final MaterialButton retryButton;

  public final MaterialTextView messageText;

  public ProgressFooterBinding(LinearLayoutCompat root,
      LinearProgressIndicator progressIndicator, MaterialButton retryButton,
      MaterialTextView messageText) {
    this.root = root;
    this.progressIndicator = progressIndicator;
    this.retryButton = retryButton;
    this.messageText = messageText;
  }

  /**
   * Returns the root as View; read the root field directly when LinearLayoutCompat methods are
   * needed.
   */
  @Override
  public View getRoot() {
    return root;
  }
}
