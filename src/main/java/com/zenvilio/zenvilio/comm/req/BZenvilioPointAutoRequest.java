/*
 * Write request whose toByteArray casts the device id, the write parameters and each Zenvilio
 * proxy's point id to their Zenvilio types, then returns null rather than message bytes. Any
 * received frame is wrapped in a write response.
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

public class BZenvilioPointAutoRequest extends BDdfWriteRequest
{
  public BZenvilioPointAutoRequest()
  {
  }
  public byte[] toByteArray()
  {
    BZenvilioDeviceId sdId = ((BZenvilioDeviceId)(this.getDeviceId()));

    BZenvilioWriteParams wp = (BZenvilioWriteParams)this.getWriteParameters();
    // Only sources that are Zenvilio proxy extensions have their point id cast; other writable
    // sources are passed over.
    IDdfWritable[] points = getWritableSource();

    for(int i = 0; i < points.length; i ++)
    {
      if(points[i] instanceof BZenvilioAbstractProxyExt)
      {
        BZenvilioPointId spi = (BZenvilioPointId)((BZenvilioAbstractProxyExt)points[i]).getPointId();
      }
    }


    return null;
  }

  public BIDdfResponse processReceive(IDdfDataFrame df) throws DdfResponseException
  {
    // The whole data frame goes to the response constructor with no check of its message type
    // here.
    return new BZenvilioWriteResponse(df);
  }

////////////////////////////////////////////////////////////////
// BDdfRequest
////////////////////////////////////////////////////////////////

  public Type getType(){ return TYPE; }
  public static final Type TYPE = Sys.loadType(BZenvilioPointAutoRequest.class);
}
