/*
 * Enumerates the cases of a time offset: UTC offset, time zone, or unset.
 */
package timeoffset;

public enum TimeOffsetCase {
  UTC_OFFSET,
  TIME_ZONE,
  TIMEOFFSET_NOT_SET;

  private TimeOffsetCase() {
  }
}
