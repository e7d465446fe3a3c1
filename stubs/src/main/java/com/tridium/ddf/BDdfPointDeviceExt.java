// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf;

import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.util.BFolder;

/** The points extension of a driver framework device. */
public abstract class BDdfPointDeviceExt extends BPointDeviceExt
{
  public abstract BFolder getDiscoveryFolder();
}
