// Console host: stand-in for a Niagara station plus the Workbench user's part (not Niagara).
// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
// Usage: java -cp stubs/target/classes:target/classes standin.ConsoleHost localhost:PORT
// Commands (standard input, one a line; paths are slot names separated by '/', from the station root):
//   show [PATH]          the tree under PATH with its values
//   set PATH VALUE       set a property (PATH ends with the property name)
//   invoke PATH [ARG]    invoke an action (PATH ends with the action name)
//   new PATH             open PATH's manager view, press New (the dialog reads its answers from the input)
//   import PATH          open the network's device manager and run its Import agent
//   wait SECONDS, trace LOGNAME, quit
package standin;

import com.tridium.ddf.BDdfNetwork;
import com.tridium.ddf.ui.device.BDdfDeviceManager;
import com.tridium.ddf.ui.device.BDdfDeviceMgrAgent;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import javax.baja.agent.AgentList;
import javax.baja.log.Log;
import javax.baja.space.BComponentSpace;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BRelTime;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrEdit;
import javax.baja.workbench.mgr.MgrModel;

public class ConsoleHost
{
  private final BComponent root = new BComponent();
  private final BComponentSpace space = new BComponentSpace(root);

  /** A started station holding one Zenvilio network on the given port name (host:port). */
  public ConsoleHost(String portName)
    throws Exception
  {
    Type type = Sys.getType("zenvilio:ZenvilioNetwork");
    if (type == null) throw new IllegalStateException("type zenvilio:ZenvilioNetwork is not registered");
    BComponent net = (BComponent)newInstance(type.getTypeClass());
    ((BComplex)net.get("serialPortConfig")).set("portName", BString.make(portName));
    root.add("ZenvilioNetwork", net);
    space.start();
  }

  public static void main(String[] args)
    throws Exception
  {
    if (args.length != 1)
    {
      System.err.println("usage: java standin.ConsoleHost HOST:PORT");
      System.exit(2);
    }
    new ConsoleHost(args[0]).run();
    System.exit(0);
  }

  /** Runs the commands read from the dialogs' input until its end or quit, then stops the station. */
  public void run()
  {
    boolean terminal = System.console() != null;
    while (true)
    {
      if (terminal) { System.out.print("> "); System.out.flush(); }
      String line;
      try { line = BDialog.input.readLine(); }
      catch (IOException e) { line = null; }
      if (line == null || line.trim().equals("quit")) break;
      if (line.trim().length() == 0 || line.trim().startsWith("#")) continue;
      try { command(line.trim()); }
      catch (Exception e) { System.out.println("Error: " + message(e)); }
    }
    space.stop();
  }

  public void command(String line)
    throws Exception
  {
    String[] w = line.split("\\s+", 3);
    String path = w.length > 1 ? w[1] : "";
    String arg = w.length > 2 ? w[2] : null;
    if (w[0].equals("show")) show(path.length() == 0 ? "station" : last(path), resolve(path), "");
    else if (w[0].equals("set")) set(path, arg);
    else if (w[0].equals("invoke")) invoke(path, arg);
    else if (w[0].equals("new")) newComponents(path);
    else if (w[0].equals("import")) importFiles(path);
    else if (w[0].equals("wait")) Thread.sleep((long)(Double.parseDouble(path) * 1000));
    else if (w[0].equals("trace")) Log.getLog(path).setTraceOn(true);
    else throw new IllegalArgumentException("unknown command " + w[0] + " (show, set, invoke, new, import, wait, trace, quit)");
  }

////////////////////////////////////////////////////////////////
// Commands
////////////////////////////////////////////////////////////////

  private void show(String name, BValue v, String indent)
  {
    if (!(v instanceof BComplex))
    {
      System.out.println(indent + name + " = " + v);
      return;
    }
    BComplex c = (BComplex)v;
    System.out.println(indent + name + " (" + c.getType() + ")");
    for (Property p : c.getProperties()) show(p.getName(), c.get(p), indent + "  ");
    for (Action a : c.getActions()) System.out.println(indent + "  " + a.getName() + "()");
  }

  private void set(String path, String text)
  {
    if (text == null) throw new IllegalArgumentException("usage: set PATH VALUE");
    BComplex c = complex(parent(path));
    Property p = c.getProperty(last(path));
    if (p == null) throw new IllegalArgumentException("no property " + last(path) + " in " + parent(path));
    c.set(p, convert(c.get(p), text), null);
    System.out.println(p.getName() + " = " + c.get(p));
  }

  private void invoke(String path, String text)
  {
    BComponent comp = component(parent(path));
    Action a = comp.getAction(last(path));
    if (a == null) throw new IllegalArgumentException("no action " + last(path) + " in " + parent(path));
    BValue arg = text == null || a.getParameterDefault() == null ? null : convert(a.getParameterDefault(), text);
    BValue r = comp.invoke(a, arg, null);
    System.out.println(r == null ? "ok" : r.toString());
  }

  /** The manager view of PATH and its New command; then the manager's table. */
  private void newComponents(String path)
    throws Exception
  {
    BAbstractManager mgr = openManager(path);
    MgrEdit edit = mgr.getController().promptForNew(null);
    if (edit != null) edit.commit();
    printTable(mgr);
  }

  /** The Import agent of the network's device manager; then the device table. */
  private void importFiles(String path)
    throws Exception
  {
    BComponent net = component(path);
    if (!(net instanceof BDdfNetwork)) throw new IllegalArgumentException(path + " is not a network");
    BAbstractManager mgr = openManager(path);
    if (!(mgr instanceof BDdfDeviceManager)) throw new IllegalArgumentException("no device manager on " + path);
    BObject agent = agent(mgr.getAgents(null), BDdfDeviceMgrAgent.class);
    if (agent == null) throw new IllegalArgumentException("no import agent on " + mgr.getType());
    ((BDdfDeviceMgrAgent)agent).doInvoke((BDdfDeviceManager)mgr, (BDdfNetwork)net);
    printTable(mgr);
  }

  /** The first agent of PATH's component that is a manager, on that component. */
  private BAbstractManager openManager(String path)
    throws Exception
  {
    BComponent target = component(path);
    // The manager is built from its agent type and handed the target directly, not opened as a
    // Workbench view.
    BAbstractManager mgr = (BAbstractManager)agent(target.getAgents(null), BAbstractManager.class);
    if (mgr == null) throw new IllegalArgumentException("no manager view on " + (path.length() == 0 ? "station" : path));
    mgr.setTarget(target);
    return mgr;
  }

  /** A new instance of the first agent of the list whose class is a kind of cls, or null. */
  private static BObject agent(AgentList agents, Class cls)
    throws Exception
  {
    for (int i = 0; i < agents.size(); i++)
    {
      Class c = agents.get(i).getAgentType().getTypeClass();
      if (cls.isAssignableFrom(c)) return (BObject)newInstance(c);
    }
    return null;
  }

  /** Header of the column names, then a line per row, cells joined by " | ". */
  private static void printTable(BAbstractManager mgr)
  {
    MgrModel model = mgr.getModel();
    MgrColumn[] cols = model.getColumns();
    StringBuilder rows = new StringBuilder();
    for (BComponent row : model.getRows())
    {
      for (int i = 0; i < cols.length; i++) rows.append(i == 0 ? "" : " | ").append(cols[i].toString(row));
      rows.append('\n');
    }
    StringBuilder header = new StringBuilder();
    for (int i = 0; i < cols.length; i++) header.append(i == 0 ? "" : " | ").append(cols[i].getDisplayName());
    System.out.print(header + "\n" + rows);
  }

////////////////////////////////////////////////////////////////
// Paths and values
////////////////////////////////////////////////////////////////

  /** The value at a slot path from the station root. */
  public BValue resolve(String path)
  {
    BValue v = root;
    for (String name : path.split("/"))
    {
      if (name.length() == 0) continue;
      if (!(v instanceof BComplex) || ((BComplex)v).getProperty(name) == null) throw new IllegalArgumentException("no slot " + name + " in " + path);
      v = ((BComplex)v).get(name);
    }
    return v;
  }

  private BComplex complex(String path)
  {
    BValue v = resolve(path);
    if (!(v instanceof BComplex)) throw new IllegalArgumentException(path + " is not a component or struct");
    return (BComplex)v;
  }

  private BComponent component(String path)
  {
    BValue v = resolve(path);
    if (!(v instanceof BComponent)) throw new IllegalArgumentException(path + " is not a component");
    return (BComponent)v;
  }

  private static String parent(String path) { return path.lastIndexOf('/') < 0 ? "" : path.substring(0, path.lastIndexOf('/')); }
  private static String last(String path) { return path.substring(path.lastIndexOf('/') + 1); }

  /** The text as a value of the same kind as cur. */
  private static BValue convert(BValue cur, String text)
  {
    text = text.trim();
    if (cur instanceof BBoolean) return BBoolean.make(bool(text));
    if (cur instanceof BInteger) return BInteger.make(Integer.parseInt(text));
    if (cur instanceof BDouble) return BDouble.make(Double.parseDouble(text));
    if (cur instanceof BString) return BString.make(text);
    if (cur instanceof BRelTime) return BRelTime.make(Long.parseLong(text.endsWith("ms") ? text.substring(0, text.length() - 2) : text));
    if (cur instanceof BFrozenEnum) return ((BFrozenEnum)cur).getRange().get(text);
    if (cur instanceof BStatusNumeric) return text.equals("null") ? new BStatusNumeric(0, BStatus.nullStatus) : new BStatusNumeric(Double.parseDouble(text));
    if (cur instanceof BStatusBoolean) return text.equals("null") ? new BStatusBoolean(false, BStatus.nullStatus) : new BStatusBoolean(bool(text));
    throw new IllegalArgumentException("cannot enter a value of " + (cur == null ? "null" : cur.getType().toString()));
  }

  private static boolean bool(String text)
  {
    if (text.equals("true")) return true;
    if (text.equals("false")) return false;
    throw new IllegalArgumentException("not a boolean: " + text);
  }

  private static Object newInstance(Class cls)
    throws Exception
  {
    Constructor c = cls.getDeclaredConstructor();
    c.setAccessible(true);
    try { return c.newInstance(); }
    catch (InvocationTargetException e) { throw e.getCause() instanceof Exception ? (Exception)e.getCause() : e; }
  }

  private static String message(Throwable e)
  {
    while ((e instanceof InvocationTargetException || e instanceof ExceptionInInitializerError) && e.getCause() != null) e = e.getCause();
    return e.getMessage() != null ? e.getMessage() : e.toString();
  }
}
