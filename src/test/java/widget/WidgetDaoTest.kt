/*
 * Tests WidgetDao on a fresh in-memory Room AppDatabase built for each test and closed after it. A
 * WidgetSaveRequest bundles a widget_info row with its images, link and frame. saveWidget writes
 * it together with a list of images to remove, findByAppWidgetId reads it back, and deleteWidget
 * removes it. The second test loads a page through WidgetCursorMapper over a raw query, ordered by
 * creation time.
 */
package widget

import android.app.Application
import android.net.Uri
import androidx.paging.PagingSource
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import com.dalvanex.picturewidget.core.database.AppDatabase
import kotlinx.coroutines.runBlocking
import model.AutoPlayInterval
import model.CachedImage
import model.FrameType
import model.LinkInfo
import model.LinkType
import model.RadiusUnit
import model.WidgetDetail
import model.WidgetInfo
import model.WidgetSaveRequest
import model.WidgetType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetDaoTest {
    private lateinit var db: AppDatabase
    private lateinit var dao: WidgetDao

    @Before
    fun setUp() {
        // The raw db.query at the end runs on the test thread, which Robolectric treats as the
        // main thread, and Room refuses main-thread queries unless they are allowed.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        dao = db.widgetFrameDao() as WidgetDao
    }

    @After
    fun tearDown() = db.close()

    /**
     * Image ids are 1 + 10·id and 2 + 10·id, so widget 7 owns images 71 and 72 and no two widgets
     * share an image key.
     */
    private fun request(id: Int, time: Long) = WidgetSaveRequest(
        WidgetInfo(id, 1f, 2f, 3f, 4f, 8f, RadiusUnit.LENGTH, 0.5f, AutoPlayInterval.SECONDS_5, WidgetType.NORMAL, createTime = time),
        listOf(CachedImage(1 + id * 10, id, Uri.parse("file:///a.png"), time, 0), CachedImage(2 + id * 10, id, Uri.parse("file:///b.png"), time, 1)),
        LinkInfo(id, LinkType.OPEN_URL, "t", "d", "https://example.com"),
        WidgetDetail(id, null, "#ff0000", 2f, FrameType.COLOR)
    )

    @Test
    fun savedWidgetReadsBackAndDeletes() = runBlocking<Unit> {
        val saved = request(7, 100)
        dao.saveWidget(saved, emptyList<CachedImage>())
        assertEquals(saved, dao.findByAppWidgetId(7))
        // The second argument lists images to drop: keeping image 71 and dropping 72 leaves one
        // image.
        dao.saveWidget(saved.copy(images = saved.images.take(1)), saved.images.drop(1))
        assertEquals(1, dao.findByAppWidgetId(7)!!.images.size)
        dao.deleteWidget(7)
        assertNull(dao.findByAppWidgetId(7))
        // A single query sums the row counts of the three child tables, so any image, link or
        // frame row left behind by deleteWidget makes it nonzero.
        db.query("select (select count(*) from widget_image) + (select count(*) from link_info) + (select count(*) from widget_frame)", null)
            .use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
    }

    @Test
    fun pagingSourceListsNewestFirst() = runBlocking<Unit> {
        dao.saveWidget(request(1, 100), emptyList<CachedImage>())
        dao.saveWidget(request(2, 200), emptyList<CachedImage>())
        // Sorting by createTime descending puts widget 2 (time 200) before widget 1 (time 100).
        val query = RoomSQLiteQuery.acquire("select * from widget_info order by createTime desc", 0)
        val source = WidgetCursorMapper(dao, query, dao.database, "widget_image", "link_info", "widget_frame", "widget_info")
        // A Refresh with a null key and a load size of 10 loads the first page, which here holds
        // both widgets.
        val page = source.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(2, 1), page.data.map { it.info.widgetId })
        // The whole request must compare equal, so the mapper has to rebuild the images, link and
        // frame as well as the info row.
        assertEquals(request(2, 200), page.data[0])
    }
}
