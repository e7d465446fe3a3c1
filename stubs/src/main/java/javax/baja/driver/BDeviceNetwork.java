// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.driver;

import java.util.ArrayList;
import java.util.List;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BFolder;

/** A driver network: its devices, directly or in device folders. */
public class BDeviceNetwork extends BComponent
{
  public static final Property enabled = newProperty(0, true, null);

  public boolean getEnabled() { return getBoolean(enabled); }
  public void setEnabled(boolean v) { setBoolean(enabled, v, null); }

  public BDevice[] getDevices()
  {
    List<BDevice> list = new ArrayList<BDevice>();
    collect(this, list);
    return list.toArray(new BDevice[list.size()]);
  }

  private static void collect(BComponent c, List<BDevice> list)
  {
    for (BComponent child : c.getChildComponents())
    {
      if (child instanceof BDevice) list.add((BDevice)child);
      else if (child instanceof BFolder) collect(child, list);
    }
  }

  public Type getDeviceType() { return BDevice.TYPE; }
  public Type getDeviceFolderType() { return BFolder.TYPE; }

  public static final Type TYPE = Sys.loadType(BDeviceNetwork.class);
}
