package me.f4res.commands;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.pvp.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatClear implements CommandExecutor {
	private static int[] numbers;
	private static String[] strings;

	static {
		initNumbers();
		initStrings();
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return true;
		}
		Player p = (Player) sender;

		if (isTrue(command.getName().equalsIgnoreCase(strings[numbers[0]]) ? 1 : 0)) {
			if (!isFalse(p.hasPermission(strings[numbers[1]]) ? 1 : 0) || isTrue(p.isOp() ? 1 : 0)) {
				for (int d = numbers[0]; !isAtLeast(d, numbers[3]); d++) {
					Bukkit.broadcastMessage(strings[numbers[2]]);
				}

				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes((char) numbers[4],
						Main.Instance.getConfig().getString(strings[numbers[5]]).replace(strings[numbers[6]], Main.prefix)
								.replace(strings[numbers[7]], p.getDisplayName())));
			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes((char) numbers[4],
						Main.Instance.getConfig().getString(strings[numbers[8]]).replace(strings[numbers[9]], Main.prefix)));
			}
		}

		return numbers[1] != 0;

	}

	private static void initNumbers() {
		numbers = new int[11];
		numbers[0] = 0;
		numbers[1] = " ".length();
		numbers[2] = "  ".length();
		numbers[3] = 1000;
		// '&' color code prefix
		numbers[4] = 38;
		numbers[5] = "   ".length();
		numbers[6] = 4;
		numbers[7] = 5;
		numbers[8] = 6;
		numbers[9] = 7;
		numbers[10] = 8;
	}

	private static void initStrings() {
		strings = new String[numbers[10]];
		strings[numbers[0]] = decryptXor("FCEoGSQbLCgf", "wIImG");
		strings[numbers[1]] = decryptXor("JSAFWTI9NwEUPTA3Bw==", "UVuwQ");
		strings[numbers[2]] = decryptXor("bg==", "NAvOn");
		strings[numbers[5]] = decryptXor("Ij8xNyQoPzFqJic7NmkmIz8jNiAr", "OZBDE");
		strings[numbers[6]] = decryptXor("QTMKFyQNO10=", "dCxrB");
		strings[numbers[7]] = decryptXor("cRQCAyMxFks=", "TdnbZ");
		strings[numbers[8]] = decryptXor("PQk/FQg3CT9ICjgNOAUFNQ0+Swc/QTwDGz0FPxUAPwI=", "PlLfi");
		strings[numbers[9]] = decryptXor("fBcAAT8wH1c=", "YgrdY");
	}

	private static boolean isTrue(int n) {
		return n != 0;
	}

	private static boolean isFalse(int n) {
		return n == 0;
	}

	private static boolean isAtLeast(int p0, int p1) {
		return p0 >= p1;
	}

	private static boolean isLess(int p0, int p1) {
		return p0 < p1;
	}

	// Decodes Base64 and XORs each character with the repeating key.
	private static String decryptXor(String encoded, String key) {
		encoded = new String(
				Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		int keyIndex = numbers[0];
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		char[] chars = encoded.toCharArray();
		int length = chars.length;

		int i = numbers[0];

		while (isLess(i, length)) {
			char c = chars[i];

			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));

			keyIndex++;
			i++;
		}

		return String.valueOf(builder);
	}

	private static String decryptAes(String encoded, String key) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					MessageDigest.getInstance("")
							.digest(key.getBytes(StandardCharsets.UTF_8)),
					"");

			Cipher cipher = Cipher.getInstance("");
			cipher.init(numbers[2], secretKeySpec);

			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	private static String decryptDes(String encoded, String key) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), numbers[10]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(numbers[2], secretKeySpec);

			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
}
