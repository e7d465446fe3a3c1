// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.workbench.mgr;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import javax.baja.sys.BComponent;
import javax.baja.sys.Type;

/** A type the user can add in a manager, shown by its type name. */
public final class MgrTypeInfo
{
  private final Type type;

  private MgrTypeInfo(Type type) { this.type = type; }

  public static MgrTypeInfo make(BComponent prototype)
  {
    prototype.getProperties();
    return new MgrTypeInfo(prototype.getType());
  }

  public Type getType() { return type; }
  public Class getTypeClass() { return type.getTypeClass(); }
  public String getDisplayName() { return type.getTypeName(); }

  /** A new instance of the type, by its no-argument constructor. */
  public BComponent newInstance()
    throws Exception
  {
    Constructor c = type.getTypeClass().getDeclaredConstructor();
    c.setAccessible(true);
    try { return (BComponent)c.newInstance(); }
    catch (InvocationTargetException e)
    {
      Throwable t = e.getCause();
      if (t instanceof Exception) throw (Exception)t;
      throw (Error)t;
    }
  }

  public boolean equals(Object o) { return o instanceof MgrTypeInfo && ((MgrTypeInfo)o).type.getTypeClass() == type.getTypeClass(); }
  public int hashCode() { return type.getTypeClass().hashCode(); }
  public String toString() { return getDisplayName(); }
}
