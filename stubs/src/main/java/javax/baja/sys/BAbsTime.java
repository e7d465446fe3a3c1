// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.sys;

import java.text.SimpleDateFormat;
import java.util.Date;

/** An absolute time. */
public final class BAbsTime extends BSimple
{
  public static final BAbsTime NULL = new BAbsTime(0);
  private final long millis;
  private BAbsTime(long ms) { millis = ms; }
  public static BAbsTime make() { return new BAbsTime(System.currentTimeMillis()); }
  public long getMillis() { return millis; }
  public boolean equals(Object o) { return o instanceof BAbsTime && ((BAbsTime)o).millis == millis; }
  public int hashCode() { return (int)millis; }
  public String toString() { return millis == 0 ? "null" : new SimpleDateFormat("dd-MMM-yy HH:mm:ss.SSS").format(new Date(millis)); }
}
