package com.zenvilio.zenvilio.comm.req;

import com.zenvilio.zenvilio.comm.rsp.BZenvilioPointDiscoverResponse;
import com.zenvilio.zenvilio.identify.BZenvilioDeviceId;
import com.zenvilio.zenvilio.identify.BZenvilioPointDiscoverParams;
import com.tridium.ddf.comm.IDdfDataFrame;
import com.tridium.ddf.comm.req.BDdfDiscoveryRequest;
import com.tridium.ddf.comm.rsp.BIDdfResponse;
import com.tridium.ddf.comm.rsp.DdfResponseException;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The BZenvilioPointDiscoverRequest is used to build a request that will discover points on the device.
 */
public class BZenvilioPointDiscoverRequest extends BDdfDiscoveryRequest
{
  //////////////////////////////////////////////////////////
  // Constructors
  //////////////////////////////////////////////////////////
  
  /**
   * Zero argument constructor for serialization purposes.
   */
  public BZenvilioPointDiscoverRequest()
  {
    // The type is fixed by the class itself, so no arguments are needed here.
    super();
  }

  ///////////////////////////////////////////////////////////////
  // Request to byte array
  ///////////////////////////////////////////////////////////////
  
  /**
   * Checks the device id and discovery parameter types; no message
   * bytes are built.
   * @return null.
   */
  public byte[] toByteArray()
  {
    // Throws ClassCastException when the device id is not a BZenvilioDeviceId.
    BZenvilioDeviceId sdId = ((BZenvilioDeviceId)(this.getDeviceId()));

    // Discovery parameters of any other type also fail here with ClassCastException.
    BZenvilioPointDiscoverParams params = (BZenvilioPointDiscoverParams)this.getDiscoverParameters();

    return null;
  }

  public BIDdfResponse processReceive(IDdfDataFrame df) throws DdfResponseException
  {
    // Each received frame is handed to BZenvilioPointDiscoverResponse without filtering on its
    // type.
    return new BZenvilioPointDiscoverResponse(df);
  }

////////////////////////////////////////////////////////////////
// BDdfRequest
////////////////////////////////////////////////////////////////

  public Type getType(){ return TYPE; }
  public static final Type TYPE = Sys.loadType(BZenvilioPointDiscoverRequest.class);
}
