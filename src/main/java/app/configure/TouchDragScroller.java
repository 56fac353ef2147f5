package app.configure;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h2_2;

import com.dalvanex.picturewidget.common.R;

public final class TouchDragScroller {

   public static final s3.d_2 timeInterpolator = new s3.d_2(1);
   public static final s3.d_2 distanceInterpolator = new s3.d_2(2);
   public final BaseConfigureActivity owner;
   public int maxDragScroll;


   public TouchDragScroller(BaseConfigureActivity owner) {
      this.owner = owner;
      // -1 means the limit has not been read yet; computeScrollAmount loads it from resources on
      // first use.
      this.maxDragScroll = -1;
   }

   /**
    * Undoes what onChildDraw did: restores the saved elevation, drops the tag and resets
    * translation.
    */
   public static void clearView(h2_2 viewHolder) {
      View itemView = viewHolder.itemView;
      Object tag = itemView.getTag(R.id_2.item_touch_helper_previous_elevation);
      Float previousElevation;
      if(tag instanceof Float) {
         previousElevation = (Float)tag;
      } else {
         previousElevation = null;
      }

      if(previousElevation != null) {
         i3.p0_2.s(itemView, previousElevation.floatValue());
      }

      // Clearing the tag lets the next drag record its starting elevation again.
      itemView.setTag(R.id_2.item_touch_helper_previous_elevation, null);
      itemView.setTranslationX(0.0F);
      itemView.setTranslationY(0.0F);
   }

   public static void onChildDraw(RecyclerView recyclerView, h2_2 viewHolder, float dX, float dY, boolean isCurrentlyActive) {
      View itemView = viewHolder.itemView;
      if(isCurrentlyActive) {
         Object tag = itemView.getTag(R.id_2.item_touch_helper_previous_elevation);
         // Only the first active frame of a drag saves the elevation; later frames would save the
         // already raised value.
         if(tag == null) {
            Float originalElevation = i3.p0_2.i(itemView);
            int childCount = recyclerView.getChildCount();
            float maxElevation = 0.0F;

            for(int i = 0; i < childCount; ++i) {
               View child = recyclerView.getChildAt(i);
               if(child != itemView) {
                  float elevation = i3.p0_2.i(child);
                  if(elevation > maxElevation) {
                     maxElevation = elevation;
                  }
               }
            }

            // The dragged item goes one above its highest sibling so it draws on top, e.g.
            // siblings at 2 and 4 give 5.
            i3.p0_2.s(itemView, maxElevation + 1.0F);
            itemView.setTag(R.id_2.item_touch_helper_previous_elevation, originalElevation);
         }
      }

      itemView.setTranslationX(dX);
      itemView.setTranslationY(dY);
   }

   /**
    * Scales the per-frame limit by how far the view is out of bounds and how long scrolling has
    * run.
    */
   public final int computeScrollAmount(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, long msSinceStartScroll) {
      if(this.maxDragScroll == -1) {
         this.maxDragScroll = recyclerView.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
      }

      int maxScroll = this.maxDragScroll;
      int absOutOfBounds = Math.abs(viewSizeOutOfBounds);
      int direction = (int)Math.signum((float)viewSizeOutOfBounds);
      // The ratio is capped at 1, e.g. 50 px out of a 200 px view gives 0.25.
      float outOfBoundsRatio = Math.min(1.0F, 1.0F * (float)absOutOfBounds / (float)viewSize);
      int cappedScroll = (int)((float)(direction * maxScroll) * distanceInterpolator.getInterpolation(outOfBoundsRatio));
      float timeRatio;
      // Speed ramps up over 2 s, e.g. 500 ms gives 0.25, and anything past 2 s gives full speed.
      if(msSinceStartScroll > 2000L) {
         timeRatio = 1.0F;
      } else {
         timeRatio = (float)msSinceStartScroll / 2000.0F;
      }

      int value = (int)(timeInterpolator.getInterpolation(timeRatio) * (float)cappedScroll);
      // A zero result becomes ±1 so the scroll never stalls; an offset of 0 gives -1.
      if(value != 0) {
         return value;
      } else {
         byte minScroll;
         if(viewSizeOutOfBounds > 0) {
            minScroll = 1;
         } else {
            minScroll = -1;
         }

         return minScroll;
      }
   }
}
