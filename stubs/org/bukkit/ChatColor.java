// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public interface ChatColor {
    String GREEN = "\u00a7a", RED = "\u00a7c", GOLD = "\u00a76", YELLOW = "\u00a7e", BOLD = "\u00a7l";
}
