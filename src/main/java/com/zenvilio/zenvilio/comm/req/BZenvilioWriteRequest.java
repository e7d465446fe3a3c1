/*
 * Defines a write request whose packaging reads each Zenvilio proxy's point id and raw value from
 * the writable sources, and whose receive handler wraps any incoming frame in a
 * BZenvilioWriteResponse.
 */
package com.zenvilio.zenvilio.comm.req;

import com.zenvilio.zenvilio.comm.rsp.BZenvilioWriteResponse;
import com.zenvilio.zenvilio.identify.BZenvilioDeviceId;
import com.zenvilio.zenvilio.identify.BZenvilioPointId;
import com.zenvilio.zenvilio.identify.BZenvilioWriteParams;
import com.zenvilio.zenvilio.point.BZenvilioAbstractProxyExt;
import com.tridium.ddf.comm.IDdfDataFrame;
import com.tridium.ddf.comm.req.BDdfWriteRequest;
import com.tridium.ddf.comm.req.IDdfWritable;
import com.tridium.ddf.comm.rsp.BIDdfResponse;
import com.tridium.ddf.comm.rsp.DdfResponseException;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BZenvilioWriteRequest is used to write a value to a Zenvilio point
 */
public class BZenvilioWriteRequest
  extends BDdfWriteRequest
{

  /////////////////////////////////////////////////////////////////
  // Type Definition
  /////////////////////////////////////////////////////////////////
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BZenvilioWriteRequest.class);

  /////////////////////////////////////////////////////////////////
  // Request Implementation
  /////////////////////////////////////////////////////////////////

  public byte[] toByteArray()
  {
    // The casts require the device id to be a BZenvilioDeviceId and the write parameters a
    // BZenvilioWriteParams, or a ClassCastException is thrown.
    BZenvilioDeviceId myDevice = (BZenvilioDeviceId)getDeviceId();
    BZenvilioWriteParams params = (BZenvilioWriteParams)getWriteParameters();
    IDdfWritable[] writables = getWritableSource();
    for (int i = 0; i < writables.length; i++)
    {
      // Writables of any other type are skipped.
      if (writables[i] instanceof BZenvilioAbstractProxyExt)
      {
        BZenvilioAbstractProxyExt wrt = (BZenvilioAbstractProxyExt)writables[i];
        BZenvilioPointId pointId = (BZenvilioPointId)wrt.getPointId();
        double value = getRawValue(wrt);

      }
    }
    return null;
  }

  public BIDdfResponse processReceive(IDdfDataFrame dataFrame) throws DdfResponseException
  {
    // No message type is checked here: every frame handed in is wrapped as a write response, and
    // parsing is left to BZenvilioWriteResponse.
    return new BZenvilioWriteResponse(dataFrame);
  }

}
