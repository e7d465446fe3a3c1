// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.registry;

/** Registry entry of a type: module and type name. */
public final class TypeInfo
{
  private final String moduleName;
  private final String typeName;
  private final Class typeClass;

  public TypeInfo(String moduleName, String typeName, Class typeClass)
  {
    this.moduleName = moduleName;
    this.typeName = typeName;
    this.typeClass = typeClass;
  }

  public String getModuleName() { return moduleName; }
  public String getTypeName() { return typeName; }
  public Class getTypeClass() { return typeClass; }
  public String toString() { return moduleName + ":" + typeName; }
}
