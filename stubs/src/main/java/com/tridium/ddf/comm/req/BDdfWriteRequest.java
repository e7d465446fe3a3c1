// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.comm.req;

import com.tridium.ddf.identify.BDdfIdParams;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BIBoolean;
import javax.baja.sys.BIEnum;
import javax.baja.sys.BINumeric;

/** A request that writes the values of its writable sources. */
public class BDdfWriteRequest extends BDdfRequest implements BIDdfWriteRequest
{
  private BDdfIdParams writeParameters;
  private IDdfWritable[] writableSource;

  public BDdfIdParams getWriteParameters() { return writeParameters; }
  public void setWriteParameters(BDdfIdParams params) { writeParameters = params; }
  public IDdfWritable[] getWritableSource() { return writableSource; }
  public void setWritableSource(IDdfWritable[] source) { writableSource = source; }

  public boolean getAutoWriteOk() { return true; }
  public boolean getAutoWriteOkLate() { return false; }
  public boolean getAutoWriteFailOnTimeout() { return true; }
  public boolean getAutoWriteFailOnError() { return true; }

  /** The source's write value as a number (true is 1, an enum its ordinal). */
  protected double getRawValue(IDdfWritable source)
  {
    BStatusValue v = source.getWriteValue();
    if (v instanceof BINumeric) return ((BINumeric)v).getNumeric();
    if (v instanceof BIBoolean) return ((BIBoolean)v).getBoolean() ? 1 : 0;
    if (v instanceof BIEnum) return ((BIEnum)v).getEnum().getOrdinal();
    return Double.parseDouble(v.valueToString());
  }
}
