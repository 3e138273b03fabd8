package me.f4res.api;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.commands.RankCommand;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class RegisterCommands {
	public static void registerCommand(Plugin plugin) {
		Bukkit.getPluginCommand(commandNames[constants[0]]).setExecutor(new RankCommand());
	}

	private static int[] constants;
	private static String[] commandNames;

	static {
		initConstants();
		initCommandNames();
	}

	private static void initCommandNames() {
		commandNames = new String[constants[1]];
		commandNames[constants[0]] = decryptBlowfish("fCbrj7m5xAI=", "qlBvo");
	}

	// Decodes Base64 and decrypts with Blowfish, the key being the digest of the given key text
	private static String decryptBlowfish(String encryptedString, String encryptionKey) {
		try {
			SecretKeySpec key = new SecretKeySpec(
					MessageDigest.getInstance("MD5").digest(encryptionKey.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(constants[2], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static void initConstants() {
		constants = new int[3];
		constants[0] = (72 + 161 - 137 + 96 ^ 93 + 68 - 160 + 160) & (0x37 ^ 0x7f ^ (0x2e ^ 7) ^ -" ".length());
		constants[1] = " ".length();
		constants[2] = "  ".length();
	}
}
