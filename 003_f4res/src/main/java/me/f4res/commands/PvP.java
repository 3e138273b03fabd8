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

public class PvP implements CommandExecutor {

    private static final String[] MESSAGES;
    private static int[] CONSTANTS;

    static {
        initializeConstants();
        MESSAGES = new String[CONSTANTS[9]];
        initializeMessages();
    }

    private static void initializeConstants() {
        CONSTANTS = new int[10];
        CONSTANTS[0] = 0;
        CONSTANTS[1] = 38;
        CONSTANTS[2] = 1;
        CONSTANTS[3] = 2;
        CONSTANTS[4] = 3;
        CONSTANTS[5] = 4;
        CONSTANTS[6] = 5;
        CONSTANTS[7] = 6;
        CONSTANTS[8] = 7;
        CONSTANTS[9] = 8;
    }

    @Override
    public boolean onCommand(CommandSender cs, Command command, String label, String[] args) {

        if (!(cs instanceof Player)) {
            return true;
        }
        Player p = (Player)cs;

        if (toBoolean(command.getName().equalsIgnoreCase(MESSAGES[CONSTANTS[0]]) ? CONSTANTS[2] : CONSTANTS[0])) {
            p.sendMessage(ChatColor.translateAlternateColorCodes((char) CONSTANTS[1], MESSAGES[CONSTANTS[2]]));
            p.sendMessage(ChatColor.translateAlternateColorCodes((char) CONSTANTS[1], String.valueOf(new StringBuilder(String.valueOf(Main.prefix)).append(MESSAGES[CONSTANTS[3]]))));
            p.sendMessage(ChatColor.translateAlternateColorCodes((char) CONSTANTS[1], String.valueOf(new StringBuilder(String.valueOf(Main.prefix)).append(MESSAGES[CONSTANTS[4]]))));
            p.sendMessage(ChatColor.translateAlternateColorCodes((char) CONSTANTS[1], MESSAGES[CONSTANTS[5]]));
        }else{
            if(toBoolean(command.getName().equalsIgnoreCase(MESSAGES[CONSTANTS[6]]) ? CONSTANTS[2] : CONSTANTS[0])){
                if(!isZero(p.hasPermission(MESSAGES[CONSTANTS[7]]) ? CONSTANTS[2] : CONSTANTS[0]) || toBoolean(p.isOp() ? CONSTANTS[2] : CONSTANTS[0])){
                    Main.Instance.reloadConfig();
                    p.sendMessage(ChatColor.translateAlternateColorCodes((char) CONSTANTS[1], Main.Instance.getConfig().getString(MESSAGES[CONSTANTS[8]])));
                }
            }
        }

        return toBoolean(CONSTANTS[2]);
    }

    private static boolean toBoolean(int value) {
        return value != 0;
    }

    private static String desDecrypt(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), CONSTANTS[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(CONSTANTS[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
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

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static String digestKeyDecrypt(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(CONSTANTS[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initializeMessages() {
        MESSAGES[CONSTANTS[0]] = xorDecode("IBEz", "PgCSl");
        MESSAGES[CONSTANTS[2]] = xorDecode("TH9IBV9HakNFX0dqQ0VUGGdICyIcF05OSkwqQ0VfR2pDRV9Hag==", "jGnhr");
        MESSAGES[CONSTANTS[3]] = xorDecode("c2c1cS88JCQnNHUgGCQDPD5UMx11dhc3UCc1B3dTew==", "UPtQd");
        MESSAGES[CONSTANTS[4]] = xorDecode("dl03NBVwTABpBzkeRXFAcEwAaR8kCxc1SmdGQ2APfxgCKAcjSkVxDT4OQ2APfxkTIw8kCxcjSmdE", "PjcFl");
        MESSAGES[CONSTANTS[5]] = xorDecode("R29cLnxMeldufEx6V258THpXbnxMeldufEx6V258THo=", "aWzCQ");
        MESSAGES[CONSTANTS[6]] = xorDecode("ODs7OTAkIiov", "HMKKU");
        MESSAGES[CONSTANTS[7]] = xorDecode("FwU1eBACHyo3Bg==", "gsEVb");
        MESSAGES[CONSTANTS[8]] = xorDecode("HRYiMTIXFiJsIRUfPiM3", "psQBS");
    }
}
