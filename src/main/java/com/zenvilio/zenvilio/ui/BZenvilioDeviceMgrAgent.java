package com.zenvilio.zenvilio.ui;

import com.zenvilio.zenvilio.BZenvilioAbstractDevice;
import com.zenvilio.zenvilio.BZenvilioDevice;
import com.zenvilio.zenvilio.BZenvilioNetwork;
import com.zenvilio.zenvilio.BZenvilioPointDeviceExt;
import com.zenvilio.zenvilio.izac.BZenvilioIzacDevice;
import com.zenvilio.zenvilio.izac.BZenvilioIzacPointDeviceExt;
import com.zenvilio.zenvilio.izac.point.BZenvilioIzacAnalogOutputPoint;
import com.zenvilio.zenvilio.izac.point.BZenvilioIzacDigitalOutputPoint;
import com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint;
import com.zenvilio.zenvilio.izac.point.BZenvilioIzacVirtualPoint;
import com.zenvilio.zenvilio.point.BZenvilioAnalogOutputPoint;
import com.zenvilio.zenvilio.point.BZenvilioDigitalOutputPoint;
import com.zenvilio.zenvilio.point.BZenvilioUniversalInputPoint;
import com.zenvilio.zenvilio.point.BZenvilioVirtualPoint;
import com.tridium.ddf.BDdfNetwork;
import com.tridium.ddf.ui.device.BDdfDeviceManager;
import com.tridium.ddf.ui.device.BDdfDeviceMgrAgent;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.baja.agent.BIAgent;
import javax.baja.driver.BDeviceExt;
import javax.baja.file.BDirectory;
import javax.baja.file.BIFile;
import javax.baja.log.Log;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.file.BDirectoryChooser;

/**
 *  BZenvilioDeviceMgrAgent is a concrete implementation of a 
 *  BDdfDeviceMgrAgent used to import "driver frameworkized" DDF formatted csv files.
 *  These are comma separated value files that contain information in the driver
 *  network, device, and point objects.  The agent reads the appropriate files and creates 
 *  the appropriate driver objects in the driver network.
 */
public class BZenvilioDeviceMgrAgent
  extends BDdfDeviceMgrAgent
  implements BIAgent
{

  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  /**
   * This method is overriden to return the static
   * type that is unique to this class.
   */
  public Type getType() { return TYPE; }

  /**
   * Static type that is unique to this class.
   */
  public static final Type TYPE = Sys.loadType(BZenvilioDeviceMgrAgent.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/


////////////////////////////////////////////////////////////////
//BAgent Interface
////////////////////////////////////////////////////////////////

  public String getUiName() { return "Import"; }

////////////////////////////////////////////////////////////////
//BDdfDeviceMgrAgent Override Interface
////////////////////////////////////////////////////////////////

  /**
   * doInvoke is overriden to import the actual files.
   */
  public CommandArtifact doInvoke(BDdfDeviceManager manager, BDdfNetwork network)
  {
    // The cast assumes this agent only runs on a BZenvilioNetwork; any other network type throws
    // ClassCastException before the chooser opens.
    BZenvilioNetwork sNetwork = (BZenvilioNetwork)network;
    BDirectoryChooser chooser = BDirectoryChooser.make(manager);
    chooser.setTitle("Choose the Folder that holds the import files...");

    BOrd selOrd = chooser.show();
    // A cancelled chooser returns null, so nothing is read and nothing in the network changes.
    if (selOrd == null) return null;

    // now I have the ord where I want to go and read in stuff
    BDirectory dir = (BDirectory)selOrd.get();
    BIFile[] files = dir.listFiles();

    BIFile network_csv = null;
    BIFile omit_csv = null;
    BIFile node_csv = null;
    BIFile ai_csv = null;
    BIFile ao_csv = null;
    BIFile do_csv = null;
    BIFile vi_csv = null;
    BIFile output_csv = null;

    // File names match case-insensitively. If the folder holds two names that differ only in case,
    // the one listed last wins. Any file that is absent stays null, and its step below is skipped.
    for(int i=0;i<files.length;i++)
    {
      if (files[i].getFileName().equalsIgnoreCase("network.csv")) network_csv = files[i];
      if (files[i].getFileName().equalsIgnoreCase("omit.csv")) omit_csv = files[i];
      if (files[i].getFileName().equalsIgnoreCase("node.csv")) node_csv = files[i];
      if (files[i].getFileName().equalsIgnoreCase("ai.csv")) ai_csv = files[i];
      if (files[i].getFileName().equalsIgnoreCase("ao.csv")) ao_csv = files[i];
      if (files[i].getFileName().equalsIgnoreCase("do.csv")) do_csv = files[i];
      if (files[i].getFileName().equalsIgnoreCase("vi.csv")) vi_csv = files[i];
      if (files[i].getFileName().equalsIgnoreCase("output.csv")) output_csv = files[i];
    }


    // The order matters. The omit map must exist before any item is filtered. Devices from
    // node.csv must be added before the ai, ao, do, vi and output steps, because those look
    // devices up by address and skip rows whose device is not found.
    HashMap omitMap = createOmitMap(omit_csv);
    processNetworkFile(network_csv, sNetwork);
    processNodeFile(node_csv,sNetwork, omitMap);
    processAiFile(ai_csv,sNetwork, omitMap);
    processAoFile(ao_csv,sNetwork, omitMap);
    processDoFile(do_csv, sNetwork, omitMap);
    processViFile(vi_csv, sNetwork, omitMap);
    // Each step catches its own exceptions, so a bad file stops only its own step and the later
    // files are still imported.
    processOutputFile(output_csv, sNetwork, omitMap);

    // Always returns null, whether or not anything was imported.
    return null;
  }

  /**
   * Use the information in the Network file that is passed in
   * to assign the driver network a new name.
   * @param file the network file to open and read
   * @param sNetwork the driver network object to be configured
   */
  public void processNetworkFile(BIFile file, BZenvilioNetwork sNetwork)
  {
    if (file != null)
    {
      try (InputStream in = file.getInputStream();
           BufferedReader lin = new BufferedReader(new InputStreamReader(in)))
      {
        String line = "";

        int lineNum = 0;
        while ((line = lin.readLine()) != null)
        {
          lineNum++;
          // Only the third line is read for the network name. Every other line is read and
          // ignored.
          if (lineNum == 3)
          {
            StringTokenizer st = new StringTokenizer(line, ",");
            // An empty third line yields no token and leaves the network name unchanged.
            if (st.hasMoreTokens())
            {
              //Get the name and clean it up
              String name = st.nextToken();
              name = prepItemName(name);
              // The rename goes through the parent because the slot belongs to it. Escaping turns
              // characters that are not legal in a slot name into a legal form.
              sNetwork.getParent().asComponent().rename(sNetwork.getPropertyInParent(), SlotPath.escape(name));
            }
          }
        }
      }
      catch (Exception e)
      {
        // Failures are only printed. The network keeps its old name, and the import carries on.
        e.printStackTrace();
      }
    }
  }

  /**
   * The 'omit' file is used to list which devices are not necessary
   * to include in the import file.  The program reads the file
   * and puts the names in a hash map so that it can easily be
   * compared with other information as the files are processed.
   * @param file the file containing information in how devices should be omitted.
   * @return returns a HashMap containing keys set for each device that
   * should be omitted.
   */
  public HashMap createOmitMap(BIFile file)
  {
    //Create a map full of the objects we want omitted
    HashMap omit = new HashMap();
    if (file!= null)
    {
      try (InputStream in = file.getInputStream();
           BufferedReader lin = new BufferedReader(new InputStreamReader(in)))
      {
        String line ="";
        // Every token on every line is taken, header lines included, so any header text also
        // becomes an omit key.
        while ((line = lin.readLine()) != null)
        {
          StringTokenizer st = new StringTokenizer(line, ",");
          while (st.hasMoreTokens())
          {
            String name = st.nextToken();
            // Names are prepped the same way as item names in the other files, so keys compare
            // equal. The lookup is case-sensitive.
            name = prepItemName(name);
            // Only the key's presence is used. The value is a placeholder.
            omit.put(name, new Object());
          }
        }
        Log.getLog("zenvilio").trace(omit.size() + " items in Omit List.");
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    // Returns an empty map when the file is missing or cannot be read, so nothing is omitted.
    return omit;
  }

  /**
   * Checks the omitMap to determine whether or not the item should
   * be added to the network.
   * @param name the current item to consider
   * @param omitMap the map of item information to be omitted.
   * @return returns true if the item is to be included in the network,
   * returns false otherwise.
   */
  public boolean includeItem(String name, HashMap omitMap)
  {
    // An item is excluded if its prepped name is empty, is "new_device" in any case, or is a key
    // in the omit map.
    boolean result = (!(name.equals("") || name.equalsIgnoreCase("new_device") || omitMap.get(name) != null ));
    Log.getLog("zenvilio").trace("Checking " + name + " " + omitMap.get(name) + " " + omitMap.size());
    return result;
  }

  /**
   * Prepares the item name by stripping out quotes and turning spaces into
   * underscores
   * @param name the name of the object to operate on
   * @return returns a 'prepped' version of the item name.
   */
  public String prepItemName(String name)
  {
    // Quotes become spaces before the trim, so surrounding quotes vanish and inner quotes become
    // underscores. For example, "Boiler Room 1" with its quotes becomes Boiler_Room_1.
    name = name.replace('"', ' ');
    name = name.trim();
    name = name.replace(' ', '_');
    return name;
  }

  /**
   * Process the node file in order to create devices under the network
   * @param file the node file to parse for information
   * @param sNetwork the driver network to be updated
   * @param omitMap the map of devices that should be omitted.
   */
  public void processNodeFile(BIFile file, BZenvilioNetwork sNetwork, HashMap omitMap)
  {
    if (file != null)
    {
      try (InputStream in = file.getInputStream();
           BufferedReader lin = new BufferedReader(new InputStreamReader(in)))
      {
        String line = "";

        int lineNum = 0;
        while ((line = lin.readLine()) != null)
        {
          lineNum ++;
          // The first two lines are headers and are always skipped, whatever they contain.
          if (lineNum <= 2) continue;  //Makes sure we are beyond the header

          StringTokenizer st = new StringTokenizer(line, ",");
          // StringTokenizer drops empty fields, so an empty column shifts the later values left. A
          // quoted field that contains a comma is split in two. Rows with fewer than four tokens
          // are skipped silently.
          if (st.countTokens() >= 4)
          {
            //First Number is the address
            String token = st.nextToken();
            token = token.replace('"', ' ').trim();
            // A non-numeric address throws NumberFormatException. The catch sits outside the loop,
            // so this ends the whole file, not just the row.
            int addr = Integer.parseInt(token);

            //Second is the device name
            String name = st.nextToken();
            name = prepItemName(name);

            //Third is a description of the device
            st.nextToken();

            //Fourth is the device type
            token = st.nextToken();
            token = token.replace('"', ' ').trim();
            int type = Integer.parseInt(token);

            // The omit check runs only after the numbers are parsed, so a malformed row that is
            // omitted still aborts the file.
            if (!includeItem(name, omitMap)) continue;  //Check to see whether to include

            // A type of 24 or more creates a BZenvilioDevice. Every lower value, including
            // negatives, creates a BZenvilioIzacDevice.
            if (type >= 24)
            {
              //regular device
              BZenvilioDevice device = new BZenvilioDevice(addr);
              // The trailing "?" asks the component to pick a unique slot name if the escaped name
              // is already taken, so duplicate names in the file do not fail the add.
              sNetwork.add(SlotPath.escape(name) + "?", device);
            }
            else
            {
              BZenvilioIzacDevice izacDevice = new BZenvilioIzacDevice(addr);
              sNetwork.add(SlotPath.escape(name) + "?", izacDevice);
            }
          }
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * Process the analog input file in order to create analog input points
   * under the relevant device.
   * @param file the analog input file to parse for information
   * @param sNetwork the driver network to be updated
   * @param omitMap the map of devices that should be omitted.
   */
  public void processAiFile(BIFile file, BZenvilioNetwork sNetwork, HashMap omitMap)
  {
    if (file != null)
    {
      try (InputStream in = file.getInputStream();
           BufferedReader lin = new BufferedReader(new InputStreamReader(in)))
      {
        String line = "";

        int lineNum = 0;
        while ((line = lin.readLine()) != null)
        {
          lineNum ++;
          if (lineNum <= 2) continue;  //Makes sure we are beyond the header

          StringTokenizer st = new StringTokenizer(line, ",");
          // Three tokens are needed: address, point number and name. Any extra columns are
          // ignored.
          if (st.countTokens() >= 3)
          {
            //First Number is the address
            String token = st.nextToken();
            token = token.replace('"', ' ').trim();
            // As in the node file, a parse failure here ends processing of the rest of this file.
            int addr = Integer.parseInt(token);

            //Second is the point number
            token = st.nextToken();
            token = token.replace('"', ' ').trim();
            int pointNum = Integer.parseInt(token);

            //Third is the name of the point
            String name = st.nextToken();
            name = prepItemName(name);

            if (!includeItem(name, omitMap)) continue;  //Check to see whether to include

            //Now have the info about the point, attempt to find the proper device
            BZenvilioAbstractDevice analogInputDevice = sNetwork.getDeviceByAddress(addr);

            // getDeviceByAddress may return null for an unknown or omitted address. instanceof is
            // then false for both branches, and the row is dropped without a message.
            if (analogInputDevice instanceof BZenvilioDevice)
            {
              BZenvilioUniversalInputPoint point = new BZenvilioUniversalInputPoint(pointNum);
              BDeviceExt[] exts = analogInputDevice.getDeviceExts();
              // The point is added to every point extension of the matching kind, not only the
              // first one.
              for (int i=0; i<exts.length; i++)
              {
                if (exts[i] instanceof BZenvilioPointDeviceExt)
                {
                  BZenvilioPointDeviceExt ext = (BZenvilioPointDeviceExt)exts[i];
                  ext.add(SlotPath.escape(name) + "?", point);
                }
              }
            }
            // The Izac branch uses the Izac point class and extension type, so a device receives
            // only points of its own family.
            if (analogInputDevice instanceof BZenvilioIzacDevice)
            {
              BZenvilioIzacUniversalInputPoint point = new BZenvilioIzacUniversalInputPoint(pointNum);
              BDeviceExt[] exts = analogInputDevice.getDeviceExts();
              for (int i=0; i<exts.length; i++)
              {
                if (exts[i] instanceof BZenvilioIzacPointDeviceExt)
                {
                  BZenvilioIzacPointDeviceExt ext = (BZenvilioIzacPointDeviceExt)exts[i];
                  ext.add(SlotPath.escape(name) + "?", point);
                }
              }
            }
          }
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * Process the analog output file in order to create analog output
   * points under the relevant parents.
   * @param file the analog output file to parse
   * @param sNetwork the driver network to update
   * @param omitMap a map of devices to omit
   */
  public void processAoFile(BIFile file, BZenvilioNetwork sNetwork, HashMap omitMap)
  {
    if (file != null)
    {
      try (InputStream in = file.getInputStream();
           BufferedReader lin = new BufferedReader(new InputStreamReader(in)))
      {
        String line = "";

        int lineNum = 0;
        while ((line = lin.readLine()) != null)
        {
          lineNum ++;
          if (lineNum <= 2) continue;  //Makes sure we are beyond the header

          StringTokenizer st = new StringTokenizer(line, ",");
          if (st.countTokens() >= 3)
          {
            //First Number is the address
            String token = st.nextToken();
            token = token.replace('"', ' ').trim();
            int addr = Integer.parseInt(token);

            //Second is the point number
            token = st.nextToken();
            token = token.replace('"', ' ').trim();
            int pointNum = Integer.parseInt(token);

            //Third is the name of the point
            String name = st.nextToken();
            name = prepItemName(name);

            Log.getLog("zenvilio").trace("Checking " + name);
            // This trace calls includeItem an extra time purely for logging. Each call also writes
            // its own trace line.
            Log.getLog("zenvilio").trace("Checked: " + includeItem(name, omitMap));

            if (!includeItem(name, omitMap)) continue;  //Check to see whether to include

            //Now have the info about the point, attempt to find the proper device
            BZenvilioAbstractDevice analogOutputDevice = sNetwork.getDeviceByAddress(addr);

            if (analogOutputDevice instanceof BZenvilioDevice)
            {
              BZenvilioAnalogOutputPoint point = new BZenvilioAnalogOutputPoint(pointNum);
              BDeviceExt[] exts = analogOutputDevice.getDeviceExts();
              for (int i=0; i<exts.length; i++)
              {
                if (exts[i] instanceof BZenvilioPointDeviceExt)
                {
                  BZenvilioPointDeviceExt ext = (BZenvilioPointDeviceExt)exts[i];
                  ext.add(SlotPath.escape(name) + "?", point);
                }
              }
            }
            if (analogOutputDevice instanceof BZenvilioIzacDevice)
            {
              BZenvilioIzacAnalogOutputPoint point = new BZenvilioIzacAnalogOutputPoint(pointNum);
              BDeviceExt[] exts = analogOutputDevice.getDeviceExts();
              for (int i=0; i<exts.length; i++)
              {
                if (exts[i] instanceof BZenvilioIzacPointDeviceExt)
                {
                  BZenvilioIzacPointDeviceExt ext = (BZenvilioIzacPointDeviceExt)exts[i];
                  ext.add(SlotPath.escape(name) + "?", point);
                }
              }
            }
          }
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * Process the digital output file in order to create digital output
   * points under the relevant parents.
   * @param file the digital output file to parse
   * @param sNetwork the driver network to update
   * @param omitMap a map of devices to omit
   */
  public void processDoFile(BIFile file, BZenvilioNetwork sNetwork, HashMap omitMap)
  {
    if (file != null)
    {
      try (InputStream in = file.getInputStream();
           BufferedReader lin = new BufferedReader(new InputStreamReader(in)))
      {
        String line = "";

        int lineNum = 0;
        while ((line = lin.readLine()) != null)
        {
          lineNum ++;
          if (lineNum <= 2) continue;

          StringTokenizer st = new StringTokenizer(line, ",");
          if (st.countTokens() >= 3)
          {
            //First Number is the address
            String token = st.nextToken();
            token = token.replace('"', ' ').trim();
            int addr = Integer.parseInt(token);

            //Second is the point number
            token = st.nextToken();
            token = token.replace('"', ' ').trim();
            int pointNum = Integer.parseInt(token);

            //Third is the name of the point
            String name = st.nextToken();
            name = prepItemName(name);

            // Digital outputs follow the same row rules as the analog files: two header lines, at
            // least three tokens, and the first numeric failure ends the file.
            if (!includeItem(name, omitMap)) continue;

            //Now have the info about the point, attempt to find the proper device
            BZenvilioAbstractDevice digitalOutputDevice = sNetwork.getDeviceByAddress(addr);

            if (digitalOutputDevice instanceof BZenvilioDevice)
            {
              BZenvilioDigitalOutputPoint point = new BZenvilioDigitalOutputPoint(pointNum);
              BDeviceExt[] exts = digitalOutputDevice.getDeviceExts();
              for (int i=0; i<exts.length; i++)
              {
                if (exts[i] instanceof BZenvilioPointDeviceExt)
                {
                  BZenvilioPointDeviceExt ext = (BZenvilioPointDeviceExt)exts[i];
                  ext.add(SlotPath.escape(name) + "?", point);
                }
              }
            }
            if (digitalOutputDevice instanceof BZenvilioIzacDevice)
            {
              BZenvilioIzacDigitalOutputPoint point = new BZenvilioIzacDigitalOutputPoint(pointNum);
              BDeviceExt[] exts = digitalOutputDevice.getDeviceExts();
              for (int i=0; i<exts.length; i++)
              {
                if (exts[i] instanceof BZenvilioIzacPointDeviceExt)
                {
                  BZenvilioIzacPointDeviceExt ext = (BZenvilioIzacPointDeviceExt)exts[i];
                  ext.add(SlotPath.escape(name) + "?", point);
                }
              }
            }
          }
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * Process the virtual input file in order to create virtual inputs
   * under the relevant parents.
   * @param file the virtual input file to parse
   * @param sNetwork the driver network to update
   * @param omitMap a map of devices to omit
   */
  public void processViFile(BIFile file, BZenvilioNetwork sNetwork, HashMap omitMap)
  {
    if (file != null)
    {
      try (InputStream in = file.getInputStream();
           BufferedReader lin = new BufferedReader(new InputStreamReader(in)))
      {
        String line = "";

        int lineNum = 0;
        while ((line = lin.readLine()) != null)
        {
          lineNum ++;
          if (lineNum <= 2) continue;

          StringTokenizer st = new StringTokenizer(line, ",");
          if (st.countTokens() >= 3)
          {
            //First Number is the address
            String token = st.nextToken();
            token = token.replace('"', ' ').trim();
            int addr = Integer.parseInt(token);

            //Second is the point number
            token = st.nextToken();
            token = token.replace('"', ' ').trim();
            int pointNum = Integer.parseInt(token);

            //Third is the name of the point
            String name = st.nextToken();
            name = prepItemName(name);

            // Virtual input rows follow the same rules. The point class depends only on whether
            // the device is a regular or an Izac device.
            if (!includeItem(name, omitMap)) continue;

            //Now have the info about the point, attempt to find the proper device
            BZenvilioAbstractDevice virtualInputDevice = sNetwork.getDeviceByAddress(addr);

            if (virtualInputDevice instanceof BZenvilioDevice)
            {
              BZenvilioVirtualPoint point = new BZenvilioVirtualPoint(pointNum);
              BDeviceExt[] exts = virtualInputDevice.getDeviceExts();
              for (int i=0; i<exts.length; i++)
              {
                if (exts[i] instanceof BZenvilioPointDeviceExt)
                {
                  BZenvilioPointDeviceExt ext = (BZenvilioPointDeviceExt)exts[i];
                  ext.add(SlotPath.escape(name) + "?", point);
                }
              }
            }
            if (virtualInputDevice instanceof BZenvilioIzacDevice)
            {
              BZenvilioIzacVirtualPoint point = new BZenvilioIzacVirtualPoint(pointNum);
              BDeviceExt[] exts = virtualInputDevice.getDeviceExts();
              for (int i=0; i<exts.length; i++)
              {
                if (exts[i] instanceof BZenvilioIzacPointDeviceExt)
                {
                  BZenvilioIzacPointDeviceExt ext = (BZenvilioIzacPointDeviceExt)exts[i];
                  ext.add(SlotPath.escape(name) + "?", point);
                }
              }
            }
          }
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * Process the output file in order to create the relevant outputs
   * under the relevant parents.
   * @param file the output file to parse
   * @param sNetwork the driver network to update
   * @param omitMap a map of devices to omit
   */
  public void processOutputFile(BIFile file, BZenvilioNetwork sNetwork, HashMap omitMap)
  {
    if (file != null)
    {
      try (InputStream in = file.getInputStream();
           BufferedReader lin = new BufferedReader(new InputStreamReader(in)))
      {
        String line = "";

        int lineNum = 0;
        while ((line = lin.readLine()) != null)
        {
          lineNum ++;
          if (lineNum <= 2) continue;

          StringTokenizer st = new StringTokenizer(line, ",");
          // Output rows need a fourth column holding the output kind.
          if (st.countTokens() >= 4)
          {
            //First Number is the address
            String token = st.nextToken();
            token = token.replace('"', ' ').trim();
            int addr = Integer.parseInt(token);

            //Second is the point number
            token = st.nextToken();
            token = token.replace('"', ' ').trim();
            int pointNum = Integer.parseInt(token);

            //Third is the name of the point
            String name = st.nextToken();
            name = prepItemName(name);

            //Next is a 0 if it is a digital output or 1 if its an analog output
            token = st.nextToken();
            token = token.replace('"', ' ').trim();
            int outType = Integer.parseInt(token);

            // The kind is parsed before the omit check, so a non-numeric kind on an omitted row
            // still aborts the file.
            if (!includeItem(name, omitMap)) continue;

            //Now have the info about the point, attempt to find the proper device
            BZenvilioAbstractDevice outputDevice = sNetwork.getDeviceByAddress(addr);

            // Only Izac devices take points from output.csv. Rows addressed to a regular
            // BZenvilioDevice are ignored.
            if (outputDevice instanceof BZenvilioIzacDevice)
            {
              // A kind of 0 creates a digital output point and 1 creates an analog output point.
              // Any other value adds nothing.
              if(outType == 0)
              {
                BZenvilioIzacDigitalOutputPoint point = new BZenvilioIzacDigitalOutputPoint(pointNum);
                BDeviceExt[] exts = outputDevice.getDeviceExts();
                for (int i=0; i<exts.length; i++)
                {
                  if (exts[i] instanceof BZenvilioIzacPointDeviceExt)
                  {
                    BZenvilioIzacPointDeviceExt ext = (BZenvilioIzacPointDeviceExt)exts[i];
                    ext.add(SlotPath.escape(name) + "?", point);
                  }
                }
              }
              if(outType == 1)
              {
                BZenvilioIzacAnalogOutputPoint point = new BZenvilioIzacAnalogOutputPoint(pointNum);
                BDeviceExt[] exts = outputDevice.getDeviceExts();
                for (int i=0; i<exts.length; i++)
                {
                  if (exts[i] instanceof BZenvilioIzacPointDeviceExt)
                  {
                    BZenvilioIzacPointDeviceExt ext = (BZenvilioIzacPointDeviceExt)exts[i];
                    ext.add(SlotPath.escape(name) + "?", point);
                  }
                }
              }
            }
          }
        }
      }
      catch (Exception e)
      {
        // As with the other files, an error here only stops the rest of output.csv. Points already
        // added stay in place.
        e.printStackTrace();
      }
    }
  }

}
