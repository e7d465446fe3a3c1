// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.sys;

/** A relative time (duration) in milliseconds. */
public final class BRelTime extends BSimple
{
  private final long millis;
  private BRelTime(long ms) { millis = ms; }
  public static BRelTime make(long ms) { return new BRelTime(ms); }
  public static BRelTime makeSeconds(int s) { return new BRelTime(s * 1000L); }
  public long getMillis() { return millis; }
  public boolean equals(Object o) { return o instanceof BRelTime && ((BRelTime)o).millis == millis; }
  public int hashCode() { return (int)millis; }
  public String toString() { return millis + "ms"; }
}
