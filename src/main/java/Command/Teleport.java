package Command;

import org.bukkit.event.Listener;

/**
 * Registered by Main as a listener; it has no handlers yet.
 */
public class Teleport implements Listener {
}
