// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.driver.ui.device;

import javax.baja.workbench.mgr.MgrController;

/** The controller of a device manager. */
public class DeviceController
  extends MgrController
{
  public DeviceController(BDeviceManager manager) { super(manager); }
}
