/*
 * Extends IndexedList without adding any members.
 */
package app.core;

public interface SettingsMarker extends IndexedList {
}
