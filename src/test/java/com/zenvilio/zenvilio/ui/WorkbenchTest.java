/*
 * Drives the Workbench managers through ConsoleHost commands, feeding each dialog its answers as
 * lines of text and capturing System.out so that printed table rows and error messages can be
 * checked. Each test builds its own host and redirects output in station(), and restore() puts the
 * console back. The helpers resolve slash paths to components and read a device's unit number from
 * its deviceId, or a point's port number from its proxy extension's pointId. The tests cover the
 * device manager's New, the point manager's New on both device kinds, and Import from a folder of
 * CSV files.
 */
package com.zenvilio.zenvilio.ui;

import static org.junit.Assert.*;

import com.zenvilio.zenvilio.BZenvilioDevice;
import com.zenvilio.zenvilio.BZenvilioNetwork;
import com.zenvilio.zenvilio.identify.BZenvilioDeviceId;
import com.zenvilio.zenvilio.identify.BZenvilioPointId;
import com.zenvilio.zenvilio.izac.BZenvilioIzacDevice;
import com.zenvilio.zenvilio.izac.point.BZenvilioIzacAnalogOutputPoint;
import com.zenvilio.zenvilio.izac.point.BZenvilioIzacDigitalOutputPoint;
import com.zenvilio.zenvilio.izac.point.BZenvilioIzacProxyExt;
import com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint;
import com.zenvilio.zenvilio.izac.point.BZenvilioIzacVirtualPoint;
import com.zenvilio.zenvilio.point.BZenvilioAnalogOutputPoint;
import com.zenvilio.zenvilio.point.BZenvilioDigitalOutputPoint;
import com.zenvilio.zenvilio.point.BZenvilioProxyExt;
import com.zenvilio.zenvilio.point.BZenvilioUniversalInputPoint;
import com.zenvilio.zenvilio.point.BZenvilioVirtualPoint;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.baja.control.BControlPoint;
import javax.baja.sys.BComponent;
import javax.baja.ui.BDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import standin.ConsoleHost;

/** The Workbench views, joined as the console host joins them: manager agent, New, commit; the Import agent. */
public class WorkbenchTest
{
  ConsoleHost host;
  /**
   * Collects everything printed during one test, so a contains() check can match output from any
   * earlier run() in that test.
   */
  ByteArrayOutputStream out = new ByteArrayOutputStream();
  /**
   * Read when the field is initialized, before station() replaces System.out, so restore() can put
   * back the real console.
   */
  PrintStream stdout = System.out;

  @Before
  public void station() throws Exception
  {
    // Each test gets its own host, and the device counts asserted below rely on that.
    host = new ConsoleHost("localhost:1");
    System.setOut(new PrintStream(out, true));
  }

  @After
  public void restore() { System.setOut(stdout); }

  /** Runs a console command whose dialogs read the given answers. */
  void run(String command, String answers) throws Exception
  {
    // The reader has to be in place before the command runs, because the command's dialogs read
    // their answers from it, one line per field.
    BDialog.setInput(new StringReader(answers));
    host.command(command);
  }

  BComponent at(String path) { return (BComponent)host.resolve(path); }

  /**
   * The device's "deviceId" property must be a BZenvilioDeviceId, or the cast fails.
   */
  static int unit(BComponent device) { return ((BZenvilioDeviceId)device.get("deviceId")).getUnitNumber(); }

  /**
   * Follows point, then proxy extension, then its "pointId"; the component must be a
   * BControlPoint.
   */
  static int port(BComponent point) { return ((BZenvilioPointId)((BControlPoint)point).getProxyExt().get("pointId")).getPortNumber(); }

  @Test
  public void deviceManagerNewAddsNumberedDevices() throws Exception
  {
    // The answers pick device type 1, a count of 3 and a first address of 5, which gives
    // ZenvilioDevice5, 6 and 7 with matching unit numbers.
    run("new ZenvilioNetwork", "1\n3\n5\n");
    for (int u = 5; u <= 7; u++)
    {
      assertTrue(at("ZenvilioNetwork/ZenvilioDevice" + u) instanceof BZenvilioDevice);
      assertEquals(u, unit(at("ZenvilioNetwork/ZenvilioDevice" + u)));
    }
    // Each device prints a manager row of name, type, status and health.
    assertTrue(out.toString().contains("ZenvilioDevice6 | ZenvilioDevice | {ok} | Ok"));

    // an address outside 1..1000 starts at 1
    run("new ZenvilioNetwork", "2\n1\n1200\n");
    // The answers pick type 2, a count of 1 and address 1200.
    assertTrue(at("ZenvilioNetwork/ZenvilioIzacDevice1") instanceof BZenvilioIzacDevice);
    assertEquals(1, unit(at("ZenvilioNetwork/ZenvilioIzacDevice1")));
  }

  @Test
  public void deviceManagerRefusesCountAbove247AndAsksAgain() throws Exception
  {
    // The count of 300 is refused and the dialog is shown again; the later answers yield a single
    // device at unit 20.
    run("new ZenvilioNetwork", "1\n300\n20\n\n1\n\n");
    assertTrue(out.toString().contains("Error: The count may be at most 247."));
    assertEquals(20, unit(at("ZenvilioNetwork/ZenvilioDevice20")));
    // A count of 1 shows that the refused entry added no devices.
    assertEquals(1, ((BZenvilioNetwork)at("ZenvilioNetwork")).getDevices().length);
  }

  @Test
  public void pointManagerNewChecksPortsPerType() throws Exception
  {
    run("new ZenvilioNetwork", "1\n1\n5\n");
    String points = "ZenvilioNetwork/ZenvilioDevice5/points";
    // Virtual point type, a count of 2, starting at port 15, gives ports 15 and 16.
    run("new " + points, "2\n2\n15\n");
    assertEquals(15, port(at(points + "/ZenvilioVirtualPoint15")));
    assertEquals(16, port(at(points + "/ZenvilioVirtualPoint16")));
    assertTrue(((BControlPoint)at(points + "/ZenvilioVirtualPoint16")).getProxyExt() instanceof BZenvilioProxyExt);

    // A virtual point at port 17 is refused, and the repeated dialog's answers then place one at
    // port 3.
    run("new " + points, "2\n1\n17\n\n\n3\n");
    assertTrue(out.toString().contains("Error: Invalid port address (17) for point type (ZenvilioVirtualPoint)"));
    assertEquals(3, port(at(points + "/ZenvilioVirtualPoint3")));

    // Universal inputs starting at 7 get ports 7 and 8; the third, at port 9, is refused.
    run("new " + points, "1\n3\n7\n");
    assertTrue(at(points + "/ZenvilioUniversalInputPoint7") instanceof BZenvilioUniversalInputPoint);
    assertEquals(8, port(at(points + "/ZenvilioUniversalInputPoint8")));
    assertTrue(out.toString().contains("Error: Invalid port address (9) for point type (ZenvilioUniversalInputPoint)"));
    // The refused point is not created, while the two made before it stay.
    assertNull(((BComponent)at(points)).get("ZenvilioUniversalInputPoint9"));

    // Types 3 and 4 are the digital output at port 2 and the analog output at port 4.
    run("new " + points, "3\n1\n2\n");
    run("new " + points, "4\n1\n4\n");
    assertTrue(at(points + "/ZenvilioDigitalOutputPoint2") instanceof BZenvilioDigitalOutputPoint);
    assertTrue(at(points + "/ZenvilioAnalogOutputPoint4") instanceof BZenvilioAnalogOutputPoint);
    // Point rows print the name, the type and then the port.
    assertTrue(out.toString().contains("ZenvilioAnalogOutputPoint4 | ZenvilioAnalogOutputPoint | 4 |"));
  }

  @Test
  public void izacPointManagerNewAddsTheFourIzacTypes() throws Exception
  {
    // An Izac device at unit 7, whose points folder offers the four Izac point types in this
    // order.
    run("new ZenvilioNetwork", "2\n1\n7\n");
    String points = "ZenvilioNetwork/ZenvilioIzacDevice7/points";
    run("new " + points, "1\n1\n1\n");
    run("new " + points, "2\n1\n8\n");
    // Port 9 is refused for an Izac digital output, and the retry answers place it at port 2.
    run("new " + points, "3\n1\n9\n\n\n2\n");
    run("new " + points, "4\n1\n4\n");
    assertTrue(at(points + "/ZenvilioIzacUniversalInputPoint1") instanceof BZenvilioIzacUniversalInputPoint);
    assertTrue(at(points + "/ZenvilioIzacVirtualPoint8") instanceof BZenvilioIzacVirtualPoint);
    assertTrue(out.toString().contains("Error: Invalid port address (9) for point type (ZenvilioIzacDigitalOutputPoint)"));
    assertTrue(at(points + "/ZenvilioIzacDigitalOutputPoint2") instanceof BZenvilioIzacDigitalOutputPoint);
    assertTrue(at(points + "/ZenvilioIzacAnalogOutputPoint4") instanceof BZenvilioIzacAnalogOutputPoint);
    assertEquals(8, port(at(points + "/ZenvilioIzacVirtualPoint8")));
    // Points made under an Izac device get the Izac proxy extension.
    assertTrue(((BControlPoint)at(points + "/ZenvilioIzacAnalogOutputPoint4")).getProxyExt() instanceof BZenvilioIzacProxyExt);
  }

  static String folder() throws Exception
  {
    // Finds the test resource folder through node.csv; File(URI) accepts only a file: URI, so this
    // needs the resources unpacked on disk.
    return new File(WorkbenchTest.class.getResource("/import/node.csv").toURI()).getParent();
  }

  @Test
  public void importCreatesNetworkDevicesAndPointsFromCsvFiles() throws Exception
  {
    // The folder path is the only answer the import dialog reads.
    run("import ZenvilioNetwork", folder() + "\n");
    assertTrue(at("Plant_Network") instanceof BZenvilioNetwork);
    BZenvilioNetwork net = (BZenvilioNetwork)at("Plant_Network");
    assertEquals(2, net.getDevices().length); // omitted, new_device and unnamed rows left out
    assertEquals(5, unit(at("Plant_Network/Boiler_Room")));
    assertTrue(at("Plant_Network/Izac_Unit") instanceof BZenvilioIzacDevice);
    assertEquals(7, unit(at("Plant_Network/Izac_Unit")));

    String zen = "Plant_Network/Boiler_Room/points/";
    assertTrue(at(zen + "Supply_Temp") instanceof BZenvilioUniversalInputPoint);
    assertEquals(1, port(at(zen + "Supply_Temp")));
    assertTrue(at(zen + "Valve") instanceof BZenvilioAnalogOutputPoint);
    assertTrue(at(zen + "Pump") instanceof BZenvilioDigitalOutputPoint);
    assertEquals(12, port(at(zen + "Setpoint")));
    assertNull(((BComponent)at("Plant_Network/Boiler_Room/points")).get("Skip_Point"));
    assertNull(((BComponent)at("Plant_Network/Boiler_Room/points")).get("Ignored"));

    String izac = "Plant_Network/Izac_Unit/points/";
    // Izac_Temp and Damper below both use port 2, because they are of different point types.
    assertEquals(2, port(at(izac + "Izac_Temp")));
    assertTrue(at(izac + "Izac_Temp") instanceof BZenvilioIzacUniversalInputPoint);
    assertTrue(at(izac + "Izac_Valve") instanceof BZenvilioIzacAnalogOutputPoint);
    assertTrue(at(izac + "Izac_Setpoint") instanceof BZenvilioIzacVirtualPoint);
    assertTrue(at(izac + "Fan") instanceof BZenvilioIzacDigitalOutputPoint);
    assertTrue(at(izac + "Damper") instanceof BZenvilioIzacAnalogOutputPoint);
    assertEquals(2, port(at(izac + "Damper")));
  }

  @Test
  public void importOfAFolderMissingFilesImportsTheRest() throws Exception
  {
    // A folder that holds only node.csv and vi.csv, to show that an import goes ahead when the
    // other files are absent.
    Path dir = Files.createTempDirectory("import");
    for (String f : new String[] { "node.csv", "vi.csv" }) Files.copy(new File(folder(), f).toPath(), dir.resolve(f));
    run("import ZenvilioNetwork", dir + "\n");
    // The devices and points still come from the two files that are present, and the network is
    // found under the name ZenvilioNetwork.
    assertEquals(12, port(at("ZenvilioNetwork/Boiler_Room/points/Setpoint")));
    assertTrue(at("ZenvilioNetwork/Izac_Unit/points/Izac_Setpoint") instanceof BZenvilioIzacVirtualPoint);
    // without omit.csv only new_device and the unnamed row are left out
    assertEquals(3, ((BZenvilioNetwork)at("ZenvilioNetwork")).getDevices().length);
  }
}
