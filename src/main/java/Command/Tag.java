package Command;

import Data.SystemData;

/**
 * Makes it day on the sender's own world.
 */
public class Tag extends nacht {

	public Tag() {
		super("ServerSystem.tag", 1000, SystemData.tag);
	}
}
