package com.zenvilio.zenvilio.izac;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BZenvilioIzacSensorInputs extends BComponent
{
  /*-
  class BZenvilioIzacSensorInputs
  {
    properties
    {
      
      s1  : BZenvilioIzacSensorInput 
        default {[ new BZenvilioIzacSensorInput() ]}
      
      s2  : BZenvilioIzacSensorInput 
        default {[ new BZenvilioIzacSensorInput() ]}
      
      s3  : BZenvilioIzacSensorInput 
        default {[ new BZenvilioIzacSensorInput() ]}
      
      s4  : BZenvilioIzacSensorInput 
        default {[ new BZenvilioIzacSensorInput() ]}
      
      s5  : BZenvilioIzacSensorInput 
        default {[ new BZenvilioIzacSensorInput() ]}
      
      s6  : BZenvilioIzacSensorInput 
        default {[ new BZenvilioIzacSensorInput() ]}
      
      s7  : BZenvilioIzacSensorInput 
        default {[ new BZenvilioIzacSensorInput() ]}
      
      s8  : BZenvilioIzacSensorInput 
        default {[ new BZenvilioIzacSensorInput() ]}

    }
  }
  -*/
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Property "s1"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>s1</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#getS1
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#setS1
   */
  public static final Property s1 = newProperty(0, new BZenvilioIzacSensorInput(), null);
  
  /**
   * Get the <code>s1</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#s1
   */
  public BZenvilioIzacSensorInput getS1() { return (BZenvilioIzacSensorInput)get(s1); }
  
  /**
   * Set the <code>s1</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#s1
   */
  public void setS1(BZenvilioIzacSensorInput v) { set(s1,v,null); }

////////////////////////////////////////////////////////////////
// Property "s2"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>s2</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#getS2
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#setS2
   */
  public static final Property s2 = newProperty(0, new BZenvilioIzacSensorInput(), null);
  
  /**
   * Get the <code>s2</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#s2
   */
  public BZenvilioIzacSensorInput getS2() { return (BZenvilioIzacSensorInput)get(s2); }
  
  /**
   * Set the <code>s2</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#s2
   */
  public void setS2(BZenvilioIzacSensorInput v) { set(s2,v,null); }

////////////////////////////////////////////////////////////////
// Property "s3"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>s3</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#getS3
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#setS3
   */
  public static final Property s3 = newProperty(0, new BZenvilioIzacSensorInput(), null);
  
  /**
   * Get the <code>s3</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#s3
   */
  public BZenvilioIzacSensorInput getS3() { return (BZenvilioIzacSensorInput)get(s3); }
  
  /**
   * Set the <code>s3</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#s3
   */
  public void setS3(BZenvilioIzacSensorInput v) { set(s3,v,null); }

////////////////////////////////////////////////////////////////
// Property "s4"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>s4</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#getS4
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#setS4
   */
  public static final Property s4 = newProperty(0, new BZenvilioIzacSensorInput(), null);
  
  /**
   * Get the <code>s4</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#s4
   */
  public BZenvilioIzacSensorInput getS4() { return (BZenvilioIzacSensorInput)get(s4); }
  
  /**
   * Set the <code>s4</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#s4
   */
  public void setS4(BZenvilioIzacSensorInput v) { set(s4,v,null); }

////////////////////////////////////////////////////////////////
// Property "s5"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>s5</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#getS5
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#setS5
   */
  public static final Property s5 = newProperty(0, new BZenvilioIzacSensorInput(), null);
  
  /**
   * Get the <code>s5</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#s5
   */
  public BZenvilioIzacSensorInput getS5() { return (BZenvilioIzacSensorInput)get(s5); }
  
  /**
   * Set the <code>s5</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#s5
   */
  public void setS5(BZenvilioIzacSensorInput v) { set(s5,v,null); }

////////////////////////////////////////////////////////////////
// Property "s6"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>s6</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#getS6
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#setS6
   */
  public static final Property s6 = newProperty(0, new BZenvilioIzacSensorInput(), null);
  
  /**
   * Get the <code>s6</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#s6
   */
  public BZenvilioIzacSensorInput getS6() { return (BZenvilioIzacSensorInput)get(s6); }
  
  /**
   * Set the <code>s6</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#s6
   */
  public void setS6(BZenvilioIzacSensorInput v) { set(s6,v,null); }

////////////////////////////////////////////////////////////////
// Property "s7"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>s7</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#getS7
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#setS7
   */
  public static final Property s7 = newProperty(0, new BZenvilioIzacSensorInput(), null);
  
  /**
   * Get the <code>s7</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#s7
   */
  public BZenvilioIzacSensorInput getS7() { return (BZenvilioIzacSensorInput)get(s7); }
  
  /**
   * Set the <code>s7</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#s7
   */
  public void setS7(BZenvilioIzacSensorInput v) { set(s7,v,null); }

////////////////////////////////////////////////////////////////
// Property "s8"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>s8</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#getS8
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#setS8
   */
  public static final Property s8 = newProperty(0, new BZenvilioIzacSensorInput(), null);
  
  /**
   * Get the <code>s8</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#s8
   */
  public BZenvilioIzacSensorInput getS8() { return (BZenvilioIzacSensorInput)get(s8); }
  
  /**
   * Set the <code>s8</code> property.
   * @see com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInputs#s8
   */
  public void setS8(BZenvilioIzacSensorInput v) { set(s8,v,null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  /**
   * The <code>Type</code> for this class (if it has one).
   */
  public static final Type TYPE = Sys.loadType(BZenvilioIzacSensorInputs.class);

  /**
   * @return the <code>Type</code> for this object.
   */
  @Override
  public Type getType() { return TYPE; }

  
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

}
