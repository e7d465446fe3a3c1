/*
 * Serves as the catch-all response for frames whose type byte matches none of the cases in
 * ZenvilioMessageFactory. It adds no fields and lets the BZenvilioResponse constructor read the
 * stream, so an unknown frame still becomes a response object.
 */
package com.zenvilio.zenvilio.comm.rsp;

import java.io.InputStream;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BZenvilioUnrecognizedMessage extends BZenvilioResponse
{

	    //////////////////////////////////////////////////////////////////////////
	    // Type
	    //////////////////////////////////////////////////////////////////////////
	    
	    @Override
		public Type getType() { return TYPE; }
	    public static final Type TYPE = Sys.loadType(BZenvilioUnrecognizedMessage.class);

  public BZenvilioUnrecognizedMessage()
  {
    
  }

  /**
   * @param in
   * @throws Exception
   */

  public BZenvilioUnrecognizedMessage(InputStream in) throws Exception
  {
    // Receives the stream rewound to byte 0 by the factory.
    super(in);
  }


}
