// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.ui.device;

import javax.baja.driver.ui.device.BDeviceManager;
import javax.baja.driver.ui.device.DeviceController;

/** The controller of a DDF device manager. */
public class DdfDeviceController
  extends DeviceController
{
  public DdfDeviceController(BDeviceManager manager) { super(manager); }
}
