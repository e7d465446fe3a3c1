// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.driver;

import javax.baja.sys.BAbsTime;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;

/** Health of a device: ok or failed, with the last ok and fail times. */
public class BHealth extends BStruct
{
  public static final Property ok = newProperty(0, true, null);
  public static final Property lastOkTime = newProperty(0, BAbsTime.NULL, null);
  public static final Property lastFailTime = newProperty(0, BAbsTime.NULL, null);
  public static final Property lastFailCause = newProperty(0, "", null);

  public boolean isOk() { return getBoolean(ok); }
  public BAbsTime getLastOkTime() { return (BAbsTime)get(lastOkTime); }

  void ok()
  {
    setBoolean(ok, true, null);
    set(lastOkTime, BAbsTime.make(), null);
  }

  void fail(String cause)
  {
    setBoolean(ok, false, null);
    set(lastFailTime, BAbsTime.make(), null);
    setString(lastFailCause, cause, null);
  }

  public String toString()
  {
    return isOk() ? "Ok [" + getLastOkTime() + "]" : "Fail [" + get(lastFailTime) + "] " + getString(lastFailCause);
  }
}
