/*
 * Provides the Workbench manager view for creating the driver's devices in bulk. The model defines
 * the table columns and offers two creatable device types. The controller's add prompt asks for a
 * type, a count and a start address, then asks the model for one device per address and collects
 * them as rows of one edit. makeModel must return the model class, because promptForNew casts
 * getModel() to it.
 */
package com.zenvilio.zenvilio.ui;

import com.zenvilio.zenvilio.BZenvilioDevice;
import com.zenvilio.zenvilio.identify.BZenvilioDeviceId;
import com.zenvilio.zenvilio.izac.BZenvilioIzacDevice;
import com.tridium.ddf.ui.device.BDdfDeviceManager;
import com.tridium.ddf.ui.device.DdfDeviceController;

import java.util.ArrayList;

import javax.baja.driver.BDevice;
import javax.baja.driver.ui.device.BDeviceManager;
import javax.baja.driver.ui.device.DeviceModel;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BTextField;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.util.UiLexicon;
import javax.baja.util.Lexicon;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrEdit;
import javax.baja.workbench.mgr.MgrEditRow;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrTypeInfo;

/**
 * BZenvilioDeviceManager manages the add of zenvilio devices 
 */
public class BZenvilioDeviceManager
  extends BDdfDeviceManager
{  
  public BZenvilioDeviceManager()
  {
  }
  
  /**
   * @return the Type information for this object.
   */
  public Type getType() 
  { 
    return TYPE; 
  }  
  
  /**
   * The controller's promptForNew casts the model to ZenvilioDeviceModel, so this must keep
   * returning that class.
   */
  protected MgrModel makeModel()
  {
    return new ZenvilioDeviceModel(this);
  }
  
  protected MgrController makeController()
  {
    return new ZenvilioDeviceController(this);
  }  
///////////////////////////////////////////////////////////////////////////
// Manager Model
///////////////////////////////////////////////////////////////////////////
  
  public class ZenvilioDeviceModel
    extends DeviceModel
  {
    ZenvilioDeviceModel(BZenvilioDeviceManager manager)
    {
      super(manager);
    }

    /**
     * The last column reads the unitNumber nested inside each device's deviceId property, so the
     * table shows the address that newInstance assigned.
     */
    protected MgrColumn[] makeColumns()
    {      
      return new MgrColumn[] {
        new MgrColumn.Name(),
        new MgrColumn.Type(),
        new MgrColumn.Prop(BDevice.status),        
        new MgrColumn.Prop(BDevice.health),        
        new MgrColumn.PropPath(new Property[]{BZenvilioDevice.deviceId,BZenvilioDeviceId.unitNumber}, 1),
       };
    }

    /**
     * The order matters: the first entry is the type preselected at index 0 in the add dialog.
     */
    public MgrTypeInfo[] getNewTypes()
    {
      ArrayList list = new ArrayList();
      list.add(ZENVILIO_DEVICE);
      list.add(ZENVILIO_IZAC_DEVICE);
      return (MgrTypeInfo[])list.toArray(new MgrTypeInfo[list.size()]);      
    }

    /**
     * Any subType other than ZENVILIO_DEVICE is cast to BZenvilioIzacDevice, so the caller must
     * pass one of the two types from getNewTypes. Both branches write the address into the device
     * id's unit number.
     */
    public BComponent newInstance(MgrTypeInfo subType, int address)
      throws Exception
    {
      if (subType.equals(ZENVILIO_DEVICE))
      { 
        BZenvilioDevice dev = (BZenvilioDevice)newInstance(subType);
        BZenvilioDeviceId id = (BZenvilioDeviceId)dev.getDeviceId();
        id.setUnitNumber(address);
        return dev;
      }
      else
      {      	
        BZenvilioIzacDevice dev = (BZenvilioIzacDevice)newInstance(subType);
        BZenvilioDeviceId id = (BZenvilioDeviceId)dev.getDeviceId();
        id.setUnitNumber(address);
        return dev;
      }      
    }    
  } 
  
///////////////////////////////////////////////////////////////////////////
// Controller
///////////////////////////////////////////////////////////////////////////
  
  public class ZenvilioDeviceController extends DdfDeviceController
  {
    public ZenvilioDeviceController(BDeviceManager manager)
    {
      super(manager);
    }

    public MgrEdit promptForNew(Context context)
      throws Exception
    {
      MgrTypeInfo[] types = getManager().getModel().getNewTypes();
      // Without types there is nothing to put in the dropdown, so the prompt ends after the error
      // without building an edit.
      if (types == null)
      {
        BDialog.error(getManager(), "Must override BAbstractManager.getNewTypes()");
        return null;
      }

      BListDropDown dropDown = new BListDropDown();
      for(int i=0; i<types.length; ++i) dropDown.getList().addItem(types[i]);
      dropDown.setSelectedIndex(0);
      // Both fields start at "1", so accepting the defaults creates a single device at address 1.
      BTextField count = new BTextField("1", 6);
      BTextField addr = new BTextField("1", 6);
      BGridPane body = new BGridPane(2);
      body.add(null, new BLabel(superLexicon.getText("add.type")));
      body.add(null, dropDown);
      body.add(null, new BLabel(superLexicon.getText("add.count")));
      body.add(null, count);
      body.add(null, new BLabel("Start Address"));
      body.add(null, addr);
      
      String title = newCommand.getLabel();
      int num, answer;
      MgrTypeInfo subType = null;
      
      boolean good = false;     
      num = 0; 
      int startAddr = 1;
      // The dialog reopens until both fields parse and the count passes the limit. Cancel returns
      // null and creates nothing.
      while(!good)
      {
        answer = BDialog.open(getManager(), title, body, BDialog.okCancel);
        if (answer == BDialog.cancel) return null;
        subType = (MgrTypeInfo)dropDown.getSelectedItem();
        
        try {
          num = Integer.parseInt(count.getText());
          startAddr = Integer.parseInt(addr.getText());
        } catch (NumberFormatException e) {
          BDialog.error(getManager(), "Invalid number (" + e.getMessage() + ')');
          continue;
        }
        
        // Only the upper bound is checked. A count of zero or below passes, and the loop further
        // down then adds no rows.
        if (num > 247)
        {
          BDialog.error(getManager(),lexicon.getText("devManager.error.invalidCount"));
          continue;
        }
        good = true;
      }
      
      MgrEdit edit = makeEdit(title);
      
      for(int i=0; i<num; ++i) {
    	  // The address is checked before each device, and any value outside 1 to 1000 falls back
    	  // to 1. Example: start 999, count 3 gives 999 and 1000, then 1001 is reset to 1.
    	  if(startAddr < 1 || startAddr > 1000) startAddr = 1;
          BComponent m = ((ZenvilioDeviceModel)getManager().getModel()).newInstance(subType,startAddr);
          // Each row is given the full type list, so its type can still be changed in the edit.
          MgrEditRow row = new MgrEditRow(m, null, types);
          edit.addRow(row);
          // The default name is the type's display name followed by the address, escaped so it is
          // valid as a slot name.
          row.setDefaultName(SlotPath.escape(subType.getDisplayName() + startAddr));
          startAddr++;
      }
      
      return edit;
    }
  }
  
  /**
   * This lexicon supplies the shared manager labels add.type and add.count used in the add dialog.
   */
  static final Lexicon superLexicon = Lexicon.make(MgrController.class);
  
   /* Make this lexicon relative to this class. */
  static final UiLexicon lexicon = new UiLexicon(BZenvilioDeviceManager.class);
    
  /**
   * These type infos are built once from prototype instances. getNewTypes returns them, and
   * newInstance compares the chosen subType against them with equals.
   */
  public static final MgrTypeInfo ZENVILIO_DEVICE = MgrTypeInfo.make(new BZenvilioDevice());
  public static final MgrTypeInfo ZENVILIO_IZAC_DEVICE = MgrTypeInfo.make(new BZenvilioIzacDevice());

/////////////////////////////////////////////////////////////////
// Definitions
/////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BZenvilioDeviceManager.class);
}
