package com.zenvilio.zenvilio.comm.rsp;

import com.tridium.ndriver.io.TypedInputStream;

import java.io.InputStream;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class is responsible for decoding the content of a packet from field that is
 * a response to a Override send.
 *
 */
public class BZenvilioOverrideResponse
    extends BZenvilioResponse
{

  public byte[] targetPoint;
  public byte status;
  public int remainingMin;

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  static Class typeClass;
  public static final Type TYPE = Sys.loadType((typeClass != null)?typeClass:(typeClass = loadClass("[Lcom.zenvilio.zenvilio.comm.rsp.BZenvilioOverrideResponse;", false)));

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

  public BZenvilioOverrideResponse( InputStream in )
    throws Exception
  {
      super( in );
      ((TypedInputStream)in).skip( dataStart );
      targetPoint = ((TypedInputStream)in).readByteArray( 2 );
      status = ((TypedInputStream)in).readByteArray( 1 )[0];
      remainingMin = ((TypedInputStream)in).readUnsigned8();
  }

public BZenvilioOverrideResponse()
{
    super();
}
}
