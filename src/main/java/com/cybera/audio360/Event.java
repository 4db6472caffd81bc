/*
 * Maps native event codes to constants by ordinal position, so the constant order must match the
 * native numbering; swigToEnum rejects any code outside 0 to 2.
 */
package com.cybera.audio360;

/**
 * Events that the native engine delivers to an EventListener, in the order of their native values.
 */
public enum Event {
  PLAY_STATE_CHANGED,
  END_OF_STREAM,
  LOOPED;

  /**
   * Turns a native event value into its constant. A value that no constant holds is an error.
   */
  public static Event swigToEnum(int swigValue) {
    Event[] values = values();
    if (swigValue < 0 || swigValue >= values.length) {
      throw new IllegalArgumentException("No enum " + Event.class + " with value " + swigValue);
    }
    return values[swigValue];
  }
}
