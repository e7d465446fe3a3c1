package com.zenvilio.zenvilio;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *
 * Object to hold zenvilio sensor input points.
 *
 */
public class BZenvilioSensorInputs extends BComponent
{

   /**
    * Get the s1 property.
    */
   public BZenvilioSensorInput getS1() { return (BZenvilioSensorInput)get(s1); }

   /**
    * Set the s1 property.
    */
   public void setS1(BZenvilioSensorInput v) { set(s1, v, null); }

   /**
    * Get the s2 property.
    */
   public BZenvilioSensorInput getS2() { return (BZenvilioSensorInput)get(s2); }

   /**
    * Set the s2 property.
    */
   public void setS2(BZenvilioSensorInput v) { set(s2, v, null); }

   /**
    * Get the s3 property.
    */
   public BZenvilioSensorInput getS3() { return (BZenvilioSensorInput)get(s3); }

   /**
    * Set the s3 property.
    */
   public void setS3(BZenvilioSensorInput v) { set(s3, v, null); }

   /**
    * Get the s4 property.
    */
   public BZenvilioSensorInput getS4() { return (BZenvilioSensorInput)get(s4); }

   /**
    * Set the s4 property.
    */
   public void setS4(BZenvilioSensorInput v) { set(s4, v, null); }

   /**
    * Get the s5 property.
    */
   public BZenvilioSensorInput getS5() { return (BZenvilioSensorInput)get(s5); }

   /**
    * Set the s5 property.
    */
   public void setS5(BZenvilioSensorInput v) { set(s5, v, null); }

   /**
    * Get the s6 property.
    */
   public BZenvilioSensorInput getS6() { return (BZenvilioSensorInput)get(s6); }

   /**
    * Set the s6 property.
    */
   public void setS6(BZenvilioSensorInput v) { set(s6, v, null); }

   /**
    * Get the s7 property.
    */
   public BZenvilioSensorInput getS7() { return (BZenvilioSensorInput)get(s7); }

   /**
    * Set the s7 property.
    */
   public void setS7(BZenvilioSensorInput v) { set(s7, v, null); }

   /**
    * Get the s8 property.
    */
   public BZenvilioSensorInput getS8() { return (BZenvilioSensorInput)get(s8); }

   /**
    * Set the s8 property.
    */
   public void setS8(BZenvilioSensorInput v) { set(s8, v, null); }

  /*-
  [folder]
  zenvilio:SensorInputs sensorInputs
    zenvilio:SensorInput s1
    zenvilio:SensorInput s2
    zenvilio:SensorInput s3
    zenvilio:SensorInput s4
    zenvilio:SensorInput s5
    zenvilio:SensorInput s6
    zenvilio:SensorInput s7
    zenvilio:SensorInput s8
  [end]
  -*/

  public static final Property s1   =  newProperty(0, new BZenvilioSensorInput(), null);

  public static final Property s2   =  newProperty(0, new BZenvilioSensorInput(), null);

  public static final Property s3   =  newProperty(0, new BZenvilioSensorInput(), null);

  public static final Property s4   =  newProperty(0, new BZenvilioSensorInput(), null);

  public static final Property s5   =  newProperty(0, new BZenvilioSensorInput(), null);

  public static final Property s6   =  newProperty(0, new BZenvilioSensorInput(), null);

  public static final Property s7   =  newProperty(0, new BZenvilioSensorInput(), null);

  public static final Property s8   =  newProperty(0, new BZenvilioSensorInput(), null);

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

  public static final Type TYPE = Sys.loadType(BZenvilioSensorInputs.class);

}
