// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import javax.baja.registry.TypeInfo;

/**
 * The type of a BObject class. Its slots are the public static final Property and
 * Action fields of the class and its ancestors, resolved lazily (a subclass field
 * hides an ancestor's field of the same name).
 */
public final class Type
{
  private final Class cls;
  private final TypeInfo info;
  private volatile List<Property> properties;
  private volatile List<Action> actions;

  Type(Class cls, TypeInfo info) { this.cls = cls; this.info = info; }

  public TypeInfo getTypeInfo() { return info; }
  public Class getTypeClass() { return cls; }
  public String getTypeName() { return info.getTypeName(); }
  public String toString() { return info.toString(); }

  public List<Property> getProperties()
  {
    List<Property> p = properties;
    return p != null ? p : (List<Property>)resolve()[0];
  }

  public List<Action> getActions()
  {
    List<Action> a = actions;
    return a != null ? a : (List<Action>)resolve()[1];
  }

  private synchronized Object[] resolve()
  {
    List<Class> chain = new ArrayList<Class>();
    for (Class c = cls; c != null && BObject.class.isAssignableFrom(c); c = c.getSuperclass()) chain.add(0, c);
    LinkedHashMap<String, Property> props = new LinkedHashMap<String, Property>();
    LinkedHashMap<String, Action> acts = new LinkedHashMap<String, Action>();
    boolean complete = true;
    for (Class c : chain)
    {
      for (Field f : c.getDeclaredFields())
      {
        int m = f.getModifiers();
        if (!Modifier.isStatic(m) || !Modifier.isPublic(m)) continue;
        if (f.getType() != Property.class && f.getType() != Action.class) continue;
        Object slot;
        try { slot = f.get(null); }
        catch (IllegalAccessException e) { throw new IllegalStateException(e); }
        if (slot == null) { complete = false; continue; }
        ((Slot)slot).name = f.getName();
        if (slot instanceof Property) props.put(f.getName(), (Property)slot);
        else acts.put(f.getName(), (Action)slot);
      }
    }
    List<Property> p = new ArrayList<Property>(props.values());
    List<Action> a = new ArrayList<Action>(acts.values());
    if (complete) { properties = p; actions = a; }
    return new Object[] { p, a };
  }
}
