/*
 * Pushes each animation frame's value onto one of several targets, picked by the integer kind
 * given at construction. The target is stored as Any and cast on every update, so kind and target
 * type must match. Kinds 1 and 2 expect an Int-producing animator (alpha, colour), the rest a
 * Float one; otherwise the animatedValue cast fails.
 */
package app.listeners

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import app.drawables.DrawableHolder
import app.fading.AlphaDrawableHolder
import app.widgets.AlphaAnimatedTarget
import com.giphy.sdk.ui.views.VideoBufferingIndicator

class AnimatorUpdateHandler(val kind: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val view = target as AnimatedView
                view.animatedAlpha = animation.animatedValue as Float

                // Only the area given by dirtyRect is invalidated, so the new alpha is redrawn
                // just there.
                view.invalidate(view.dirtyRect)
            }

            1 -> {
                val view = target as DrawableHolder
                (view.drawable as Drawable).alpha = animation.animatedValue as Int
            }

            2 -> {
                val view = target as VideoBufferingIndicator
                view.setBackgroundColor(animation.animatedValue as Int)
            }

            3 -> {
                val view = target as AlphaDrawableHolder
                val newAlpha = animation.animatedValue as Float
                // Drawable alpha runs 0..255, so a fraction of 0.5 gives 127.5, truncated by toInt
                // to 127; currentAlpha keeps the unscaled fraction.
                view.drawable.alpha = (255f * newAlpha).toInt()
                view.currentAlpha = newAlpha
            }

            else -> {
                val target = target as AlphaAnimatedTarget
                val alpha = animation.animatedValue as Float
                target.view.alpha = alpha
            }
        }
    }
}
