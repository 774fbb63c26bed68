/*
 * Builds one comma-separated bounding-box string: longitude before latitude, minimum corner first.
 */
package com.bramerel.services.utils;

import com.bramerel.services.model.Bbox;

public class BBoxUtils {

  public static String generateBBoxString(Bbox bbox) {
    StringBuffer stringBuffer = new StringBuffer();
    // No spaces are added, so the result reads minLon,minLat,maxLon,maxLat.
    stringBuffer.append(bbox.getMinLon());
    stringBuffer.append(",");
    stringBuffer.append(bbox.getMinLat());
    stringBuffer.append(",");
    stringBuffer.append(bbox.getMaxLon());
    stringBuffer.append(",");
    stringBuffer.append(bbox.getMaxLat());
    return stringBuffer.toString();
  }
}
