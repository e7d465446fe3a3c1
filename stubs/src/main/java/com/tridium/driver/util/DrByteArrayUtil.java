// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.driver.util;

/** Byte array helpers. */
public final class DrByteArrayUtil
{
  private DrByteArrayUtil() {}

  /** The first len bytes as hex pairs. */
  public static String toString(byte[] b, int len)
  {
    StringBuilder s = new StringBuilder();
    for (int i = 0; i < len && i < b.length; i++) s.append(i == 0 ? "" : " ").append(String.format("%02x", b[i] & 0xFF));
    return s.toString();
  }
}
