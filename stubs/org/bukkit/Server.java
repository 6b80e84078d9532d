// Stand-in for a Minecraft server running Bukkit: loads the plug-in and plays console lines to it.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, Player> online = new LinkedHashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        Server server = new Server();
        plugin.init(server);
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            String[] words = line.split(" ");
            Player player = server.online.get(words[0]);
            if (words[0].equals("join")) {
                player = new Player(words[1], List.of(words).subList(2, words.length));
                server.online.put(words[1], player);
                server.fire(new PlayerJoinEvent(player));
            } else if (words[0].equals("quit")) {
                // Only drops the player; unlike Bukkit, no PlayerQuitEvent is fired, so listeners
                // never learn of a quit.
                server.online.remove(words[1]);
            } else if (!words[1].startsWith("/")) {
                PlayerChatEvent event = new PlayerChatEvent(player, new LinkedHashSet<>(server.online.values()));
                server.fire(event);
                for (Player recipient : event.getRecipients()) {
                    recipient.sendMessage("<" + line.replaceFirst(" ", "> "));
                }
            } else if (((Map<?, ?>) yml.get("commands")).containsKey(words[1].substring(1))) {
                CommandSender sender = words[0].equals("console") ? () -> "console" : player;
                // The boolean from onCommand is ignored, whereas Bukkit sends the command's usage
                // text when it is false.
                plugin.onCommand(sender, new Command(), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
            }
        }
        plugin.onDisable();
    }

    // The server is its own plugin manager.
    public Server getPluginManager() {
        return this;
    }

    /**
     * The plug-in argument is ignored, whereas Bukkit refuses listeners from a plug-in that is not
     * enabled.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public Player getPlayerExact(String name) {
        return online.get(name);
    }

    public Collection<Player> getOnlinePlayers() {
        return online.values();
    }

    private void fire(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
