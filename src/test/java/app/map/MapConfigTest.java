package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MapConfigTest {

    /** A map configuration read from Dart's list form gives the same list back. */
    @Test
    public void mapConfigReadsAndWritesTheDartList() {
        List<Object> fromDart = Arrays.asList(2, 7, 0.8, Arrays.asList(10, 20), Arrays.asList(5L, 6L), Arrays.asList(1, 2),
                true, false, null, true, true, false, true, false, null, true, false, true, true, 1);
        MapConfig config = MapConfig.Companion.fromList(fromDart);
        assertEquals(MapType.DARK, config.getMapType());
        assertEquals(new MapPosition(10L, 20L), config.getLogoPosition());
        assertEquals(new CompassOffset(1L, 2L), config.getCompassOffset());
        assertEquals(UserLocationType.FOLLOW_ROTATE, config.getUserLocationType());
        List<Object> back = config.toList();
        assertEquals(Arrays.asList(2, 7, 0.8, Arrays.asList(10L, 20L), Arrays.asList(5L, 6L), Arrays.asList(1L, 2L),
                true, false, null, true, true, false, true, false, null, true, false, true, true, 1), back);
        assertEquals(config, MapConfig.Companion.fromList(back));
        assertEquals(new MapConfig(), MapConfig.Companion.fromList(Arrays.asList(new Object[20])));
    }

    @Test
    public void markerUpdateReadsAndWritesTheDartList() {
        List<Object> fromDart = Arrays.asList(Arrays.asList(39.9, 116.4), 0.5, 90.0, 3, true, Arrays.asList("assets/pin.png"),
                Arrays.asList(0.5, 1.0));
        MarkerUpdateOptions options = MarkerUpdateOptions.Companion.fromList(fromDart);
        assertEquals(new LatLng(39.9, 116.4), options.getPosition());
        assertEquals(Long.valueOf(3), options.getZIndex());
        assertEquals(new MarkerIcon("assets/pin.png"), options.getIcon());
        assertEquals(new Anchor(0.5, 1.0), options.getAnchor());
        assertEquals(Arrays.asList(Arrays.asList(39.9, 116.4), 0.5, 90.0, 3L, true, Arrays.asList("assets/pin.png"),
                Arrays.asList(0.5, 1.0)), options.toList());
        assertEquals(new MarkerUpdateOptions(), MarkerUpdateOptions.Companion.fromList(Arrays.asList(new Object[7])));
    }

    @Test
    public void anUnknownRawValueGivesNoEnum() {
        assertNull(MapType.Companion.fromRaw(3));
    }
}
