// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.comm;

/** Bytes of a received frame; only the first getFrameSize() bytes count. */
public interface IDdfDataFrame
{
  byte[] getFrameBytes();
  int getFrameSize();
}
