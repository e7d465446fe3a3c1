/*
 * Holds one digital output point as a Baja component: an on/off value carrying a status, plus a
 * boolean flag telling whether that value is overridden. Both properties are read and written
 * through typed accessors over the component's property slots.
 */
package com.zenvilio.zenvilio.izac;

import javax.baja.status.BStatusBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BZenvilioIzacDigitalOutput
    extends BComponent
{

  ////////////////////////////////////////////////////////////////
// Property "value"
////////////////////////////////////////////////////////////////

  public static final Property value = newProperty(65536, new BStatusBoolean(), null);

  public BStatusBoolean getValue() { return (BStatusBoolean) get(value); }
  public void setValue(BStatusBoolean v) { set(value, v, null); }

  ////////////////////////////////////////////////////////////////
// Property "valueOverridden"
////////////////////////////////////////////////////////////////

  public static final Property valueOverridden = newProperty(65536, false, null);

  /**
   * The override flag is a primitive boolean slot read and written with getBoolean and setBoolean,
   * so no cast is involved; it starts as false and shares flag value 65536 with the value slot.
   */
  public boolean getValueOverridden() { return getBoolean(valueOverridden); }
  public void setValueOverridden(boolean v) { setBoolean(valueOverridden, v, null); }

  ////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  /**
   * @returns the runtime type of the object.
   */
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BZenvilioIzacDigitalOutput.class);

}
