// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ndriver.io;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;

/** Reads typed big-endian values over a byte array; reading past the end throws. */
public class TypedInputStream extends ByteArrayInputStream
{
  public TypedInputStream(byte[] buf, int offset, int length)
  {
    super(buf, offset, length);
    mark(0);
  }

  public int readUnsigned8() throws IOException
  {
    int b = read();
    if (b < 0) throw new EOFException();
    return b;
  }

  public int readSigned16() throws IOException
  {
    return (short)((readUnsigned8() << 8) | readUnsigned8());
  }

  public byte[] readByteArray(int n) throws IOException
  {
    if (n < 0 || available() < n) throw new EOFException();
    byte[] b = new byte[n];
    read(b, 0, n);
    return b;
  }
}
