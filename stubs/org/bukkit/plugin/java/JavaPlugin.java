// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.CommandExecutor;

public abstract class JavaPlugin implements CommandExecutor {
    private Server server;

    public void init(Server server) {
        this.server = server;
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public Server getServer() {
        return server;
    }

    /**
     * Unlike Bukkit's plug-in logger, which prefixes the plug-in name, this is a plain logger
     * named by class.
     */
    public Logger getLogger() {
        return Logger.getLogger(getClass().getName());
    }
}
