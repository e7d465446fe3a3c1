/*
 * Sends published frames (types 0x47 and 0x6F) on a running LoopbackLine station and checks that
 * controller and IZAC devices and their proxy points take the values. Malformed frames, unknown
 * types, unknown units and units above 255 are covered too. Each test builds its own line, adds a
 * device and points before sending, then waits on a value from the last frame before asserting the
 * rest.
 */
package com.zenvilio.zenvilio;

import static com.zenvilio.zenvilio.LoopbackLine.await;
import static org.junit.Assert.*;

import com.zenvilio.zenvilio.comm.BZenvilioCommunicator;
import com.zenvilio.zenvilio.izac.BZenvilioIzacDevice;
import com.zenvilio.zenvilio.izac.point.BZenvilioIzacDigitalOutputPoint;
import com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint;
import com.zenvilio.zenvilio.izac.point.BZenvilioIzacVirtualPoint;
import com.zenvilio.zenvilio.point.BZenvilioAnalogOutputPoint;
import com.zenvilio.zenvilio.point.BZenvilioDigitalOutputPoint;
import com.zenvilio.zenvilio.point.BZenvilioUniversalInputPoint;
import com.zenvilio.zenvilio.point.BZenvilioVirtualPoint;
import javax.baja.sys.BAbsTime;
import org.junit.After;
import org.junit.Test;

/** Published values (messages 71 and 111) reach the devices and their proxy points through a running network. */
public class ReceivePathTest
{
  /**
   * Built inside each test and closed in the After method.
   */
  LoopbackLine line;

  @After
  public void close() throws Exception { line.close(); }

  /**
   * published() sends INPUTS twice, as averages and as instantaneous values; every value is a
   * multiple of 1/8, so value * 8 is exact.
   */
  static final double[] INPUTS = { 21.5, -3.25, 0, 0, 0, 0, 0, 0 };
  static final double[] VIRTUALS = { 0, 0, 7.5, 0, 0, 0, 0, 0 };
  static final double[] AOS = { 0, 0, 0, 55, 0, 0, 0, 0 };

  @Test
  public void publishedValuesReachZenvilioPoints() throws Exception
  {
    line = new LoopbackLine();
    BZenvilioDevice device = new BZenvilioDevice(5);
    line.network.add("ZenvilioDevice5", device);
    final BZenvilioUniversalInputPoint ui1 = new BZenvilioUniversalInputPoint(1);
    final BZenvilioVirtualPoint v3 = new BZenvilioVirtualPoint(3);
    final BZenvilioVirtualPoint v12 = new BZenvilioVirtualPoint(12);
    final BZenvilioDigitalOutputPoint do2 = new BZenvilioDigitalOutputPoint(2);
    final BZenvilioAnalogOutputPoint ao4 = new BZenvilioAnalogOutputPoint(4);
    device.getPoints().add("ui1", ui1);
    device.getPoints().add("v3", v3);
    device.getPoints().add("v12", v12);
    device.getPoints().add("do2", do2);
    device.getPoints().add("ao4", ao4);
    BAbsTime before = ((BZenvilioCommunicator)line.network.getCommunicator()).getLastUnsolicitedMsg();

    // outputBits 0x40 turns on output 2 (do2) and sensorOverrideBits 0x80 marks input 1
    // overridden.
    line.send(Frames.frame(5, 0, 0x47, Frames.published(0x40, 0x80, INPUTS, VIRTUALS, AOS)));
    // The fourth of v9 to v16 is v12, set to -1.5.
    line.send(Frames.frame(5, 0, 0x6F, Frames.extendedVirtuals(new double[] { 0, 0, 0, -1.5, 0, 0, 0, 0 })));

    // The wait is on a value from the second frame; the other checks rely on the first frame
    // having been handled before it.
    assertTrue(await(() -> v12.getOut().getValue() == -1.5));
    assertEquals(21.5, ui1.getOut().getValue(), 0);
    // Instant and average both read 21.5 because both blocks carry the same array.
    assertEquals(21.5, ui1.getInstant().getValue(), 0);
    assertEquals(21.5, ui1.getAverage().getValue(), 0);
    assertTrue(ui1.getOverridden().getBoolean());
    assertEquals(7.5, v3.getOut().getValue(), 0);
    assertTrue(do2.getOut().getBoolean());
    assertEquals(55, ao4.getOut().getValue(), 0);
    // The device's own sensor input table gets s2's instantaneous value, besides the proxy points.
    assertEquals(-3.25, device.getSensorInputs().getS2().getInstantaneous().getValue(), 0);
    assertTrue(device.getHealth().isOk());
    assertTrue(((BZenvilioCommunicator)line.network.getCommunicator()).getLastUnsolicitedMsg().getMillis() > before.getMillis());
  }

  @Test
  public void publishedValuesReachIzacPoints() throws Exception
  {
    line = new LoopbackLine();
    BZenvilioIzacDevice izac = new BZenvilioIzacDevice(7);
    line.network.add("ZenvilioIzacDevice7", izac);
    final BZenvilioIzacUniversalInputPoint ui2 = new BZenvilioIzacUniversalInputPoint(2);
    final BZenvilioIzacVirtualPoint v3 = new BZenvilioIzacVirtualPoint(3);
    final BZenvilioIzacDigitalOutputPoint do2 = new BZenvilioIzacDigitalOutputPoint(2);
    izac.getPoints().add("ui2", ui2);
    izac.getPoints().add("v3", v3);
    izac.getPoints().add("do2", do2);

    // On the IZAC, ui2 reads the second input, -3.25.
    line.send(Frames.frame(7, 0, 0x47, Frames.published(0x40, 0, INPUTS, VIRTUALS, AOS)));

    assertTrue(await(() -> ui2.getOut().getValue() == -3.25));
    assertEquals(-3.25, ui2.getAverage().getValue(), 0);
    assertEquals(7.5, v3.getOut().getValue(), 0);
    assertTrue(do2.getOut().getBoolean());
    assertTrue(izac.getHealth().isOk());
  }

  @Test
  public void badChecksumUnknownTypeAndUnknownUnitChangeNothing() throws Exception
  {
    line = new LoopbackLine();
    BZenvilioDevice device = new BZenvilioDevice(5);
    line.network.add("ZenvilioDevice5", device);
    final BZenvilioVirtualPoint v3 = new BZenvilioVirtualPoint(3);
    device.getPoints().add("v3", v3);
    BZenvilioCommunicator comm = (BZenvilioCommunicator)line.network.getCommunicator();
    BAbsTime before = comm.getLastUnsolicitedMsg();

    byte[] bad = Frames.frame(5, 0, 0x47, Frames.published(0, 0, INPUTS, VIRTUALS, AOS));
    // Incrementing the last byte breaks the checksum.
    bad[bad.length - 1]++;
    line.send(bad);
    // 0x10 is not a published type.
    line.send(Frames.frame(5, 0, 0x10, new byte[] { 1, 2, 3 }));
    // No device has address 9.
    line.send(Frames.frame(9, 0, 0x47, Frames.published(0, 0, INPUTS, VIRTUALS, AOS)));
    // a good frame last: once it shows, the three before it have been handled
    line.send(Frames.frame(5, 0, 0x6F, Frames.extendedVirtuals(new double[8])));

    assertTrue(await(() -> device.getHealth().isOk() && device.getHealth().getLastOkTime().getMillis() > 0));
    // Had any of the three earlier frames been taken, v3 would read 7.5.
    LoopbackLine.sleep(200);
    assertEquals(0, v3.getOut().getValue(), 0);
    assertEquals(0, device.getVirtualPoints().getV3().getValue().getValue(), 0);
    // The unsolicited-message time moves, at least through the good frame.
    assertTrue(comm.getLastUnsolicitedMsg().getMillis() > before.getMillis());
  }

  @Test
  public void extendedHeaderReachesDeviceAbove255() throws Exception
  {
    line = new LoopbackLine();
    // Address 300 makes Frames use the extended header: a type high byte and 16-bit origin and
    // destination, counted as 5 more bytes in the length.
    BZenvilioDevice device = new BZenvilioDevice(300);
    line.network.add("ZenvilioDevice300", device);
    final BZenvilioVirtualPoint v3 = new BZenvilioVirtualPoint(3);
    device.getPoints().add("v3", v3);

    line.send(Frames.frame(300, 0, 0x47, Frames.published(0, 0, INPUTS, VIRTUALS, AOS)));

    assertTrue(await(() -> v3.getOut().getValue() == 7.5));
    assertEquals(21.5, device.getSensorInputs().getS1().getAverage().getValue(), 0);
  }
}
