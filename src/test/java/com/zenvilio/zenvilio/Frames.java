package com.zenvilio.zenvilio;

import com.zenvilio.zenvilio.util.Utils;

/**
 * Builds Zenvilio frames as a controller sends them: 0x7F, origin, destination, type,
 * data length, data, checksum; escaped as on the wire.
 */
public class Frames
{
  /**
   * The checksum is the byte sum of everything before it, wrapping at 256, and is taken before
   * escaping.
   */
  public static byte[] frame(int origin, int destination, int type, byte[] data)
  {
    byte[] raw;
    int start;
    if (origin > 255 || destination > 255)
    {
      // extended header: type high byte and 16-bit addresses, counted in the length
      raw = new byte[data.length + 12];
      // The length counts the 5 extra header bytes, so it plus 7 is still the frame size: 73 data
      // bytes give a length of 78 and an 85-byte frame.
      raw[4] = (byte)((data.length + 5) >> 8);
      raw[5] = (byte)(data.length + 5);
      raw[7] = (byte)(origin >> 8);
      raw[8] = (byte)origin;
      raw[9] = (byte)(destination >> 8);
      raw[10] = (byte)destination;
      start = 11;
    }
    else
    {
      // A short header puts 7 bytes around the data, so 73 data bytes make an 80-byte frame before
      // escaping.
      raw = new byte[data.length + 7];
      raw[1] = (byte)origin;
      raw[2] = (byte)destination;
      raw[4] = (byte)(data.length >> 8);
      raw[5] = (byte)data.length;
      start = 6;
    }
    raw[0] = 0x7F;
    raw[3] = (byte)type;
    System.arraycopy(data, 0, raw, start, data.length);
    byte sum = 0;
    for (int i = 0; i < raw.length - 1; i++) sum += raw[i];
    raw[raw.length - 1] = sum;
    return Utils.escapeMessage(raw);
  }

  /** Data of message 71: output bits, override bits, all values present (s1-s8 as average and instantaneous). */
  public static byte[] published(int outputBits, int sensorOverrideBits, double[] inputs, double[] virtuals, double[] analogOuts)
  {
    // 9 bytes of bits and presence flags, then four banks of eight 16-bit values: average inputs,
    // instantaneous inputs, virtuals and analog outputs.
    byte[] d = new byte[9 + 64];
    d[0] = (byte)outputBits;
    d[2] = (byte)sensorOverrideBits;
    d[5] = d[6] = d[7] = d[8] = (byte)0xFF;
    int i = 9;
    for (double[] values : new double[][] { inputs, inputs, virtuals, analogOuts })
      for (int k = 0; k < 8; k++, i += 2)
      {
        // Values travel in eighths, big-endian, so 21.5 is 172 and -3.25 is -26 (0xFFE6). Only
        // multiples of 0.125 come back exactly.
        int v = (int)Math.round(values[k] * 8);
        d[i] = (byte)(v >> 8);
        d[i + 1] = (byte)v;
      }
    return d;
  }

  /** Data of message 111: v9-v16 present, one skipped byte, their values. */
  public static byte[] extendedVirtuals(double[] v9to16)
  {
    // 0xFF in d[0], then one skipped byte, so v9 starts at d[2] and v12 at d[8].
    byte[] d = new byte[18];
    d[0] = (byte)0xFF;
    for (int k = 0; k < 8; k++)
    {
      int v = (int)Math.round(v9to16[k] * 8);
      d[2 + 2 * k] = (byte)(v >> 8);
      d[3 + 2 * k] = (byte)v;
    }
    return d;
  }
}
