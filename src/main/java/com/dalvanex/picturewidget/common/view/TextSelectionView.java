/*
 * A card view that shows a title, a content line and an optional icon. The values are read from
 * XML attributes at construction and pushed into a layout inflated into the card. The binding is
 * created on first use through BindingSupplier, and the constructor triggers this through
 * initView, so the children exist once construction ends. Setters update both the stored string
 * and the TextView, while getters read the TextView text back rather than the fields.
 */
package com.dalvanex.picturewidget.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.dalvanex.picturewidget.common.R;
import com.dalvanex.picturewidget.common.databinding.LayoutTextSelectionBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class TextSelectionView extends MaterialCardView {

   /**
    * NONE mode skips locking, so the first access must happen on a single thread; here that is the
    * constructor's.
    */
   private final Lazy bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingSupplier(this));

   private String title;
   private String content;
   private Drawable icon;

   public TextSelectionView(Context context) {
      this(context, null);
   }

   public TextSelectionView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public TextSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.TextSelectionView);
      this.title = styledAttrs.getString(R.styleable.TextSelectionView_textSelectionTitle);
      this.content = styledAttrs.getString(R.styleable.TextSelectionView_textSelectionContent);
      this.icon = styledAttrs.getDrawable(R.styleable.TextSelectionView_textSelectionIcon);
      // The TypedArray is recycled before initView, which only uses the values already copied into
      // fields.
      styledAttrs.recycle();
      initView();
   }

   private final LayoutTextSelectionBinding getBinding() {
      return (LayoutTextSelectionBinding) bindingLazy.getValue();
   }

   private final void initView() {
      getBinding().tvTitle.setText(title);
      getBinding().tvContent.setText(content);

      View view = getBinding().ivIcon;
      // Without an icon the image view is GONE, so it takes no space in the card.
      view.setVisibility(icon != null ? View.VISIBLE : View.GONE);
      getBinding().ivIcon.setImageDrawable(icon);
   }

   public final CharSequence getContent() {
      return getBinding().tvContent.getText();
   }

   public final CharSequence getTitle() {
      return getBinding().tvTitle.getText();
   }

   public final void setContent(String value) {
      content = value;
      getBinding().tvContent.setText(value);
   }

   public final void setTitle(String value) {
      title = value;
      getBinding().tvTitle.setText(value);
   }
}
