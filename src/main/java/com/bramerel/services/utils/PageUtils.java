/*
 * Counts the pages needed to hold a total at a given page capacity, rounding any partial page up.
 */
package com.bramerel.services.utils;

public class PageUtils {

  public static int calculateTotalPages(int total, int pageCapacity) {
    int size = total / pageCapacity;
    int leftOver = total % pageCapacity;
    if (size == 0 && leftOver != 0) {
      return 1;
    } else if (size == 0) {
      return size;
    }
    // For example, a total of 25 with capacity 10 gives 2 full pages plus 5 left over, so 3.
    return leftOver == 0 ? size : size + 1;
  }
}
