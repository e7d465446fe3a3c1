// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.control;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.Property;

/** Boolean writable: emergency (level 1), override (level 8) and fallback (set). */
public class BBooleanWritable extends BBooleanPoint
{
  /**
   * This stub keeps only in1, in8 and fallback; Niagara writables have in1 through in16 plus
   * fallback.
   */
  public static final Property in1 = newProperty(0, new BStatusBoolean(false, BStatus.nullStatus), null);
  public static final Property in8 = newProperty(0, new BStatusBoolean(false, BStatus.nullStatus), null);
  public static final Property fallback = newProperty(0, new BStatusBoolean(false, BStatus.nullStatus), null);

  public static final Action emergencyOverride = newAction(0, BBoolean.FALSE, null);
  public static final Action emergencyAuto = newAction(0, null);
  public static final Action override = newAction(0, BBoolean.FALSE, null);
  public static final Action auto = newAction(0, null);
  public static final Action set = newAction(0, BBoolean.FALSE, null);

  public void doEmergencyOverride(BBoolean v) { command(in1, new BStatusBoolean(v.getBoolean())); }
  public void doEmergencyAuto() { command(in1, new BStatusBoolean(false, BStatus.nullStatus)); }
  public void doOverride(BBoolean v) { command(in8, new BStatusBoolean(v.getBoolean())); }
  public void doAuto() { command(in8, new BStatusBoolean(false, BStatus.nullStatus)); }
  public void doSet(BBoolean v) { command(fallback, new BStatusBoolean(v.getBoolean())); }

  /** Hook for points that force their output in the field device. */
  public void doForce(boolean forced, boolean value) {}
}
