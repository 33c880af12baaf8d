package app.common;

import boxes.IntBox;
import tags.Tag;

public final class Slots implements Tag
  {
    /**
     * Set in the static block, so not a compile-time constant; reading it initializes Slots.
     */
    public static final int zero;

    static
      {
        zero = 0x00000000;
        // The instance is not kept; only its construction matters here.
        new IntBox(3);
      }
  }
