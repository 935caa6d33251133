/*
 * Holds static state and colored chat texts shared by the command handlers, which put these
 * strings in front of their own messages.
 */
package Data;

import org.bukkit.ChatColor;

public class SystemData {



	/**
	 * Kept only in memory, so events start switched off each time the class loads.
	 */
	public static boolean isEvent = false;

	public static String noPerm = ChatColor.RED + "Du hast keine Rechte!";
	public static String helpmsg = ChatColor.RED + "Verwendung: ";
	public static String logo = ChatColor. GREEN + "[DSS]";
	public static String nacht = ChatColor.BLUE + " Es ist nun nacht.";
	public static String infos = ChatColor.GREEN + "[]========================================[]";
	public static String tag = ChatColor.GREEN + " Es wurde gerade Tag gesetzt";
	public static String weltnicht = ChatColor.RED + "Diese Welt ist nicht verfügbar";
	public static String Console = "Du musst ein Spieler sein!";


}
