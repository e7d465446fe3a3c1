// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.status;

import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BIEnum;
import javax.baja.sys.BValue;

public class BStatusEnum extends BStatusValue implements BIEnum
{
  private BDynamicEnum value;

  public BStatusEnum(BDynamicEnum value) { super(BStatus.ok); this.value = value; }

  public BDynamicEnum getValue() { return value; }
  public BEnum getEnum() { return value; }

  public BValue newCopy() { BStatusEnum c = new BStatusEnum(value); c.setStatus(getStatus()); return c; }
  public String valueToString() { return String.valueOf(value); }
}
