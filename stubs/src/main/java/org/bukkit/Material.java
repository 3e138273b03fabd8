// Stand-in for the Bukkit API (not the real server): block and item types with their 1.8 numeric ids.
package org.bukkit;

public enum Material {
    AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), GLASS(20), CHEST(54), IRON_PLATE(148),
    BOW(261), ARROW(262), DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266), IRON_SWORD(267), WOOD_SWORD(268),
    STONE_SWORD(272), DIAMOND_SWORD(276), MUSHROOM_SOUP(282), GOLD_SWORD(283), FEATHER(288),
    LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300), LEATHER_BOOTS(301),
    CHAINMAIL_HELMET(302), CHAINMAIL_CHESTPLATE(303), CHAINMAIL_LEGGINGS(304), CHAINMAIL_BOOTS(305),
    IRON_HELMET(306), IRON_CHESTPLATE(307), IRON_LEGGINGS(308), IRON_BOOTS(309),
    DIAMOND_HELMET(310), DIAMOND_CHESTPLATE(311), DIAMOND_LEGGINGS(312), DIAMOND_BOOTS(313),
    GOLD_HELMET(314), GOLD_CHESTPLATE(315), GOLD_LEGGINGS(316), GOLD_BOOTS(317),
    GOLDEN_APPLE(322), PAPER(339), FISHING_ROD(346), INK_SACK(351), COOKED_BEEF(364), ENDER_PEARL(368),
    POTION(373), EXP_BOTTLE(384), EMERALD(388), NETHER_STAR(399);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    /**
     * An id that none of these few constants carries gives null here, even where the real 1.8
     * Material has that id.
     */
    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}
