// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.control;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Action;
import javax.baja.sys.BDouble;
import javax.baja.sys.Property;

/** Numeric writable: emergency (level 1), override (level 8) and fallback (set). */
public class BNumericWritable extends BNumericPoint
{
  /**
   * This stub keeps only in1, in8 and fallback; Niagara writables have in1 through in16 plus
   * fallback.
   */
  public static final Property in1 = newProperty(0, new BStatusNumeric(0.0, BStatus.nullStatus), null);
  public static final Property in8 = newProperty(0, new BStatusNumeric(0.0, BStatus.nullStatus), null);
  public static final Property fallback = newProperty(0, new BStatusNumeric(0.0, BStatus.nullStatus), null);

  public static final Action emergencyOverride = newAction(0, BDouble.make(0.0), null);
  public static final Action emergencyAuto = newAction(0, null);
  public static final Action override = newAction(0, BDouble.make(0.0), null);
  public static final Action auto = newAction(0, null);
  public static final Action set = newAction(0, BDouble.make(0.0), null);

  public void doEmergencyOverride(BDouble v) { command(in1, new BStatusNumeric(v.getDouble())); }
  public void doEmergencyAuto() { command(in1, new BStatusNumeric(0.0, BStatus.nullStatus)); }
  public void doOverride(BDouble v) { command(in8, new BStatusNumeric(v.getDouble())); }
  public void doAuto() { command(in8, new BStatusNumeric(0.0, BStatus.nullStatus)); }
  public void doSet(BDouble v) { command(fallback, new BStatusNumeric(v.getDouble())); }

  /** Hook for points that force their output in the field device. */
  public void doForce(boolean forced, double value) {}
}
