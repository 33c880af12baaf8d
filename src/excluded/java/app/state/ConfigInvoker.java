/*
 * Adapts SignalStrengthHeader to a two-argument function, replaying the stored title, subtitle,
 * time, enabled flag and defaults with the composer taken from the first argument; the second
 * argument is not read.
 */
package app.state;

import e1.j;
import e1.o_2;

import app.intent.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfigInvoker implements Function2 {
   public final String title;
   public final String subtitle;
   public final long time;
   public final boolean enabled;
   public final int defaults;

   public ConfigInvoker(String title, String subtitle, long time, boolean enabled, int changed, int defaults) {
      this.title = title;
      this.subtitle = subtitle;
      this.time = time;
      this.enabled = enabled;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      o_2 composer = (o_2) p1;
      // Flags are always j.B(7); defaults is forwarded exactly as stored.
      int flags = j.B(7);
      ComposeHelpers.SignalStrengthHeader(title, subtitle, time, enabled, composer, flags, defaults);
      return Unit.INSTANCE;
   }
}
