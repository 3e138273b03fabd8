// Stand-in for the Bukkit API (not the real server): the dye colours the plugins name, with their wool data values.
package org.bukkit;

public enum DyeColor {
    ORANGE(1), MAGENTA(2), GRAY(7), BLUE(11);

    private final byte data;

    DyeColor(int data) {
        this.data = (byte) data;
    }

    public byte getData() {
        return data;
    }
}
