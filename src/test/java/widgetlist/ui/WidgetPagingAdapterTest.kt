/*
 * Checks how WidgetPagingAdapter draws a widget's frame. A COLOR frame paints the item layout in
 * the frame's colour and pads it, and a widget without a WidgetDetail is left without padding. The
 * adapter gets its items through PagingData.from under a lifecycle that is already resumed. Two
 * view holders are then created and bound by hand to positions 0 and 1, with no RecyclerView.
 */
package widgetlist.ui

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.paging.PagingData
import com.dalvanex.picturewidget.common.ktx.getDp
import com.video.widget.zwh.videowidget.app.R
import model.AutoPlayInterval
import model.CachedImage
import model.FrameType
import model.RadiusUnit
import model.WidgetDetail
import model.WidgetInfo
import model.WidgetSaveRequest
import model.WidgetType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetPagingAdapterTest {
    private fun widget(id: Int, frame: WidgetDetail?) = WidgetSaveRequest(
        WidgetInfo(id, 0f, 0f, 0f, 0f, 0f, RadiusUnit.LENGTH, 1f, AutoPlayInterval.NONE, WidgetType.NORMAL),
        listOf(CachedImage(null, id, Uri.parse("file:///w$id.png"), 1, 0)), null, frame
    )

    @Test
    fun colourFrameIsDrawnAroundThePictureAndNoFrameLeavesNoPadding() {
        // submitData needs a Lifecycle, and one that is already RESUMED lets the paging data be
        // collected without driving any activity.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val adapter = WidgetPagingAdapter()
        val framed = widget(8, WidgetDetail(8, null, "#FF3366", 4f, FrameType.COLOR))
        adapter.submitData(owner.lifecycle, PagingData.from(listOf(framed, widget(7, null))))
        // idle runs the differ's main-looper work, so both items are in the adapter before
        // binding.
        shadowOf(Looper.getMainLooper()).idle()
        // The parent carries the app theme so that views inflated into it can resolve the theme's
        // attributes.
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App))

        // Position 0 is widget 8, the framed one, and position 1 is widget 7, which has no frame.
        val first = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0) }
        val second = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 1) }

        assertEquals(Color.parseColor("#FF3366"), (first.binding.layout.background as ColorDrawable).color)
        // The expected padding is 10 dp through getDp, not the frame width of 4 stored in the
        // WidgetDetail.
        assertEquals(getDp(10f), first.binding.layout.paddingTop)
        assertEquals(0, second.binding.layout.paddingTop)
    }
}
