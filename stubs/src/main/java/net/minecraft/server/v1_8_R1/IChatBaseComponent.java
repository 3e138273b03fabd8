// Stand-in for the Minecraft 1.8 server (not the real one): a chat component, reduced to its text.
package net.minecraft.server.v1_8_R1;

public interface IChatBaseComponent {
    String getText();
}
