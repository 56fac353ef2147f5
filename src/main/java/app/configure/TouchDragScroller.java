/*
 * Drag-and-drop support for the configure screen's photo strip through ItemTouchHelper: photos are
 * dragged sideways to reorder the view model's image list, and swiping does nothing. The static
 * clearView and onChildDraw lift the dragged view above its siblings while it is held, then
 * restore its elevation and position, sharing state through the previous-elevation view tag.
 * computeScrollAmount sets how fast the list scrolls when a drag reaches its edge.
 */
package app.configure;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import com.dalvanex.picturewidget.common.R;

public final class TouchDragScroller extends ItemTouchHelper.Callback {

   /**
    * Fifth power of t, so auto-scroll speed grows slowly at first; halfway through the two-second
    * ramp it is only 0.03125 of full.
    */
   public static final android.view.animation.Interpolator timeInterpolator = t -> t * t * t * t * t;
   /**
    * Eases out as 1 - (1 - t)^5, so an item half its size past the edge already gets 0.96875 of
    * the distance-based speed.
    */
   public static final android.view.animation.Interpolator distanceInterpolator = t -> (t - 1.0F) * (t - 1.0F) * (t - 1.0F) * (t - 1.0F) * (t - 1.0F) + 1.0F;
   public final BaseConfigureActivity owner;
   /**
    * Stays -1 until computeScrollAmount first reads the per-frame cap from resources; the value is
    * cached after that.
    */
   public int maxDragScroll;


   public TouchDragScroller(BaseConfigureActivity owner) {
      this.owner = owner;
      this.maxDragScroll = -1;
   }

   /** Photos move sideways in the strip; the add tile after them does not move. */
   @Override
   public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      List images = (List) owner.getViewModel().getImages().getValue();
      // A null image list makes nothing draggable, and positions at or past its size get no
      // movement flags.
      boolean isPhoto = images != null && viewHolder.getAbsoluteAdapterPosition() < images.size();
      return makeMovementFlags(isPhoto ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0, 0);
   }

   /** Swaps the two photos in the view model's list, which republishes it. */
   @Override
   public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
      List images = (List) owner.getViewModel().getImages().getValue();
      int fromPosition = from.getAbsoluteAdapterPosition();
      int toPosition = to.getAbsoluteAdapterPosition();
      // Refuses a move whose start or end lies past the photos, so a photo cannot trade places
      // with the tile after them.
      if (images == null || fromPosition >= images.size() || toPosition >= images.size()) {
         return false;
      }
      Collections.swap(images, fromPosition, toPosition);
      owner.getViewModel().getImages().setValue(images);
      return true;
   }

   @Override
   public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
   }

   /**
    * Restores the elevation that onChildDraw saved in the tag, then clears the tag so the next
    * drag saves a fresh value, and resets the translation.
    */
   public static void clearView(RecyclerView.ViewHolder viewHolder) {
      View itemView = viewHolder.itemView;
      Object tag = itemView.getTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation);
      Float previousElevation;
      if(tag instanceof Float) {
         previousElevation = (Float)tag;
      } else {
         previousElevation = null;
      }

      if(previousElevation != null) {
         ViewCompat.setElevation(itemView, previousElevation.floatValue());
      }

      itemView.setTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation, null);
      itemView.setTranslationX(0.0F);
      itemView.setTranslationY(0.0F);
   }

   public static void onChildDraw(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
      View itemView = viewHolder.itemView;
      if(isCurrentlyActive) {
         Object tag = itemView.getTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation);
         // Only the first active frame saves the original elevation, since later frames find the
         // tag set. The view is raised one above its highest sibling, so siblings at 0, 2 and 4
         // put it at 5.
         if(tag == null) {
            Float originalElevation = ViewCompat.getElevation(itemView);
            int childCount = recyclerView.getChildCount();
            float maxElevation = 0.0F;

            for(int i = 0; i < childCount; ++i) {
               View child = recyclerView.getChildAt(i);
               if(child != itemView) {
                  float elevation = ViewCompat.getElevation(child);
                  if(elevation > maxElevation) {
                     maxElevation = elevation;
                  }
               }
            }

            ViewCompat.setElevation(itemView, maxElevation + 1.0F);
            itemView.setTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation, originalElevation);
         }
      }

      itemView.setTranslationX(dX);
      itemView.setTranslationY(dY);
   }

   public final int computeScrollAmount(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, long msSinceStartScroll) {
      if(this.maxDragScroll == -1) {
         this.maxDragScroll = recyclerView.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
      }

      int maxScroll = this.maxDragScroll;
      int absOutOfBounds = Math.abs(viewSizeOutOfBounds);
      int direction = (int)Math.signum((float)viewSizeOutOfBounds);
      // Worked example with a cap of 20 px: viewSize 100 and 50 out of bounds give a ratio of 0.5,
      // a distance factor of 0.96875 and a cappedScroll of 19. After 1000 ms the time factor of
      // 0.03125 makes 0.59, which the cast turns into 0.
      float outOfBoundsRatio = Math.min(1.0F, 1.0F * (float)absOutOfBounds / (float)viewSize);
      int cappedScroll = (int)((float)(direction * maxScroll) * distanceInterpolator.getInterpolation(outOfBoundsRatio));
      float timeRatio;
      if(msSinceStartScroll > 2000L) {
         timeRatio = 1.0F;
      } else {
         timeRatio = (float)msSinceStartScroll / 2000.0F;
      }

      int value = (int)(timeInterpolator.getInterpolation(timeRatio) * (float)cappedScroll);
      // A zero result becomes 1 or -1 so the list always moves; the example above yields 1, and
      // zero out of bounds yields -1.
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
