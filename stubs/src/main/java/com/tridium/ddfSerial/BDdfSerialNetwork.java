// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddfSerial;

import com.tridium.ddf.BDdfNetwork;
import javax.baja.serial.BSerialHelper;
import javax.baja.sys.Property;

/** A driver framework network on a serial line. */
public class BDdfSerialNetwork extends BDdfNetwork
{
  public static final Property serialPortConfig = newProperty(0, new BSerialHelper(), null);

  public BSerialHelper getSerialPortConfig() { return (BSerialHelper)get(serialPortConfig); }
}
