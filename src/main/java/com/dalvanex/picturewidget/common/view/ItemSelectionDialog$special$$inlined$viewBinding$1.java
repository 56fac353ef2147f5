/*
 * Supplies the initializer for ItemSelectionDialog's binding Lazy. On first access it inflates
 * DialogItemSelectionBinding with the dialog's own LayoutInflater, so the dialog's theme applies.
 */
package com.dalvanex.picturewidget.common.view;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalvanex.picturewidget.common.databinding.DialogItemSelectionBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemSelectionDialog$special$$inlined$viewBinding$1 extends Lambda<ViewBinding> implements Function0<ViewBinding> {
    final BottomSheetDialog bottomSheetDialog;

    public ItemSelectionDialog$special$$inlined$viewBinding$1(BottomSheetDialog dialog) {
        super(0);
        this.bottomSheetDialog = dialog;
    }

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = this.bottomSheetDialog.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        // Inflates without a parent, because the dialog passes the resulting root to
        // setContentView.
        return DialogItemSelectionBinding.inflate(layoutInflater);
    }
}
