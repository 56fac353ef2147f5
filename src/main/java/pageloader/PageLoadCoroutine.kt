/*
 * Adds a suspending PageLoader extension that returns the result of source.load for the request.
 */
package pageloader

import paging.PageRequest

suspend fun PageLoader.pageLoad(request: PageRequest) = source.load(request)
