// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.comm.req;

import com.tridium.ddf.identify.BDdfIdParams;

/** A request that writes the values of its writable sources. */
public interface BIDdfWriteRequest extends BIDdfRequest
{
  BDdfIdParams getWriteParameters();
  void setWriteParameters(BDdfIdParams params);
  IDdfWritable[] getWritableSource();
  void setWritableSource(IDdfWritable[] source);
  boolean getAutoWriteOk();
  boolean getAutoWriteOkLate();
  boolean getAutoWriteFailOnTimeout();
  boolean getAutoWriteFailOnError();
}
