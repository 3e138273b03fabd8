/*
 * Loads a color-translated chat prefix and enables the plugin. A static initializer fills a table
 * of constants, then decrypts one config path from a Base64 DES string. The constructor reads that
 * path from the config into the shared static prefix. onEnable registers events and commands,
 * publishes the instance and saves the config with defaults copied.
 */
package me.f4res.pvp;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.api.RegisterCommands;
import me.f4res.api.RegisterEvents;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    // Numeric constants: color code char, index 0, 1, DES key length, decrypt mode
    private static int[] numbers;

    static {
        // initNumbers must run first, because initTexts and decrypt both index numbers.
        initNumbers();
        initTexts();
    }

    private static void initNumbers() {
        numbers = new int[5];
        numbers[0] = 38;
        numbers[1] = 0;
        numbers[2] = 1;
        numbers[3] = 8;
        numbers[4] = 2;
    }

    private static void initTexts() {
        // One slot, since numbers[2] is 1.
        texts = new String[Main.numbers[2]];
        Main.texts[Main.numbers[1]] = decrypt("vDeFdbl7z/o=", "ywgYC");
    }

    public static Main Instance;

    public void onEnable() {
        RegisterEvents.registerEvents(this);
        RegisterCommands.registerCommand(this);
        Instance = this;

        // numbers[2] is 1, so this always passes true.
        getConfig().options().copyDefaults(Main.numbers[2] != 0);

        saveConfig();
    }

    public static String prefix;


    public Main() {
        // Char 38 is '&', so codes such as "&a" become chat colors.
        prefix = ChatColor.translateAlternateColorCodes((char) Main.numbers[0], getConfig().getString(Main.texts[Main.numbers[1]]));
    }

    private static String[] texts;

    /**
     * Decrypts a Base64 DES text with a key taken from the first bytes of the MD5 of the given key.
     */
    private static String decrypt(final String encrypted, final String key) {
        try {
            // MD5 yields 16 bytes, and copyOf keeps the first 8, the DES key length.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), Main.numbers[3]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(Main.numbers[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();

            // On any failure the caller gets null instead of an exception.
            return null;
        }
    }


}
