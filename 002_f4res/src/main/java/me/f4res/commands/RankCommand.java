package me.f4res.commands;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.ranksgui.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class RankCommand implements CommandExecutor {
	// The target of the menu each player has opened
	public static HashMap<Player, Player> targets = new HashMap<>();

	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, String[] args) {
		if (!(sender instanceof Player)) {
			return true;
		}
		final Player player = (Player) sender;
		if (isNonZero(cmd.getName().equalsIgnoreCase(strings[constants[9]]) ? 1 : 0)) {
			if (isZero(player.hasPermission(strings[constants[10]]) ? 1 : 0)
					&& !isNonZero(player.isOp() ? 1 : 0)) {
				player.sendMessage(Main.color(
						Main.Instance.getConfig().getString(strings[constants[14]]).replace(strings[constants[15]], Main.prefix)));
			} else if (isAtLeast(args.length, constants[2])) {
				targets.put(player, sender.getServer().getPlayer(args[constants[1]]));
				if (isNull(targets.get(player))) {
					sender.sendMessage(Main.color(String.valueOf(new StringBuilder(String.valueOf(Main.prefix))
							.append(strings[constants[11]]).append(args[constants[1]]).append(strings[constants[12]]))));
					return constants[2] != 0;
				}
				MainGUI(player);
				return constants[2] != 0;
			} else {
				player.sendMessage(Main.color(String.valueOf(new StringBuilder(String.valueOf(Main.prefix)).append(strings[constants[13]]))));
				return constants[2] != 0;
			}
		}
		return constants[2] != 0;
	}

	public static Inventory main;
	private static String[] strings;
	private static int[] constants;

	static {
		initConstants();
		initStrings();
	}

	private static boolean isLessThan(int arg0, int arg1) {
		return arg0 < arg1;
	}

	private static void initStrings() {
		strings = new String[constants[16]];
		strings[constants[1]] = xorDecode("KgwWEmYqCBEJZTMADAst", "GixgH");
		strings[constants[2]] = xorDecode("CC8XFncRKwsEPBFnCQIpADg=", "eJycY");
		strings[constants[3]] = xorDecode("QwY+FxgDBHc=", "fvRva");
		strings[constants[4]] = xorDecode("HDw9L0gCLTI8AFwpMioDAw==", "qYSZf");
		strings[constants[5]] = xorDecode("Kz8kOmkhPyQqNSc2Zz8mNj84", "FZJOG");
		strings[constants[9]] = xorDecode("AwAkIDEeDg==", "pePRP");
		strings[constants[10]] = xorDecode("EzYmORYGIiF8EBIy", "aWHRe");
		strings[constants[11]] = xorDecode("aDMRIgJuICkrHisiZWwC", "NPEJg");
		strings[constants[12]] = xorDecode("fhtqJTp4FiU4aTcWJiUnPVY=", "XxJLI");
		strings[constants[13]] = xorDecode("aS4nHAMoKEhPTTwoBh0DISZSUxIjLAsKEHE=", "OMrob");
		strings[constants[14]] = xorDecode("PDMhFBs2MyFJFD57IgIIPD8hFBM+OA==", "QVRgz");
		strings[constants[15]] = xorDecode("UR40CAodFmM=", "tnFml");
	}

	private static boolean isAtLeast(int arg0, int arg1) {
		return arg0 >= arg1;
	}

	private static boolean isZero(int arg0) {
		return arg0 == 0;
	}

	private static boolean isNull(Object arg0) {
		return arg0 == null;
	}

	private static boolean isNonZero(int arg0) {
		return arg0 != 0;
	}

	// Decodes Base64, then XORs each character with the repeating key
	private static String xorDecode(String input, String key) {
		input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] charArray = key.toCharArray();
		int length = constants[1];
		char[] charArray2 = input.toCharArray();
		int length2 = charArray2.length;
		int i = constants[1];
		while (isLessThan(i, length2)) {
			final char c = charArray2[i];
			builder.append((char) (c ^ charArray[length % charArray.length]));
			"".length();
			++length;
			++i;
			"".length();
			if (-(88 + 128 - 170 + 100 ^ 124 + 126 - 147 + 48) >= 0) {
				return null;
			}
		}
		return String.valueOf(builder);
	}

	private static void initConstants() {
		constants = new int[17];
		constants[0] = 0x34 ^ 0x3f ^ (0xf ^ 0x20);
		constants[1] = (0x3d ^ 0x6c) & ~(0x94 ^ 0xc5);
		constants[2] = " ".length();
		constants[3] = "  ".length();
		constants[4] = "   ".length();
		constants[5] = 0x8e ^ 0x8a;
		constants[6] = 0x55 ^ 0x37 ^ (0xc7 ^ 0xa8);
		constants[7] = 0x26 ^ 0x33;
		constants[8] = 89 + 114 - 31 + 41 ^ 154 + 21 - 142 + 161;
		constants[9] = 0 ^ 5;
		constants[10] = 0x29 ^ 0x52 ^ (0x7d ^ 0);
		constants[11] = 0xfa ^ 0x88 ^ (0xce ^ 0xbb);
		constants[12] = 0x91 ^ 0xb1 ^ (0x85 ^ 0xad);
		constants[13] = 0x6c ^ 0x65;
		constants[14] = 0x23 ^ 0x29;
		constants[15] = 0xbc ^ 0xb7;
		constants[16] = 0x78 ^ 0x74;
	}

	public static void MainGUI(Player player) {
		main = Bukkit.createInventory(player, constants[0],
				Main.color(Main.Instance.getConfig().getString(strings[constants[1]])));

		ItemStack TargetStack = new ItemStack(Material.PAPER);
		ItemMeta TargetMeta = TargetStack.getItemMeta();
		TargetMeta.setDisplayName(
				Main.color(Main.Instance.getConfig().getString(strings[constants[2]])
						.replace(strings[constants[3]], targets.get(player).getName())));
		TargetStack.setItemMeta(TargetMeta);

		ItemStack staffStack = new ItemStack(Material.PAPER);
		ItemMeta staffMeta = staffStack.getItemMeta();
		staffMeta.setDisplayName(Main.color(Main.Instance.getConfig().getString(strings[constants[4]])));
		staffStack.setItemMeta(staffMeta);

		ItemStack mainStack = new ItemStack(Material.PAPER);
		ItemMeta mainMeta = mainStack.getItemMeta();
		mainMeta.setDisplayName(Main.color(Main.Instance.getConfig().getString(strings[constants[5]])));
		mainStack.setItemMeta(mainMeta);

		main.setItem(constants[6], TargetStack);
		main.setItem(constants[7], staffStack);
		main.setItem(constants[8], mainStack);
		player.openInventory(main);
	}

	private static String decryptString(String encryptedString, String encryptionKey) {
		try {
			SecretKeySpec key = new SecretKeySpec(
					MessageDigest.getInstance("").digest(encryptionKey.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[3], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// DES key is the first 8 bytes of the digest of the key text
	private static String decryptDes(String encryptedString, String encryptionKey) {
		try {
			SecretKeySpec key = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(encryptionKey.getBytes(StandardCharsets.UTF_8)),
							constants[12]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[3], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
