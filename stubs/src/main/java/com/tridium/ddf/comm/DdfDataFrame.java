// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.comm;

import java.util.Arrays;

/** A growing frame buffer. */
public class DdfDataFrame implements IDdfDataFrame
{
  private byte[] bytes = new byte[64];
  private int size;

  public byte[] getFrameBytes() { return bytes; }
  public int getFrameSize() { return size; }

  public void append(int b)
  {
    if (size == bytes.length) bytes = Arrays.copyOf(bytes, size * 2);
    bytes[size++] = (byte)b;
  }

  public void dropFirst()
  {
    System.arraycopy(bytes, 1, bytes, 0, --size);
  }

  public DdfDataFrame copy()
  {
    DdfDataFrame c = new DdfDataFrame();
    c.bytes = Arrays.copyOf(bytes, Math.max(size, 1));
    c.size = size;
    return c;
  }
}
