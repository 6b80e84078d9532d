// Stand-in for a Minecraft server running Bukkit.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final Map<String, Player> online = new LinkedHashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    // The server is its own plugin manager.
    public Server getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public Player getPlayerExact(String name) {
        return online.get(name);
    }

    public Collection<Player> getOnlinePlayers() {
        return online.values();
    }
}
