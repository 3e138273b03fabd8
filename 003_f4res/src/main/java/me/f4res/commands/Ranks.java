package me.f4res.commands;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.pvp.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Ranks implements CommandExecutor {

    private static int[] numbers;
    private static String[] strings;

    static {
        initIntTable();
        initStrings();
    }

    // Fills the table of constants used throughout the class.
    private static void initIntTable() {
        numbers = new int[14];
        numbers[0] = (75 + 151 - 120 + 47 ^ 140 + 102 - 157 + 104) & (0xc3 ^ 0xad ^ (0x4a ^ 0) ^ -" ".length());
        numbers[1] = 0x26 ^ 0;
        numbers[2] = " ".length();
        numbers[3] = "  ".length();
        numbers[4] = "   ".length();
        numbers[5] = 0x22 ^ 0x45 ^ (0x76 ^ 0x15);
        numbers[6] = 55 + 38 - -11 + 40 ^ 78 + 37 - 9 + 43;
        numbers[7] = 0x59 ^ 0x5f;
        numbers[8] = 0x4e ^ 0x41 ^ (0x46 ^ 0x4e);
        numbers[9] = 94 + 53 - 73 + 127 ^ 77 + 95 - 55 + 76;
        numbers[10] = 0x12 ^ 0x1b;
        numbers[11] = 0x99 ^ 0x93;
        numbers[12] = 0x47 ^ 0x4c;
        numbers[13] = 0x31 ^ 0x21 ^ (0x7b ^ 0x67);
    }

    private static void initStrings() {
        strings = new String[numbers[13]];
        strings[numbers[0]] = decodeXor("JRA6ARE=", "WqTjb");
        strings[numbers[2]] = decodeXor("d1diB0x8QmlHTHxCaUdHI09iCTMwAS8ZQXdXYgdMfEJpR0x8QmlH", "QoDja");
        strings[numbers[3]] = decodeXor("V30NISgUO2JwflxpZGE0BCcxdjIZLGIlIwM/JyQ=", "qIBVF");
        strings[numbers[4]] = decodeXor("YTQiLAIuOUNuV2p3RX8CJjkCLwo0dxcgCmckBjoZIiU=", "GWcHo");
        strings[numbers[5]] = decodeXor("aHM+IigrMxI5IzxhVXVhbmdEJikrMQBtOCYkUy4kLzVTLiArIB0=", "NAsML");
        strings[numbers[6]] = decodeXor("bwgZMws5DCN2QXFEcXBQKAciIQI7GnEnEiwaJT8IJxo=", "IiQVg");
        strings[numbers[7]] = decodeXor("QzQHPQAJNSA6SUNpaGhPUjMwIQUBImU8AQBxKCkZFg==", "eQEHi");
        strings[numbers[8]] = decodeXor("a10xOx0ZHQoxGm1OUHlIa18FNQMoG0giASkNByc=", "MhhTh");
        strings[numbers[9]] = decodeXor("fAgiFAV6TFdvdXxdDmIlKA8CKyA3Sh0jOzE=", "ZjoBU");
        strings[numbers[10]] = decodeXor("dVsSETZzS3x1RnVaJXgWIQgpMRM+TTY5CDg=", "SmDXf");
        strings[numbers[11]] = decodeXor("X1IqPQgAAAhxT0FIWndeHBMfIxAWCx9xDBUWHw==", "yezQi");
        strings[numbers[12]] = decodeXor("Xk5kIF5VW29gXlVbb2BeVVtvYF5VW29gXlVbb2BeVVtvYA==", "xvBMs");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            return true;
        }
        Player player = (Player) sender;
        if (toBoolean(command.getName().equalsIgnoreCase(strings[numbers[0]]) ? 1 : 0)) {
            player.sendMessage(ChatColor.translateAlternateColorCodes((char) numbers[1], strings[numbers[2]]));
            player.sendMessage(ChatColor.translateAlternateColorCodes((char) numbers[1], String.valueOf(new StringBuilder(String.valueOf(Main.prefix)).append(strings[numbers[3]]))));
            player.sendMessage(ChatColor.translateAlternateColorCodes((char) numbers[1], String.valueOf(new StringBuilder(String.valueOf(Main.prefix)).append(strings[numbers[4]]))));
            player.sendMessage(ChatColor.translateAlternateColorCodes((char) numbers[1], String.valueOf(new StringBuilder(String.valueOf(Main.prefix)).append(strings[numbers[5]]))));
            player.sendMessage(ChatColor.translateAlternateColorCodes((char) numbers[1], String.valueOf(new StringBuilder(String.valueOf(Main.prefix)).append(strings[numbers[6]]))));
            player.sendMessage(ChatColor.translateAlternateColorCodes((char) numbers[1], String.valueOf(new StringBuilder(String.valueOf(Main.prefix)).append(strings[numbers[7]]))));
            player.sendMessage(ChatColor.translateAlternateColorCodes((char) numbers[1], String.valueOf(new StringBuilder(String.valueOf(Main.prefix)).append(strings[numbers[8]]))));
            player.sendMessage(ChatColor.translateAlternateColorCodes((char) numbers[1], String.valueOf(new StringBuilder(String.valueOf(Main.prefix)).append(strings[numbers[9]]))));
            player.sendMessage(ChatColor.translateAlternateColorCodes((char) numbers[1], String.valueOf(new StringBuilder(String.valueOf(Main.prefix)).append(strings[numbers[10]]))));
            player.sendMessage(ChatColor.translateAlternateColorCodes((char) numbers[1], String.valueOf(new StringBuilder(String.valueOf(Main.prefix)).append(strings[numbers[11]]))));
            player.sendMessage(ChatColor.translateAlternateColorCodes((char) numbers[1], strings[numbers[12]]));
        }
        return numbers[2] != 0;
    }

    private static boolean toBoolean(int number) {
        return number != 0;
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
            SecretKeySpec skeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), numbers[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(numbers[3], skeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
