package com.zenvilio.zenvilio.izac;

import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BZenvilioIzacSensorInput extends BComponent
{
  /*-
  class BZenvilioIzacSensorInput
  {
    properties
    {
      
      average  : BStatusNumeric 
        default {[ new BStatusNumeric() ]}
      
      instantaneous  : BStatusNumeric 
        default {[ new BStatusNumeric() ]}
      
      overridden  : boolean 
        default { false }

    }
  }
  -*/
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Property "average"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>average</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInput#getAverage
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInput#setAverage
   */
  public static final Property average = newProperty(65536, new BStatusNumeric(), null);
  
  /**
   * Get the <code>average</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInput#average
   */
  public BStatusNumeric getAverage() { return (BStatusNumeric)get(average); }
  
  /**
   * Set the <code>average</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInput#average
   */
  public void setAverage(BStatusNumeric v) { set(average,v,null); }

////////////////////////////////////////////////////////////////
// Property "instantaneous"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>instantaneous</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInput#getInstantaneous
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInput#setInstantaneous
   */
  public static final Property instantaneous = newProperty(65536, new BStatusNumeric(), null);
  
  /**
   * Get the <code>instantaneous</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInput#instantaneous
   */
  public BStatusNumeric getInstantaneous() { return (BStatusNumeric)get(instantaneous); }
  
  /**
   * Set the <code>instantaneous</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInput#instantaneous
   */
  public void setInstantaneous(BStatusNumeric v) { set(instantaneous,v,null); }

////////////////////////////////////////////////////////////////
// Property "overridden"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>overridden</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInput#getOverridden
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInput#setOverridden
   */
  public static final Property overridden = newProperty(65536, false, null);
  
  /**
   * Get the <code>overridden</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInput#overridden
   */
  public boolean getOverridden() { return getBoolean(overridden); }
  
  /**
   * Set the <code>overridden</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInput#overridden
   */
  public void setOverridden(boolean v) { setBoolean(overridden,v,null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  /**
   * The <code>Type</code> for this class (if it has one).
   */
  public static final Type TYPE = Sys.loadType(BZenvilioIzacSensorInput.class);

  /**
   * @return the <code>Type</code> for this object.
   */
  @Override
  public Type getType() { return TYPE; }

  
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

}
