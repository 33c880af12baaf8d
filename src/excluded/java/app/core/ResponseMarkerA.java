package app.core;

/**
 * Marker interface that adds no members beyond those of BaseMarker.
 */
public interface ResponseMarkerA extends BaseMarker {
}
