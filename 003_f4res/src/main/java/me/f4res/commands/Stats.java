package me.f4res.commands;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.api.DataAPI;
import me.f4res.pvp.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Stats implements CommandExecutor
{
    private static String[] messages;
    private static int[] constants;

    static {
        initConstants();
        initMessages();
    }

    // Decodes a Base64 string and XORs it with the repeating key
    private static String decodeXor(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(java.nio.charset.StandardCharsets.UTF_8)), java.nio.charset.StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();

        for (int i = constants[0], j = 0; i < input.toCharArray().length; i++, j++) {
            char c = input.toCharArray()[i];
            result.append((char) (c ^ keyChars[j % keyChars.length]));
        }
        return result.toString();
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec secret = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(java.nio.charset.StandardCharsets.UTF_8)), constants[15]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[4], secret);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(java.nio.charset.StandardCharsets.UTF_8))), java.nio.charset.StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptKeyed(String encrypted, String key) {
        try {
            SecretKeySpec secret = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(java.nio.charset.StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[4], secret);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(java.nio.charset.StandardCharsets.UTF_8))), java.nio.charset.StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean onCommand(CommandSender s, Command c, String l, String[] args)
    {
        if (!(s instanceof Player)) {
            return true;
        }
        Player player = (Player) s;
        if (isTrue(c.getName().equalsIgnoreCase(messages[constants[0]]) ? 1 : 0)) {
            String tier = messages[constants[1]];

            // The rank shown is the one of the highest point threshold exceeded
            if (isLess(DataAPI.getPoints(player.getName()), constants[2])) {
                tier = ChatColor.translateAlternateColorCodes((char) constants[3], messages[constants[4]]);
            }
            if (isGreater(DataAPI.getPoints(player.getName()), constants[2])) {
                tier = ChatColor.translateAlternateColorCodes((char) constants[3], messages[constants[5]]);
            }
            if (isGreater(DataAPI.getPoints(player.getName()), constants[6])) {
                tier = ChatColor.translateAlternateColorCodes((char) constants[3], messages[constants[7]]);
            }
            if (isGreater(DataAPI.getPoints(player.getName()), constants[8])) {
                tier = ChatColor.translateAlternateColorCodes((char) constants[3], messages[constants[9]]);
            }
            if (isGreater(DataAPI.getPoints(player.getName()), constants[10])) {
                tier = ChatColor.translateAlternateColorCodes((char) constants[3], messages[constants[11]]);
            }
            if (isGreater(DataAPI.getPoints(player.getName()), constants[12])) {
                tier = ChatColor.translateAlternateColorCodes((char) constants[3], messages[constants[13]]);
            }
            if (isGreater(DataAPI.getPoints(player.getName()), constants[14])) {
                tier = ChatColor.translateAlternateColorCodes((char) constants[3], messages[constants[15]]);
            }
            if (isGreater(DataAPI.getPoints(player.getName()), constants[16])) {
                tier = ChatColor.translateAlternateColorCodes((char) constants[3], messages[constants[17]]);
            }
            if (isGreater(DataAPI.getPoints(player.getName()), constants[18])) {
                tier = ChatColor.translateAlternateColorCodes((char) constants[3], messages[constants[19]]);
            }

            player.sendMessage(ChatColor.translateAlternateColorCodes((char) constants[3], messages[constants[20]]));
            player.sendMessage(ChatColor.translateAlternateColorCodes((char) constants[3], messages[constants[21]]));
            player.sendMessage(ChatColor.translateAlternateColorCodes((char) constants[3], Main.prefix + messages[constants[22]] + DataAPI.getPoints(player.getName())));
            player.sendMessage(ChatColor.translateAlternateColorCodes((char) constants[3], Main.prefix + messages[constants[23]] + DataAPI.getKills(player.getName())));
            player.sendMessage(ChatColor.translateAlternateColorCodes((char) constants[3], Main.prefix + messages[constants[24]] + DataAPI.getDeaths(player.getName())));
            player.sendMessage(ChatColor.translateAlternateColorCodes((char) constants[3], Main.prefix + messages[constants[25]] + tier));
            player.sendMessage(ChatColor.translateAlternateColorCodes((char) constants[3], messages[constants[26]]));
        }
        return isTrue(constants[1] != 0 ? 1 : 0);
    }

    private static void initMessages() {
        messages = new String[constants[27]];
        messages[constants[0]] = decodeXor("ICc0Ejc=", "SSUfD");
        messages[constants[1]] = decodeXor("aXQINCkmLSQ0PA==", "OCJQN");
        messages[constants[4]] = decodeXor("YmocOg43Og==", "DRHHo");
        messages[constants[5]] = decodeXor("ZE4pBwMrFwUHFg==", "Bykbd");
        messages[constants[7]] = decodeXor("Sgg0KAgEHRcz", "lirAo");
        messages[constants[9]] = decodeXor("Q0oCPDgJFDQz", "exQWQ");
        messages[constants[11]] = decodeXor("RTA7ERUGJwwa", "cUmta");
        messages[constants[13]] = decodeXor("bGYAFQovIjE=", "JPEmz");
        messages[constants[15]] = decodeXor("QBU1MxwSEwo=", "fvxRo");
        messages[constants[17]] = decodeXor("Y0UUPzAxFQ==", "EpQSY");
        messages[constants[19]] = decodeXor("f2R3KCk8NzQqAQ==", "YPQDe");
        messages[constants[20]] = decodeXor("ZXZeI1luY1VjWW5jVWNZbmNVY1luY1VjWW5jVWNZbmM=", "CNxNt");
        messages[constants[21]] = decodeXor("ayRMIisiMhhuATkmHj0=", "MGjNr");
        messages[constants[22]] = decodeXor("dno7IQw+ORh0RXYo", "PMkNe");
        messages[constants[23]] = decodeXor("QV8mMxkLG1d6UwI=", "ghmZu");
        messages[constants[24]] = decodeXor("QV8yAioTAAVda0EN", "ghvgK");
        messages[constants[25]] = decodeXor("aFoANxclV3I=", "NmRVy");
        messages[constants[26]] = decodeXor("d198D0h8SndPSHxKd09IfEp3T0h8SndPSHxKd09IfEo=", "QgZbe");
    }

    private static void initConstants() {
        constants = new int[28];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 300;
        constants[3] = (0x34 ^ 0x12);
        constants[4] = 0 ^ 2;
        constants[5] = (0 ^ 3);
        constants[6] = 700;
        constants[7] = (0x25 ^ 0x21);
        constants[8] = 1100;
        constants[9] = (0x57 ^ 0x52);
        constants[10] = 1500;
        constants[11] = (0x42 ^ 0x44);
        constants[12] = 1900;
        constants[13] = 7;
        constants[14] = 2300;
        constants[15] = (0x16 ^ 0x1e);
        constants[16] = 2700;
        constants[17] = (0x9d ^ 0x94);
        constants[18] = 3000;
        constants[19] = (75 + 42 - 78 + 131 ^ 157 + 26 - 104 + 81);
        constants[20] = (0x4d ^ 0x7a ^ (0x75 ^ 0x49));
        constants[21] = (0x70 ^ 0x1b ^ (0x33 ^ 0x54));
        constants[22] = (0x44 ^ 0x21 ^ (0xeb ^ 0x83));
        constants[23] = (0x31 ^ 0x3f);
        constants[24] = (0x3a ^ 0x14 ^ (0x75 ^ 0x54));
        constants[25] = (0x56 ^ 0x46);
        constants[26] = (0x30 ^ 0x21);
        constants[27] = (0xfe ^ 0xa3 ^ (0x44 ^ 0xb));
    }

    private static boolean isTrue(int value) { return value != 0; }
    private static boolean isGreater(int a, int b) { return a > b; }
    private static boolean isLess(int a, int b) { return a < b; }
}
