package com.zenvilio.zenvilio;

import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *
 * Object to hold a zenvilio sensor input point.
 *
 */
public class BZenvilioSensorInput extends BComponent
{

   /**
    * Get the average property.
    */
   public BStatusNumeric getAverage() { return (BStatusNumeric)get(average); }

   /**
    * Set the average property.
    */
   public void setAverage(BStatusNumeric v) { set(average, v, null); }

   /**
    * Get the instantaneous property.
    */
   public BStatusNumeric getInstantaneous() { return (BStatusNumeric)get(instantaneous); }

   /**
    * Set the instantaneous property.
    */
   public void setInstantaneous(BStatusNumeric v) { set(instantaneous, v, null); }

   /**
    * Get the overridden property.
    */
   public boolean getOverridden() { return getBoolean(overridden); }

   /**
    * Set the overridden property.
    */
   public void setOverridden(boolean v) { setBoolean(overridden, v, null); }

   /**
    * Get the forced property.
    */
   public boolean getForced() { return getBoolean(forced); }

   /**
    * Set the forced property.
    */
   public void setForced(boolean v) { setBoolean(forced, v, null); }

  /*-
  zenvilio:SensorInput s1
    status-numeric average
    status-numeric instantaneous
    boolean overridden
    boolean forced
  -*/

  public static final Property average   =  newProperty(65536, new BStatusNumeric(), null);

  public static final Property instantaneous   =  newProperty(65536, new BStatusNumeric(), null);

  public static final Property overridden   =  newProperty(65536, false, null);

  public static final Property forced   =  newProperty(65536, false, null);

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

  public static final Type TYPE = Sys.loadType(BZenvilioSensorInput.class);

}
