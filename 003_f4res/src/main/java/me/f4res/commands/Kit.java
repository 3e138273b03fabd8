package me.f4res.commands;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.pvp.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Kit implements CommandExecutor {

    private static final String[] DECODED_STRINGS;
    private static int[] CONSTANTS;

    static {
        initializeConstants();
        DECODED_STRINGS = new String[CONSTANTS[11]];
        initializeStrings();
    }

    private static void initializeConstants() {
        CONSTANTS = new int[12];
        CONSTANTS[0] = 0;
        CONSTANTS[1] = 38;
        CONSTANTS[2] = 1;
        CONSTANTS[3] = 9;
        CONSTANTS[4] = 2;
        CONSTANTS[5] = 3;
        CONSTANTS[6] = 15;
        CONSTANTS[7] = 4;
        CONSTANTS[8] = 5;
        CONSTANTS[9] = 6;
        CONSTANTS[10] = 7;
        CONSTANTS[11] = 8;
    }

    @Override
    public boolean onCommand(CommandSender cs, Command command, String label, String[] args) {

        if (!(cs instanceof Player)) {
            return true;
        }
        Player p = (Player)cs;

        if(toBoolean(command.getName().equalsIgnoreCase(DECODED_STRINGS[CONSTANTS[0]]) ? CONSTANTS[2] : CONSTANTS[0])){

            if (toBoolean(p.getAllowFlight() ? CONSTANTS[2] : CONSTANTS[0])) {
                p.sendMessage(ChatColor.translateAlternateColorCodes((char) CONSTANTS[1], String.valueOf(new StringBuilder(String.valueOf(Main.prefix)).append(DECODED_STRINGS[CONSTANTS[2]]))));
                return toBoolean(CONSTANTS[2]);
            }

            Inventory inv = Bukkit.createInventory(p, CONSTANTS[3], ChatColor.translateAlternateColorCodes((char) CONSTANTS[1], Main.Instance.getConfig().getString(DECODED_STRINGS[CONSTANTS[4]]).replace(DECODED_STRINGS[CONSTANTS[5]], Main.prefix)));
            ItemStack warriorIcon = new ItemStack(Material.INK_SACK, CONSTANTS[2], (short)(CONSTANTS[6] - DyeColor.BLUE.getData()));
            ItemMeta warriorIconMeta = warriorIcon.getItemMeta();
            warriorIconMeta.setDisplayName(ChatColor.translateAlternateColorCodes((char) CONSTANTS[1], Main.Instance.getConfig().getString(DECODED_STRINGS[CONSTANTS[7]])));
            warriorIcon.setItemMeta(warriorIconMeta);

            ItemStack archerIcon = new ItemStack(Material.INK_SACK, CONSTANTS[2], (short)(CONSTANTS[6] - DyeColor.MAGENTA.getData()));
            ItemMeta archerIconMeta = archerIcon.getItemMeta();
            archerIconMeta.setDisplayName(ChatColor.translateAlternateColorCodes((char) CONSTANTS[1], Main.Instance.getConfig().getString(DECODED_STRINGS[CONSTANTS[8]])));
            archerIcon.setItemMeta(archerIconMeta);

            ItemStack knightIcon = new ItemStack(Material.INK_SACK, CONSTANTS[2], (short)(CONSTANTS[6] - DyeColor.GRAY.getData()));
            ItemMeta knightIconMeta = knightIcon.getItemMeta();
            knightIconMeta.setDisplayName(ChatColor.translateAlternateColorCodes((char) CONSTANTS[1], Main.Instance.getConfig().getString(DECODED_STRINGS[CONSTANTS[9]])));
            knightIcon.setItemMeta(knightIconMeta);

            ItemStack championIcon = new ItemStack(Material.INK_SACK, CONSTANTS[2], (short)(CONSTANTS[6] - DyeColor.ORANGE.getData()));
            ItemMeta championIconMeta = championIcon.getItemMeta();
            championIconMeta.setDisplayName(ChatColor.translateAlternateColorCodes((char) CONSTANTS[1], Main.Instance.getConfig().getString(DECODED_STRINGS[CONSTANTS[10]])));
            championIcon.setItemMeta(championIconMeta);

            inv.setItem(CONSTANTS[2], warriorIcon);

            inv.setItem(CONSTANTS[5], archerIcon);

            inv.setItem(CONSTANTS[8], knightIcon);

            inv.setItem(CONSTANTS[10], championIcon);

            p.openInventory(inv);
        }

        return toBoolean(CONSTANTS[2]);
    }

    private static boolean toBoolean(int value) {
        return value != 0;
    }

    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyLen = CONSTANTS[0];
        char[] encodedChars = encoded.toCharArray();
        int encodedLen = encodedChars.length;
        for (int i = CONSTANTS[0]; isLessThan(i, encodedLen); i++) {
            decoded.append(((char) (encodedChars[i] ^ keyChars[keyLen % keyChars.length])));
            keyLen++;
        }
        return String.valueOf(decoded);
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static String desDecrypt(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), CONSTANTS[11]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(CONSTANTS[4], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String digestKeyDecrypt(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(CONSTANTS[4], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initializeStrings() {
        DECODED_STRINGS[CONSTANTS[0]] = xorDecode("Pz0t", "TTYiQ");
        DECODED_STRINGS[CONSTANTS[2]] = xorDecode("QyA9Jx5FIAUmBQo3RCsDCiwXLUsEYw8hH0U0DCEHAGMdJx5FLgUxSwMvHWY=", "eCdHk");
        DECODED_STRINGS[CONSTANTS[4]] = xorDecode("PS4bO28iLhskJA==", "VGoHA");
        DECODED_STRINGS[CONSTANTS[5]] = xorDecode("ayYhPSMnLnY=", "NVSXE");
        DECODED_STRINGS[CONSTANTS[7]] = xorDecode("AzMeC08fOxgKCAcoRBECBzQ=", "hZjxa");
        DECODED_STRINGS[CONSTANTS[8]] = xorDecode("IAsDJkcqEBQ9DDlMHjYGJQ==", "KbwUi");
        DECODED_STRINGS[CONSTANTS[9]] = xorDecode("DBwcEmcMGwEGIRNbAQImCQ==", "guhaI");
        DECODED_STRINGS[CONSTANTS[10]] = xorDecode("MxosGmw7GzkEMjEcNkcrOxw2", "XsXiB");
    }
}
