// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.sys;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import javax.baja.log.Log;
import javax.baja.naming.BOrd;
import javax.baja.space.BComponentSpace;

/**
 * A component: properties, actions, a place in a component tree and a life cycle.
 * Starting a tree starts every component parent first: isRunning() turns true, then
 * started() runs. A component added under a running parent starts.
 */
public class BComponent extends BComplex
{
  private static final AtomicInteger nextHandle = new AtomicInteger(1);
  /**
   * Handles come from one global counter when the component is constructed, so even a component in
   * no space has one. Niagara assigns a handle only when the component is mounted in a space.
   */
  private final Integer handle = nextHandle.getAndIncrement();
  private volatile boolean running;
  BComponentSpace space;

  public BComponent() {}

  public static Action newAction(int flags, BFacets facets) { return new Action(flags, null, facets); }
  public static Action newAction(int flags, BValue parameterDefault, BFacets facets) { return new Action(flags, parameterDefault, facets); }

////////////////////////////////////////////////////////////////
// Callbacks
////////////////////////////////////////////////////////////////

  public void started() throws Exception {}
  public void stopped() throws Exception {}
  public void changed(Property property, Context context) {}

  public boolean isRunning() { return running; }

////////////////////////////////////////////////////////////////
// Actions
////////////////////////////////////////////////////////////////

  /** Calls the public do<Action> method, with the argument when it takes one. */
  public BValue invoke(Action action, BValue arg, Context cx)
  {
    String name = "do" + Character.toUpperCase(action.getName().charAt(0)) + action.getName().substring(1);
    if (arg == null) arg = action.parameterDefault;
    Method noArg = null;
    for (Method m : getClass().getMethods())
    {
      if (!m.getName().equals(name)) continue;
      Class[] params = m.getParameterTypes();
      try
      {
        if (params.length == 1 && arg != null && params[0].isInstance(arg)) return result(m.invoke(this, arg));
        if (params.length == 2 && params[1] == Context.class && arg != null && params[0].isInstance(arg)) return result(m.invoke(this, arg, cx));
      }
      catch (InvocationTargetException e) { throw rethrow(e); }
      catch (IllegalAccessException e) { throw new BajaRuntimeException(name, e); }
      if (params.length == 0) noArg = m;
    }
    if (noArg == null) throw new BajaRuntimeException("no method " + name + " on " + getType());
    try { return result(noArg.invoke(this)); }
    catch (InvocationTargetException e) { throw rethrow(e); }
    catch (IllegalAccessException e) { throw new BajaRuntimeException(name, e); }
  }

  private static BValue result(Object o) { return o instanceof BValue ? (BValue)o : null; }

  private static RuntimeException rethrow(InvocationTargetException e)
  {
    Throwable t = e.getCause();
    return t instanceof RuntimeException ? (RuntimeException)t : new BajaRuntimeException(String.valueOf(t), t);
  }

////////////////////////////////////////////////////////////////
// Tree
////////////////////////////////////////////////////////////////

  /** Adds a dynamic property; a name ending in '?' is made unique. */
  public Property add(String name, BValue value)
  {
    Property p;
    synchronized (this)
    {
      if (name.endsWith("?"))
      {
        String base = name.substring(0, name.length() - 1);
        name = base;
        for (int i = 1; getProperty(name) != null; i++) name = base + i;
      }
      else if (getProperty(name) != null) throw new BajaRuntimeException("duplicate name: " + name);
      p = addDynamic(name, value);
    }
    if (value instanceof BComponent && running) ((BComponent)value).startTree();
    return p;
  }

  public void rename(Property property, String newName)
  {
    if (getProperty(newName) != null) throw new BajaRuntimeException("duplicate name: " + newName);
    renameDynamic(property, newName);
  }

  public Object getHandle() { return handle; }

  public BComponentSpace getComponentSpace()
  {
    BComplex top = this;
    while (top.getParent() != null) top = top.getParent();
    return top instanceof BComponent ? ((BComponent)top).space : null;
  }

  public void setComponentSpace(BComponentSpace space) { this.space = space; }

  public String getNavName() { return getName() == null ? "station" : getName(); }

  /** Slot path from the root, e.g. /ZenvilioNetwork/ZenvilioDevice5. */
  public String getSlotPath()
  {
    // Returns a String here, and an empty one for the root. Niagara's getSlotPath returns a
    // SlotPath object.
    BComponent parent = getParentComponent();
    return parent == null ? "" : parent.getSlotPath() + "/" + getName();
  }

  public BOrd getNavOrd() { return BOrd.make("station:|slot:" + (getSlotPath().length() == 0 ? "/" : getSlotPath())); }

  /** The components under this one, in slot order. */
  public BComponent[] getChildComponents()
  {
    List<BComponent> l = childComponents();
    return l.toArray(new BComponent[l.size()]);
  }

////////////////////////////////////////////////////////////////
// Life cycle
////////////////////////////////////////////////////////////////

  /** Starts this component, then its children. */
  public void startTree()
  {
    if (running) return;
    running = true;
    try { started(); }
    catch (Exception e) { Log.getLog("sys").error("cannot start " + getSlotPath() + ": " + e); }
    for (BComponent c : childComponents()) c.startTree();
  }

  /** Stops the children, then this component. */
  public void stopTree()
  {
    if (!running) return;
    for (BComponent c : childComponents()) c.stopTree();
    try { stopped(); }
    catch (Exception e) { Log.getLog("sys").error("cannot stop " + getSlotPath() + ": " + e); }
    running = false;
  }

  void propertySet(Property p, BValue v, Context cx)
  {
    if (!running) return;
    if (v instanceof BComponent) ((BComponent)v).startTree();
    changed(p, cx);
  }
}
