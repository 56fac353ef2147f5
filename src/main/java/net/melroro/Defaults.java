/*
 * Holds one DefaultLogger, created when the interface is initialised, as the implicitly static
 * final constant DEFAULT_LOGGER.
 */
package net.melroro;

import logging.DefaultLogger;

public interface Defaults {
    DefaultLogger DEFAULT_LOGGER = new DefaultLogger();
}
