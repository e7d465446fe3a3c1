package com.zenvilio.zenvilio.comm.req;

import com.zenvilio.zenvilio.comm.rsp.BZenvilioReadResponse;
import com.zenvilio.zenvilio.identify.BZenvilioDeviceId;
import com.zenvilio.zenvilio.identify.BZenvilioReadParams;
import com.tridium.ddf.comm.IDdfDataFrame;
import com.tridium.ddf.comm.req.BDdfReadRequest;
import com.tridium.ddf.comm.rsp.BIDdfResponse;
import com.tridium.ddf.comm.rsp.DdfResponseException;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The BZenvilioReadRequest is used to build a read request for a device.
 */
public class BZenvilioReadRequest extends BDdfReadRequest
{

  /**
   * We need a zero argument constructor for serialization purposes.
   */
  public BZenvilioReadRequest()
  {
  }

  /**
   * Checks the device id and read parameter types; no message bytes are built, so this returns null.
   */
  public byte[] toByteArray()
  {
    BZenvilioDeviceId sdId = ((BZenvilioDeviceId) (this.getDeviceId()));

    BZenvilioReadParams params = (BZenvilioReadParams) this.getReadParameters();

    return null;
  }


  public BIDdfResponse processReceive(IDdfDataFrame df) throws DdfResponseException
  {

    BZenvilioReadParams params = (BZenvilioReadParams) this.getReadParameters();
    return new BZenvilioReadResponse(df, params);
  }

////////////////////////////////////////////////////////////////
// BDdfRequest
////////////////////////////////////////////////////////////////

  public Type getType(){ return TYPE; }
  public static final Type TYPE = Sys.loadType(BZenvilioReadRequest.class);
}
