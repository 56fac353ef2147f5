/*
 * Loads pages of a Room query's rows by wrapping its SQL in COUNT and LIMIT/OFFSET selects, with
 * an Int row offset as the page key; subclasses only turn a cursor into values. Every load runs on
 * Room's query executor, registers the invalidation observer once, counts all rows and then reads
 * one window. A change to any watched table calls invalidate(), after which Paging asks for a new
 * source and resumes at getRefreshKey.
 */
package paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/** Pages the rows of a Room query by LIMIT/OFFSET (room-paging's LimitOffsetPagingSource). */
abstract class PagingSourceBase<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val roomDb: RoomDatabase,
    vararg tables: String
) : PagingSource<Int, Value>() {
    private val registered = AtomicBoolean(false)
    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    abstract fun convertRows(cursor: Cursor): List<Value>

    /**
     * Centres the refresh window on the last position seen: anchor 50 with initialLoadSize 60
     * starts at 20, and anchor 10 is clamped to 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> =
        withContext(roomDb.queryExecutor.asCoroutineDispatcher()) {
            // compareAndSet lets only the first load add the observer; the tracker holds it
            // weakly, so the observer field keeps it alive for as long as this source lives.
            if (registered.compareAndSet(false, true)) roomDb.invalidationTracker.addWeakObserver(observer)
            // A limit of -1 makes query bind no LIMIT/OFFSET arguments, so only the source's own
            // arguments fill the count query.
            val count = query("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )", -1, 0) { if (it.moveToFirst()) it.getInt(0) else 0 }
            val key = params.key ?: 0
            // A prepend reads the rows just before key without overlapping them: key 30 with
            // loadSize 20 gives offset 10 and limit 20, and key 15 gives offset 0 and limit 15.
            val offset = if (params is LoadParams.Prepend) maxOf(0, key - params.loadSize) else key
            val limit = if (params is LoadParams.Prepend) minOf(key, params.loadSize) else params.loadSize
            val rows = query("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", limit, offset) { convertRows(it) }
            val next = offset + rows.size
            // Keys are row offsets. prevKey is null once the page starts at row 0, and nextKey is
            // null when the page reaches count: with count 100, offset 80 and 20 rows, next is
            // 100, so there is no next page and itemsAfter is 0.
            LoadResult.Page(rows, if (offset <= 0) null else offset, if (next >= count) null else next, offset, maxOf(0, count - next))
        }

    private fun <T> query(sql: String, limit: Int, offset: Int, read: (Cursor) -> T): T {
        val args = sourceQuery.argCount
        // The source's arguments fill slots 1 to argCount, and LIMIT and OFFSET take the two slots
        // after them, matching the order of the ? marks in the wrapped SQL.
        val query = RoomSQLiteQuery.acquire(sql, args + if (limit < 0) 0 else 2)
        query.copyArgumentsFrom(sourceQuery)
        if (limit >= 0) {
            query.bindLong(args + 1, limit.toLong())
            query.bindLong(args + 2, offset.toLong())
        }
        val cursor = roomDb.query(query, null)
        // read must finish with the cursor before it returns, because the finally block closes the
        // cursor and releases the query.
        try {
            return read(cursor)
        } finally {
            cursor.close()
            query.release()
        }
    }
}
