// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.sys;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A value made of properties. Each instance holds its own copy of every property
 * default, made the first time a slot is used.
 */
public abstract class BComplex extends BValue
{
  private BComplex parent;
  private Property propertyInParent;
  private LinkedHashMap<Property, BValue> values;
  private Map<Property, BFacets> slotFacets;

////////////////////////////////////////////////////////////////
// Slots
////////////////////////////////////////////////////////////////

  public static Property newProperty(int flags, BValue def, BFacets facets) { return new Property(flags, def, facets, false); }
  public static Property newProperty(int flags, int def, BFacets facets) { return newProperty(flags, BInteger.make(def), facets); }
  public static Property newProperty(int flags, boolean def, BFacets facets) { return newProperty(flags, BBoolean.make(def), facets); }
  public static Property newProperty(int flags, String def, BFacets facets) { return newProperty(flags, BString.make(def), facets); }

  private Map<Property, BValue> values()
  {
    if (values == null)
    {
      LinkedHashMap<Property, BValue> m = new LinkedHashMap<Property, BValue>();
      for (Property p : Sys.loadType(getClass()).getProperties()) m.put(p, adopt(p, p.defaultValue.newCopy()));
      values = m;
    }
    return values;
  }

  private BValue adopt(Property p, BValue v)
  {
    if (v instanceof BComplex) { ((BComplex)v).parent = this; ((BComplex)v).propertyInParent = p; }
    return v;
  }

  /** The properties of this instance, frozen then dynamic, in order. */
  public synchronized Property[] getProperties()
  {
    return values().keySet().toArray(new Property[0]);
  }

  public Action[] getActions()
  {
    List<Action> a = Sys.loadType(getClass()).getActions();
    return a.toArray(new Action[a.size()]);
  }

  public synchronized Property getProperty(String name)
  {
    for (Property p : values().keySet()) if (name.equals(p.getName())) return p;
    return null;
  }

  public Action getAction(String name)
  {
    for (Action a : Sys.loadType(getClass()).getActions()) if (name.equals(a.getName())) return a;
    return null;
  }

  public synchronized BValue get(Property p)
  {
    Map<Property, BValue> m = values();
    if (!m.containsKey(p) && !p.dynamic) m.put(p, adopt(p, p.defaultValue.newCopy()));
    return m.get(p);
  }

  public BValue get(String name)
  {
    Property p = getProperty(name);
    return p == null ? null : get(p);
  }

  /** Sets a property; on a running component changed() follows, only when the value really changes. */
  public void set(Property p, BValue v, Context cx)
  {
    BValue old;
    synchronized (this)
    {
      old = get(p);
      if (old == v || (old != null && old.equals(v))) return;
      values().put(p, adopt(p, v));
    }
    if (old instanceof BComplex && ((BComplex)old).parent == this) ((BComplex)old).parent = null;
    if (old instanceof BComponent) ((BComponent)old).stopTree();
    if (this instanceof BComponent) ((BComponent)this).propertySet(p, v, cx);
  }

  /**
   * An unknown name makes getProperty give null, so this ends in a NullPointerException in this
   * stub, where Niagara's set by name throws NoSuchSlotException.
   */
  public void set(String name, BValue v) { set(getProperty(name), v, null); }

  public int getInt(Property p) { return (int)((BINumeric)get(p)).getNumeric(); }
  public void setInt(Property p, int v, Context cx) { set(p, BInteger.make(v), cx); }
  public boolean getBoolean(Property p) { return ((BBoolean)get(p)).getBoolean(); }
  public void setBoolean(Property p, boolean v, Context cx) { set(p, BBoolean.make(v), cx); }
  public String getString(Property p) { return get(p).toString(); }
  public void setString(Property p, String v, Context cx) { set(p, BString.make(v), cx); }

  public synchronized void setFacets(Property p, BFacets facets)
  {
    if (slotFacets == null) slotFacets = new HashMap<Property, BFacets>();
    slotFacets.put(p, facets);
  }

  synchronized Property addDynamic(String name, BValue v)
  {
    Property p = new Property(0, null, null, true);
    p.name = name;
    values().put(p, adopt(p, v));
    return p;
  }

  synchronized Property renameDynamic(Property p, String name)
  {
    LinkedHashMap<Property, BValue> m = new LinkedHashMap<Property, BValue>();
    Property np = new Property(p.flags, null, p.facets, true);
    np.name = name;
    for (Map.Entry<Property, BValue> e : values().entrySet())
      m.put(e.getKey() == p ? np : e.getKey(), e.getKey() == p ? adopt(np, e.getValue()) : e.getValue());
    values = m;
    return np;
  }

  synchronized List<BComponent> childComponents()
  {
    List<BComponent> l = new ArrayList<BComponent>();
    for (BValue v : values().values()) if (v instanceof BComponent) l.add((BComponent)v);
    return l;
  }

////////////////////////////////////////////////////////////////
// Tree
////////////////////////////////////////////////////////////////

  public BComplex getParent() { return parent; }
  public Property getPropertyInParent() { return propertyInParent; }
  public String getName() { return propertyInParent == null ? null : propertyInParent.getName(); }

  public BComponent asComponent() { return this instanceof BComponent ? (BComponent)this : null; }

  public BComponent getParentComponent()
  {
    for (BComplex c = parent; c != null; c = c.parent) if (c instanceof BComponent) return (BComponent)c;
    return null;
  }

  void setParentOf(BComplex child, Property p) { child.parent = this; child.propertyInParent = p; }

////////////////////////////////////////////////////////////////
// Copy
////////////////////////////////////////////////////////////////

  /** A new instance of the same class with copies of this one's property values. */
  public BValue newCopy()
  {
    try
    {
      Constructor c = getClass().getDeclaredConstructor();
      c.setAccessible(true);
      BComplex copy = (BComplex)c.newInstance();
      Map<Property, BValue> mine;
      synchronized (this) { mine = values == null ? null : new LinkedHashMap<Property, BValue>(values); }
      if (mine != null)
        for (Map.Entry<Property, BValue> e : mine.entrySet())
        {
          BValue v = e.getValue() == null ? null : e.getValue().newCopy();
          if (e.getKey().dynamic) copy.addDynamic(e.getKey().getName(), v);
          else synchronized (copy) { copy.values().put(e.getKey(), copy.adopt(e.getKey(), v)); }
        }
      if (slotFacets != null) copy.slotFacets = new HashMap<Property, BFacets>(slotFacets);
      return copy;
    }
    catch (Exception e)
    {
      throw new BajaRuntimeException("cannot copy " + getClass().getName(), e);
    }
  }

  public String toString()
  {
    StringBuilder s = new StringBuilder(getType().toString()).append(" {");
    Property[] props = getProperties();
    String sep = "";
    for (int i = 0; i < props.length; i++)
    {
      BValue v = get(props[i]);
      if (v instanceof BComponent) continue;
      s.append(sep).append(props[i].getName()).append('=').append(v);
      sep = ", ";
    }
    return s.append('}').toString();
  }
}
