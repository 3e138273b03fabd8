package me.f4res.events;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.api.DataAPI;
import me.f4res.pvp.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PointsListener implements Listener {
    private static String[] messages;
    private static int[] numbers;

    static {
        initIntTable();
        initStringTable();
    }

    private static boolean isAtLeast(final int first, final int second) {
        return first >= second;
    }

    @EventHandler
    public void onPoints(final PlayerDeathEvent event) {
        final Player deadplayer = event.getEntity();
        final Player killer = deadplayer.getKiller();
        event.setDeathMessage(PointsListener.messages[PointsListener.numbers[0]]);
        event.getDrops().clear();
        event.setDroppedExp(PointsListener.numbers[0]);

        deadplayer.getInventory().clear();
        deadplayer.getInventory().setArmorContents(null);

        // deaths without a player killer award nothing
        if (killer == null) {
            return;
        }

        final double health = killer.getHealth();

        final Object[] args = new Object[PointsListener.numbers[1]];
        args[PointsListener.numbers[0]] = health / 2.0;
        final String hp = String.format(PointsListener.messages[PointsListener.numbers[1]], args);
        deadplayer.sendMessage(ChatColor.translateAlternateColorCodes((char) PointsListener.numbers[2],
                Main.prefix + PointsListener.messages[PointsListener.numbers[3]]
                        + killer.getName() + PointsListener.messages[PointsListener.numbers[4]] + hp
                        + PointsListener.messages[PointsListener.numbers[5]]));

        if (isAtLeast(DataAPI.getPoints(deadplayer.getName()), PointsListener.numbers[6])) {
            deadplayer.sendMessage(ChatColor.translateAlternateColorCodes((char) PointsListener.numbers[2],
                    PointsListener.messages[PointsListener.numbers[6]]));
        }

        killer.sendMessage(ChatColor.translateAlternateColorCodes((char) PointsListener.numbers[2],
                Main.prefix + PointsListener.messages[PointsListener.numbers[7]]
                        + deadplayer.getName() + PointsListener.messages[PointsListener.numbers[8]]
                        + hp + PointsListener.messages[PointsListener.numbers[9]]));

        killer.sendMessage(ChatColor.translateAlternateColorCodes((char) PointsListener.numbers[2],
                PointsListener.messages[PointsListener.numbers[10]]));

        deadplayer.setLevel(PointsListener.numbers[0]);
        killer.setLevel(killer.getLevel() + PointsListener.numbers[1]);
        killer.setHealth(20.0);

        DataAPI.addPoints(killer.getName(), PointsListener.numbers[11]);

        if (isAtLeast(DataAPI.getPoints(deadplayer.getName()), PointsListener.numbers[6])) {
            DataAPI.removePoints(deadplayer.getName(), PointsListener.numbers[6]);
        }

        DataAPI.addKills(killer.getName(), PointsListener.numbers[1]);
        DataAPI.addDeaths(deadplayer.getName(), PointsListener.numbers[1]);

        for (final Iterator localIterator = Bukkit.getOnlinePlayers().iterator(); !isZero(localIterator.hasNext()
                ? 1
                : 0);) {
            final Player p = (Player) localIterator.next();
            p.playSound(killer.getLocation(), Sound.CHICKEN_HURT, 10.0F, 10.0F);
        }
    }

    private static String decodeXor(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keychar = key.toCharArray();
        int j = PointsListener.numbers[0];

        for (final char c : encoded.toCharArray()) {
            sb.append((char) (c ^ keychar[j % keychar.length]));

            "".length();
            j++;
        }
        return String.valueOf(sb);
    }

    private static boolean isZero(final int i) {
        return i == PointsListener.numbers[0];
    }

    private static void initIntTable() {
        PointsListener.numbers = new int[12];

        PointsListener.numbers[0] = (0xFD ^ 0xBF ^ (0x22 ^ 0x13)) & (0x2C ^ 0x28 ^ 0x38 ^ 0x3C);
        PointsListener.numbers[1] = 0x4E ^ 0x4F;
        PointsListener.numbers[2] = 0xED ^ 0xCB;
        PointsListener.numbers[3] = 0x6B ^ 0x69;
        PointsListener.numbers[4] = 0x6E ^ 0x6D;
        PointsListener.numbers[5] = 0xB6 ^ 0xD6 ^ (0x25 ^ 0x41);
        PointsListener.numbers[6] = 0x71 ^ 0x74;
        PointsListener.numbers[7] = 0xE6 ^ 0xC6 ^ (0x58 ^ 0x7E);
        PointsListener.numbers[8] = 0xB2 ^ 0xB5;
        PointsListener.numbers[9] = 0x17 ^ 0x1F;
        PointsListener.numbers[10] = 0xB2 ^ 0xBB;
        PointsListener.numbers[11] = 0x95 ^ 0x9F;
    }

    private static String decryptDes(final String encrypted, final String key) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("");
            final SecretKeySpec secretKey = new SecretKeySpec(
                    Arrays.copyOf(digest.digest(key.getBytes(StandardCharsets.UTF_8)), PointsListener.numbers[9]), "DES");

            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(PointsListener.numbers[3], secretKey);

            return new String(
                    cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDesAlt(final String encrypted, final String key) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("");
            final SecretKeySpec secretKey = new SecretKeySpec(digest.digest(key.getBytes(StandardCharsets.UTF_8)), "");

            final Cipher cipher = Cipher.getInstance("");
            cipher.init(PointsListener.numbers[3], secretKey);

            return new String(
                    cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initStringTable() {
        PointsListener.messages = new String[PointsListener.numbers[11]];

        PointsListener.messages[PointsListener.numbers[0]] = decodeXor("w5BJw7RUw79AMG8ENBYIKgZ4HxA8VD4WHSMRNlk=", "wqOtX");
        PointsListener.messages[PointsListener.numbers[1]] = decodeXor("SHpCMA==", "mTsVD");
        PointsListener.messages[PointsListener.numbers[3]] = decodeXor("Vl0UGRJQHSgEAlABJBoLFQ5tFB5QTC4=", "pjMvg");
        PointsListener.messages[PointsListener.numbers[4]] = decodeXor("a2RiYRglPG4pDilzaCI=", "MSNAo");
        PointsListener.messages[PointsListener.numbers[5]] = decodeXor("ZzAiEyczK2dUYis9IQZ7", "GXGrU");
        PointsListener.messages[PointsListener.numbers[6]] = decodeXor("QhBPXWgUHAsGPBdTRF8uCwFCDDENHQVG", "dsbhH");
        PointsListener.messages[PointsListener.numbers[7]] = decodeXor("f3sMGRZ5JzwaDzwodVAC", "YLUvc");
        PointsListener.messages[PointsListener.numbers[8]] = decodeXor("aGV1PQM6OnVsCw==", "NRUJj");
        PointsListener.messages[PointsListener.numbers[9]] = decodeXor("ZhkyFgEyAndRRCoUMQNd", "FqWws");
        PointsListener.messages[PointsListener.numbers[10]] = decodeXor("dQ9hcn1zHiUqIycdamV6MgAuYyxzAi81KD9OLCw/cxoiJm04ByYvYw==", "SnJCM");
    }

    private static boolean isLess(final int first, final int second) {
        return first < second;
    }
}
