/*
 * Static one-line wrappers, each forwarding its arguments to a single java.time or Android
 * platform call: date formatting, UTC conversion, a StrictMode check, receiver registration, view
 * focus and job constraints. Callers go through these methods instead of calling the platform
 * methods inline.
 */
package app.compat;

import android.app.job.JobInfo;
import android.content.Context;
import android.content.IntentFilter;
import android.os.StrictMode;
import android.view.View;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import billing.c0_2;

public abstract class ApiCompat {
   /**
    * Renders only the date part in ISO form, year-month-day joined by dashes; the time of day is
    * dropped.
    */
   public static String formatIsoLocalDate(LocalDateTime time) {
      String formatted = time.format(DateTimeFormatter.ISO_LOCAL_DATE);
      return formatted;
   }

   public static OffsetDateTime atUtcOffset(Instant instant) {
      OffsetDateTime offsetTime = instant.atOffset(ZoneOffset.UTC);
      return offsetTime;
   }

   public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
      builder.detectUnbufferedIo();
   }

   /**
    * Unlike registerReceiver below, this passes a fixed permission string, so only broadcasters
    * holding that permission reach the receiver; the null scheduler means delivery on the main
    * thread.
    */
   public static void registerBillingReceiver(Context context, c0_2 receiver, IntentFilter filter, int flags) {
      context.registerReceiver(receiver, filter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
   }

   public static void setFocusable(int focusable, View view) {
      view.setFocusable(focusable);
   }

   public static void setRequiresStorageNotLow(JobInfo.Builder builder, boolean required) {
      builder.setRequiresStorageNotLow(required);
   }

   public static void setRequiresBatteryNotLow(JobInfo.Builder builder, boolean required) {
      builder.setRequiresBatteryNotLow(required);
   }

   public static void registerReceiver(Context context, c0_2 receiver, IntentFilter filter, int flags) {
      context.registerReceiver(receiver, filter, flags);
   }
}
