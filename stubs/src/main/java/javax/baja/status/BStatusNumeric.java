// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.status;

import javax.baja.sys.BINumeric;
import javax.baja.sys.BValue;

public class BStatusNumeric extends BStatusValue implements BINumeric
{
  private double value;

  public BStatusNumeric() { this(0.0, BStatus.ok); }
  public BStatusNumeric(double value) { this(value, BStatus.ok); }
  public BStatusNumeric(double value, BStatus status) { super(status); this.value = value; }

  public double getValue() { return value; }
  /**
   * Plain field write: unlike Niagara's value property, it fires no change event.
   */
  public void setValue(double value) { this.value = value; }
  public double getNumeric() { return value; }

  public BValue newCopy() { return new BStatusNumeric(value, getStatus()); }
  public String valueToString() { return String.valueOf(value); }
}
