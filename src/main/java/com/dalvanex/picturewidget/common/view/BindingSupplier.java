/*
 * Lazily builds the view binding for a TextSelectionView: when invoked, it inflates the
 * text-selection layout with that view's context and attaches the result to the same view as its
 * parent.
 */
package com.dalvanex.picturewidget.common.view;

import android.view.LayoutInflater;

import com.dalvanex.picturewidget.common.databinding.LayoutTextSelectionBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BindingSupplier extends Lambda implements Function0 {

   final TextSelectionView view;

   @Override
   public final LayoutTextSelectionBinding invoke() {
      LayoutInflater from = LayoutInflater.from(view.getContext());
      TextSelectionView view = this.view;
      return LayoutTextSelectionBinding.inflate(from, view, true);
   }

   BindingSupplier(TextSelectionView view) {
      super(0);
      this.view = view;
   }
}
