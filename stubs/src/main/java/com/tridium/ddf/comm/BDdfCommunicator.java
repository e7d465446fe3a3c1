// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.comm;

import com.tridium.ddf.comm.req.BIDdfRequest;
import java.lang.reflect.Constructor;
import javax.baja.sys.BComponent;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Type;

/** Sends requests to field devices and hands on what they send back. */
public abstract class BDdfCommunicator extends BComponent
{
  /** Queues a request; it is sent by the communicator's worker. */
  public abstract void communicate(BIDdfRequest request);

  /** A frame the receiver accepted: the answer to the request in progress, else unsolicited. */
  public abstract void frameReceived(IDdfDataFrame frame);

  /** A new request of a type, made by its no-argument constructor. */
  public static BIDdfRequest newRequest(Type t)
  {
    try
    {
      Constructor c = t.getTypeClass().getDeclaredConstructor();
      c.setAccessible(true);
      return (BIDdfRequest)c.newInstance();
    }
    catch (Exception e)
    {
      throw new BajaRuntimeException("cannot make request " + t, e);
    }
  }
}
