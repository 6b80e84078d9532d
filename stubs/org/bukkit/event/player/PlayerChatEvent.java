// Stand-in for Bukkit's PlayerChatEvent; the components are named as Bukkit's getters.
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;

public record PlayerChatEvent(Player getPlayer, Set<Player> getRecipients) {
}
