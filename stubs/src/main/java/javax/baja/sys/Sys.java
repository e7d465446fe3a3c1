// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.sys;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import javax.baja.agent.AgentInfo;
import javax.baja.agent.AgentList;
import javax.baja.registry.TypeInfo;

/**
 * Types, the module registry and the host id. Each module jar holds a registry
 * resource "module.properties": module=NAME, type.TYPENAME=CLASS for each of its
 * types, and agent.TYPENAME=MODULE:TYPE,... naming the types it is an agent on.
 */
public final class Sys
{
  private static final Map<Class, Type> types = new ConcurrentHashMap<Class, Type>();
  private static Map<String, TypeInfo> byClass;
  private static Map<String, TypeInfo> bySpec;
  private static Map<String, List<String>> agentsOn;

  private Sys() {}

  public static Type loadType(Class cls)
  {
    Type t = types.get(cls);
    if (t == null)
    {
      TypeInfo info = registry().get(cls.getName());
      if (info == null) info = new TypeInfo(hostModule(cls), cls.getSimpleName().replaceFirst("^B(?=[A-Z])", ""), cls);
      t = new Type(cls, info);
      types.put(cls, t);
    }
    return t;
  }

  /** The type registered under "module:TypeName", or null. */
  public static Type getType(String spec)
  {
    registry();
    TypeInfo info = bySpec.get(spec);
    // An unknown spec gives null in this stub, where Niagara's Sys.getType throws.
    return info == null ? null : loadType(info.getTypeClass());
  }

  /** Module of a registered class, else the host module its package stands for. */
  public static String moduleOf(Class cls)
  {
    TypeInfo info = registry().get(cls.getName());
    return info != null ? info.getModuleName() : hostModule(cls);
  }

  private static String hostModule(Class cls)
  {
    String n = cls.getName();
    if (n.startsWith("javax.baja.workbench") || n.startsWith("javax.baja.ui")) return "workbench";
    if (n.startsWith("javax.baja.driver")) return "driver";
    if (n.startsWith("com.tridium.ddf")) return "ddf";
    if (n.startsWith("javax.baja.control")) return "control";
    return "baja";
  }

  static AgentList agentsOn(Class cls)
  {
    registry();
    AgentList list = new AgentList();
    for (Class c = cls; c != null; c = c.getSuperclass())
    {
      List<String> agents = agentsOn.get(loadType(c).toString());
      if (agents == null) continue;
      for (String a : agents) list.add(new AgentInfo(bySpec.get(a)));
    }
    return list;
  }

  private static synchronized Map<String, TypeInfo> registry()
  {
    if (byClass != null) return byClass;
    Map<String, TypeInfo> c = new HashMap<String, TypeInfo>();
    Map<String, TypeInfo> s = new HashMap<String, TypeInfo>();
    Map<String, List<String>> a = new HashMap<String, List<String>>();
    try
    {
      Enumeration<URL> urls = Sys.class.getClassLoader().getResources("module.properties");
      while (urls.hasMoreElements())
      {
        Properties p = new Properties();
        InputStream in = urls.nextElement().openStream();
        try { p.load(in); } finally { in.close(); }
        String module = p.getProperty("module");
        for (String key : p.stringPropertyNames())
        {
          if (key.startsWith("type."))
          {
            String name = key.substring(5);
            TypeInfo info = new TypeInfo(module, name, Class.forName(p.getProperty(key).trim(), false, Sys.class.getClassLoader()));
            c.put(info.getTypeClass().getName(), info);
            s.put(module + ":" + name, info);
          }
        }
        for (String key : p.stringPropertyNames())
        {
          if (!key.startsWith("agent.")) continue;
          for (String on : p.getProperty(key).split(","))
          {
            if (!a.containsKey(on.trim())) a.put(on.trim(), new ArrayList<String>());
            a.get(on.trim()).add(module + ":" + key.substring(6));
          }
        }
      }
    }
    catch (Exception e)
    {
      throw new BajaRuntimeException("cannot read module registry", e);
    }
    bySpec = s;
    agentsOn = a;
    byClass = c;
    return c;
  }

  /**
   * Host id in Niagara's shape (Lnx-XXXX-XXXX-XXXX-XXXX, hex groups), made from this
   * machine's identity (machine id and host name).
   */
  public static String getHostId()
  {
    String identity;
    try { identity = new String(Files.readAllBytes(Paths.get("/etc/machine-id"))).trim(); }
    catch (Exception e) { identity = ""; }
    try { identity += InetAddress.getLocalHost().getHostName(); }
    catch (Exception e) { identity += System.getProperty("user.name"); }
    String hex;
    try
    {
      byte[] d = java.security.MessageDigest.getInstance("SHA-256").digest(identity.getBytes("UTF-8"));
      StringBuilder b = new StringBuilder();
      for (int i = 0; i < 8; i++) b.append(String.format("%02X", d[i] & 0xFF));
      hex = b.toString();
    }
    catch (Exception e) { throw new BajaRuntimeException("host id", e); }
    // The prefix is always Lnx- in this stub, whatever the operating system, while a Niagara host
    // id's prefix names its platform (Win- on Windows, for example).
    return "Lnx-" + hex.substring(0, 4) + "-" + hex.substring(4, 8) + "-" + hex.substring(8, 12) + "-" + hex.substring(12, 16);
  }
}
