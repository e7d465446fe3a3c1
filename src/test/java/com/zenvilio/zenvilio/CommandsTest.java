/*
 * Exercises the write, force, override and ping paths from proxy points to the line: the test
 * plays controller 5, and IZAC 7 where one is added, on a LoopbackLine. Each test adds points,
 * calls openWindow so requests go out at once, then changes a point and checks each request byte
 * for byte with expect(request(...)) before sending a reply with answer(...). A request only goes
 * out once the one before it has been answered, so expect and answer must alternate in the
 * driver's order. Numeric write values travel as value * 8 in two big-endian bytes, as in Frames.
 */
package com.zenvilio.zenvilio;

import static com.zenvilio.zenvilio.LoopbackLine.await;
import static org.junit.Assert.*;

import com.zenvilio.zenvilio.comm.BZenvilioCommunicator;
import com.zenvilio.zenvilio.izac.BZenvilioIzacDevice;
import com.zenvilio.zenvilio.izac.point.BZenvilioIzacAnalogOutputPoint;
import com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint;
import com.zenvilio.zenvilio.izac.point.BZenvilioIzacVirtualPoint;
import com.zenvilio.zenvilio.point.BZenvilioAnalogOutputPoint;
import com.zenvilio.zenvilio.point.BZenvilioDigitalOutputPoint;
import com.zenvilio.zenvilio.point.BZenvilioUniversalInputPoint;
import com.zenvilio.zenvilio.point.BZenvilioVirtualPoint;
import com.zenvilio.zenvilio.util.Utils;
import javax.baja.control.BBooleanWritable;
import javax.baja.control.BNumericWritable;
import javax.baja.driver.BDevice;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDouble;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Commands to the controllers through the communicator; the test plays controller 5 (and IZAC 7) on the line. */
public class CommandsTest
{
  /**
   * Origin of every request the driver puts on the line and destination of every answer; request()
   * builds frames from it, so a driver using another address fails every expect.
   */
  static final int HOST = 253;
  LoopbackLine line;
  BZenvilioCommunicator comm;
  /**
   * Controller 5, to which most tests add their proxy points; tests that need IZAC 7 add it
   * themselves.
   */
  BZenvilioDevice device;

  @Before
  public void station() throws Exception
  {
    // The constructor starts the station, so the network and its communicator are running before
    // the device is added.
    line = new LoopbackLine();
    comm = (BZenvilioCommunicator)line.network.getCommunicator();
    device = new BZenvilioDevice(5);
    line.network.add("ZenvilioDevice5", device);
  }

  @After
  public void close() throws Exception { line.close(); }

  /** Opens the transmit window at once: a published message, and no wait after it. */
  void openWindow() throws Exception
  {
    // With the window start at 0, a queued request goes out right after the published message
    // instead of waiting the 1000 ms the last test relies on.
    comm.setTransmitWindowStart(0);
    // Taken before the frame is sent, so the wait below sees this message handled and not an
    // earlier one.
    BAbsTime before = comm.getLastUnsolicitedMsg();
    line.send(Frames.frame(5, 0, 0x47, Frames.published(0, 0, new double[8], new double[8], new double[8])));
    // Only after the communicator has taken a published message does the window open, so the tests
    // write only after this returns.
    assertTrue(await(() -> !comm.getLastUnsolicitedMsg().equals(before)));
  }

  /** A request as it must stand on the line (unescaped): from the host to the unit. */
  static byte[] request(int unit, int type, int... data)
  {
    byte[] d = new byte[data.length];
    // The int varargs let the tests write 0xFF or 0xEC; the cast keeps the low byte.
    for (int i = 0; i < d.length; i++) d[i] = (byte)data[i];
    byte[] f = Frames.frame(HOST, unit, type, d);
    // Frames.frame escapes for the wire while LoopbackLine queues requests unescaped, so this
    // undoes the escaping and the whole frame, checksum included, compares directly.
    return Utils.unescapeMessage(f, f.length);
  }

  void expect(byte[] expected) throws Exception
  {
    // Null after 4 s means the driver put nothing on the line.
    byte[] got = line.nextRequest(4000);
    assertNotNull("no request on the line", got);
    assertArrayEquals(expected, got);
  }

  void answer(int unit, int type, int... data) throws Exception
  {
    byte[] d = new byte[data.length];
    for (int i = 0; i < d.length; i++) d[i] = (byte)data[i];
    // Answers go from the unit to HOST, escaped as a controller sends them.
    line.send(Frames.frame(unit, HOST, type, d));
  }

  @Test
  public void setSendsMessage65WithPointAddressAndValue() throws Exception
  {
    BZenvilioVirtualPoint v3 = new BZenvilioVirtualPoint(3);
    BZenvilioVirtualPoint v12 = new BZenvilioVirtualPoint(12);
    BZenvilioUniversalInputPoint ui1 = new BZenvilioUniversalInputPoint(1);
    BZenvilioAnalogOutputPoint ao4 = new BZenvilioAnalogOutputPoint(4);
    for (javax.baja.sys.BComponent p : new javax.baja.sys.BComponent[] { v3, v12, ui1, ao4 }) device.getPoints().add("p?", p);
    BZenvilioIzacDevice izac = new BZenvilioIzacDevice(7);
    line.network.add("ZenvilioIzacDevice7", izac);
    BZenvilioIzacVirtualPoint iv3 = new BZenvilioIzacVirtualPoint(3);
    BZenvilioIzacUniversalInputPoint iui2 = new BZenvilioIzacUniversalInputPoint(2);
    BZenvilioIzacAnalogOutputPoint iao4 = new BZenvilioIzacAnalogOutputPoint(4);
    izac.getPoints().add("v3", iv3);
    izac.getPoints().add("ui2", iui2);
    izac.getPoints().add("ao4", iao4);
    openWindow();

    v3.setSetValue(new BStatusNumeric(12.5));
    // 12.5 * 8 = 100 fills the value bytes 0x00, 100; the first byte holds the point type in its
    // top three bits (0x40 = 2 << 5, and 0x60, 0x00, 0x80 below are types 3, 0, 4).
    expect(request(5, 0x65, 0x40, 0x22, 0x00, 100)); // virtual type 2, group 4, point 2; 12.5 * 8
    // Each answer type is the request type plus 128: 0x65 (101) gives 229, as 28 gives 156, 62
    // gives 190 and 99 gives 227.
    answer(5, 229, 0x40, 0x22, 0x00, 100);
    // lastWrite leaves NULL once the answer has been taken, which shows the write completed.
    assertTrue(await(() -> v3.getProxyExt().get("lastWrite") != BAbsTime.NULL));

    v12.setSetValue(new BStatusNumeric(-2.5));
    // -2.5 * 8 = -20, which is 0xFF, 0xEC in two's complement.
    expect(request(5, 0x65, 0x60, 0x23, 0xFF, 0xEC)); // extended virtual type 3
    answer(5, 229, 0x60, 0x23, 0xFF, 0xEC);
    // A universal input takes its value through set rather than setSetValue; 33 * 8 = 264 = 0x01,
    // 0x08.
    ui1.set(BDouble.make(33));
    expect(request(5, 0x65, 0x00, 0x20, 0x01, 0x08)); // universal input type 0
    // This answer carries no data, and the next write still goes out after it.
    answer(5, 229);
    ao4.setSetValue(new BStatusNumeric(40));
    // 40 * 8 = 320 = 0x01, 0x40.
    expect(request(5, 0x65, 0x80, 0x23, 0x01, 0x40)); // analog output type 4
    answer(5, 229);

    iv3.setSetValue(new BStatusNumeric(6));
    // The IZAC write has the same shape, but its second byte for v3 is 0x32 where controller 5's
    // is 0x22; 6 * 8 = 48.
    expect(request(7, 0x65, 0x40, 0x32, 0x00, 48));
    answer(7, 229);
    iui2.setSetValue(new BStatusNumeric(1));
    expect(request(7, 0x65, 0x00, 0x31, 0x00, 8));
    answer(7, 229);
    iao4.setSetValue(new BStatusNumeric(2));
    // 2 * 8 = 16; the test ends without answering.
    expect(request(7, 0x65, 0x80, 0x33, 0x00, 16));
  }

  @Test
  public void priorityArrayWritesTakeTheRequestOfPortTypeAndLevel() throws Exception
  {
    BZenvilioAnalogOutputPoint ao4 = new BZenvilioAnalogOutputPoint(4);
    BZenvilioDigitalOutputPoint do2 = new BZenvilioDigitalOutputPoint(2);
    BZenvilioVirtualPoint v3 = new BZenvilioVirtualPoint(3);
    device.getPoints().add("ao4", ao4);
    device.getPoints().add("do2", do2);
    device.getPoints().add("v3", v3);
    openWindow();

    // The set action of an analog output is a plain 0x65 write: 20 * 8 = 160.
    ao4.invoke(BZenvilioAnalogOutputPoint.set, BDouble.make(20), null); // fallback: set
    expect(request(5, 0x65, 0x80, 0x23, 0x00, 160));
    answer(5, 229);
    assertTrue(await(() -> ao4.getProxyExt().get("lastWrite") != BAbsTime.NULL));

    // Override goes through a forced-state exchange: get forced states (28), then put them back
    // (62).
    ao4.invoke(BZenvilioAnalogOutputPoint.override, BDouble.make(30), null); // level 8: force
    expect(request(5, 28));
    // The twelve zero bytes report nothing forced.
    answer(5, 156, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // Byte 3 holds one bit per analog output, 0x80 for output 1 down, so 0x10 is ao4; bytes 4 to
    // 11 hold ao1 to ao8 unscaled, which puts 30 in byte 7.
    expect(request(5, 62, 0, 0, 0, 0x10, 0, 0, 0, 30, 0, 0, 0, 0));
    answer(5, 190);

    do2.invoke(BZenvilioDigitalOutputPoint.set, BBoolean.TRUE, null); // a digital output always goes through get forced
    expect(request(5, 28));
    // The controller now reports ao4 forced at 30, so the put for do2 must carry that forward.
    answer(5, 156, 0, 0, 0, 0x10, 0, 0, 0, 30, 0, 0, 0, 0);
    // The digital output's state sits as 0x40 in byte 2 only; forcing do2 (next test) sets 0x40 in
    // byte 1 as well.
    expect(request(5, 62, 0, 0, 0x40, 0x10, 0, 0, 0, 30, 0, 0, 0, 0)); // fallback: not forced
    answer(5, 190);

    v3.invoke(BZenvilioVirtualPoint.override, BDouble.make(4), null);
    // A virtual point's override is a plain 0x65 write of 4 * 8 = 32, with no forced-state
    // exchange.
    expect(request(5, 0x65, 0x40, 0x22, 0x00, 32));
  }

  @Test
  public void aPriorityInputSetAsALinkSetsItCommandsTheWritablePoints() throws Exception
  {
    BZenvilioVirtualPoint v3 = new BZenvilioVirtualPoint(3);
    BZenvilioAnalogOutputPoint ao4 = new BZenvilioAnalogOutputPoint(4);
    BZenvilioDigitalOutputPoint do2 = new BZenvilioDigitalOutputPoint(2);
    device.getPoints().add("v3", v3);
    device.getPoints().add("ao4", ao4);
    device.getPoints().add("do2", do2);
    BZenvilioIzacDevice izac = new BZenvilioIzacDevice(7);
    line.network.add("ZenvilioIzacDevice7", izac);
    BZenvilioIzacVirtualPoint iv3 = new BZenvilioIzacVirtualPoint(3);
    BZenvilioIzacAnalogOutputPoint iao4 = new BZenvilioIzacAnalogOutputPoint(4);
    izac.getPoints().add("v3", iv3);
    izac.getPoints().add("ao4", iao4);
    openWindow();

    // Setting the in8 slot directly, as a link would, must produce the same requests as the
    // actions in the test above.
    v3.set(BNumericWritable.in8, new BStatusNumeric(4), null);
    expect(request(5, 0x65, 0x40, 0x22, 0x00, 32));
    answer(5, 229);
    ao4.set(BNumericWritable.in8, new BStatusNumeric(30), null);
    expect(request(5, 28));
    answer(5, 156, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    expect(request(5, 62, 0, 0, 0, 0x10, 0, 0, 0, 30, 0, 0, 0, 0));
    answer(5, 190);
    do2.set(BBooleanWritable.fallback, new BStatusBoolean(true), null);
    expect(request(5, 28));
    answer(5, 156, 0, 0, 0, 0x10, 0, 0, 0, 30, 0, 0, 0, 0);
    expect(request(5, 62, 0, 0, 0x40, 0x10, 0, 0, 0, 30, 0, 0, 0, 0));
    answer(5, 190);
    iv3.set(BNumericWritable.in8, new BStatusNumeric(6), null);
    expect(request(7, 0x65, 0x40, 0x32, 0x00, 48));
    answer(7, 229);
    // The IZAC analog output's fallback is a plain 0x65 write of 2 * 8 = 16, not a forced-state
    // exchange.
    iao4.set(BNumericWritable.fallback, new BStatusNumeric(2), null);
    expect(request(7, 0x65, 0x80, 0x33, 0x00, 16));
  }

  @Test
  public void forceGetsForcedStatesThenPutsThemBackWithThePointForced() throws Exception
  {
    BZenvilioUniversalInputPoint ui1 = new BZenvilioUniversalInputPoint(1);
    BZenvilioAnalogOutputPoint ao4 = new BZenvilioAnalogOutputPoint(4);
    BZenvilioDigitalOutputPoint do2 = new BZenvilioDigitalOutputPoint(2);
    device.getPoints().add("ui1", ui1);
    device.getPoints().add("ao4", ao4);
    device.getPoints().add("do2", do2);
    openWindow();

    // ao1 is already forced to 50 and ao8 to 7: their values come output 1 first and must stay where they are
    ao4.setForce(new BStatusNumeric(150));
    expect(request(5, 28));
    // Byte 3 = 0x81 marks outputs 1 and 8 forced, with ao1 at 50 in byte 4 and ao8 at 7 in byte
    // 11.
    answer(5, 156, 0, 0, 0, 0x81, 50, 0, 0, 0, 0, 0, 0, 7);
    // 0x81 | 0x10 = 0x91 adds ao4, and 150 lands as 100 in byte 7; the other outputs' bits and
    // values are kept as reported.
    expect(request(5, 62, 0, 0, 0, 0x91, 50, 0, 0, 100, 0, 0, 0, 7)); // value clamped to 100
    answer(5, 190);

    // Input 1's forced bit is 0x80 in byte 0; everything else is copied from the answer.
    ui1.setForce(new BStatusBoolean(true));
    expect(request(5, 28));
    answer(5, 156, 0, 0, 0, 0x91, 50, 0, 0, 100, 0, 0, 0, 7);
    expect(request(5, 62, 0x80, 0, 0, 0x91, 50, 0, 0, 100, 0, 0, 0, 7));
    answer(5, 190);

    // Forcing do2 sets 0x40 in both byte 1 and byte 2.
    do2.setForce(new BStatusBoolean(true));
    expect(request(5, 28));
    answer(5, 156, 0x80, 0, 0, 0x91, 50, 0, 0, 100, 0, 0, 0, 7);
    expect(request(5, 62, 0x80, 0x40, 0x40, 0x91, 50, 0, 0, 100, 0, 0, 0, 7));
    answer(5, 190);
    // the device's forced flags and the points' forceState follow what the controller reports
    assertTrue(await(() -> device.getAnalogOutputs().getAo4().getForced() && ao4.getForceState().getBoolean()));
    assertTrue(ui1.getForceState().getBoolean());

    // A value with null status counts as unforced and clears input 1's bit in byte 0.
    ui1.setForce(new BStatusBoolean(false, BStatus.nullStatus)); // back to null: unforced
    expect(request(5, 28));
    answer(5, 156, 0x80, 0x40, 0x40, 0x91, 50, 0, 0, 100, 0, 0, 0, 7);
    expect(request(5, 62, 0, 0x40, 0x40, 0x91, 50, 0, 0, 100, 0, 0, 0, 7));
    answer(5, 190);

    do2.invoke(BZenvilioDigitalOutputPoint.auto, null, null); // auto unforces the digital output: its own force, then the auto request
    // Auto on do2 gives two get requests, both answered before any put goes out.
    for (int i = 0; i < 2; i++)
    {
      expect(request(5, 28));
      answer(5, 156, 0, 0x40, 0x40, 0x91, 50, 0, 0, 100, 0, 0, 0, 7);
    }
    // Both puts clear do2's 0x40 in bytes 1 and 2 and keep the analog outputs as reported.
    for (int i = 0; i < 2; i++)
    {
      expect(request(5, 62, 0, 0, 0, 0x91, 50, 0, 0, 100, 0, 0, 0, 7));
      answer(5, 190);
    }
    // do2's forceState and the device flag follow the next get answer, which the ping brings about
    // by issuing request 28.
    device.invoke(BDevice.ping, null, null);
    expect(request(5, 28));
    answer(5, 156, 0, 0, 0, 0x91, 50, 0, 0, 100, 0, 0, 0, 7);
    assertTrue(await(() -> !do2.getForceState().getBoolean() && !device.getDigitalOutputs().getDo2().getForced()));

    ao4.invoke(BZenvilioAnalogOutputPoint.auto, null, null); // auto request of an analog output: get forced, unforced
    expect(request(5, 28));
    answer(5, 156, 0, 0, 0, 0x91, 50, 0, 0, 100, 0, 0, 0, 7);
    // Auto on ao4 clears its bit (0x91 back to 0x81) and its value byte, leaving ao1 at 50 and ao8
    // at 7.
    expect(request(5, 62, 0, 0, 0, 0x81, 50, 0, 0, 0, 0, 0, 0, 7));
  }

  @Test
  public void overrideActionsSendMessage99AndShowTheAnswer() throws Exception
  {
    BZenvilioUniversalInputPoint ui1 = new BZenvilioUniversalInputPoint(1);
    device.getPoints().add("ui1", ui1);
    BZenvilioIzacDevice izac = new BZenvilioIzacDevice(7);
    line.network.add("ZenvilioIzacDevice7", izac);
    BZenvilioIzacUniversalInputPoint iui2 = new BZenvilioIzacUniversalInputPoint(2);
    izac.getPoints().add("ui2", iui2);
    openWindow();

    // Override requests are type 99; the first byte 0xE0 is 7 << 5, and the third is 1 to trigger,
    // 0 to cancel, 0xFF to query.
    ui1.triggerOverride();
    expect(request(5, 99, 0xE0, 0x20, 1)); // input override type 7
    // The answer repeats the three request bytes and adds the remaining duration, 60, which the
    // point shows.
    answer(5, 227, 0xE0, 0x20, 1, 60);
    assertTrue(await(() -> ui1.getOverridden().getBoolean() && ui1.getRemainingOverrideDuration().getValue() == 60));

    ui1.cancelOverride();
    expect(request(5, 99, 0xE0, 0x20, 0));
    answer(5, 227, 0xE0, 0x20, 0, 0);
    assertTrue(await(() -> !ui1.getOverridden().getBoolean()));

    iui2.queryOverride();
    // IZAC input 2's second byte is 0x31, where controller input 1's is 0x20.
    expect(request(7, 99, 0xE0, 0x31, 0xFF));
    answer(7, 227, 0xE0, 0x31, 1, 25);
    assertTrue(await(() -> iui2.getRemainingOverrideDuration().getValue() == 25));

    // while an input is reported overridden, each update queries it
    line.send(Frames.frame(5, 0, 0x47, Frames.published(0, 0x80, new double[8], new double[8], new double[8])));
    // Published sensorOverrideBits 0x80 reports input 1 overridden, so the driver queries ui1 with
    // 0xFF.
    expect(request(5, 99, 0xE0, 0x20, 0xFF));
    answer(5, 227, 0xE0, 0x20, 1, 59);

    ui1.invoke(BZenvilioUniversalInputPoint.setupOverride, null, null);
    // The setup request is read raw: only its length, its type at index 3 and its destination at
    // index 2 are checked.
    byte[] setup = line.nextRequest(4000);
    assertEquals(28, setup.length);
    assertEquals(0x2A, setup[3]);
    assertEquals(5, setup[2]);
  }

  @Test
  public void pingQueriesForcedStatesOrChecksTheLastMessage() throws Exception
  {
    openWindow();
    device.invoke(BDevice.ping, null, null);
    expect(request(5, 28));
    // As with outputs, input bits run from 0x80 for input 1 down, so 0x20 in byte 0 is s3 and 0x02
    // in byte 3 is ao7.
    answer(5, 156, 0x20, 0, 0, 0x02, 0, 0, 0, 0, 0, 0, 0, 0);
    assertTrue(await(() -> device.getSensorInputs().getS3().getForced() && device.getAnalogOutputs().getAo7().getForced()));
    assertTrue(device.getHealth().isOk());

    BZenvilioIzacDevice izac = new BZenvilioIzacDevice(7);
    line.network.add("ZenvilioIzacDevice7", izac);
    line.send(Frames.frame(7, 0, 0x47, Frames.published(0, 0, new double[8], new double[8], new double[8])));
    assertTrue(await(() -> izac.getHealth().getLastOkTime().getMillis() > 0));
    // An IZAC ping puts nothing on the line and only checks the time since the last message, so it
    // passes right after one.
    izac.invoke(BDevice.ping, null, null);
    assertTrue(izac.getHealth().isOk());
    // 300 ms of silence against a 100 ms timeout makes the next ping fail.
    comm.setInactivityTimeout(100);
    LoopbackLine.sleep(300);
    izac.invoke(BDevice.ping, null, null);
    assertFalse(izac.getHealth().isOk());
    assertEquals("Too long since last message.", izac.getHealth().get("lastFailCause").toString());
  }

  @Test
  public void requestOutsideTheWindowIsRequeuedAndSentInTheNextWindow() throws Exception
  {
    BZenvilioVirtualPoint v3 = new BZenvilioVirtualPoint(3);
    device.getPoints().add("v3", v3);
    // No openWindow here: the default window start of 1000 ms stays in force.
    BAbsTime before = comm.getLastUnsolicitedMsg();
    line.send(Frames.frame(5, 0, 0x47, Frames.published(0, 0, new double[8], new double[8], new double[8])));
    assertTrue(await(() -> !comm.getLastUnsolicitedMsg().equals(before)));
    long published = comm.getLastUnsolicitedMsg().getMillis();

    v3.setSetValue(new BStatusNumeric(1)); // before transmitWindowStart (1000 ms)
    expect(request(5, 0x65, 0x40, 0x22, 0x00, 8));
    // At least 1000 ms since the published message shows the request was held until the window
    // opened.
    assertTrue(System.currentTimeMillis() - published >= 1000);
    answer(5, 229);

    // nothing for longer than inactivityTimeout: a request flags every device down; a message brings it back
    comm.setInactivityTimeout(100);
    // A window of 5000 to 6000 ms keeps the next request off the line during the 300 ms wait
    // below.
    comm.setTransmitWindowStart(5000);
    comm.setTransmitWindowEnd(6000);
    v3.setSetValue(new BStatusNumeric(2));
    // A write while nothing has arrived for longer than inactivityTimeout sets the device down
    // with this cause.
    assertTrue(await(() -> device.getStatus().isDown()));
    assertEquals("Too long since last message.", device.getHealth().get("lastFailCause").toString());
    assertNull(line.nextRequest(300));
    // Any message from the unit brings the device back to ok.
    line.send(Frames.frame(5, 0, 0x47, Frames.published(0, 0, new double[8], new double[8], new double[8])));
    assertTrue(await(() -> device.getStatus().isOk()));
  }
}
