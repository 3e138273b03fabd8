package me.f4res.commands;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.pvp.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fix implements CommandExecutor {
	
	
	private static int[] numbers;
	HashMap<String, Long> coold = new HashMap<String, Long>();
	
	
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
			int delay = numbers[1];
			
			
if(isTrue(coold.containsKey(p.getName()) ? 1 : 0)) {
	long exp = coold.get(p.getName()) / 1000L + delay - System.currentTimeMillis() / 1000L;
		
		if (isPositive(compare(exp, 0L))) {
			p.sendMessage(ChatColor.translateAlternateColorCodes((char) numbers[2], Main.Instance.getConfig().getString(strings[numbers[3]]).replace(strings[numbers[4]], Main.prefix)));
return numbers[3] != 0;
	}
	
	
}

coold.put(p.getName(), System.currentTimeMillis());
p.teleport(p.getLocation().add(0.0, 1.0, 0.0));
p.sendMessage(ChatColor.translateAlternateColorCodes((char) numbers[2],
					Main.Instance.getConfig().getString(strings[numbers[1]]).replace(strings[numbers[5]], Main.prefix)));

return numbers[3] != 0;

		}

		return numbers[3] != 0;

	}

	private static void initNumbers() {
		numbers = new int[8];
		numbers[0] = 0;
		numbers[1] = "   ".length();
		// '&' color code prefix
		numbers[2] = 38;
		numbers[3] = " ".length();
		numbers[4] = "  ".length();
		numbers[5] = 4;
		numbers[6] = 5;
		numbers[7] = 8;
	}

	private static void initStrings() {
		strings = new String[numbers[6]];
		strings[numbers[0]] = decryptXor("AwY2", "eoNTL");
		strings[numbers[3]] = decryptXor("GRUJIyITFQl+JR0IVzMsGxwePzQa", "tpzPC");
		strings[numbers[4]] = decryptXor("dxwUKD87FEM=", "RlfMY");
		strings[numbers[1]] = decryptXor("LDEwChsmMTBXHCgs", "ATCyz");
		strings[numbers[5]] = decryptXor("QzwdNj8PNEo=", "fLoSY");
	}

	private static boolean isTrue(int n) {
		return n != 0;
	}

	private static boolean isPositive(int n) {
		return n > 0;
	}

	private static String decryptAes(String encoded, String key) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					MessageDigest.getInstance("")
							.digest(key.getBytes(StandardCharsets.UTF_8)),
					"");

			Cipher cipher = Cipher.getInstance("");
			cipher.init(numbers[4], secretKeySpec);

			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	private static String decryptDes(String encoded, String key) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), numbers[7]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(numbers[4], secretKeySpec);

			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	// Decodes Base64 and XORs each character with the repeating key.
	private static String decryptXor(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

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

	private static int compare(long p0, long p1) {
		return p0 < p1 ? -1 : (p0 == p1 ? 0 : 1);
	}

	private static boolean isLess(int p0, int p1) {
		return p0 < p1;
	}
}
