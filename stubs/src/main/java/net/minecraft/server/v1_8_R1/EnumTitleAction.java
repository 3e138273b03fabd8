// Stand-in for the Minecraft 1.8 server (not the real one): what a title packet sets.
package net.minecraft.server.v1_8_R1;

public enum EnumTitleAction {
    TITLE, SUBTITLE
}
