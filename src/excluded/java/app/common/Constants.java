/*
 * Holds one shared IntBox constant, built from 2 at class load.
 */
package app.common;

import boxes.IntBox;

public final class Constants
  {
    public static final IntBox two = new IntBox(2);
  }
