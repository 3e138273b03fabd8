// Stand-in for the Minecraft 1.8 server (not the real one): the tab list's header (a) and footer (b); the
// constructor takes the header only, so the footer is set on field b by reflection.
package net.minecraft.server.v1_8_R1;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;

public class PacketPlayOutPlayerListHeaderFooter implements Packet {
    private IChatBaseComponent a;
    private IChatBaseComponent b;

    public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent header) {
        this.a = header;
    }

    @Override
    public void deliver(CraftPlayer player) {
        player.receiveTabList(a == null ? "" : a.getText(), b == null ? "" : b.getText());
    }
}
