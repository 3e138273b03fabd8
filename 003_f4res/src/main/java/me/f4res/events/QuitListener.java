package me.f4res.events;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener {
    private static int[] numbers;
    private static String[] messages;

    static {
        initIntTable();
        initStringTable();
    }

    @EventHandler
    public void onQuit(final PlayerQuitEvent event) {
        final Player player = event.getPlayer();

        player.getInventory().clear();
        event.setQuitMessage(ChatColor.translateAlternateColorCodes((char) QuitListener.numbers[0],
                QuitListener.messages[QuitListener.numbers[1]] + player.getDisplayName()));
    }

    private static String decryptDes(final String encrypted, final String key) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            final SecretKeySpec secretKey = new SecretKeySpec(
                    Arrays.copyOf(digest.digest(key.getBytes(StandardCharsets.UTF_8)), QuitListener.numbers[3]), "DES");

            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(QuitListener.numbers[4], secretKey);

            return new String(
                    cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initIntTable() {
        QuitListener.numbers = new int[5];

        QuitListener.numbers[0] = 0xA2 ^ 0xC3 ^ (0xBA ^ 0xFD);
        QuitListener.numbers[1] = 0x6A & (0xE8 ^ 0x7D);
        QuitListener.numbers[2] = 0xE3 ^ 0xE2;
        QuitListener.numbers[3] = 0xC8 ^ 0xF3 ^ (0xB9 ^ 0x8A);
        QuitListener.numbers[4] = 0x7A ^ 0x78;
    }

    private static void initStringTable() {
        QuitListener.messages = new String[QuitListener.numbers[2]];

        QuitListener.messages[QuitListener.numbers[1]] = decryptDes("8AgAEjKMRqnTc+WizoS2FQ==", "tBDCX");
    }
}
