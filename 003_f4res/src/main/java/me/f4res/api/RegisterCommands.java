package me.f4res.api;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.commands.Build;
import me.f4res.commands.ChatClear;
import me.f4res.commands.Fix;
import me.f4res.commands.Kit;
import me.f4res.commands.PvP;
import me.f4res.commands.Ranks;
import me.f4res.commands.SetShop;
import me.f4res.commands.SetSpawn;
import me.f4res.commands.Spectate;
import me.f4res.commands.Stats;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class RegisterCommands {

    private static String[] commandNames;

    private static int[] indexes;

    static {
        initIndexes();
        initCommandNames();
    }

    private static String decryptAesWithDigest(String ciphertext, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(indexes[2], keySpec);
            byte[] encryptedBytes = Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initIndexes() {
        indexes = new int[12];
        indexes[0] = (0x5b ^ 0x6e) & ~(0x35 ^ 0);
        indexes[1] = " ".length();
        indexes[2] = "  ".length();
        indexes[3] = "   ".length();
        indexes[4] = 0x34 ^ 0x2c ^ (0x59 ^ 0x45);
        indexes[5] = 0x1e ^ 0x1b;
        indexes[6] = 0x8b ^ 0x8d;
        indexes[7] = 17 + 59 - -12 + 43 ^ 61 + 125 - 148 + 94;
        indexes[8] = 0xe6 ^ 0xa2 ^ (0x7f ^ 0x33);
        indexes[9] = 0x2f ^ 0x23 ^ (0xb8 ^ 0xbd);
        indexes[10] = 108 + 121 - 112 + 14 ^ 84 + 119 - 184 + 118;
        indexes[11] = 0x23 ^ 0x41 ^ (0xd6 ^ 0xbf);
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    private static String decryptDes(String ciphertext, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            SecretKeySpec keySpec = new SecretKeySpec(
                    Arrays.copyOf(digest.digest(password.getBytes(StandardCharsets.UTF_8)), indexes[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(indexes[2], keySpec);
            byte[] encryptedBytes = Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecode(String base64String, String key) {
        base64String = new String(Base64.getDecoder().decode(base64String.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int n = indexes[0];
        char[] charArray = base64String.toCharArray();
        int n2 = charArray.length;
        int n3 = indexes[0];
        while (isLess(n3, n2)) {
            char c = charArray[n3];
            int n4 = keyChars[n % keyChars.length];
            char decodedChar = (char)(c ^ n4);
            sb.append(decodedChar);
            ++n3;
            ++n;
            "".length();
            if (((0x72 ^ 0x21 ^ (0x8e ^ 0x82)) & (0xb ^ 3 ^ (3 ^ 0x54) ^ -" ".length())) > 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static void initCommandNames() {
        commandNames = new String[indexes[11]];
        commandNames[indexes[0]] = xorDecode("CxkyPTMEFDI7", "hqSIP");
        commandNames[indexes[1]] = xorDecode("LSYa", "KObgJ");
        commandNames[indexes[2]] = xorDecode("ESgz", "zAGqm");
        commandNames[indexes[3]] = xorDecode("OyYA", "KPpKC");
        commandNames[indexes[4]] = xorDecode("ExMSIDAPCgM2", "cebRU");
        commandNames[indexes[5]] = xorDecode("CxYaJyoXAw==", "xsnTB");
        commandNames[indexes[6]] = xorDecode("IBEaNAMyAwA=", "StnGs");
        commandNames[indexes[7]] = xorDecode("FxMWCRwFFxY=", "dcsjh");
        commandNames[indexes[8]] = xorDecode("HTsGPhE=", "nOgJb");
        commandNames[indexes[9]] = xorDecode("NywZDzY=", "UYpcR");
        commandNames[indexes[10]] = xorDecode("PioMJTE=", "LKbNB");
    }

    public static void registerCommand(Plugin plugin) {
        Bukkit.getServer().getPluginCommand(commandNames[indexes[0]]).setExecutor(new ChatClear());
        Bukkit.getServer().getPluginCommand(commandNames[indexes[1]]).setExecutor(new Fix());
        Bukkit.getServer().getPluginCommand(commandNames[indexes[2]]).setExecutor(new Kit());
        Bukkit.getServer().getPluginCommand(commandNames[indexes[3]]).setExecutor(new PvP());
        Bukkit.getServer().getPluginCommand(commandNames[indexes[4]]).setExecutor(new PvP());
        Bukkit.getServer().getPluginCommand(commandNames[indexes[5]]).setExecutor(new SetShop());
        Bukkit.getServer().getPluginCommand(commandNames[indexes[6]]).setExecutor(new SetSpawn());
        Bukkit.getServer().getPluginCommand(commandNames[indexes[7]]).setExecutor(new Spectate());
        Bukkit.getServer().getPluginCommand(commandNames[indexes[8]]).setExecutor(new Stats());
        Bukkit.getServer().getPluginCommand(commandNames[indexes[9]]).setExecutor(new Build());
        Bukkit.getServer().getPluginCommand(commandNames[indexes[10]]).setExecutor(new Ranks());
    }
}
