// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.driver;

import javax.baja.sys.BComponent;

/** An extension of a device (points, ...). */
public class BDeviceExt extends BComponent
{
}
