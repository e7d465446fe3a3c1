// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.driver.point;

import javax.baja.control.BControlPoint;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Type;

/**
 * The proxy extension of a control point. A running proxy counts as subscribed:
 * proxyExtStarted() then readSubscribed() run when it starts, readUnsubscribed()
 * when it stops. readOk() sets the point's out.
 */
public class BProxyExt extends BComponent
{
  public static final Property status = newProperty(0, BStatus.ok, null);
  public static final Property readValue = newProperty(0, new BStatusNumeric(0.0, BStatus.nullStatus), null);
  public static final Property writeValue = newProperty(0, new BStatusNumeric(0.0, BStatus.nullStatus), null);
  public static final Property lastWrite = newProperty(0, BAbsTime.NULL, null);
  public static final Property deviceFacets = newProperty(0, BFacets.NULL, null);

  public BStatusValue getWriteValue() { return (BStatusValue)get(writeValue); }
  public void setDeviceFacets(BFacets v) { set(deviceFacets, v, null); }

  public BControlPoint getParentPoint()
  {
    BComplex p = getParent();
    return p instanceof BControlPoint ? (BControlPoint)p : null;
  }

  public BDeviceNetwork getNetwork()
  {
    for (BComplex c = getParent(); c != null; c = c.getParent()) if (c instanceof BDeviceNetwork) return (BDeviceNetwork)c;
    return null;
  }

  public Type getDeviceExtType() { return null; }

  public void proxyExtStarted() {}
  public void readSubscribed(Context cx) {}
  public void readUnsubscribed(Context cx) {}

  public void started() throws Exception
  {
    if (getParentPoint() == null) return;
    proxyExtStarted();
    readSubscribed(null);
  }

  public void stopped() throws Exception
  {
    if (getParentPoint() != null) readUnsubscribed(null);
  }

  public void readOk(BStatusValue v)
  {
    set(readValue, v.newCopy(), null);
    set(status, BStatus.ok, null);
    BControlPoint pt = getParentPoint();
    if (pt != null) pt.set("out", v.newCopy());
  }

  public void writeOk(BStatusValue v)
  {
    set(lastWrite, BAbsTime.make(), null);
    set(status, BStatus.ok, null);
  }

  /** The point made value active: keep it as the write value and write it (running proxies only). */
  public void pointCommanded(BStatusValue active, boolean auto)
  {
    set(writeValue, active, null);
    if (isRunning()) write(auto);
  }

  /** Writes the write value to the field device; drivers override. */
  protected void write(boolean auto) {}
}
