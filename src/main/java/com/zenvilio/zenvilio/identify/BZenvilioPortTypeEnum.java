/*
 * Defines a fixed set of nine port kinds, with ordinals 0 through 8, as a frozen Baja enum. Each
 * int constant has a matching singleton instance, and the enum range built from them backs both
 * factory methods. Ordinals 5 to 8 are prefixed variants of analog out, universal input, virtual
 * and digital out, and no prefixed variant exists for boolean input. DEFAULT points at the Virtual
 * instance.
 */
package com.zenvilio.zenvilio.identify;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BZenvilioPortTypeEnum
  extends BFrozenEnum
{

//region ---- static final ranges ----
  public static final int ANALOG_OUT  = 0;
  public static final int UNIVERSAL_INPUT  = 1;
  public static final int BOOLEAN_INPUT  = 2;
  public static final int VIRTUAL  = 3;
  public static final int DIGITAL_OUT  = 4;
  public static final int IZAC_ANALOG_OUT  = 5;
  public static final int IZAC_UNIVERSAL_INPUT  = 6;
  public static final int IZAC_VIRTUAL  = 7;
  public static final int IZAC_DIGITAL_OUT  = 8;
  
//endregion

//region ---- static final instances ----
  public static final BZenvilioPortTypeEnum AnalogOut = new BZenvilioPortTypeEnum(ANALOG_OUT);
  /**
   * Each instance is built from the constant of the same meaning, so its ordinal equals that
   * constant; for example, Virtual has ordinal 3.
   */
  public static final BZenvilioPortTypeEnum UniversalInput = new BZenvilioPortTypeEnum(UNIVERSAL_INPUT);
  public static final BZenvilioPortTypeEnum BooleanInput = new BZenvilioPortTypeEnum(BOOLEAN_INPUT);
  public static final BZenvilioPortTypeEnum Virtual = new BZenvilioPortTypeEnum(VIRTUAL);
  public static final BZenvilioPortTypeEnum DigitalOut = new BZenvilioPortTypeEnum(DIGITAL_OUT);
  public static final BZenvilioPortTypeEnum IzacAnalogOut = new BZenvilioPortTypeEnum(IZAC_ANALOG_OUT);
  public static final BZenvilioPortTypeEnum IzacUniversalInput = new BZenvilioPortTypeEnum(IZAC_UNIVERSAL_INPUT);
  public static final BZenvilioPortTypeEnum IzacVirtual = new BZenvilioPortTypeEnum(IZAC_VIRTUAL);
  public static final BZenvilioPortTypeEnum IzacDigitalOut = new BZenvilioPortTypeEnum(IZAC_DIGITAL_OUT);
//endregion

//region ---- type ----
  /**
   * Get the type of this instance.
   */
  public final Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BZenvilioPortTypeEnum.class);
//endregion

//region ---- constructors ----
  private BZenvilioPortTypeEnum(int tag) { super(tag); }
//endregion

//region ---- factory method ----
  public final static BZenvilioPortTypeEnum make(int ordinal) { return (BZenvilioPortTypeEnum)AnalogOut.getRange().get(ordinal, false); }
  /**
   * Both factories reach the shared range through AnalogOut, and any other instance would give the
   * same range. For example, make(4) returns DigitalOut, while make(String) looks up by tag
   * instead of by ordinal.
   */
  public final static BZenvilioPortTypeEnum make(String tag) { return (BZenvilioPortTypeEnum)AnalogOut.getRange().get(tag); }
//endregion

  //region ---- default ----
  public static final BZenvilioPortTypeEnum DEFAULT = Virtual;
  //endregion

}
