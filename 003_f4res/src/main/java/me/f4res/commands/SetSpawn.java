package me.f4res.commands;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.pvp.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SetSpawn implements CommandExecutor {
	private static int[] numbers;
	private static String[] texts;
	
	static {
		initNumbers();
		initStrings();
	}
	
	static boolean isLess(int left, int right) {
		return left < right;
	}
	
	static boolean isNonZero(int value) {
		return value != 0;
	}
	
	private static void initNumbers() {
		numbers = new int[18];
		numbers[0] = 0;
		numbers[1] = 1;
		numbers[2] = 2;
		numbers[3] = 3;
		numbers[4] = 4;
		numbers[5] = 5;
		numbers[6] = 6;
		numbers[7] = 7;
		numbers[8] = 8;
		numbers[9] = 9;
		numbers[10] = 10;
		numbers[11] = 11;
		// colour code character '&'
		numbers[12] = 38;
		numbers[13] = 12;
		numbers[14] = 13;
		numbers[15] = 14;
		numbers[16] = 15;
		numbers[17] = 16;
	}
	
	// Decodes the encrypted text table used by the command.
	private static void initStrings() {
		texts = new String[numbers[17]];
		texts[numbers[0]] = decodeXor("NzcbAholJQE=", "DRoqj");
		texts[numbers[1]] = decodeXor("HwE0QR0KAzcfDxgZ", "owDon");
		texts[numbers[2]] = decodeXor("NTw6Eh4rI2AlARU=", "EPOuw");
		texts[numbers[3]] = decodeXor("BhoDHBkCWxQXHA==", "eumzp");
		texts[numbers[4]] = decodeXor("AQksNCBcAQ==", "ryMCN");
		texts[numbers[5]] = decodeXor("BCU0GQJZLA==", "wUUnl");
		texts[numbers[6]] = decodeXor("HQQPGw1ADg==", "ntnlc");
		texts[numbers[7]] = decodeXor("ICI7Igh9Kzsi", "SRZUf");
		texts[numbers[8]] = decodeXor("Cx8UHRRWHxweGRA=", "xoujz");
		texts[numbers[9]] = decodeXor("HSQDHRZALA==", "nTbjx");
		texts[numbers[10]] = decodeXor("Mj03HjlvNA==", "AMViW");
		texts[numbers[11]] = decodeXor("PBkULSZhEw==", "OiuZH");
		texts[numbers[13]] = decodeXor("IxAdBwopEB1aGCsBHQQKORs=", "Nuntk");
		texts[numbers[14]] = decodeXor("XR04MjURFW8=", "xmJWS");
		texts[numbers[15]] = decodeXor("KwAWJiUhABZ7NyMRFiUlMQtIOytrFQAnKS8WFjwrKA==", "FeeUD");
		texts[numbers[16]] = decodeXor("YiY/JhMuLmg=", "GVMCu");
	}
	
	@Override
	public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
		if (!(sender instanceof Player)) {
			return true;
		}
		final Player player = (Player) sender;
		if (isNonZero(command.getName().equalsIgnoreCase(texts[numbers[0]])
				? numbers[1] : numbers[0])) {
			if (isNonZero(player.hasPermission(texts[numbers[1]])
					? numbers[1] : numbers[0])) {
				final File file = new File(texts[numbers[2]], texts[numbers[3]]);
				final FileConfiguration config = YamlConfiguration.loadConfiguration(file);
				config.set(texts[numbers[4]], player.getLocation().getX());
				config.set(texts[numbers[5]],
						player.getLocation().getY() + 1.0);
				config.set(texts[numbers[6]], player.getLocation().getZ());
				config.set(texts[numbers[7]], player.getLocation().getYaw());
				config.set(texts[numbers[8]], player.getLocation().getPitch());
				player.getWorld().setSpawnLocation(
						config.getInt(texts[numbers[9]]),
						config.getInt(texts[numbers[10]]),
						config.getInt(texts[numbers[11]]));
				try {
					config.save(file);
				} catch (IOException e) {
					// a failed save is ignored; the reply is sent anyway
				}
				Main.Instance.reloadConfig();
				player.sendMessage(
						ChatColor.translateAlternateColorCodes(
								(char) numbers[12],
								Main.Instance.getConfig().getString(texts[numbers[13]]).replace(texts[numbers[14]],
										Main.prefix)));
				return numbers[1] != 0;
			}
			player.sendMessage(ChatColor.translateAlternateColorCodes(
					(char) numbers[12],
					Main.Instance.getConfig().getString(texts[numbers[15]]).replace(texts[numbers[16]],
							Main.prefix)));
		}
		return numbers[1] != 0;
	}
	
	// Base64-decodes the text and XORs it with the repeated key.
	private static String decodeXor(String encoded, final String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder builder = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyIndex = numbers[0];
		final char[] chars = encoded.toCharArray();
		final int length = chars.length;
		int index = numbers[0];
		while (isLess(index, length)) {
			final char current = chars[index];
			builder.append((char) (current ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			++keyIndex;
			++index;
			"".length();
			if (-" ".length() >= 0) {
				return null;
			}
		}
		return String.valueOf(builder);
	}
	
	// Decrypts Base64 text with a key derived from the digest of the given key.
	private static String decodeCipher(String encoded, final String key) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").
					digest(key.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(numbers[2], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().
					decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	// Decrypts Base64 text with DES, keyed by the first 8 digest bytes of the given key.
	private static String decodeDes(String encoded, final String key) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), numbers[8]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(numbers[2], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
