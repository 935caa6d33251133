/*
 * Starts the plugin. On enable it publishes itself through a static field, registers the join/quit
 * and teleport listeners, and binds each command name to its executor. On disable it only logs a
 * message.
 */
package de.Calveria.tutorial;

import Command.ParcourCommand;
import Command.Tag;
import Command.Teleport;
import Command.cc;
import Command.ci;
import Command.infos;
import Command.nacht;
import Command.reload;
import Command.serversystem;
import Command.team;
import Command.vote;

import Listeners.JoinQuitListener;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	private Teleport teleport;
	/**
	 * Assigned first in onEnable because the event command's executor reads it once, when its
	 * class loads.
	 */
	public static Main instance;

	@Override
	public void onDisable(){
		System.out.println("[ServerSystem] Plugin wurde Erfolgreich heruntergefaren");
	}
	
	public void onEnable(){
		instance = this;
		System.out.println("[ServerSytem]Erfolgreich Tutorial gestartet...");
		getServer().getPluginManager().registerEvents(new JoinQuitListener(this), this);
		getCommand("event").setExecutor (new TutorialCommand());
		getCommand("sreload").setExecutor(new reload());
		getCommand("cc").setExecutor(new cc());
		getCommand("infos").setExecutor(new infos());
		getCommand("nacht").setExecutor(new nacht());
		getCommand("tag").setExecutor(new Tag());
		getCommand("serversystem").setExecutor(new serversystem());
		getCommand("ci").setExecutor(new ci());
		getCommand("pa").setExecutor(new ParcourCommand(this));
		getCommand("team").setExecutor(new team());
		getCommand("vote").setExecutor(new vote());
		// The Teleport instance is kept in a field and registered as a listener, so the same
		// object handles events and stays reachable from here.
		teleport = new Teleport();
		getServer().getPluginManager().registerEvents(teleport, this);
		 		
		
	}
	
	

}
