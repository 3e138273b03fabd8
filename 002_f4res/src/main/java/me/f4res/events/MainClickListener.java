package me.f4res.events;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.commands.RankCommand;
import me.f4res.ranksgui.Main;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class MainClickListener implements Listener {

    private static int[] constants;
    private static String[] strings;

    @EventHandler
    public void onMainClick(InventoryClickEvent e) {
        Player p = (Player)e.getWhoClicked();
        if(e.getInventory().getName().equals(Main.color(Main.Instance.getConfig().getString(strings[constants[0x0]])))) {
            // Empty slots, clicks outside the window and unnamed items match no button
            if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
                return;
            }
            if(e.getCurrentItem().getItemMeta().getDisplayName().equals(Main.color(Main.Instance.getConfig().getString(strings[constants[0x1]])))) {
                if(e.getCurrentItem().getType() == Material.PAPER) {
                    e.setCancelled(constants[0x1] == 1);
                    StaffClickListener.StaffGUI(p);
                    p.playSound(p.getLocation(), Sound.NOTE_BASS, 1, 1);
                }
            }
            if(e.getCurrentItem().getItemMeta().getDisplayName().equals(Main.color(Main.Instance.getConfig().getString(strings[constants[0x2]])))) {
                if(e.getCurrentItem().getType() == Material.PAPER) {
                    e.setCancelled(constants[0x1] == 1);
                    GeneralClickListener.GeneralGUI(p);
                    p.playSound(p.getLocation(), Sound.NOTE_STICKS, 1, 1);
                }
            }
            if(e.getCurrentItem().getItemMeta().getDisplayName().equals(Main.color(Main.Instance.getConfig().getString(strings[constants[0x3]]).replace(strings[constants[0x4]], RankCommand.targets.get(p).getName())))) {
                if(e.getCurrentItem().getType() == Material.PAPER) {
                    e.setCancelled(constants[0x1] == 1);
                    p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
                }
            }
        }
    }
    // Base64 + cipher keyed with the full digest of the key
    private static String decryptCipher(String encoded, String keyString) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8)), "");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[0x2], keySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }
    private static void initStrings() {
        strings = new String[constants[0x5]];
        strings[constants[0x0]] = xor("KSIvNH8pJigvfDAuNS00", "DGAAQ");
        strings[constants[0x1]] = xor("KDU2BGk2JDkXIWggOQEiNw==", "EPXqG");
        strings[constants[0x2]] = xor("HBQmOmoWFCYqNhAdZT8lARQ6", "qqHOD");
        strings[constants[0x3]] = xor("IQciFEg4Az4GAzhPPAAWKRA=", "LbLaf");
        strings[constants[0x4]] = xor("STspNxcJOWA=", "lKEVn");
    }
    // Base64 + DES, keyed with the first 8 bytes of the key's digest
    private static String decryptDes(String encoded, String keyString) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8)), 8), "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[0x2], keySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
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
        constants = new int[0x6];
        constants[0x0] = 0x4a ^ 0x4a;
        constants[0x1] = 0x7d ^ 0x7c;
        constants[0x2] = 0xc ^ 0xe;
        constants[0x3] = 0x74 ^ 0x77;
        constants[0x4] = 0x99 ^ 0x9d;
        constants[0x5] = 0xf3 ^ 0xf6;
    }
    static {
        initConstants();
        initStrings();
    }
}
