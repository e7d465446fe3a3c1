// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.space;

import javax.baja.sys.BComponent;

/** A tree of components under one root (a station). */
public class BComponentSpace
{
  private final BComponent root;

  public BComponentSpace(BComponent root)
  {
    this.root = root;
    root.setComponentSpace(this);
  }

  public void start() { root.startTree(); }
  public void stop() { root.stopTree(); }

  public BComponent findByHandle(Object handle) { return find(root, handle); }

  private static BComponent find(BComponent c, Object handle)
  {
    if (c.getHandle().equals(handle)) return c;
    for (BComponent child : c.getChildComponents())
    {
      BComponent found = find(child, handle);
      if (found != null) return found;
    }
    return null;
  }

  /** The component at a slot path such as ZenvilioNetwork/ZenvilioDevice5, or null. */
  public BComponent resolve(String path)
  {
    BComponent c = root;
    for (String name : path.split("/"))
    {
      if (name.length() == 0) continue;
      Object v = c.get(name);
      if (!(v instanceof BComponent)) return null;
      c = (BComponent)v;
    }
    return c;
  }
}
