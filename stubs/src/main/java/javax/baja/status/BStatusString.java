// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.status;

import javax.baja.sys.BValue;

public class BStatusString extends BStatusValue
{
  private String value;

  public BStatusString(String value) { super(BStatus.ok); this.value = value; }

  public String getValue() { return value; }

  public BValue newCopy() { BStatusString c = new BStatusString(value); c.setStatus(getStatus()); return c; }
  public String valueToString() { return value; }
}
