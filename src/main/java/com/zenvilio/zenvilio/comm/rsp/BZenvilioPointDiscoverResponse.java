package com.zenvilio.zenvilio.comm.rsp;

import com.tridium.ddf.comm.IDdfDataFrame;
import com.tridium.ddf.comm.rsp.BDdfResponse;
import com.tridium.ddf.comm.rsp.BIDdfDiscoverResponse;
import com.tridium.ddf.discover.BIDdfDiscoveryObject;

import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class is responsible for decoding the content of a packet that is
 * a response to a Point discover send.  Point discovery is not supported,
 * so parseDiscoveryObjects returns no objects.
 *
 */
public class BZenvilioPointDiscoverResponse
        extends BDdfResponse
        implements BIDdfDiscoverResponse
{

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BZenvilioPointDiscoverResponse.class);

  public BIDdfDiscoveryObject[] parseDiscoveryObjects( Context cx )
  {
    // Returns null rather than an array, so callers receive no point objects.
    return null;
  }

  public BZenvilioPointDiscoverResponse()
  {
  }

  /**
   * The frame argument is ignored, so nothing is decoded from it.
   */
  public BZenvilioPointDiscoverResponse( IDdfDataFrame frame )
  {
  }

}
