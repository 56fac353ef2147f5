/*
 * Gathers a text input, its surrounding input layout and a toolbar under a constraint layout root.
 * The constructor only stores the given views, so they must already be inflated and found by the
 * caller.
 */
package app.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a form with a text input and a toolbar.
 */
public final class InputFormBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextInputEditText editText;

  public final TextInputLayout inputLayout;

  public final Toolbar toolbar;

  public InputFormBinding(ConstraintLayout root, TextInputEditText editText,
      TextInputLayout inputLayout, Toolbar toolbar) {
    this.root = root;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the exact ConstraintLayout type, so callers need no cast for layout-specific calls on
   * the root.
   */
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

}
