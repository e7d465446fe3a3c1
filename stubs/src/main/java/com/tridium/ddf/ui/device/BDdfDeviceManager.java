// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.ui.device;

import javax.baja.driver.ui.device.BDeviceManager;
import javax.baja.driver.ui.device.DeviceModel;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrModel;

/** The device manager of a DDF network; its agents (such as an import) act on the network. */
public class BDdfDeviceManager
  extends BDeviceManager
{
  protected MgrModel makeModel() { return new DeviceModel(this); }
  protected MgrController makeController() { return new DdfDeviceController(this); }
}
