package me.f4res.commands;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.pvp.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Build implements CommandExecutor {

    private static int[] indexes;
    private static String[] strings;

    ArrayList<Player> build = new ArrayList<Player>();

    static {
        Build.initIndexes();
        initStrings();
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    private static void initIndexes() {
        indexes = new int[10];
        indexes[0] = (57 + 97 - 11 + 25 ^ 24 + 24 - -17 + 75) & (31 + 125 - 58 + 72 ^ 12 + 10 - -17 + 103 ^ -" ".length());
        indexes[1] = " ".length();
        indexes[2] = 78 + 205 - 200 + 142 ^ 53 + 91 - 134 + 189;
        indexes[3] = "  ".length();
        indexes[4] = "   ".length();
        indexes[5] = 0xc5 ^ 0xa7 ^ (0xe1 ^ 0x87);
        indexes[6] = 0x1f ^ 0x27 ^ (0x41 ^ 0x7c);
        indexes[7] = 150 + 0 - 42 + 57 ^ 14 + 79 - -26 + 44;
        indexes[8] = 0x7d ^ 0x7a;
        indexes[9] = 0x36 ^ 0x3e;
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
        while (Build.isLess(n3, n2)) {
            char c = charArray[n3];
            char decodedChar = (char)(c ^ keyChars[n % keyChars.length]);
            sb.append(decodedChar);
            ++n3;
            ++n;
            "".length();
            if (4 + 38 + 17 + 53 <= (54 + 66 - -73 + 27 ^ 11 + 88 - -8 + 92 ^ -"  ".length())) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static void initStrings() {
        strings = new String[indexes[9]];
        strings[indexes[0]] = xorDecode("BjQTKgk=", "dAzFm");
        strings[indexes[1]] = xorDecode("NwACQRoyHx4L", "Gvrox");
        strings[indexes[3]] = xorDecode("PhI7Kgg0Ejt3CyYeJD1EPBEu", "SwHYi");
        strings[indexes[4]] = xorDecode("dzUCDAU7PVU=", "REpic");
        strings[indexes[5]] = xorDecode("NBY3GRY+FjdEFSwaKA5aNh0=", "YsDjw");
        strings[indexes[6]] = xorDecode("cz4IMwc/Nl8=", "VNzVa");
        strings[indexes[7]] = xorDecode("Jg4iOzYsDiJmNT4CPSx6JQR8ODI5Bjg7JCIEPw==", "KkQHW");
        strings[indexes[8]] = xorDecode("RjE0NB4KOWM=", "cAFQx");
    }

    private static String decryptDes(String ciphertext, String password) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), Build.indexes[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Build.indexes[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    public boolean onCommand(CommandSender sender, Command c, String label, String[] args) {
        if (!(sender instanceof Player)) {
            return true;
        }
        Player player = (Player)sender;
        if (Build.isNonZero(c.getName().equalsIgnoreCase(Build.strings[indexes[0]]) ? 1 : 0)) {
            if (Build.isNonZero(player.hasPermission(Build.strings[indexes[1]]) ? 1 : 0)) {
                if (Build.isNonZero(this.build.contains(player) ? 1 : 0)) {
                    this.build.remove(player);
                    "".length();
                    player.setGameMode(GameMode.ADVENTURE);
                    player.setAllowFlight(Build.indexes[0] != 0);
                    player.sendMessage(ChatColor.translateAlternateColorCodes((char) indexes[2], Main.Instance.getConfig().getString(Build.strings[indexes[3]]).replace(Build.strings[indexes[4]], Main.prefix)));
                    "".length();
                    if (" ".length() <= 0) {
                        return ((0x2e ^ 4) & ~(5 ^ 0x2f) & 1) != 0;
                    }
                }
                else {
                    this.build.add(player);
                    "".length();
                    player.setGameMode(GameMode.CREATIVE);
                    player.setAllowFlight(Build.indexes[1] != 0);
                    player.sendMessage(ChatColor.translateAlternateColorCodes((char) indexes[2], Main.Instance.getConfig().getString(Build.strings[indexes[5]]).replace(Build.strings[indexes[6]], Main.prefix)));
                    "".length();
                    if (-" ".length() >= " ".length()) {
                        return "".length() != 0;
                    }
                }
            }
            else {
                player.sendMessage(ChatColor.translateAlternateColorCodes((char) indexes[2], Main.Instance.getConfig().getString(Build.strings[indexes[7]]).replace(Build.strings[indexes[8]], Main.prefix)));
            }
        }
        return indexes[1] != 0;
    }

    private static String decryptAesWithDigest(String ciphertext, String password) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Build.indexes[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
