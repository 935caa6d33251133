// Stand-in for the Bukkit API: the listeners of the plug-in and the calling of their handlers.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<Object[]> handlers = new ArrayList<Object[]>();

	/** Keeps each @EventHandler method of the listener, with the listener it belongs to. */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1) {
				handlers.add(new Object[] { listener, m });
			}
		}
	}

	/** Calls every handler of the event's type; one that throws is printed and the others still run. */
	public void callEvent(Object event) {
		for (Object[] h : new ArrayList<Object[]>(handlers)) {
			Method m = (Method) h[1];
			if (m.getParameterTypes()[0].isInstance(event)) {
				try {
					m.invoke(h[0], event);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void clear() {
		handlers.clear();
	}
}
