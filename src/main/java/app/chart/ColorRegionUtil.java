package app.chart;

import java.util.LinkedHashMap;

public final class ColorRegionUtil {
  // Stores colorId under maxValue and hands back nextStart as the key of the following region.
  public static Float putColorRegion(int colorId,
      LinkedHashMap<Float, Integer> colorRegion, Float maxValue, float nextStart) {
    // A repeated maxValue replaces the earlier color but keeps its first position in the map.
    colorRegion.put(maxValue, colorId);
    return nextStart;
  }
}
