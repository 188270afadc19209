package unnamed;

import org.slf4j.Marker;

public interface MarkerRegistry {

    Marker getMarker(String name);

    boolean hasMarker(String name);

    Marker createMarker(String name);

    boolean isMarkerEnabled(String name);
}
