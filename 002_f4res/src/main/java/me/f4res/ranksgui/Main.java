/*
 * Bukkit plugin class whose static initializer fills an int table, then a string table, from which
 * the constructor reads a config key to build the colored chat prefix. onEnable registers commands
 * and events, then saves the config with defaults copied.
 */
package me.f4res.ranksgui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.api.RegisterCommands;
import me.f4res.api.RegisterEvents;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	private static String[] stringTable;

	/**
	 * intTable[2] is 0x45 ^ 0x63 = 0x26, the '&' character used as the alternate color code.
	 */
	public static String color(String s) {
		return ChatColor.translateAlternateColorCodes((char) intTable[2], s);
	}

	public static Main Instance;
	public static String prefix;
	public Main() {
		prefix = color(this.getConfig().getString(stringTable[intTable[0]]));
	}
	private static int[] intTable;
	// Blowfish-decrypts a Base64 string, keyed with the MD5 digest of the given key
	private static String decrypt(String str, String key) { try { SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)),"Blowfish"); Cipher cipher = Cipher.getInstance("Blowfish"); cipher.init(intTable[3], keySpec); return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8); } catch (Exception e) { e.printStackTrace(); return null; } }
	static { initIntTable(); initStringTable(); }
	/**
	 * Needs intTable filled first, since both its size and its index come from it; decrypt returns
	 * null if decryption throws.
	 */
	private static void initStringTable() {
		stringTable = new String[intTable[1]];
		stringTable[intTable[0]] = decrypt("g06Iq3gO+/w=", "XgcvI");
	}
	private static void initIntTable() {
		intTable = new int[4];
		// Both XORs give 0x2f, so this is 0x2f & ~0x2f = 0.
		intTable[0] = (0x15 ^ 0x3a) & ~(0x6d ^ 0x42);
		intTable[1] = " ".length();
		intTable[2] = 0x45 ^ 0x63;
		// Value 2, passed to Cipher.init as Cipher.DECRYPT_MODE.
		intTable[3] = "  ".length();
	}
	@Override
	public void onEnable() {
		RegisterCommands.registerCommand(this);
		RegisterEvents.registerEvents(this);
		Instance = this;

		
		
		// intTable[1] is 1, so this passes true.
		this.getConfig().options().copyDefaults(intTable[1] != 0);
		"".length();
		saveConfig();
	}
}
