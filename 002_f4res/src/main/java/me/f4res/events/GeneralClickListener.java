package me.f4res.events;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.commands.RankCommand;
import me.f4res.ranksgui.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GeneralClickListener implements Listener {

    public static Inventory general;
    private static String[] strings;
    private static int[] constants;

    public static void GeneralGUI(Player p) {
        general = Bukkit.createInventory(p, constants[0x0], Main.color(Main.Instance.getConfig().getString(strings[constants[0x1]])));

        ItemStack chest0 = new ItemStack(Material.CHEST);
        ItemMeta chest0meta = chest0.getItemMeta();
        chest0meta.setDisplayName(Main.color(Main.Instance.getConfig().getString(strings[constants[0x2]])));
        chest0.setItemMeta(chest0meta);

        ItemStack chest1 = new ItemStack(Material.CHEST);
        ItemMeta chest1meta = chest1.getItemMeta();
        chest1meta.setDisplayName(Main.color(Main.Instance.getConfig().getString(strings[constants[0x3]])));
        chest1.setItemMeta(chest1meta);

        ItemStack chest2 = new ItemStack(Material.CHEST);
        ItemMeta chest2meta = chest2.getItemMeta();
        chest2meta.setDisplayName(Main.color(Main.Instance.getConfig().getString(strings[constants[0x4]])));
        chest2.setItemMeta(chest2meta);

        ItemStack chest3 = new ItemStack(Material.CHEST);
        ItemMeta chest3meta = chest3.getItemMeta();
        chest3meta.setDisplayName(Main.color(Main.Instance.getConfig().getString(strings[constants[0x5]])));
        chest3.setItemMeta(chest3meta);

        ItemStack arrow = new ItemStack(Material.ARROW);
        ItemMeta arrowmeta = arrow.getItemMeta();
        arrowmeta.setDisplayName(Main.color(strings[constants[0x6]]));
        arrow.setItemMeta(arrowmeta);

        general.setItem(constants[0x7], chest0);
        general.setItem(constants[0x8], chest1);
        general.setItem(constants[0x9], chest2);
        general.setItem(constants[0xa], chest3);
        general.setItem(constants[0xb], arrow);

        p.openInventory(general);
    }
    @EventHandler
    public void onGeneralClick(InventoryClickEvent e) {
        Player p = (Player)e.getWhoClicked();
        if(e.getInventory().getName().equals(Main.color(Main.Instance.getConfig().getString(strings[constants[0xc]])))) {
            // Empty slots, clicks outside the window and unnamed items match no button
            if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
                return;
            }
            if(e.getCurrentItem().getItemMeta().getDisplayName().equals(Main.color(Main.Instance.getConfig().getString(strings[constants[0xd]])))) {
                if(e.getCurrentItem().getType() == Material.CHEST) {
                    e.setCancelled(constants[0x2] == 1);
                    p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
                    String command0 = Main.Instance.getConfig().getString(strings[constants[0xe]]);
                    p.chat(command0.replace(strings[constants[0xf]], RankCommand.targets.get(p).getName()));
                    p.closeInventory();
                }
            }
            if(e.getCurrentItem().getItemMeta().getDisplayName().equals(Main.color(Main.Instance.getConfig().getString(strings[constants[0x7]])))) {
                if(e.getCurrentItem().getType() == Material.CHEST) {
                    e.setCancelled(constants[0x2] == 1);
                    p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
                    String command1 = Main.Instance.getConfig().getString(strings[constants[0x10]]);
                    p.chat(command1.replace(strings[constants[0x8]], RankCommand.targets.get(p).getName()));
                    p.closeInventory();
                }
            }
            if(e.getCurrentItem().getItemMeta().getDisplayName().equals(Main.color(Main.Instance.getConfig().getString(strings[constants[0x11]])))) {
                if(e.getCurrentItem().getType() == Material.CHEST) {
                    e.setCancelled(constants[0x2] == 1);
                    p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
                    String command2 = Main.Instance.getConfig().getString(strings[constants[0x9]]);
                    p.chat(command2.replace(strings[constants[0x12]], RankCommand.targets.get(p).getName()));
                    p.closeInventory();
                }
            }
            if(e.getCurrentItem().getItemMeta().getDisplayName().equals(Main.color(Main.Instance.getConfig().getString(strings[constants[0xa]])))) {
                if(e.getCurrentItem().getType() == Material.CHEST) {
                    e.setCancelled(constants[0x2] == 1);
                    p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
                    String command3 = Main.Instance.getConfig().getString(strings[constants[0x13]]);
                    p.chat(command3.replace(strings[constants[0xb]], RankCommand.targets.get(p).getName()));
                    p.closeInventory();
                }
            }
            if(e.getCurrentItem().getItemMeta().getDisplayName().equals(Main.color(strings[constants[0x14]]))) {
                if(e.getCurrentItem().getType() == Material.ARROW) {
                    e.setCancelled(constants[0x2] == 1);
                    p.playSound(p.getLocation(), Sound.SLIME_WALK, 1, 1);
                    RankCommand.MainGUI(p);
                }
            }
        }
    }
    // Base64 + DES, keyed with the first 8 bytes of the key's digest
    private static String decryptDes(String encoded, String keyString) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8)), 8), "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[0x3], keySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }
    // Base64 + cipher keyed with the full digest of the key
    private static String decryptCipher(String encoded, String keyString) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8)), "");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[0x3], keySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }
    private static void initStrings() {
        strings = new String[constants[0x15]];

        strings[constants[0x1]] = xor("PywgDWM1LCAdPzMlYwwkJiUr", "RINxM");
        strings[constants[0x2]] = xor("PyokHxE5I2QDDC07PxgGKmEkGw49", "XOJzc");

        strings[constants[0x3]] = xor("CwMbBCsNClsMLxxIGwA0CQ==", "lfuaY");
        strings[constants[0x4]] = xor("BjMeJjgAOl41IxF4HiInBA==", "aVpCJ");
        strings[constants[0x5]] = xor("Mg8EIR80BkQgCDMLHygZewQLKQg=", "UjjDm");

        strings[constants[0x6]] = xor("XhE3IDAT", "xruAS");
        strings[constants[0xc]] = xor("PA0eEmw2DR4CMDAEXRMrJQQV", "QhpgB");
        strings[constants[0xd]] = xor("KAo4PSQuA3ghOTobIzozPUE4OTsq", "OoVXV");

        strings[constants[0xe]] = xor("KzUZFhctPFkKCjkkAhEAPn4UHAghMRkX", "LPwse");
        strings[constants[0xf]] = xor("YjoEDxciOE0=", "GJhnn");
        strings[constants[0x7]] = xor("EwclBz8VDmUPOwRMJQMgEQ==", "tbKbM");

        strings[constants[0x10]] = xor("DxMsFQIJGmwdBhhYIR8dBRcsFA==", "hvBpp");
        strings[constants[0x8]] = xor("RhkpKx4GG2A=", "ciEJg");
        strings[constants[0x11]] = xor("NDUhHDsyPGEPICN+IRgkNg==", "SPOyI");

        strings[constants[0x9]] = xor("CTcGBwcPPkYUHB58Cw0YAzMGBg==", "nRhbu");
        strings[constants[0x12]] = xor("ZhEBChcmE0g=", "Camkn");
        strings[constants[0xa]] = xor("AyYbAz0FL1sCKgIiAAo7Si0UCyo=", "dCufO");

        strings[constants[0x13]] = xor("ESQ5LhcXLXkvABAgIicRWCI4JggXLzM=", "vAWKe");
        strings[constants[0xb]] = xor("aQAKMispAkM=", "LpfSR");
        strings[constants[0x14]] = xor("fAImEyox", "ZadrI");
    }
    // Base64-decodes the input, then XORs it with the repeating key
    private static String xor(String encoded, String keyString) {
        String enc = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] key = keyString.toCharArray();
        int keyIndex = 0;
        for (final char n : enc.toCharArray()) {
            result.append((char)(n ^ key[keyIndex % key.length]));
            ++keyIndex;
        }
        return String.valueOf(result);
    }
    private static void initConstants() {
        constants = new int[0x16];
        constants[0x0] = 0x10 ^ 0xb;
        constants[0x1] = 0x3c ^ 0x3c;
        constants[0x2] = 1 ^ 0;
        constants[0x3] = 0x7 ^ 0x5;
        constants[0x4] = 0x1f ^ 0x1c;
        constants[0x5] = 0x2a ^ 0x2e;
        constants[0x6] = 0x33 ^ 0x36;
        constants[0x7] = 0x4c ^ 0x46;
        constants[0x8] = 0x71 ^ 0x7d;
        constants[0x9] = 0x92 ^ 0x9c;
        constants[0xa] = 0x35 ^ 0x25;
        constants[0xb] = 0x57 ^ 0x45;
        constants[0xc] = 0x63 ^ 0x65;
        constants[0xd] = 0xa1 ^ 0xa6;
        constants[0xe] = 0x19 ^ 0x11;
        constants[0xf] = 0x42 ^ 0x4b;
        constants[0x10] = 0x28 ^ 0x23;
        constants[0x11] = 0x6e ^ 0x63;
        constants[0x12] = 0xb0 ^ 0xbf;
        constants[0x13] = 0x3d ^ 0x2c;
        constants[0x14] = 0x8a ^ 0x99;
        constants[0x15] = 0x5c ^ 0x48;
    }
    static {
        initConstants();
        initStrings();
    }
}
