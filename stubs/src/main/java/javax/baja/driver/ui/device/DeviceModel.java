// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.driver.ui.device;

import javax.baja.workbench.mgr.MgrModel;

/** The model of a device manager. */
public class DeviceModel
  extends MgrModel
{
  public DeviceModel(BDeviceManager manager) { super(manager); }
}
