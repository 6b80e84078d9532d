// Stand-in for Bukkit's Player; getName is named as Bukkit's getter.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;

public record Player(String getName, List<String> permissions) implements CommandSender {
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }
}
