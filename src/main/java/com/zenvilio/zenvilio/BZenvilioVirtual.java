/*
 * Holds one status-numeric slot named value behind a typed getter and setter; BZenvilioVirtuals
 * keeps sixteen of these as its v1 to v16 slots.
 */
package com.zenvilio.zenvilio;

import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *
 * Object to hold a zenvilio virtual point.
 *
 */
public class BZenvilioVirtual extends BComponent
{

   public BStatusNumeric getValue()
   {
      // Casts the stored slot back to BStatusNumeric, which starts as the fresh BStatusNumeric
      // given as the property default.
      return (BStatusNumeric)get(value);
   }

   /**
    * Replaces the value, passing a null Context.
    */
   public void setValue(BStatusNumeric v)
   {
      set(value, v, null);
   }

  /*-
  zenvilio:Virtual v1
    status-numeric value
  -*/

  public static final Property value   =  newProperty(65536 , new BStatusNumeric(), null);

////////////////////////////////////////////////////////////////
// Component
////////////////////////////////////////////////////////////////

  /**
   * Get the Type of this component.
   */
  public Type getType()
  {
    return TYPE;
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BZenvilioVirtual.class);

}
