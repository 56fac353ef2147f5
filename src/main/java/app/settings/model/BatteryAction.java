/*
 * A single-value enum naming the request to exempt the app from battery optimisation.
 */
package app.settings.model;

/**
 * What the battery tip's button asks for.
 */
public enum BatteryAction {
    IGNORE_BATTERY_OPTIMIZATIONS
}
