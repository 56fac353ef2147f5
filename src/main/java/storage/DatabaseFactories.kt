/*
 * Supplies the Koin definitions for the database layer. APP_DATABASE builds the app database from
 * the Koin Android context, so Koin must be started with androidContext. Each DAO definition
 * resolves that database from the same scope and asks it for a DAO, so APP_DATABASE must be
 * registered as well.
 */
package storage

import com.dalvanex.picturewidget.core.database.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import widget.WidgetCache
import widget.WidgetDao
import widget.WidgetDatabase
import widget.WidgetRenderer

/** Koin definitions of the database singletons (ModuleFunction kind 9). */
object DatabaseFactories {
    @JvmField
    val APP_DATABASE: (Scope, ParametersHolder) -> AppDatabase = { scope, _ -> AppDatabase.Companion.getInstance(scope.androidContext()) }

    @JvmField
    val WIDGET_DAO: (Scope, ParametersHolder) -> WidgetDao = { scope, _ -> scope.get<AppDatabase>().widgetFrameDao() as WidgetDao }

    @JvmField
    val WIDGET_RENDERER: (Scope, ParametersHolder) -> WidgetRenderer = { scope, _ -> scope.get<AppDatabase>().widgetFrameDao() }

    @JvmField
    val WIDGET_DATABASE: (Scope, ParametersHolder) -> WidgetDatabase = { scope, _ -> scope.get<AppDatabase>().linkInfoDao() }

    @JvmField
    val WIDGET_CACHE: (Scope, ParametersHolder) -> WidgetCache = { _, _ -> WidgetCache() }
}
