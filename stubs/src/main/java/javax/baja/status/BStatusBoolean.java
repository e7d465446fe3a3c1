// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.status;

import javax.baja.sys.BIBoolean;
import javax.baja.sys.BValue;

public class BStatusBoolean extends BStatusValue implements BIBoolean
{
  private boolean value;

  public BStatusBoolean() { this(false, BStatus.ok); }
  public BStatusBoolean(boolean value) { this(value, BStatus.ok); }
  public BStatusBoolean(boolean value, BStatus status) { super(status); this.value = value; }

  public boolean getValue() { return value; }
  /**
   * Plain field write: unlike Niagara's value property, it fires no change event.
   */
  public void setValue(boolean value) { this.value = value; }
  public boolean getBoolean() { return value; }

  public BValue newCopy() { return new BStatusBoolean(value, getStatus()); }
  public String valueToString() { return String.valueOf(value); }
}
