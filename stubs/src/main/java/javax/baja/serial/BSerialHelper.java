// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.serial;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;

/**
 * Serial port settings of a network. The stand-in's port name is host:port of a
 * TCP endpoint on this machine that stands in for the serial line.
 */
public class BSerialHelper extends BStruct
{
  public static final Property portName = newProperty(0, "", null);

  public String getPortName() { return getString(portName); }
}
