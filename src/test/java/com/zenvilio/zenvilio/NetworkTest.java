/*
 * Checks the network's trial licence status and its COM port closing: the port only closes,
 * through the action or the property, once the network is disabled, and opening it again lets
 * published values reach points. Both tests run on a fresh LoopbackLine station.
 */
package com.zenvilio.zenvilio;

import static com.zenvilio.zenvilio.LoopbackLine.await;
import static org.junit.Assert.*;

import com.zenvilio.zenvilio.point.BZenvilioVirtualPoint;
import javax.baja.sys.Sys;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The network's licence check (inside the trial) and its COM port action and property. */
public class NetworkTest
{
  LoopbackLine line;
  BZenvilioNetwork net;

  @Before
  public void station() throws Exception
  {
    line = new LoopbackLine();
    net = line.network;
  }

  @After
  public void close() throws Exception { line.close(); }

  @Test
  public void trialIsActiveAtStartAndAfterACodeChange()
  {
    assertEquals(Sys.getHostId(), net.getHostId());
    // Three letters, then four groups of four upper-case hex digits.
    assertTrue(net.getHostId().matches("[A-Za-z]{3}(-[0-9A-F]{4}){4}"));
    assertEquals("120 minute trial mode is active.", net.getLicenseStatus());
    assertTrue(net.getEnabled());

    // A wrong code does not end the trial or disable the network.
    net.setCode("WRONGCODE");
    assertEquals("120 minute trial mode is active.", net.getLicenseStatus());
    assertTrue(net.getEnabled());

    // After the status is cleared, re-enabling the network writes the trial text again.
    net.setLicenseStatus("");
    net.setEnabled(false);
    net.setEnabled(true);
    assertEquals("120 minute trial mode is active.", net.getLicenseStatus());
    assertTrue(net.getEnabled());
  }

  @Test
  public void comPortClosesAndOpensOnlyWhileTheNetworkIsDisabled() throws Exception
  {
    BZenvilioDevice device = new BZenvilioDevice(5);
    net.add("ZenvilioDevice5", device);
    final BZenvilioVirtualPoint v1 = new BZenvilioVirtualPoint(1);
    device.getPoints().add("v1", v1);
    // Waiting for the connection first makes the refusal below observable.
    assertTrue(await(line::isConnected));

    // While enabled, the action has no effect and the property reads back false; after 300 ms the
    // link is still up.
    net.forceComPortClosed(); // enabled: refused
    net.setComPortForcedClosed(true);
    assertFalse(net.getComPortForcedClosed());
    LoopbackLine.sleep(300);
    assertTrue(line.isConnected());

    net.setEnabled(false);
    net.forceComPortClosed();
    assertTrue(await(() -> !line.isConnected()));

    // Each property change closes or reopens the port, and each reopen reconnects.
    net.setComPortForcedClosed(true);
    net.setComPortForcedClosed(false);
    assertTrue(await(line::isConnected));
    net.setComPortForcedClosed(true);
    assertTrue(await(() -> !line.isConnected()));
    net.setComPortForcedClosed(false);
    assertTrue(await(line::isConnected));
    // v1 = 4.5 is the first virtual; it arrives while the network is still disabled.
    line.send(Frames.frame(5, 0, 0x47, Frames.published(0, 0, new double[8], new double[] { 4.5, 0, 0, 0, 0, 0, 0, 0 }, new double[8])));
    assertTrue(await(() -> v1.getOut().getValue() == 4.5));
  }
}
