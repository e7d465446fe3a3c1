package com.zenvilio.zenvilio.point;

import com.tridium.ddf.identify.BDdfIdParams;

import javax.baja.sys.Type;

public interface BIZenvilioWritablePoint
{
  /**
   * This method returns the Zenvilio specific <A>BDdfCommReq</A> class that is used to 
   * service an outgoing write request.
   */
  public Type getWriteRequestType();


  /**
   * This method returns the <a>BDdfIdParams</a> object containing the appropriate
   * data for the specific WriteRequest returned in the <B>getWriteRequestType</B> call.
   */
  public BDdfIdParams getWriteParameters();
}
