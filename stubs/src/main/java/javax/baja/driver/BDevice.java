// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.driver;

import java.util.ArrayList;
import java.util.List;
import javax.baja.status.BStatus;
import javax.baja.sys.Action;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A device of a driver network: status, health, device extensions, ping. */
public class BDevice extends BComponent
{
  public static final Property status = newProperty(0, BStatus.ok, null);
  public static final Property health = newProperty(0, new BHealth(), null);
  public static final Action ping = newAction(0, null);

  public BStatus getStatus() { return (BStatus)get(status); }
  public BHealth getHealth() { return (BHealth)get(health); }

  /**
   * A ping does nothing in this stub and never calls pingOk or pingFail, unlike Niagara, where a
   * ping checks the device and reports its result.
   */
  public void doPing() {}

  public void pingOk()
  {
    set(status, BStatus.ok, null);
    getHealth().ok();
  }

  public void pingFail(String cause)
  {
    set(status, BStatus.down, null);
    getHealth().fail(cause);
  }

  public BDeviceNetwork getNetwork()
  {
    for (BComplex c = getParent(); c != null; c = c.getParent()) if (c instanceof BDeviceNetwork) return (BDeviceNetwork)c;
    return null;
  }

  public Type getNetworkType() { return BDeviceNetwork.TYPE; }

  public BDeviceExt[] getDeviceExts()
  {
    List<BDeviceExt> list = new ArrayList<BDeviceExt>();
    for (BComponent c : getChildComponents()) if (c instanceof BDeviceExt) list.add((BDeviceExt)c);
    return list.toArray(new BDeviceExt[list.size()]);
  }

  public static final Type TYPE = Sys.loadType(BDevice.class);
}
