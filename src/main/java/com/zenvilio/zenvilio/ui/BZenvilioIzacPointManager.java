/*
 * Provides a Workbench point manager for Izac points: a table of control points, and a New command
 * that builds points from a dialog. The constructor builds the column set once, and the inner
 * model returns that same array. The model offers four point types for creation. The controller
 * asks for a type, a count and a start address. It then calls the model's two-argument newInstance
 * for each consecutive address, giving each point an Izac proxy extension whose point id holds the
 * port number, marked with a range of 1 through 8.
 */
package com.zenvilio.zenvilio.ui;

import com.zenvilio.zenvilio.identify.BZenvilioPointId;
import com.zenvilio.zenvilio.izac.point.BZenvilioIzacAnalogOutputPoint;
import com.zenvilio.zenvilio.izac.point.BZenvilioIzacDigitalOutputPoint;
import com.zenvilio.zenvilio.izac.point.BZenvilioIzacProxyExt;
import com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint;
import com.zenvilio.zenvilio.izac.point.BZenvilioIzacVirtualPoint;
import com.zenvilio.zenvilio.point.BZenvilioProxyExt;

import java.util.ArrayList;

import javax.baja.control.BControlPoint;
import javax.baja.driver.ui.point.BPointManager;
import javax.baja.driver.ui.point.PointController;
import javax.baja.driver.ui.point.PointModel;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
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

public class BZenvilioIzacPointManager extends BPointManager {
  public static final Type TYPE = Sys.loadType(BZenvilioIzacPointManager.class);

@Override
public Type getType() {
	return TYPE;
}

  /**
   * Lexicon of the stock manager controller; it supplies the "add.type" and "add.count" labels in
   * the New dialog.
   */
  static final Lexicon superLexicon = Lexicon.make(MgrController.class);
  static final UiLexicon lexicon = new UiLexicon(BZenvilioIzacPointManager.class);

  /**
   * The "out" text from the driver lexicon becomes the header of the value column.
   */
  static Lexicon driverLex = Lexicon.make("driver");
  static String lexOut = driverLex.getText("out");

  /**
   * Filled by initColumns; the model hands back zenvilioCols as is, so the array order below is
   * the table's column order.
   */
  MgrColumn colPath, colName, colType, colAddress, colValue;
  MgrColumn[] zenvilioCols;

  /**
   * Type descriptors are made from prototype instances; getNewTypes offers these same constants
   * and they fill the type drop-down.
   */
  public static final MgrTypeInfo UNIVERSAL_INPUT = MgrTypeInfo.make(new BZenvilioIzacUniversalInputPoint());
  public static final MgrTypeInfo VIRTUAL_POINT = MgrTypeInfo.make(new BZenvilioIzacVirtualPoint());
  public static final MgrTypeInfo DIGITAL_OUTPUT_POINT = MgrTypeInfo.make(new BZenvilioIzacDigitalOutputPoint());
  public static final MgrTypeInfo ANALOG_OUTPUT_POINT = MgrTypeInfo.make(new BZenvilioIzacAnalogOutputPoint());

public BZenvilioIzacPointManager() {
    initColumns();
  }

  private final void initColumns() {
	  colPath = new MgrColumn.Path(2);
    colName = new MgrColumn.Name();
    colType = new MgrColumn.Type();
    // Reads the port number by following the point's proxy extension to its point id and then to
    // its portNumber property.
    colAddress = new MgrColumn.PropPath(new Property[] {BControlPoint.proxyExt, BZenvilioProxyExt.pointId, BZenvilioPointId.portNumber}, 1);
    colValue = new MgrColumn.ToString(lexOut, 0);

    zenvilioCols = new MgrColumn[] {colPath, colName, colType, colAddress, colValue };
    
  }

  protected MgrModel makeModel() {
    return new ZenvilioPointModel(this);
  }

  protected MgrController makeController() {
    return new ZenvilioPointController(this);
  }

  public class ZenvilioPointModel extends PointModel {

	  protected MgrColumn[] makeColumns() {
		  return zenvilioCols;
	  }

	  /**
	   * Returns the four types in a fixed order, so universal input, the first, is preselected in
	   * the New dialog.
	   */
	  public MgrTypeInfo[] getNewTypes() {
		  ArrayList v = new ArrayList();
		  v.add(UNIVERSAL_INPUT);
		  v.add(VIRTUAL_POINT);
		  v.add(DIGITAL_OUTPUT_POINT);
		  v.add(ANALOG_OUTPUT_POINT);
		  return (MgrTypeInfo[]) v.toArray(new MgrTypeInfo[v.size()]);
	  }
	  
	  /**
	   * Uses address 1 when a point is created without an address, as the one-argument form is
	   * called.
	   */
	  public BComponent newInstance(MgrTypeInfo type) throws Exception {
		  return newInstance(type, 1);
	  }

	  /**
	   * The address is stored without a range check; only the min and max facets on portNumber, 1
	   * and 8, carry the range for editors. For example, address 3 sets portNumber to 3 on a fresh
	   * extension.
	   */
	  public BComponent newInstance(MgrTypeInfo type, int address) throws Exception {
		  BControlPoint np = null;
		  BZenvilioIzacProxyExt ext = new BZenvilioIzacProxyExt();
		  np = (BControlPoint) type.newInstance();
		  ((BZenvilioPointId)ext.getPointId()).setPortNumber(address);
		  Property portNumberProp = ((BZenvilioPointId)ext.getPointId()).getProperty("portNumber");
			((BZenvilioPointId)ext.getPointId()).setFacets( portNumberProp ,
					BFacets.make(new String[] {"min", "max"}, new BInteger[] {BInteger.make(1), BInteger.make( 8) }));
		  // Device facets start from the facets of the newly made point, before the extension is
		  // attached to it.
		  ext.setDeviceFacets((BFacets)np.getFacets().newCopy());
		  np.setProxyExt(ext);
		  return np;
	  }

	  ZenvilioPointModel(BZenvilioIzacPointManager manager) {
		  super(manager);
	  }
	  
  }
  
  public class ZenvilioPointController extends PointController {

	  public MgrEdit promptForNew(Context cx) throws Exception {
		  MgrTypeInfo[] types = getManager().getModel().getNewTypes(); 
	    			
		  // With no types the dialog cannot be filled, so the command ends with no edit.
		  if (types == null) {
			 BDialog.error(getManager(), "Must override BAbstractManager.getNewTypes()");
			 return null;
		  }

					  // Construct prompt dialog

		  BListDropDown list = new BListDropDown();
		  for(int i = 0; i < types.length; ++i) list.getList().addItem(types[i]);
		  list.setSelectedIndex(0);
		  BTextField countField = new BTextField("1", 6);
		  BTextField addressField = new BTextField("1", 6);
		  // The two-column grid puts each label beside its input field, row by row.
		  BGridPane grid = new BGridPane(2);
		  grid.add(null, new BLabel(superLexicon.getText("add.type")));
		  grid.add(null, list);
		  grid.add(null, new BLabel(superLexicon.getText("add.count")));
		  grid.add(null, countField);
		  grid.add(null, new BLabel("Start Address"));
		  grid.add(null, addressField);
		  
		  String title = newCommand.getLabel();

		  int count = 0;
		  boolean nopass = true;
		  int address = 0;
		  MgrTypeInfo type = null;
		  // The dialog reopens, keeping the last entries, until both fields parse as integers and
		  // the start address passes validAddress; Cancel returns null and creates nothing.
		  while(nopass) {
			  int result = BDialog.open(getManager(), title, grid, BDialog.okCancel);
			  if (result == BDialog.cancel) return null;

			  // Process user input

			  type = (MgrTypeInfo)list.getSelectedItem();
			  try {
				  count = Integer.parseInt(countField.getText());
				  address = Integer.parseInt(addressField.getText());
			  } catch (NumberFormatException e) {
				  BDialog.error(getManager(),"Invalid number (" + e.getMessage() + ')');
				  // Skips the address check after a parse error; the loop shows the dialog again.
				  continue;
			  }
			  if (!validAddress(type,address)) {
				  BDialog.error(getManager(),"Invalid port address (" + address + ") for point type (" + type.toString() + ')');
			  } else {
				  nopass = false;
			  }
		  }

		  // Construct edit session

		  MgrEdit edit = makeEdit(title);
		  // Creates count points at consecutive addresses, and a count of zero or less leaves the
		  // edit empty. Each address is checked again: with start 7 and count 3, points 7 and 8
		  // are added, while 9 shows an error and gets no row.
		  for(int i=0; i<count; i++)
		  {
			  BComponent point = ((ZenvilioPointModel)getManager().getModel()).newInstance(type,address+i);
			  MgrEditRow row = new MgrEditRow(point, null, types);
			  if(!validAddress(type, address + i)) {
				  BDialog.error(getManager(),"Invalid port address (" + (address + i) + ") for point type (" + type.toString() + ')');
			  } else {
				  edit.addRow(row);
				  // The default name is the type's display name followed by the address, escaped
				  // to be a legal slot name.
				  row.setDefaultName(SlotPath.escape(type.getDisplayName() + (address + i)));
			  }
		  }
		  return edit;
	  }

	  /**
	   * Accepts 1 through 8 for every type, because the type argument is not used.
	   */
	  private final boolean validAddress(MgrTypeInfo type, int address) {
		  return (address >=1 && address <=8);
	  }
	  
	  public ZenvilioPointController(BPointManager manager) {
		  super(manager);
	  }
  }
}
