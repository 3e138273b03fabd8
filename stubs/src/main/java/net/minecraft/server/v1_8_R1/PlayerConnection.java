// Stand-in for the Minecraft 1.8 server (not the real one): a player's connection, delivering packets.
package net.minecraft.server.v1_8_R1;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;

public class PlayerConnection {
    private final CraftPlayer player;

    public PlayerConnection(CraftPlayer player) {
        this.player = player;
    }

    public void sendPacket(Packet packet) {
        if (player.isOnline()) {
            packet.deliver(player);
        }
    }
}
