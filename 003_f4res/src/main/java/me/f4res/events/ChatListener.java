package me.f4res.events;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.api.DataAPI;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {

	private static String[] strings;
	private static int[] numbers;

	static {
		initNumbers();
		initStrings();
	}

	private static boolean isNonZero(int number) {
		return number != 0;
	}

	private static boolean isLess(int number, int other) {
		return number < other;
	}

	private static boolean isZero(int number) {
		return number == 0;
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent event) {

		Player player = event.getPlayer();

		// Players without the permission who are not op get their display name filtered instead of color-translated
		if (isZero(player.hasPermission(strings[numbers[0]]) ? 1 : 0)
				&& !isNonZero(player.isOp() ? 1 : 0)) {
			event.setFormat(new StringBuilder().append(player.getDisplayName()
					.replace(strings[numbers[3]], strings[numbers[4]])).append(strings[numbers[5]]).append(escapeFormat(event.getMessage())).toString());
		} else {
			event.setFormat(ChatColor.translateAlternateColorCodes((char) numbers[1],
					new StringBuilder().append(player.getDisplayName()).append(strings[numbers[2]]).append(escapeFormat(event.getMessage())).toString()));
		}

		String chatPrefix = strings[numbers[6]];

		// Each point tier the player reaches overrides the format with that tier's prefix
		if (isLess(DataAPI.getPoints(player.getName()), numbers[7])) {
			chatPrefix = strings[numbers[8]];

			if (isZero(player.hasPermission(strings[numbers[9]]) ? 1 : 0)
					&& !isNonZero(player.isOp() ? 1 : 0)) {
				event.setFormat(new StringBuilder().append(chatPrefix)
						.append(player.getDisplayName().replace(strings[numbers[13]], strings[numbers[14]]))
						.append(strings[numbers[15]]).append(escapeFormat(event.getMessage())).toString());
			} else {
				event.setFormat(ChatColor.translateAlternateColorCodes((char) numbers[1],
						new StringBuilder().append(chatPrefix.replace(strings[numbers[10]], strings[numbers[11]]))
								.append(player.getDisplayName())
								.append(strings[numbers[12]]).append(escapeFormat(event.getMessage())).toString()));
			}
		}

		if (!isLess(DataAPI.getPoints(player.getName()), numbers[7])) {
			chatPrefix = strings[numbers[16]];

			if (isZero(player.hasPermission(strings[numbers[17]]) ? 1 : 0)
					&& !isNonZero(player.isOp() ? 1 : 0)) {
				event.setFormat(new StringBuilder().append(chatPrefix)
						.append(player.getDisplayName().replace(strings[numbers[21]], strings[numbers[22]]))
						.append(strings[numbers[23]]).append(escapeFormat(event.getMessage())).toString());
			} else {
				event.setFormat(ChatColor.translateAlternateColorCodes((char) numbers[1],
						new StringBuilder().append(chatPrefix.replace(strings[numbers[18]], strings[numbers[19]]))
								.append(player.getDisplayName())
								.append(strings[numbers[20]]).append(escapeFormat(event.getMessage())).toString()));
			}
		}

		if (isGreater(DataAPI.getPoints(player.getName()), numbers[24])) {
			chatPrefix = strings[numbers[25]];

			if (isZero(player.hasPermission(strings[numbers[26]]) ? 1 : 0)
					&& !isNonZero(player.isOp() ? 1 : 0)) {
				event.setFormat(new StringBuilder().append(chatPrefix)
						.append(player.getDisplayName().replace(strings[numbers[30]], strings[numbers[31]]))
						.append(strings[numbers[32]]).append(escapeFormat(event.getMessage())).toString());
			} else {
				event.setFormat(ChatColor.translateAlternateColorCodes((char) numbers[1],
						new StringBuilder().append(chatPrefix.replace(strings[numbers[27]], strings[numbers[28]]))
								.append(player.getDisplayName())
								.append(strings[numbers[29]]).append(escapeFormat(event.getMessage())).toString()));
			}
		}

		if (isGreater(DataAPI.getPoints(player.getName()), numbers[33])) {
			chatPrefix = strings[numbers[34]];

			if (isZero(player.hasPermission(strings[numbers[35]]) ? 1 : 0)
					&& !isNonZero(player.isOp() ? 1 : 0)) {
				event.setFormat(new StringBuilder().append(chatPrefix)
						.append(player.getDisplayName().replace(strings[numbers[39]], strings[numbers[40]]))
						.append(strings[numbers[41]]).append(escapeFormat(event.getMessage())).toString());
			} else {
				event.setFormat(ChatColor.translateAlternateColorCodes((char) numbers[1],
						new StringBuilder().append(chatPrefix.replace(strings[numbers[36]], strings[numbers[37]]))
								.append(player.getDisplayName())
								.append(strings[numbers[38]]).append(escapeFormat(event.getMessage())).toString()));
			}
		}

		if (isGreater(DataAPI.getPoints(player.getName()), numbers[42])) {
			chatPrefix = strings[numbers[1]];

			if (isZero(player.hasPermission(strings[numbers[43]]) ? 1 : 0)
					&& !isNonZero(player.isOp() ? 1 : 0)) {
				event.setFormat(new StringBuilder().append(chatPrefix)
						.append(player.getDisplayName().replace(strings[numbers[47]], strings[numbers[48]]))
						.append(strings[numbers[49]]).append(escapeFormat(event.getMessage())).toString());
			} else {
				event.setFormat(ChatColor.translateAlternateColorCodes((char) numbers[1],
						new StringBuilder().append(chatPrefix.replace(strings[numbers[44]], strings[numbers[45]]))
								.append(player.getDisplayName())
								.append(strings[numbers[46]]).append(escapeFormat(event.getMessage())).toString()));
			}
		}

		if (isGreater(DataAPI.getPoints(player.getName()), numbers[50])) {
			chatPrefix = strings[numbers[51]];

			if (isZero(player.hasPermission(strings[numbers[52]]) ? 1 : 0)
					&& !isNonZero(player.isOp() ? 1 : 0)) {
				event.setFormat(new StringBuilder().append(chatPrefix)
						.append(player.getDisplayName().replace(strings[numbers[56]], strings[numbers[57]]))
						.append(strings[numbers[58]]).append(escapeFormat(event.getMessage())).toString());
			} else {
				event.setFormat(ChatColor.translateAlternateColorCodes((char) numbers[1],
						new StringBuilder().append(chatPrefix.replace(strings[numbers[53]], strings[numbers[54]]))
								.append(player.getDisplayName())
								.append(strings[numbers[55]]).append(escapeFormat(event.getMessage())).toString()));
			}
		}

		if (isGreater(DataAPI.getPoints(player.getName()), numbers[59])) {
			chatPrefix = strings[numbers[60]];

			if (isZero(player.hasPermission(strings[numbers[61]]) ? 1 : 0)
					&& !isNonZero(player.isOp() ? 1 : 0)) {
				event.setFormat(new StringBuilder().append(chatPrefix)
						.append(player.getDisplayName().replace(strings[numbers[65]], strings[numbers[66]]))
						.append(strings[numbers[67]]).append(escapeFormat(event.getMessage())).toString());
			} else {
				event.setFormat(ChatColor.translateAlternateColorCodes((char) numbers[1],
						new StringBuilder().append(chatPrefix.replace(strings[numbers[62]], strings[numbers[63]]))
								.append(player.getDisplayName())
								.append(strings[numbers[64]]).append(escapeFormat(event.getMessage())).toString()));
			}
		}

		if (isGreater(DataAPI.getPoints(player.getName()), numbers[68])) {
			chatPrefix = strings[numbers[69]];

			if (isZero(player.hasPermission(strings[numbers[70]]) ? 1 : 0)
					&& !isNonZero(player.isOp() ? 1 : 0)) {
				event.setFormat(new StringBuilder().append(chatPrefix)
						.append(player.getDisplayName().replace(strings[numbers[74]], strings[numbers[75]]))
						.append(strings[numbers[76]]).append(escapeFormat(event.getMessage())).toString());
			} else {
				event.setFormat(ChatColor.translateAlternateColorCodes((char) numbers[1],
						new StringBuilder().append(chatPrefix.replace(strings[numbers[71]], strings[numbers[72]]))
								.append(player.getDisplayName())
								.append(strings[numbers[73]]).append(escapeFormat(event.getMessage())).toString()));
			}
		}

		if (isGreater(DataAPI.getPoints(player.getName()), numbers[77])) {
			chatPrefix = strings[numbers[78]];

			if (isZero(player.hasPermission(strings[numbers[79]]) ? 1 : 0)
					&& !isNonZero(player.isOp() ? 1 : 0)) {
				event.setFormat(new StringBuilder().append(chatPrefix)
						.append(player.getDisplayName().replace(strings[numbers[83]], strings[numbers[84]]))
						.append(strings[numbers[85]]).append(escapeFormat(event.getMessage())).toString());
			} else {
				event.setFormat(ChatColor.translateAlternateColorCodes((char) numbers[1],
						new StringBuilder().append(chatPrefix.replace(strings[numbers[80]], strings[numbers[81]]))
								.append(player.getDisplayName())
								.append(strings[numbers[82]]).append(escapeFormat(event.getMessage())).toString()));
			}
		}

	}

	private static boolean isGreater(int number, int other) {
		return number > other;
	}

	// Doubles percent signs so the text shows literally inside a chat format
	private static String escapeFormat(String text) {
		return text.replace("%", "%%");
	}

	private static void initStrings() {
		strings = new String[numbers[86]];
		strings[numbers[0]] = decryptXor("BAcJWhccEA0XGxgeCw==", "tqytt");
		strings[numbers[2]] = decryptXor("dlxDbFw2", "PdyLz");
		strings[numbers[3]] = decryptXor("dw==", "RKwzk");
		strings[numbers[4]] = decryptXor("Z0E=", "BdWHD");
		strings[numbers[5]] = decryptXor("w4VQfW7DogQ=", "bhGNE");
		strings[numbers[6]] = decryptXor("w55yKgkqHiwfJSoLGFE=", "yEqKO");
		strings[numbers[8]] = decryptXor("w6BJHQcfJgIuDk0=", "GqFSm");
		strings[numbers[9]] = decryptXor("JjcJayE+IA0mLTouCw==", "VAyEB");
		strings[numbers[10]] = decryptXor("dQ==", "PLfRj");
		strings[numbers[11]] = decryptXor("cGI=", "UGiOe");
		strings[numbers[12]] = decryptXor("amhueWsq", "LPTYM");
		strings[numbers[13]] = decryptXor("aA==", "MXFPt");
		strings[numbers[14]] = decryptXor("alQ=", "OqkOx");
		strings[numbers[15]] = decryptXor("w65CW1bDlS8=", "Izavr");
		strings[numbers[16]] = decryptXor("w6Z1HioWJisrBhYzH2U=", "ABEhs");
		strings[numbers[17]] = decryptXor("Px0BQxonCgUOFiMEAw==", "Okqmy");
		strings[numbers[18]] = decryptXor("Uw==", "vAavm");
		strings[numbers[19]] = decryptXor("T1A=", "juKOg");
		strings[numbers[20]] = decryptXor("Ynp9bk0i", "DBGNk");
		strings[numbers[21]] = decryptXor("XQ==", "xPoVw");
		strings[numbers[22]] = decryptXor("fXY=", "XSCVf");
		strings[numbers[23]] = decryptXor("w7JraHTDkzM=", "USRTt");
		strings[numbers[25]] = decryptXor("w7IJAicAMgAtBBsISA==", "UhYai");
		strings[numbers[26]] = decryptXor("CRM7SAkRBD8FBRUKOQ==", "yeKfj");
		strings[numbers[27]] = decryptXor("TA==", "iDkPP");
		strings[numbers[28]] = decryptXor("YlY=", "GsEqS");
		strings[numbers[29]] = decryptXor("YmFfWm0i", "DYezK");
		strings[numbers[30]] = decryptXor("Vw==", "rPhjF");
		strings[numbers[31]] = decryptXor("X0E=", "zdfil");
		strings[numbers[32]] = decryptXor("w6NaY1XDpCI=", "DbYuC");
		strings[numbers[34]] = decryptXor("w6ZrLyAqKDUYFiUceQ==", "AYtsA");
		strings[numbers[35]] = decryptXor("ARI9dhEZBTk7HR0LPw==", "qdMXr");
		strings[numbers[36]] = decryptXor("XA==", "yqIck");
		strings[numbers[37]] = decryptXor("Umw=", "wIoaQ");
		strings[numbers[38]] = decryptXor("QVdzb1wB", "goIOz");
		strings[numbers[39]] = decryptXor("UA==", "uXUNJ");
		strings[numbers[40]] = decryptXor("Ykk=", "GlQxo");
		strings[numbers[41]] = decryptXor("w79ud0bDgT4=", "XVMff");
		strings[numbers[1]] = decryptXor("w4MpGTAMECkwBwc5bA==", "dLBfi");
		strings[numbers[43]] = decryptXor("PDQ3QiokIzMPJiAtNQ==", "LBGlI");
		strings[numbers[44]] = decryptXor("dw==", "RxUOj");
		strings[numbers[45]] = decryptXor("SEo=", "moemv");
		strings[numbers[46]] = decryptXor("T2FCZXAP", "iYxEV");
		strings[numbers[47]] = decryptXor("fA==", "YDvVd");
		strings[numbers[48]] = decryptXor("XUY=", "xcOBP");
		strings[numbers[49]] = decryptXor("w41dcEvDrAw=", "jeJkK");
		strings[numbers[51]] = decryptXor("w6NUEzEfNAc6ADpk", "DbHtg");
		strings[numbers[52]] = decryptXor("OQAHaDohFwMlNiUZBQ==", "IvwFY");
		strings[numbers[53]] = decryptXor("XA==", "yEoNx");
		strings[numbers[54]] = decryptXor("Z2s=", "BNhWi");
		strings[numbers[55]] = decryptXor("bWlTRGot", "KQidL");
		strings[numbers[56]] = decryptXor("aQ==", "Leruh");
		strings[numbers[57]] = decryptXor("QHw=", "eYLvq");
		strings[numbers[58]] = decryptXor("w6pgVlTDtSs=", "MXltR");
		strings[numbers[60]] = decryptXor("w5ITNggDBgQINz9V", "upmEb");
		strings[numbers[61]] = decryptXor("Cj0XeA8SKhM1AxYkFQ==", "zKgVl");
		strings[numbers[62]] = decryptXor("Rw==", "bbTWt");
		strings[numbers[63]] = decryptXor("U1M=", "vvWeJ");
		strings[numbers[64]] = decryptXor("V11TR3AX", "qeigV");
		strings[numbers[65]] = decryptXor("dQ==", "PmKRW");
		strings[numbers[66]] = decryptXor("S0M=", "nfOtW");
		strings[numbers[67]] = decryptXor("w41IY3DDhQw=", "jpYPb");
		strings[numbers[69]] = decryptXor("w55fCR8YEB43B1Q=", "yjRZt");
		strings[numbers[70]] = decryptXor("Py4KSyknOQ4GJSM3CA==", "OXzeJ");
		strings[numbers[71]] = decryptXor("VQ==", "pLpKC");
		strings[numbers[72]] = decryptXor("aWo=", "LOuUn");
		strings[numbers[73]] = decryptXor("bGFYQW0s", "JYbaK");
		strings[numbers[74]] = decryptXor("UQ==", "tRWls");
		strings[numbers[75]] = decryptXor("SHA=", "mUvCx");
		strings[numbers[76]] = decryptXor("w65QflfDjC8=", "IhDwk");
		strings[numbers[78]] = decryptXor("w6Jww58kOQkhHy0MIRlYw68Q", "EDxHb");
		strings[numbers[79]] = decryptXor("IyYISBs7MQwFFz8/Cg==", "SPxfx");
		strings[numbers[80]] = decryptXor("Zg==", "CoGYu");
		strings[numbers[81]] = decryptXor("UmI=", "wGvQT");
		strings[numbers[82]] = decryptXor("d31RREg3", "QEkdn");
		strings[numbers[83]] = decryptXor("TQ==", "hdWpq");
		strings[numbers[84]] = decryptXor("f0c=", "ZbrGN");
		strings[numbers[85]] = decryptXor("w6tdT2TDrCo=", "LeuDK");
	}

	private static void initNumbers() {
		numbers = new int[87];
		numbers[0] = 0;
		numbers[1] = 38;
		numbers[2] = 1;
		numbers[3] = 2;
		numbers[4] = 3;
		numbers[5] = 4;
		numbers[6] = 5;
		numbers[7] = 300;
		numbers[8] = 6;
		numbers[9] = 7;
		numbers[10] = 8;
		numbers[11] = 9;
		numbers[12] = 10;
		numbers[13] = 11;
		numbers[14] = 12;
		numbers[15] = 13;
		numbers[16] = 14;
		numbers[17] = 15;
		numbers[18] = 16;
		numbers[19] = 17;
		numbers[20] = 18;
		numbers[21] = 19;
		numbers[22] = 20;
		numbers[23] = 21;
		numbers[24] = 700;
		numbers[25] = 22;
		numbers[26] = 23;
		numbers[27] = 24;
		numbers[28] = 25;
		numbers[29] = 26;
		numbers[30] = 27;
		numbers[31] = 28;
		numbers[32] = 29;
		numbers[33] = 1100;
		numbers[34] = 30;
		numbers[35] = 31;
		numbers[36] = 32;
		numbers[37] = 33;
		numbers[38] = 34;
		numbers[39] = 35;
		numbers[40] = 36;
		numbers[41] = 37;
		numbers[42] = 1500;
		numbers[43] = 39;
		numbers[44] = 40;
		numbers[45] = 41;
		numbers[46] = 42;
		numbers[47] = 43;
		numbers[48] = 44;
		numbers[49] = 45;
		numbers[50] = 1900;
		numbers[51] = 46;
		numbers[52] = 47;
		numbers[53] = 48;
		numbers[54] = 49;
		numbers[55] = 50;
		numbers[56] = 51;
		numbers[57] = 52;
		numbers[58] = 53;
		numbers[59] = 2300;
		numbers[60] = 54;
		numbers[61] = 55;
		numbers[62] = 56;
		numbers[63] = 57;
		numbers[64] = 58;
		numbers[65] = 59;
		numbers[66] = 60;
		numbers[67] = 61;
		numbers[68] = 2700;
		numbers[69] = 62;
		numbers[70] = 63;
		numbers[71] = 64;
		numbers[72] = 65;
		numbers[73] = 66;
		numbers[74] = 67;
		numbers[75] = 68;
		numbers[76] = 69;
		numbers[77] = 3000;
		numbers[78] = 70;
		numbers[79] = 71;
		numbers[80] = 72;
		numbers[81] = 73;
		numbers[82] = 74;
		numbers[83] = 75;
		numbers[84] = 76;
		numbers[85] = 77;
		numbers[86] = 78;
	}

	// Decrypts a Base64 text with a DES key derived from the digest of the given key
	private static String decryptDes(String txt, String key) {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("");
			byte[] digest = messageDigest.digest(key.getBytes(StandardCharsets.UTF_8));
			byte[] bytes = Arrays.copyOf(digest, numbers[10]);

			SecretKeySpec sks = new SecretKeySpec(bytes, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(numbers[3], sks);

			byte[] decode = Base64.getDecoder().decode(txt.getBytes(StandardCharsets.UTF_8));

			return new String(cipher.doFinal(decode), StandardCharsets.UTF_8);
		} catch (Exception e) {

			e.printStackTrace();

			return null;

		}
	}

	// Decrypts a Base64 text with a key made from the full digest of the given key
	private static String decryptCipher(String txt, String key) {

		try {
			MessageDigest messageDigest = MessageDigest.getInstance("");
			byte[] digest = messageDigest.digest(key.getBytes(StandardCharsets.UTF_8));

			SecretKeySpec sks = new SecretKeySpec(digest, "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(numbers[3], sks);

			byte[] decode = Base64.getDecoder().decode(txt.getBytes(StandardCharsets.UTF_8));

			return new String(cipher.doFinal(decode), StandardCharsets.UTF_8);
		} catch (Exception e) {

			e.printStackTrace();

			return null;
		}
	}

	// Decodes a Base64 text and XORs it with the repeating key
	private static String decryptXor(String txt, String key) {
		txt = new String(Base64.getDecoder().decode(txt.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

		StringBuilder sb = new StringBuilder();

		char[] keyArr = key.toCharArray();
		int index = numbers[0];

		char[] txtArr = txt.toCharArray();

		for (char character : txtArr) {
			sb.append((char) (character ^ keyArr[index % keyArr.length]));
			index++;
		}

		return String.valueOf(sb);
	}
}
