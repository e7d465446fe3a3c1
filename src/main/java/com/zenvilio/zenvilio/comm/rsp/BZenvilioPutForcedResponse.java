package com.zenvilio.zenvilio.comm.rsp;

import java.io.InputStream;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class is responsible for decoding the content of a packet from field that is
 * a response to a Put Force send.
 *
 */
public class BZenvilioPutForcedResponse
        extends BZenvilioResponse
{

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  static Class typeClass;
  public static final Type TYPE = Sys.loadType((typeClass != null)?typeClass:(typeClass = loadClass("[Lcom.zenvilio.zenvilio.comm.rsp.BZenvilioPutForcedResponse;", false)));

  /**
   * Loads a class by name; unless keepArray is set, the element type
   * of the named array class is returned.
   */
  static Class loadClass( String name, boolean keepArray )
  {
    try
    {
      Class c = Class.forName( name );
      if (!keepArray)
      {
        c = c.getComponentType();
      }
      return c;
    }
    catch( ClassNotFoundException e )
    {
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }

  ///////////////////////////////////////////////////////////////
  // Methods
  ///////////////////////////////////////////////////////////////

  public BZenvilioPutForcedResponse( InputStream in )
    throws Exception
  {
    super( in );
  }

  public BZenvilioPutForcedResponse()
  {
      super();
  }
}
