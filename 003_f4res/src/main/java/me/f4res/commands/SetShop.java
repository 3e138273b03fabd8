package me.f4res.commands;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.pvp.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;

public class SetShop implements CommandExecutor {

    private static int[] numbers;
    private static String[] strings;

    static {
        initIntTable();
        initStrings();
    }

    // Fills the table of constants used throughout the class.
    private static void initIntTable() {
        numbers = new int[9];
        numbers[0] = (0x43 ^ 0xe) & ~(0x47 ^ 0xa);
        numbers[1] = " ".length();
        numbers[2] = 0xa0 ^ 0x9b ^ (0x90 ^ 0x8d);
        numbers[3] = "  ".length();
        numbers[4] = "   ".length();
        numbers[5] = 0x5a ^ 0x5e;
        numbers[6] = 0xbb ^ 0xa4 ^ (0x34 ^ 0x2e);
        numbers[7] = 0x83 ^ 0x85;
        numbers[8] = 0x6e ^ 0x66;
    }

    private static void initStrings() {
        strings = new String[numbers[7]];
        strings[numbers[0]] = decodeXor("HQQgAxEBEQ==", "naTpy");
        strings[numbers[1]] = decodeXor("BQ8JSyQQDQoNOAU=", "uyyeW");
        strings[numbers[3]] = decodeXor("JwcfNGIiBhwoLTMKAmkiNQIV", "TopDL");
        strings[numbers[4]] = decodeXor("CSc1FxgDJzVKCgE2NQwWFA==", "dBFdy");
        strings[numbers[5]] = decodeXor("UhQ6IwMeHG0=", "wdHFe");
        strings[numbers[6]] = decodeXor("DgYgGjsEBiBHKQYXIAE1E049BncTBiEEMxAQOgY0", "ccSiZ");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            return true;
        }
        Player player = (Player) sender;
        Location location;
        Villager villager;
        if (toBoolean(command.getName().equalsIgnoreCase(strings[numbers[0]]) ? 1 : 0)) {
            if (toBoolean(player.hasPermission(strings[numbers[1]]) ? 1 : 0)) {
                location = new Location(player.getWorld(), player.getLocation().getX(), player.getLocation().getY(), player.getLocation().getZ(), player.getLocation().getYaw(), player.getLocation().getPitch());
                villager = (Villager) player.getWorld().spawnEntity(location, EntityType.VILLAGER);
                villager.setCustomName(ChatColor.translateAlternateColorCodes((char) numbers[2], Main.Instance.getConfig().getString(strings[numbers[3]])));
                villager.setCustomNameVisible(numbers[1] != 0);
                player.sendMessage(ChatColor.translateAlternateColorCodes((char) numbers[2], Main.Instance.getConfig().getString(strings[numbers[4]]).replace(strings[numbers[5]], Main.prefix)));
            } else {
                player.sendMessage(ChatColor.translateAlternateColorCodes((char) numbers[2], Main.Instance.getConfig().getString(strings[numbers[6]])));
            }
        }
        return numbers[1] != 0;
    }

    // Base64-decodes the data and XORs it with the repeating key.
    private static String decodeXor(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keys = key.toCharArray();
        int i = numbers[0];
        for (char c : data.toCharArray()) {
            decoded.append((char) (c ^ keys[i % keys.length]));
            i++;
        }
        return String.valueOf(decoded);
    }

    private static String decryptWithKey(String data, String key) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(numbers[3], skeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), numbers[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(numbers[3], skeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean toBoolean(int number) {
        return number != 0;
    }
}
