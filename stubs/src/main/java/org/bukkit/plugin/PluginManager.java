// Stand-in for Bukkit.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;

public class PluginManager {

  public final Map<String, Plugin> plugins = new HashMap<>();
  private final List<Listener> listeners = new ArrayList<>();

  public Plugin getPlugin(String name) { return plugins.get(name); }

  /**
   * The plugin argument is ignored.
   */
  public void registerEvents(Listener listener, Plugin plugin) {
    for (Method method : listener.getClass().getMethods())
      if (method.isAnnotationPresent(EventHandler.class))
        try {
          method.getParameterTypes()[0].getMethod("getHandlerList");
        } catch (NoSuchMethodException e) { throw new IllegalStateException(e); }
    listeners.add(listener);
  }

  public void callEvent(Event event) {
    for (Listener listener : listeners)
      for (Method method : listener.getClass().getMethods())
        if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
          try {
            // A throwing handler stops the dispatch here, while Bukkit logs the error and goes on.
            method.invoke(listener, event);
          } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
  }
}
