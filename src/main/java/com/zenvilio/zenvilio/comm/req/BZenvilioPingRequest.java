package com.zenvilio.zenvilio.comm.req;

import com.zenvilio.zenvilio.comm.rsp.BZenvilioPingResponse;
import com.zenvilio.zenvilio.identify.BZenvilioDeviceId;
import com.tridium.ddf.comm.IDdfDataFrame;
import com.tridium.ddf.comm.req.BDdfPingRequest;
import com.tridium.ddf.comm.rsp.BIDdfResponse;
import com.tridium.ddf.comm.rsp.DdfResponseException;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The PingRequest is used to ping Zenvilio devices.
 */
public class BZenvilioPingRequest extends BDdfPingRequest
{

  /**
   * We need a zero argument constructor for serialization purposes.
   */
  public BZenvilioPingRequest()
  {
  }

  /**
   * Checks the device id type; no message bytes are built, so this returns null.
   */
  public byte[] toByteArray()
  {
    // The cast throws ClassCastException when the device id is not a BZenvilioDeviceId.
    BZenvilioDeviceId sdId = ((BZenvilioDeviceId)(this.getDeviceId()));
    return null;
  }


  // Any received frame is answered with a ping response.
  public BIDdfResponse processReceive(IDdfDataFrame df) throws DdfResponseException
  {
    return new BZenvilioPingResponse();
  }

////////////////////////////////////////////////////////////////
// BDdfRequest
////////////////////////////////////////////////////////////////

  public Type getType(){ return TYPE; }
  /**
   * Registers this class with the Baja type system; getType returns this instance.
   */
  public static final Type TYPE = Sys.loadType(BZenvilioPingRequest.class);
}
