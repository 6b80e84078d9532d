/*
 * Lets players toggle hiding all chat from themselves, keeping their names in an in-memory list
 * that onEnable creates and the handlers share. The command handler flips the sender's entry, then
 * tells the sender and announces the change to other permitted players and the server log. The
 * chat handler drops listed players from each message's recipients, and the join handler reminds
 * listed players when they join.
 */
package tk.selvalio.ignoreall;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class IgnoreAll extends JavaPlugin implements Listener, CommandExecutor {

    /**
     * Player names compared by exact string equality; the toggle's contains check keeps each name
     * in the list at most once.
     */
    private ArrayList<String> ignoring;

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
        // A fresh empty list on each enable, so ignore states from before a reload are lost.
        ignoring = new ArrayList<>();
    }

    @Override
    public void onDisable() {
        for (String name : ignoring) {
            // getPlayerExact returns null for names whose player is offline, and those are
            // skipped.
            Player player = getServer().getPlayerExact(name);
            if (player != null) {
                sendMessage(player, ChatColor.YELLOW + "You are no longer be ignoring chat due to a server reload.");
            }
        }
    }

    @SuppressWarnings("unused")
    @EventHandler
    public void onPlayerChat(PlayerChatEvent event) {
        // iterate over a copy so recipients can be removed while looping
        for (Player player : new ArrayList<>(event.getRecipients())) {
            if (ignoring.contains(player.getName())) {
                event.getRecipients().remove(player);
                // The sender is also removed from their own message's recipients, so they get a
                // note that it was still sent.
                if (event.getPlayer() == player) {
                    sendMessage(player, ChatColor.GREEN + "Your message was sent but you're currently ignoring chat and can't see it.");
                }
            }
        }
    }

    @SuppressWarnings("unused")
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        if (ignoring.contains(player.getName())) {
            sendMessage(player, ChatColor.RED + "You\'re currently ignoring " + ChatColor.BOLD + "everyone!");
            sendMessage(player, ChatColor.RED + "To stop ignoring everyone say /ignoreall");
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (sender instanceof Player) {
            String name = sender.getName();
            if (ignoring.contains(name)) {
                // remove player from list.
                ignoring.remove(name);
            } else {
                // adds player to list.
                ignoring.add(name);                
            }
            // Membership after the toggle decides which message goes out: present means the name
            // was just added.
            if (ignoring.contains(name)) {
                sendMessage(sender, ChatColor.GREEN + "You are now ignoring all chat messages.");
                sendToAllButOne((Player) sender, ChatColor.GREEN + sender.getName() + " is now ignoring all chat messages.");
            } else {
                sendMessage(sender, ChatColor.RED + "You are now receiving all chat messages.");
                sendToAllButOne((Player) sender, ChatColor.GREEN + sender.getName() + " is now receiving all chat messages.");
            }
        } else {
            sendMessage(sender, "In-game only! Don't want to break console..");
        }

        return true;
    }
    
    public void sendMessage(Player player, String message) {
        // Casting to CommandSender picks the other overload, so players and console share one
        // prefixing path.
        this.sendMessage((CommandSender) player, message);
    }
    
    public void sendMessage(CommandSender sender, String message) {
        sender.sendMessage(ChatColor.GOLD + "[IgnoreAll] " + message);
    }
    
    public void sendToAllButOne(Player noSend, String message) {
        for (Player player : getServer().getOnlinePlayers()) {
            // Only players with the ignoreall.use permission hear announcements; the acting player
            // is skipped by reference comparison.
            if (player.hasPermission("ignoreall.use")) {
                if (player != noSend) {
                    player.sendMessage(ChatColor.GOLD + "[IgnoreAll] " + message);
                }
            }
        }
        // Each announcement is logged once, whether or not any player received it.
        getLogger().info(message);
    }
}
