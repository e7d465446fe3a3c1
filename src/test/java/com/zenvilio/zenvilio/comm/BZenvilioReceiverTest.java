/*
 * Drives BZenvilioReceiver and ZenvilioMessageFactory directly with DdfDataFrames built from byte
 * arrays, with no network. A frame is checked for its start byte, checked for completeness,
 * checked for its checksum, then decoded. The tests cover a well-formed published frame with
 * escaped bytes, a wrong checksum, and an extended header too short for its fields.
 */
package com.zenvilio.zenvilio.comm;

import static org.junit.Assert.*;

import com.tridium.ddf.comm.DdfDataFrame;
import com.zenvilio.zenvilio.Frames;
import com.zenvilio.zenvilio.comm.rsp.BZenvilioPublishedSensorValuesMessage;
import com.zenvilio.zenvilio.comm.rsp.ZenvilioMessageFactory;
import javax.baja.sys.BajaRuntimeException;
import org.junit.Test;

public class BZenvilioReceiverTest
{
  /**
   * Copies only the first n bytes, so the tests can offer partial frames.
   */
  static DdfDataFrame frameOf(byte[] bytes, int n)
  {
    DdfDataFrame f = new DdfDataFrame();
    for (int i = 0; i < n; i++) f.append(bytes[i]);
    return f;
  }

  // s1 = 8.125 encodes as 0x0041: an 'A' byte that Utils escapes on the wire
  static final byte[] PUBLISHED = Frames.frame(5, 0, 0x47, Frames.published(0x80, 0x40,
      new double[] { 8.125, -2.5, 0, 0, 0, 0, 0, 100 }, new double[] { 0, 0, 12.5, 0, 0, 0, 0, 0 }, new double[8]));

  @Test
  public void wellFormedPublishedFrameIsFramedCheckedAndDecoded() throws Exception
  {
    BZenvilioReceiver receiver = new BZenvilioReceiver();
    // 7 header and checksum bytes, 9 + 64 data bytes, and 2 escape bytes.
    assertEquals(7 + 73 + 2, PUBLISHED.length); // escape bytes after average and instantaneous s1
    // 0 for the 0x7F start byte, 1 for any other byte.
    assertEquals(0, receiver.isStartOfFrame(frameOf(PUBLISHED, 1)));
    assertEquals(1, receiver.isStartOfFrame(frameOf(new byte[] { 0x20 }, 1)));
    // Six bytes are only the header, and the whole frame minus its checksum is still incomplete.
    assertFalse(receiver.isCompleteFrame(frameOf(PUBLISHED, 6)));
    assertFalse(receiver.isCompleteFrame(frameOf(PUBLISHED, PUBLISHED.length - 1)));
    DdfDataFrame whole = frameOf(PUBLISHED, PUBLISHED.length);
    assertTrue(receiver.isCompleteFrame(whole));
    assertTrue(receiver.checkFrame(whole));

    // The factory picks the message class by the type byte, 0x47.
    BZenvilioPublishedSensorValuesMessage msg = (BZenvilioPublishedSensorValuesMessage)ZenvilioMessageFactory.makeMessage(whole);
    assertEquals(5, msg.orgDevice);
    assertEquals(0x47, msg.msgType);
    // The escaped 0x41 decodes back to 65 / 8 = 8.125.
    assertEquals(8.125, msg.avgInput[0], 0);
    assertEquals(8.125, msg.instInput[0], 0);
    assertEquals(-2.5, msg.instInput[1], 0);
    assertEquals(100, msg.avgInput[7], 0);
    assertEquals(12.5, msg.virtual[2], 0);
    // outputBits 0x80 turns on output 1 only; sensorOverrideBits 0x40 marks the second input.
    assertTrue(msg.outputState[0]);
    assertFalse(msg.outputState[1]);
    assertTrue(msg.sensorOverride[1]);
  }

  @Test
  public void frameWithWrongChecksumIsDropped()
  {
    // Cloned so the shared PUBLISHED stays intact for the other tests.
    byte[] bad = PUBLISHED.clone();
    bad[bad.length - 1]++;
    DdfDataFrame frame = frameOf(bad, bad.length);
    BZenvilioReceiver receiver = new BZenvilioReceiver();
    assertTrue(receiver.isCompleteFrame(frame));
    // The length still makes the frame complete; only the checksum rejects it.
    assertFalse(receiver.checkFrame(frame));
  }

  @Test
  public void checkedFrameTooShortForItsExtendedHeaderIsADecodeError()
  {
    // a set answer (229) from unit 5 whose length leaves out the destination's low byte
    byte[] raw = { 0x7F, 0, 0, (byte)0xE5, 0, 4, 0, 0, 5, 0, 0 };
    // Same checksum as Frames: the byte sum of everything before the last byte, wrapping.
    for (int i = 0; i < raw.length - 1; i++) raw[raw.length - 1] += raw[i];
    DdfDataFrame frame = frameOf(raw, raw.length);
    // Length 4 + 7 = 11 bytes matches the array and the sum is right, so the frame passes;
    // decoding must then throw a BajaRuntimeException whose message starts with "decode error".
    assertTrue(new BZenvilioReceiver().checkFrame(frame));
    try
    {
      ZenvilioMessageFactory.makeMessage(frame);
      fail("a half-decoded answer was taken");
    }
    catch (Exception e) { assertTrue(e instanceof BajaRuntimeException && e.getMessage().startsWith("decode error")); }
  }
}
