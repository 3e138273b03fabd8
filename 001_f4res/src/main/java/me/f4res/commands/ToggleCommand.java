package me.f4res.commands;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.api.DataBase;
import me.f4res.ranks.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ToggleCommand implements CommandExecutor {

    // Decoded command names, permissions and team names, looked up through the index table
    private static String[] strings;
    private static int[] indexes;
    static { ToggleCommand.initIndexes();
        ToggleCommand.initStrings(); }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            return true;
        }
        Player player = (Player)sender;
        if (command.getName().equalsIgnoreCase(strings[indexes[0]])) {
            if (player.hasPermission(strings[indexes[1]])) {
                if (Main.toggled.contains(player)) {
                    Main.toggled.remove(player);
                    DataBase.sb.getTeam(strings[indexes[2]]).removePlayer(player);
                    if (player.hasPermission(strings[indexes[3]]) || player.isOp()) {
                        DataBase.sb.getTeam(strings[indexes[4]]).addPlayer(player);
                    } else if (player.hasPermission(strings[indexes[5]])) {
                        DataBase.sb.getTeam(strings[indexes[6]]).addPlayer(player);
                    } else if (player.hasPermission(strings[indexes[7]])) {
                        DataBase.sb.getTeam(strings[indexes[8]]).addPlayer(player);
                    } else if (player.hasPermission(strings[indexes[9]])) {
                        DataBase.sb.getTeam(strings[indexes[10]]).addPlayer(player);
                    } else if (player.hasPermission(strings[indexes[11]])) {
                        DataBase.sb.getTeam(strings[indexes[12]]).addPlayer(player);
                    } else if (player.hasPermission(strings[indexes[13]])) {
                        DataBase.sb.getTeam(strings[indexes[14]]).addPlayer(player);
                    } else if (player.hasPermission(strings[indexes[15]])) {
                        DataBase.sb.getTeam(strings[indexes[16]]).addPlayer(player);
                    } else if (player.hasPermission(strings[indexes[17]])) {
                        DataBase.sb.getTeam(strings[indexes[18]]).addPlayer(player);
                    } else if (player.hasPermission(strings[indexes[19]])) {
                        DataBase.sb.getTeam(strings[indexes[20]]).addPlayer(player);
                    }
                    for (Player pl : Bukkit.getOnlinePlayers()) {
                        pl.setScoreboard(DataBase.sb);
                    }
                    player.sendMessage(Main.Untoggled);
                } else {
                    Main.toggled.add(player);
                    DataBase.sb.getTeam(strings[indexes[21]]).addPlayer(player);
                    if (player.hasPermission(strings[indexes[22]]) || player.isOp()) {
                        DataBase.sb.getTeam(strings[indexes[23]]).removePlayer(player);
                    } else if (player.hasPermission(strings[indexes[24]])) {
                        DataBase.sb.getTeam(strings[indexes[25]]).removePlayer(player);
                    } else if (player.hasPermission(strings[indexes[26]])) {
                        DataBase.sb.getTeam(strings[indexes[27]]).removePlayer(player);
                    } else if (player.hasPermission(strings[indexes[28]])) {
                        DataBase.sb.getTeam(strings[indexes[29]]).removePlayer(player);
                    } else if (player.hasPermission(strings[indexes[30]])) {
                        DataBase.sb.getTeam(strings[indexes[31]]).removePlayer(player);
                    } else if (player.hasPermission(strings[indexes[32]])) {
                        DataBase.sb.getTeam(strings[indexes[33]]).removePlayer(player);
                    } else if (player.hasPermission(strings[indexes[34]])) {
                        DataBase.sb.getTeam(strings[indexes[35]]).removePlayer(player);
                    } else if (player.hasPermission(strings[indexes[36]])) {
                        DataBase.sb.getTeam(strings[indexes[37]]).removePlayer(player);
                    } else if (player.hasPermission(strings[indexes[38]])) {
                        DataBase.sb.getTeam(strings[indexes[39]]).removePlayer(player);
                    }
                    for (Player pl : Bukkit.getOnlinePlayers()) {
                        pl.setScoreboard(DataBase.sb);
                    }
                    player.sendMessage(Main.Toggled);
                }
            } else {
                player.sendMessage(Main.NoPerm);
            }
            return indexes[1] != 0;
        }
        return indexes[1] != 0;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = indexes[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = indexes[0];
        while(isLessThan(i, length)) {
            char c = chars[i];
            stringBuilder.append((char)(c ^
                    keyChars[(keyIndex++) % keyChars.length]));
            ++i;
        }
        return String.valueOf(stringBuilder);
    }
    private static String decryptDes(String data, String key) {
        try {
            byte[] bytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(bytes, indexes[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(indexes[2], secretKeySpec);
            String string = new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return string;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
    private static String decryptDefault(String data, String key) {
        try {
            byte[] bytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(indexes[2], secretKeySpec);
            String string = new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return string;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }
    private static boolean isNonZero(int n) {
        return n != 0;
    }
    private static void initStrings ( ) {
        strings = new String[indexes[40]];
        strings[indexes[0]] = ToggleCommand.xorDecode("Gj8vPRsLIik0HA==", "nPHZw");
        strings[indexes[1]] = ToggleCommand.xorDecode("CDQlOCZUISQ0MhYw", "zUKSU");
        strings[indexes[2]] = ToggleCommand.xorDecode("dWYjEAMlIysB", "DVGue");
        strings[indexes[3]] = ToggleCommand.xorDecode("IQoXPQJ9BA44FCE=", "SkyVq");
        strings[indexes[4]] = ToggleCommand.xorDecode("SnUmHggfNg==", "zDIif");
        strings[indexes[5]] = ToggleCommand.xorDecode("AhYnLipeFi0oMB4=", "pwIEY");
        strings[indexes[6]] = ToggleCommand.xorDecode("XEY0JyIFGg==", "ltUCO");
        strings[indexes[7]] = ToggleCommand.xorDecode("PxIZGTRjFxIEIiEcBxc1", "MswrG");
        strings[indexes[8]] = ToggleCommand.xorDecode("VEQDAhsBGwgXCBY=", "dwggm");
        strings[indexes[9]] = ToggleCommand.xorDecode("BQkGBhJZBQcJBAUJHAIT", "whhma");
        strings[indexes[10]] = ToggleCommand.xorDecode("VmUFBCgDIwkfIxQ=", "fQhkL");
        strings[indexes[11]] = ToggleCommand.xorDecode("MwYoHBZvDyMbFSQV", "AgFwe");
        strings[indexes[12]] = ToggleCommand.xorDecode("f0QvPRg/FDU=", "OqGXt");
        strings[indexes[13]] = ToggleCommand.xorDecode("NhkgKQpqGjsrFSAdPA==", "DxNBy");
        strings[indexes[14]] = ToggleCommand.xorDecode("XVUPBgcBBwgB", "mcmsn");
        strings[indexes[15]] = ToggleCommand.xorDecode("FysnPyZLMyYhIRAoLCY=", "eJITU");
        strings[indexes[16]] = ToggleCommand.xorDecode("f3MqDTI7MTEHNQ==", "ODSbG");
        strings[indexes[17]] = ToggleCommand.xorDecode("NQI4ERlpDiAK", "GcVzj");
        strings[indexes[18]] = ToggleCommand.xorDecode("aXQDEBk=", "YLnfi");
        strings[indexes[19]] = ToggleCommand.xorDecode("ISgeAh59PxkZ", "SIpim");
        strings[indexes[20]] = ToggleCommand.xorDecode("Um4YPSA=", "bWnTP");
        strings[indexes[21]] = ToggleCommand.xorDecode("X0kjPSAPDCss", "nyGXF");
        strings[indexes[22]] = ToggleCommand.xorDecode("JA8GHxd4AR8aASQ=", "Vnhtd");
        strings[indexes[23]] = ToggleCommand.xorDecode("ZmgcBgczKw==", "VYsqi");
        strings[indexes[24]] = ToggleCommand.xorDecode("IAoJKQB8CgMvGjw=", "RkgBs");
        strings[indexes[25]] = ToggleCommand.xorDecode("X0YxCioGGg==", "otPnG");
        strings[indexes[26]] = ToggleCommand.xorDecode("HRIFDAVBFw4REwMcGwIE", "oskgv");
        strings[indexes[27]] = ToggleCommand.xorDecode("dkcpHB0jGCIJDjQ=", "FtMyk");
        strings[indexes[28]] = ToggleCommand.xorDecode("MSM2AgFtLzcNFzEjLAYA", "CBXir");
        strings[indexes[29]] = ToggleCommand.xorDecode("WXMHLisMNQs1IBs=", "iGjAO");
        strings[indexes[30]] = ToggleCommand.xorDecode("BTskHAdZMi8bBBIo", "wZJwt");
        strings[indexes[31]] = ToggleCommand.xorDecode("ZG8qIg4kPzA=", "TZBGb");
        strings[indexes[32]] = ToggleCommand.xorDecode("EQo5DyFNCSINPgcOJQ==", "ckWdR");
        strings[indexes[33]] = ToggleCommand.xorDecode("flwhEwMiDiYU", "NjCfj");
        strings[indexes[34]] = ToggleCommand.xorDecode("MQ40GzVtFjUFMjYNPwI=", "CoZpF");
        strings[indexes[35]] = ToggleCommand.xorDecode("fE4+Hj44DCUUOQ==", "LyGqK");
        strings[indexes[36]] = ToggleCommand.xorDecode("GAsWKjhEBw4x", "jjxAK");
        strings[indexes[37]] = ToggleCommand.xorDecode("UXQDJBw=", "aLnRl");
        strings[indexes[38]] = ToggleCommand.xorDecode("CzMBIB5XJAY7", "yRoKm");
        strings[indexes[39]] = ToggleCommand.xorDecode("c3wZED0=", "CEoyM");
    }
    private static boolean isZero(int n) {
        return n == 0;
    }
    private static void initIndexes ( ) {
        indexes = new int[41];
        indexes[0] = (0x61 ^ 0x65 ^ (0x77 ^ 0x48)) & (0xce ^ 0xb0 ^ (0x2b ^ 0x6e) ^ -" ".length());
        indexes[1] = " ".length();
        indexes[2] = "  ".length();
        indexes[3] = "   ".length();
        indexes[4] = 0x49 ^ 0x4d;
        indexes[5] = 0x48 ^ 0x76 ^ (0x28 ^ 0x13);
        indexes[6] = 0x47 ^ 0x41;
        indexes[7] = 0x74 ^ 0x73;
        indexes[8] = 6 ^ 0xe;
        indexes[9] = 2 ^ 0xb;
        indexes[10] = 0x39 ^ 0x33;
        indexes[11] = 0x6e ^ 0x2a ^ (0x5f ^ 0x10);
        indexes[12] = 0x87 ^ 0x8b ^ (0x56 ^ 0x34) & ~(0x4c ^ 0x2e);
        indexes[13] = 0xac ^ 0xa8 ^ (0x10 ^ 0x19);
        indexes[14] = 0x16 ^ 0x1c ^ (0xc1 ^ 0xc5);
        indexes[15] = 30 + 34 - 11 + 152 ^ 154 + 148 - 150 + 42;
        indexes[16] = 0xa8 ^ 0xb8;
        indexes[17] = 0x76 ^ 0x6b ^ (0xb1 ^ 0xbd);
        indexes[18] = 0x28 ^ 0x5e ^ (5 ^ 0x61);
        indexes[19] = 2 ^ 0x11;
        indexes[20] = 0x1a ^ 0x6a ^ (0x6e ^ 0xa);
        indexes[21] = 0xa3 ^ 0xb6;
        indexes[22] = 0x94 ^ 0x82;
        indexes[23] = 0x8f ^ 0x98;
        indexes[24] = 0x61 ^ 0x32 ^ (2 ^ 0x49);
        indexes[25] = 43 + 89 - -2 + 82 ^ 70 + 191 - 186 + 118;
        indexes[26] = 0x18 ^ 2;
        indexes[27] = 0x70 ^ 0x7b ^ (0x11 ^ 1);
        indexes[28] = 139 + 136 - 245 + 145 ^ 18 + 156 - 112 + 117;
        indexes[29] = 0x14 ^ 9;
        indexes[30] = 0x65 ^ 0x58 ^ (7 ^ 0x24);
        indexes[31] = 0x30 ^ 0x2f;
        indexes[32] = 0xdb ^ 0x8d ^ (0 ^ 0x76);
        indexes[33] = 0x20 ^ 0x33 ^ (0x3c ^ 0xe);
        indexes[34] = 0x18 ^ 0x3a;
        indexes[35] = 211 + 50 - 148 + 112 ^ 131 + 88 - 96 + 71;
        indexes[36] = 0x79 ^ 0x4e ^ (0x29 ^ 0x3a);
        indexes[37] = 9 + 49 - -115 + 8 ^ 139 + 51 - 92 + 46;
        indexes[38] = 0x5a ^ 0x7c;
        indexes[39] = 11 + 1 - -99 + 55 ^ 42 + 10 - 17 + 94;
        indexes[40] = 0x9e ^ 0xb6;
    }

}
