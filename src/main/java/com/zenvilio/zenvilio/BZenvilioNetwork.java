package com.zenvilio.zenvilio;

import com.zenvilio.zenvilio.comm.BZenvilioCommunicator;
import com.zenvilio.zenvilio.discover.BZenvilioDeviceDiscoveryPreferences;
import com.zenvilio.zenvilio.identify.BZenvilioDeviceId;
import com.tridium.ddf.discover.BDdfDiscoveryPreferences;
import com.tridium.ddfSerial.BDdfSerialNetwork;

import java.util.Date;

import javax.baja.driver.BDevice;
import javax.baja.log.Log;
import javax.baja.sys.Action;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *
 * This is the network object for the Zenvilio driver.  It holds the communicator,
 * which is the core of the driver, and allows easy access to devices. It also handles license management.
 */
public class BZenvilioNetwork extends BDdfSerialNetwork
{

  /**
    * Get the code property
    */
  public String getCode()
  {
    return getString(code);
  }

  /**
   * Set the code property.
   * This is a license key for this driver.
   */
  public void setCode(String v)
  {
    setString(code, v, null);
  }

  /**
   * Get the licenseStatus property.
   * More info on driver licensing or some other message.
   */
  public String getLicenseStatus()
  {
    return getString(licenseStatus);
  }

  /**
   * Set the licenseStatus property.
   * More info on driver licensing or some other message.
   */
  public void setLicenseStatus(String v)
  {
    setString(licenseStatus, v, null);
  }

  /**
   * Slot for the {@code String code} property.
   * A license code for the driver.
   * @see BZenvilioNetwork#getCode
   * @see BZenvilioNetwork#setCode
   */
  public static final Property code =
    newProperty(0, "", null);

  /**
   * Slot for the {@code forceComPortClosed} action.
   */
  public static final Action forceComPortClosed = newAction(0, null);


  /**
   * Invoke the forceComPortClosed action.
   */
  public void forceComPortClosed() { invoke(forceComPortClosed, null, null); }

  /**
   * Get the {@code communicator} property.
   */
  public BValue getCommunicator()
  {
    return get(communicator);
  }

  /**
   * Set the {@code communicator} property.
   */
  public void setCommunicator(BValue v)
  {
    set(communicator, v, null);
  }

  /** Slot for the {@code BZenvilioCommunicator communicator} property.
   * Serial port communicator object.
   * @see BZenvilioNetwork#getCommunicator
   * @see BZenvilioNetwork#setCommunicator
   */
  public static final Property communicator =
    newProperty(0, new BZenvilioCommunicator(), null);

  /** Slot for the {@code String licenseStatus} property.
   * @see BZenvilioNetwork#getLicenseStatus
   * @see BZenvilioNetwork#setLicenseStatus
   */
  public static final Property licenseStatus =
    newProperty(0, "", null);

  /** Slot for the read-only {@code String hostId} property.
   * @see BZenvilioNetwork#getHostId
   * @see BZenvilioNetwork#setHostId
   */
  public static final Property hostId =
    newProperty(1, "", null);

  public static final Property discoveryPreferences = newProperty(0, new BZenvilioDeviceDiscoveryPreferences(), null);

  /**
   * Get the discoveryPreferences.
   */
  public BDdfDiscoveryPreferences getDiscoveryPreferences() { return (BDdfDiscoveryPreferences)get(discoveryPreferences); }

  /**
   * Set the discoveryPreferences.
   */
  public void setDiscoveryPreferences(BDdfDiscoveryPreferences v) { set(discoveryPreferences, v, null); }


   public static final Property comPortForcedClosed = newProperty(0, false, null);


  /**
   * Get the comPortForcedClosed property.
   */
  public boolean getComPortForcedClosed() { return getBoolean(comPortForcedClosed); }
  public void setComPortForcedClosed(boolean v) { setBoolean(comPortForcedClosed, v, null); }
  /**
   * Get the host Id.
   */
  public String getHostId() { return getString(hostId); }
  public void setHostId(String v) { setString(hostId, v, null); }

////////////////////////////////////////////////////////////////
//Component
////////////////////////////////////////////////////////////////

  /**
   * Run when station starts.  API Calls this when station starts.
   */
  public void started()
    throws Exception
  {
    // Record the start time before anything else, because checkLicense measures the trial window
    // from it.
    stationStart = (new Date()).getTime();
    super.started();

    setHostId(Sys.getHostId());
    checkLicense();
  }

  /**
   * Run when a property changed.
   */
  public void changed(Property property, Context context)
  {
    if(isRunning())
    {
      // Recheck the license whenever the network is enabled or the code changes. An unlicensed
      // network with no trial time left is switched back off.
      if (property.equals(enabled) || property.equals(code))
      {
        checkLicense();
        if ( !licensed && !demoMode)
        {
            setEnabled(false);
        }

      }
      // After a new code is entered, enabled follows the license result, so a valid code turns the
      // network on.
      if (property.equals(code))
      {
        boolean enabled = false;
        if (licensed || demoMode)
        {
           enabled = true;
        }
        setEnabled(enabled);
      }

       if (property.equals(comPortForcedClosed))
       {
         // The COM port may only be closed or reopened while the network is disabled. Otherwise
         // the request is refused and the flag is reset to false.
         if(!getEnabled())
         {
           try
           {
              BZenvilioCommunicator communicator = (BZenvilioCommunicator)getCommunicator();
              if (getComPortForcedClosed() == true)
              {
                 Log.getLog("zenvilio").trace("Handling disable");
                 communicator.stopped();
              }
              else
              {
                 Log.getLog("zenvilio").trace("Handling enable");
                 communicator.started();
              }
           }
           catch(Exception e)
           {
              Log.getLog("zenvilio").error("Error closing comm port.");
              e.printStackTrace();
           }
         }
         else
         {
           Log.getLog("zenvilio").error("Cannot close or open COM port while network is Enabled. Please disable and retry command.");
           setComPortForcedClosed(false);
         }
      }
    }
    // Always pass the change on to the superclass, including while the network is not running.
    super.changed(property, context);
  }

  /**
   * Get the Type of this component.
   */
  public Type getType()
  {
    return TYPE;
  }


  public void doForceComPortClosed()
  {
    try
    {
       BZenvilioCommunicator communicator = (BZenvilioCommunicator)getCommunicator();

       // Same rule as in changed(): the port is closed only while the network is disabled.
       if(getEnabled())
       {
         Log.getLog("zenvilio").error("Cannot close COM port while network is Enabled. Please disable and retry command.");
       }
       else
       {
         Log.getLog("zenvilio").trace("Handling disable");
         communicator.stopped();
       }
    }
    catch(Exception e)
    {
       Log.getLog("zenvilio").error("Error closing comm port.");
       e.printStackTrace();
    }
  }

  /**
   * Here we are concerned with zenvilio devices.
   * @return zenvilio device type.
   */
  public Type getDeviceType()
  {
     return BZenvilioAbstractDevice.TYPE;
  }

  /**
   * Here we are concerned with zenvilio engine device folders.
   * @return Zenvilio engine device folder type.
   */
  public Type getDeviceFolderType()
  {
     return BZenvilioDeviceFolder.TYPE;
  }

  /**
   * Finds a device by its unit id.
   * @param address is the unit number of the device sought.
   * @return the device with the given unit number, or null if it doesn't exist.
   */
  public BZenvilioAbstractDevice getDeviceByAddress(int address)
  {
     BZenvilioAbstractDevice device = null;
     BDevice[] solidynes = getDevices();
     for(int i = 0; i < solidynes.length; i++)
     {
        device = (BZenvilioAbstractDevice)solidynes[i];
        // Every device on this network must be a BZenvilioAbstractDevice whose id is a
        // BZenvilioDeviceId, or this cast throws. The first device with a matching unit number is
        // returned.
        if( ((BZenvilioDeviceId) device.getDeviceId()).getUnitNumber() == address)
           return device;
     }
     return null;
  }

/**
   * Flags every zenvilio device on this network as failing its ping.
   */
  public void flagUnresponsiveDevices(int inactivityTimeout)
  {
     BDevice[] solidynes = getDevices();
     for(int i = 0; i < solidynes.length; i++)
     {
        // Only zenvilio devices are flagged. Any other device type is skipped.
        if( solidynes[i] instanceof BZenvilioAbstractDevice )
            ((BZenvilioAbstractDevice)solidynes[i]).pingFail("Too long since last message.");
     }
  }

  /**
   * Derives the expected license code from the host id and updates the
   * licensed / trial state accordingly.
   */
  protected final void checkLicense()
  {
    // The expected code comes from Sys.getHostId(), so a code is only accepted on the host it was
    // made for. The host id must be at least 9 characters long, or substring throws.
    String hid = Sys.getHostId();
    // Worked example for a 20-character host id: this start index is 11, so characters 11 to 14
    // are taken. The start index below is 16, so characters 16 to 19 are taken. The character at
    // index 15 is skipped. That gives 8 digits in all.
    int eightHexDigits = (hid.length() -9);
    int fourHexDigits = (hid.length() -4);
    String substrs = hid.substring(eightHexDigits,eightHexDigits+4);
    String substrs2 = hid.substring(fourHexDigits);
    substrs = substrs + substrs2;
    String str = "";
    for (int i = 0; i < substrs.length();i++)
    {
      String substr = substrs.substring(i,i+1);
      // Each of the 8 picked characters must be a hex digit, or parseInt throws
      // NumberFormatException. The value 0 to 15 then indexes one character of the 16-character
      // string below.
      int val = Integer.parseInt(substr,16);
      str += "DFZCQXUNIBVMGJAT".charAt(val);
    }

    // The comparison ignores case, so a code entered in lower case still matches.
    if ( getCode().equalsIgnoreCase(str))
    {
      licensed = true;
      demoMode = false;
      setLicenseStatus("Licensed.");
    }
    else
    {
      licensed = false;
      Date d = new Date();
      // The trial lasts 120 * 60 * 1000 = 7,200,000 ms, counted from stationStart, which started()
      // sets.
      if (d.getTime() - stationStart > 120*60*1000)
      {
        // demoMode is tested before it is cleared, so the expiry message is logged only on the
        // check that ends an active trial.
        if (demoMode)
        {
          Log.getLog("zenvilio").message("zenvilio driver 120 minute trial mode has expired.");
        }
        demoMode = false;
        licensed = false;
        setEnabled(false);
        setLicenseStatus("Trial mode has expired.");
      }
      else
      {
        // Log the trial-start messages only when entering demo mode, not on every recheck.
        if (!demoMode)
        {
          Log.getLog("zenvilio").message("zenvilio driver is not licensed to run on this station");
          Log.getLog("zenvilio").message("zenvilio driver trial mode started.");
        }
        demoMode = true;
        licensed = false;
        setLicenseStatus("120 minute trial mode is active.");
      }
    }
  }

  /**
   * These are static, so every network instance in the VM shares the license and trial state.
   */
  protected static boolean licensed = true ;
  private static long stationStart = 0 ;
  protected static boolean demoMode = false ;

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BZenvilioNetwork.class);

}
