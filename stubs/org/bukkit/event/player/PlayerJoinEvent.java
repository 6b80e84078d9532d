// Stand-in for Bukkit's PlayerJoinEvent; the component is named as Bukkit's getter.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public record PlayerJoinEvent(Player getPlayer) {
}
