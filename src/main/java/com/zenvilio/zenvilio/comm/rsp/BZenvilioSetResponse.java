/*
 * Models the reply to a set request; the stream constructor adds no fields and leaves all reading
 * of the frame to the BZenvilioResponse constructor.
 */
package com.zenvilio.zenvilio.comm.rsp;

import java.io.InputStream;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BZenvilioSetResponse extends BZenvilioResponse
{

	    //////////////////////////////////////////////////////////////////////////
	    // Type
	    //////////////////////////////////////////////////////////////////////////
	    
	    @Override
		public Type getType() { return TYPE; }
	    public static final Type TYPE = Sys.loadType(BZenvilioSetResponse.class);

  public BZenvilioSetResponse()
  {
  }

  /**
   * @param in
   * @throws Exception
   */

  public BZenvilioSetResponse(InputStream in) throws Exception
  {
    // ZenvilioMessageFactory passes a stream already rewound to the first byte, so the superclass
    // reads the frame from its start.
    super(in);
  }


}
