// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.control;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.Property;

public class BBooleanPoint extends BControlPoint
{
  public static final Property out = newProperty(0, new BStatusBoolean(false, BStatus.nullStatus), null);

  public BStatusBoolean getOut() { return (BStatusBoolean)get(out); }
}
