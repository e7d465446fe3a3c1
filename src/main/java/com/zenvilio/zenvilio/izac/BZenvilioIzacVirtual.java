package com.zenvilio.zenvilio.izac;

import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BZenvilioIzacVirtual extends BComponent
{
  /*-
  class BZenvilioIzacVirtual
  {
    properties
    {

      value  : BStatusNumeric
        default {[ new BStatusNumeric() ]}

    }
  }
  -*/

  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "value"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code value} property.
   * @see #getValue
   * @see #setValue
   */
  public static final Property value = newProperty(65536, new BStatusNumeric(), null);

  /**
   * Get the {@code value} property.
   * @see #value
   */
  public BStatusNumeric getValue() { return (BStatusNumeric)get(value); }

  /**
   * Set the {@code value} property.
   * @see #value
   */
  public void setValue(BStatusNumeric v) { set(value,v,null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  /**
   * The {@code Type} for this class (if it has one).
   */
  public static final Type TYPE = Sys.loadType(BZenvilioIzacVirtual.class);

  /**
   * @return the {@code Type} for this object.
   */
  @Override
  public Type getType() { return TYPE; }


  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

}
