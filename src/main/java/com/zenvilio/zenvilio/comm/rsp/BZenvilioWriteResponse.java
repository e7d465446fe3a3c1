/*
 * Response type for writes: its frame constructor accepts any frame, because verifyResponse makes
 * no checks and never throws.
 */
package com.zenvilio.zenvilio.comm.rsp;

import com.tridium.ddf.comm.IDdfDataFrame;
import com.tridium.ddf.comm.rsp.BDdfResponse;
import com.tridium.ddf.comm.rsp.DdfResponseException;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BZenvilioWriteResponse extends BDdfResponse
{

	    //////////////////////////////////////////////////////////////////////////
	    // Type
	    //////////////////////////////////////////////////////////////////////////
	    
	    @Override
		public Type getType() { return TYPE; }
	    public static final Type TYPE = Sys.loadType(BZenvilioWriteResponse.class);

  /**
   * No-argument constructor, which leaves the response without frame data.
   */
  public BZenvilioWriteResponse()
  {
  }

  /**
   * @param frame
   * @throws DdfResponseException 
   */

  public BZenvilioWriteResponse(IDdfDataFrame frame) throws DdfResponseException
  {
    // Always returns normally, so building from a frame cannot fail at this step.
    verifyResponse(frame);
  }


  // No verification is performed on write responses.
  void verifyResponse(IDdfDataFrame frame) throws DdfResponseException
  {
  }


}
