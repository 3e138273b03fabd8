// Stand-in for the Minecraft 1.8 server (not the real one): shows a title or subtitle.
package net.minecraft.server.v1_8_R1;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;

public class PacketPlayOutTitle implements Packet {
    private final EnumTitleAction action;
    private final IChatBaseComponent text;

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
        this.action = action;
        this.text = text;
    }

    @Override
    public void deliver(CraftPlayer player) {
        player.receiveTitle(action == EnumTitleAction.SUBTITLE, text.getText());
    }
}
