/*
 * Holds one analog output point as a Baja component: a numeric value carrying a status, plus a
 * boolean flag telling whether that value is overridden. Both properties are read and written
 * through typed accessors over the component's property slots.
 */
package com.zenvilio.zenvilio.izac;

import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BZenvilioIzacAnalogOutput
  extends BComponent
{


////////////////////////////////////////////////////////////////
// Property "value"
////////////////////////////////////////////////////////////////
  
  public static final Property value = newProperty(65536, new BStatusNumeric(), null);
  public BStatusNumeric getValue() { return (BStatusNumeric) get(value); }
  public void setValue(BStatusNumeric v) { set(value, v, null); }


////////////////////////////////////////////////////////////////
// Property "valueOverridden"
////////////////////////////////////////////////////////////////
  
  public static final Property valueOverridden = newProperty(65536, false, null);
  /**
   * The override flag is a primitive boolean slot, so it goes through getBoolean and setBoolean
   * with no cast, and it starts as false; both slots here are created with flag value 65536.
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
  public static final Type TYPE = Sys.loadType(BZenvilioIzacAnalogOutput.class);


}
