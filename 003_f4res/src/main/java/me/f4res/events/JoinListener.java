package me.f4res.events;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.pvp.Main;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_8_R1.ChatSerializer;
import net.minecraft.server.v1_8_R1.EnumTitleAction;
import net.minecraft.server.v1_8_R1.PacketPlayOutTitle;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffectType;

public class JoinListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        //Title and subtitle of the player.
        PacketPlayOutTitle packetPlayOutTitle = new PacketPlayOutTitle(EnumTitleAction.TITLE, ChatSerializer.a(stringTable[intTable[0]] + ChatColor.translateAlternateColorCodes((char) intTable[1], Main.Instance.getConfig().getString(stringTable[intTable[2]])) + stringTable[intTable[3]]), intTable[4], intTable[5], intTable[5]);
        PacketPlayOutTitle packetPlayOutSubTitle = new PacketPlayOutTitle(EnumTitleAction.SUBTITLE, ChatSerializer.a(stringTable[intTable[6]] + ChatColor.translateAlternateColorCodes((char) intTable[1], Main.Instance.getConfig().getString(stringTable[intTable[7]])) + stringTable[intTable[8]]), intTable[4], intTable[5], intTable[5]);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(packetPlayOutTitle);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(packetPlayOutSubTitle);
        //We put the player in adventure mode.
        player.setGameMode(GameMode.ADVENTURE);
        int line;
        for (line = intTable[0]; line < intTable[10]; ++line) {
            player.sendMessage(stringTable[intTable[9]]);
        }
        //We clear the inventory of the player, removes the armour and removes the potion of speed of the player.
        player.getInventory().clear();
        player.getInventory().setArmorContents(null);
        player.removePotionEffect(PotionEffectType.SPEED);
        //Allow the flight to be false.
        player.setAllowFlight(intTable[0]!=0);
        // Show the player to everyone online
        for(Player online : Bukkit.getOnlinePlayers()) {
            online.showPlayer(player);
        }
        //Give the player a nether star and a feather, named from the config.
        ItemStack netherStar = new ItemStack(Material.NETHER_STAR);
        ItemMeta netherStarMeta = netherStar.getItemMeta();
        netherStarMeta.setDisplayName(ChatColor.translateAlternateColorCodes((char) intTable[1], Main.Instance.getConfig().getString(stringTable[intTable[11]])));
        netherStar.setItemMeta(netherStarMeta);
        ItemStack spectateFeather = new ItemStack(Material.FEATHER);
        ItemMeta spectateFeatherMeta = spectateFeather.getItemMeta();
        spectateFeatherMeta.setDisplayName(ChatColor.translateAlternateColorCodes((char) intTable[1], Main.Instance.getConfig().getString(stringTable[intTable[12]])));
        spectateFeather.setItemMeta(spectateFeatherMeta);
        player.getInventory().setItem(intTable[3], netherStar);
        player.getInventory().setItem(intTable[9], spectateFeather);
        //Check for every rank with permission.
        if (
                intTable[0]!=(player.hasPermission(stringTable[intTable[13]]) ? 1 : 0) ||
                intTable[0]!=(player.isOp() ? 1 : 0)
        ) {
            player.setPlayerListName(ChatColor.translateAlternateColorCodes((char) intTable[1], stringTable[intTable[14]] + player.getName()));
            player.setDisplayName(ChatColor.translateAlternateColorCodes((char) intTable[1], stringTable[intTable[15]] + player.getName()));
        } else if (intTable[0]!=(player.hasPermission(stringTable[intTable[16]]) ? 1 : 0)) {
            player.setPlayerListName(ChatColor.translateAlternateColorCodes((char) intTable[1], stringTable[intTable[17]] + player.getName()));
            player.setDisplayName(ChatColor.translateAlternateColorCodes((char) intTable[1], stringTable[intTable[18]] + player.getName()));
        } else if (intTable[0]!=(player.hasPermission(stringTable[intTable[19]]) ? 1 : 0)) {
            player.setPlayerListName(ChatColor.translateAlternateColorCodes((char) intTable[1], stringTable[intTable[20]] + player.getName()));
            player.setDisplayName(ChatColor.translateAlternateColorCodes((char) intTable[1], stringTable[intTable[21]] + player.getName()));
        } else if (intTable[0]!=(player.hasPermission(stringTable[intTable[22]]) ? 1 : 0)) {
            player.setPlayerListName(ChatColor.translateAlternateColorCodes((char) intTable[1], stringTable[intTable[23]] + player.getName()));
            player.setDisplayName(ChatColor.translateAlternateColorCodes((char) intTable[1], stringTable[intTable[5]] + player.getName()));
        } else if (intTable[0]!=(player.hasPermission(stringTable[intTable[24]]) ? 1 : 0)) {
            player.setPlayerListName(ChatColor.translateAlternateColorCodes((char) intTable[1], stringTable[intTable[25]] + player.getName()));
            player.setDisplayName(ChatColor.translateAlternateColorCodes((char) intTable[1], stringTable[intTable[26]] + player.getName()));
        } else if (intTable[0]!=(player.hasPermission(stringTable[intTable[27]]) ? 1 : 0)) {
            player.setPlayerListName(ChatColor.translateAlternateColorCodes((char) intTable[1], stringTable[intTable[28]] + player.getName()));
            player.setDisplayName(ChatColor.translateAlternateColorCodes((char) intTable[1], stringTable[intTable[29]] + player.getName()));
        } else if (intTable[0]!=(player.hasPermission(stringTable[intTable[30]]) ? 1 : 0)) {
            player.setPlayerListName(ChatColor.translateAlternateColorCodes((char) intTable[1], stringTable[intTable[31]] + player.getName()));
            player.setDisplayName(ChatColor.translateAlternateColorCodes((char) intTable[1], stringTable[intTable[32]] + player.getName()));
        } else if (intTable[0]!=(player.hasPermission(stringTable[intTable[33]]) ? 1 : 0)) {
            player.setPlayerListName(ChatColor.translateAlternateColorCodes((char) intTable[1], stringTable[intTable[34]] + player.getName()));
            player.setDisplayName(ChatColor.translateAlternateColorCodes((char) intTable[1], stringTable[intTable[35]] + player.getName()));
        } else {
            player.setPlayerListName(ChatColor.translateAlternateColorCodes((char) intTable[1], stringTable[intTable[36]] + player.getName()));
            player.setDisplayName(ChatColor.translateAlternateColorCodes((char) intTable[1], stringTable[intTable[37]] + player.getName()));
        }
        //Message that goes just when they login at the chat
        event.setJoinMessage(ChatColor.translateAlternateColorCodes((char) intTable[1], stringTable[intTable[38]] + player.getDisplayName()));
        //If the config value equals -300 we only send a message, else we teleport the player to the location set in the config.
        if (isEqual(Main.Instance.getConfig().getInt(stringTable[intTable[39]]), intTable[40])) {
            player.sendMessage(ChatColor.translateAlternateColorCodes((char) intTable[1], Main.Instance.getConfig().getString(stringTable[intTable[41]]).replace(stringTable[intTable[1]], Main.prefix)));
            return;
        }
        Location location = new Location(player.getWorld(), Main.Instance.getConfig().getInt(stringTable[intTable[42]]), Main.Instance.getConfig().getInt(stringTable[intTable[43]]), Main.Instance.getConfig().getInt(stringTable[intTable[44]]), Main.Instance.getConfig().getInt(stringTable[intTable[45]]), Main.Instance.getConfig().getInt(stringTable[intTable[46]]));
        player.teleport(location);
    }
    /**
     * Decrypts data using the DES symmetric cipher algorithm and key derived from <code>key</code>.
     * Truncates resulting digest to exactly 8 bytes long.
     *
     * @param text        input data
     * @param key         input string
     * @return decrypted data
     */
    private static String decryptDesTruncatedKey(String text, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digest = md.digest(key.getBytes(StandardCharsets.UTF_8));
            digest = Arrays.copyOf(digest, intTable[12]);
            SecretKeySpec desKey = new SecretKeySpec(digest, "DES");
            Cipher des = Cipher.getInstance("DES");
            des.init(intTable[3], desKey);
            byte[] decrypted = des.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static void initIntTable() {
        intTable = new int[48];
        intTable[0] = (0xC7 ^ 0x9C) & ~(0x76 ^ 0x2D);
        intTable[1] = 0x3E ^ 0x2D ^ (0xAE ^ 0x9B);
        intTable[2] = " ".length();
        intTable[3] = "  ".length();
        intTable[4] = 0xCC ^ 0xA8;
        intTable[5] = 0x6A ^ 0x25 ^ (0xC9 ^ 0x92);
        intTable[6] = "   ".length();
        intTable[7] = 0xA0 ^ 0xA4;
        intTable[8] = 149 + 120 - 134 + 45 ^ 68 + 146 - 185 + 148;
        intTable[9] = 9 ^ 0x66 ^ (0xAE ^ 0xC7);
        intTable[10] = ~0x2800 & 0x2BE8;
        intTable[11] = 0xB6 ^ 0xB1;
        intTable[12] = 0x71 ^ 0x07 ^ (0xE5 ^ 0x9B);
        intTable[13] = 94 + 29 - 73 + 78 ^ 8 + 45 - -32 + 52;
        intTable[14] = 0x1C ^ 0x16;
        intTable[15] = 0xA2 ^ 0xA9;
        intTable[16] = 0x00 ^ 0x0C;
        intTable[17] = 3 + 121 - 121 + 159 ^ 128 + 124 - 117 + 40;
        intTable[18] = 0xDD ^ 0x96 ^ (0xCB ^ 0x8E);
        intTable[19] = 0x8F ^ 0x80;
        intTable[20] = 0x0B ^ 0x1B;
        intTable[21] = 0x51 ^ 0x23 ^ (0x61 ^ 0x02);
        intTable[22] = 0x13 ^ 0x77 ^ (0x2F ^ 0x59);
        intTable[23] = 0x1E ^ 0x77 ^ (0x36 ^ 0x4C);
        intTable[24] = 0x07 ^ 0x12;
        intTable[25] = 0xD9 ^ 0x82 ^ (0x49 ^ 0x04);
        intTable[26] = 0xDF ^ 0xA1 ^ (0x3E ^ 0x57);
        intTable[27] = 0x5D ^ 0x45;
        intTable[28] = 0x2A ^ 0x44 ^ (0x28 ^ 0x5F);
        intTable[29] = 0x41 ^ 0x5B;
        intTable[30] = 76 + 102 - 95 + 47 ^ 54 + 51 - 23 + 71;
        intTable[31] = 0x69 ^ 0x11 ^ (0xEC ^ 0x88);
        intTable[32] = 0x7D ^ 0x60;
        intTable[33] = 0x9F ^ 0x81;
        intTable[34] = 0x0A ^ 0x5C ^ (0xD3 ^ 0x9A);
        intTable[35] = 0x33 ^ 0x13;
        intTable[36] = 0x59 ^ 0x78;
        intTable[37] = 0x32 ^ 0x46 ^ (0xD4 ^ 0x82);
        intTable[38] = 0x73 ^ 0x50;
        intTable[39] = 0x6C ^ 0x48;
        intTable[40] = -(~0x1443 & 0x156F);
        intTable[41] = 0x42 ^ 0x67;
        intTable[42] = 0x31 ^ 0x76 ^ (0x19 ^ 0x79);
        intTable[43] = 0x93 ^ 0x8F ^ (0x3D ^ 0x09);
        intTable[44] = 0x3F ^ 0x16;
        intTable[45] = 77 + 87 - 39 + 9 ^ 15 + 117 - 12 + 52;
        intTable[46] = 0x4E ^ 0x65;
        intTable[47] = 0x52 ^ 0x7E;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static String decodeXor(String obfuscated, String key) {
        obfuscated = new String(Base64.getDecoder().decode(obfuscated.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyArray = key.toCharArray();
        int keyAt = intTable[0];
        char[] obfArray = obfuscated.toCharArray();
        int length = obfArray.length;
        int i = intTable[0];
        while (isLess(i, length)) {
            char current = obfArray[i];
            decoded.append((char)(current ^ keyArray[keyAt % keyArray.length]));
            ++keyAt;
            ++i;
        }
        return String.valueOf(decoded);
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    /**
     * Decrypts Base64 data with a cipher whose key is the full digest of <code>key</code>.
     *
     * @param text        input data
     * @param key         input string
     * @return decrypted data
     */
    private static String decryptDesDigestKey(String text, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digest = md.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec desKey = new SecretKeySpec(digest, "");
            Cipher des = Cipher.getInstance("");
            des.init(intTable[3], desKey);
            byte[] decrypted = des.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static {
        JoinListener.initIntTable();
        JoinListener.initStringTable();
    }

    private static void initStringTable() {
        stringTable = new String[intTable[47]];
        JoinListener.stringTable[intTable[0]] = JoinListener.decodeXor("D0UkJAkARWpj", "tgPAq");
        JoinListener.stringTable[intTable[2]] = JoinListener.decodeXor("CB0nCV4WGzoLFQ==", "brNgp");
        JoinListener.stringTable[intTable[3]] = JoinListener.decodeXor("VyQ=", "uYypn");
        JoinListener.stringTable[intTable[6]] = JoinListener.decodeXor("P2ERHRkwYV9a", "DCexa");
        JoinListener.stringTable[intTable[7]] = JoinListener.decodeXor("PT08HEokJzcGDSM+MA==", "WRUrd");
        JoinListener.stringTable[intTable[8]] = JoinListener.decodeXor("bhk=", "Ldhwq");
        JoinListener.stringTable[intTable[9]] = JoinListener.decodeXor("Wg==", "zXBMO");
        JoinListener.stringTable[intTable[11]] = JoinListener.decodeXor("JQYNCjtiARwGOg==", "LrhgH");
        JoinListener.stringTable[intTable[12]] = JoinListener.decodeXor("JDUBHgBjJwESByUkFg==", "MAdss");
        JoinListener.stringTable[intTable[13]] = JoinListener.decodeXor("GwgFChVHBhwPAxs=", "iikaf");
        JoinListener.stringTable[intTable[14]] = JoinListener.decodeXor("aHgePCorPnFtfDJsd3w=", "NLQKD");
        JoinListener.stringTable[intTable[15]] = JoinListener.decodeXor("S345MRoIOFZgTBFqUHE=", "mJvFt");
        JoinListener.stringTable[intTable[16]] = JoinListener.decodeXor("NysjPT5rKyk7JCs=", "EJMVM");
        JoinListener.stringTable[intTable[17]] = JoinListener.decodeXor("bgs0Ez8hBlVRajRIU0A=", "HhuwR");
        JoinListener.stringTable[intTable[18]] = JoinListener.decodeXor("UQgFNyoeBWR1fwtLYmQ=", "wkDSG");
        JoinListener.stringTable[intTable[19]] = JoinListener.decodeXor("AAAAOhdcDAE1AQAAGj4W", "ranQd");
        JoinListener.stringTable[intTable[20]] = JoinListener.decodeXor("Q2QUIBNFcGEzV0Nh", "eVYOw");
        JoinListener.stringTable[intTable[21]] = JoinListener.decodeXor("angHIydsbHIwY2p9", "LJJLC");
        JoinListener.stringTable[intTable[22]] = JoinListener.decodeXor("AAwLKANcBQAvABcf", "rmeCp");
        JoinListener.stringTable[intTable[23]] = JoinListener.decodeXor("aRkdLDs/HSdpcXcEdW9g", "OxUIW");
        JoinListener.stringTable[intTable[5]] = JoinListener.decodeXor("XjkyKi0IPQhvZ0AkWml2", "xXzOA");
        JoinListener.stringTable[intTable[24]] = JoinListener.decodeXor("FzQZOgNLNwI4HAEwBQ==", "eUwQp");
        JoinListener.stringTable[intTable[25]] = JoinListener.decodeXor("bQMrAxonAgwEU21eFVZVfA==", "Kfivs");
        JoinListener.stringTable[intTable[26]] = JoinListener.decodeXor("YB0tGSsqHAoeYmBAE0xkcQ==", "FxolB");
        JoinListener.stringTable[intTable[27]] = JoinListener.decodeXor("EA4KHB5MFgsCGRcNAQU=", "bodwm");
        JoinListener.stringTable[intTable[28]] = JoinListener.decodeXor("TE88Fhg+DwccH0pcXQVNTE0=", "jzeym");
        JoinListener.stringTable[intTable[29]] = JoinListener.decodeXor("TVMuHz8/ExUVOEtATwxqTVE=", "kfwpJ");
        JoinListener.stringTable[intTable[30]] = JoinListener.decodeXor("EDglGQtMND0C", "bYKrx");
        JoinListener.stringTable[intTable[31]] = JoinListener.decodeXor("QggXOBZETGISZkJd", "djZnF");
        JoinListener.stringTable[intTable[32]] = JoinListener.decodeXor("cCUINx12YX0dbXBw", "VGEaM");
        JoinListener.stringTable[intTable[33]] = JoinListener.decodeXor("GjkLKCNGLgwz", "hXeCP");
        JoinListener.stringTable[intTable[34]] = JoinListener.decodeXor("TkIjDgZIUk07dk5D", "htuGV");
        JoinListener.stringTable[intTable[35]] = JoinListener.decodeXor("SHQlHjhOZEsrSEh1", "nBsWh");
        JoinListener.stringTable[intTable[36]] = JoinListener.decodeXor("bE0=", "Jzawp");
        JoinListener.stringTable[intTable[37]] = JoinListener.decodeXor("TVk=", "knuWO");
        JoinListener.stringTable[intTable[38]] = JoinListener.decodeXor("T0gwVDhCVlMveQ==", "ipkrY");
        JoinListener.stringTable[intTable[39]] = JoinListener.decodeXor("BTIIBQhYOg==", "vBirf");
        JoinListener.stringTable[intTable[41]] = JoinListener.decodeXor("Bj0EFwIMPQRKDQR1BBQCHDY=", "kXwdc");
        JoinListener.stringTable[intTable[1]] = JoinListener.decodeXor("ZB0HKQ4oFVA=", "AmuLh");
        JoinListener.stringTable[intTable[42]] = JoinListener.decodeXor("NjwlMiJrNA==", "ELDEL");
        JoinListener.stringTable[intTable[43]] = JoinListener.decodeXor("AAgjEgddAQ==", "sxBei");
        JoinListener.stringTable[intTable[44]] = JoinListener.decodeXor("OjgUPTRnMg==", "IHuJZ");
        JoinListener.stringTable[intTable[45]] = JoinListener.decodeXor("NiILADRrKwsA", "ERjwZ");
        JoinListener.stringTable[intTable[46]] = JoinListener.decodeXor("JyoJMy96KgEwIjw=", "TZhDA");
    }

    private static String[] stringTable;
    private static int[] intTable;

}
