// Stand-in for the Minecraft 1.8 server (not the real one): a packet to a client; here it shows itself on the player.
package net.minecraft.server.v1_8_R1;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;

public interface Packet {
    void deliver(CraftPlayer player);
}
