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
	private static int[] value;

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
		if (isZero(player.hasPermission(strings[value[0]]) ? 1 : 0)
				&& !isNonZero(player.isOp() ? 1 : 0)) {
			event.setFormat(new StringBuilder().append(player.getDisplayName()
					.replace(strings[value[3]], strings[value[4]])).append(strings[value[5]]).append(escapeFormat(event.getMessage())).toString());
		} else {
			event.setFormat(ChatColor.translateAlternateColorCodes((char) value[1],
					new StringBuilder().append(player.getDisplayName()).append(strings[value[2]]).append(escapeFormat(event.getMessage())).toString()));
		}

		String chatPrefix = strings[value[6]];

		// Each point tier the player reaches overrides the format with that tier's prefix
		if (isLess(DataAPI.getPoints(player.getName()), value[7])) {
			chatPrefix = strings[value[8]];

			if (isZero(player.hasPermission(strings[value[9]]) ? 1 : 0)
					&& !isNonZero(player.isOp() ? 1 : 0)) {
				event.setFormat(new StringBuilder().append(chatPrefix)
						.append(player.getDisplayName().replace(strings[value[13]], strings[value[14]]))
						.append(strings[value[15]]).append(escapeFormat(event.getMessage())).toString());
			} else {
				event.setFormat(ChatColor.translateAlternateColorCodes((char) value[1],
						new StringBuilder().append(chatPrefix.replace(strings[value[10]], strings[value[11]]))
								.append(player.getDisplayName())
								.append(strings[value[12]]).append(escapeFormat(event.getMessage())).toString()));
			}
		}

		if (!isLess(DataAPI.getPoints(player.getName()), value[7])) {
			chatPrefix = strings[value[16]];

			if (isZero(player.hasPermission(strings[value[17]]) ? 1 : 0)
					&& !isNonZero(player.isOp() ? 1 : 0)) {
				event.setFormat(new StringBuilder().append(chatPrefix)
						.append(player.getDisplayName().replace(strings[value[21]], strings[value[22]]))
						.append(strings[value[23]]).append(escapeFormat(event.getMessage())).toString());
			} else {
				event.setFormat(ChatColor.translateAlternateColorCodes((char) value[1],
						new StringBuilder().append(chatPrefix.replace(strings[value[18]], strings[value[19]]))
								.append(player.getDisplayName())
								.append(strings[value[20]]).append(escapeFormat(event.getMessage())).toString()));
			}
		}

		if (isGreater(DataAPI.getPoints(player.getName()), value[24])) {
			chatPrefix = strings[value[25]];

			if (isZero(player.hasPermission(strings[value[26]]) ? 1 : 0)
					&& !isNonZero(player.isOp() ? 1 : 0)) {
				event.setFormat(new StringBuilder().append(chatPrefix)
						.append(player.getDisplayName().replace(strings[value[30]], strings[value[31]]))
						.append(strings[value[32]]).append(escapeFormat(event.getMessage())).toString());
			} else {
				event.setFormat(ChatColor.translateAlternateColorCodes((char) value[1],
						new StringBuilder().append(chatPrefix.replace(strings[value[27]], strings[value[28]]))
								.append(player.getDisplayName())
								.append(strings[value[29]]).append(escapeFormat(event.getMessage())).toString()));
			}
		}

		if (isGreater(DataAPI.getPoints(player.getName()), value[33])) {
			chatPrefix = strings[value[34]];

			if (isZero(player.hasPermission(strings[value[35]]) ? 1 : 0)
					&& !isNonZero(player.isOp() ? 1 : 0)) {
				event.setFormat(new StringBuilder().append(chatPrefix)
						.append(player.getDisplayName().replace(strings[value[39]], strings[value[40]]))
						.append(strings[value[41]]).append(escapeFormat(event.getMessage())).toString());
			} else {
				event.setFormat(ChatColor.translateAlternateColorCodes((char) value[1],
						new StringBuilder().append(chatPrefix.replace(strings[value[36]], strings[value[37]]))
								.append(player.getDisplayName())
								.append(strings[value[38]]).append(escapeFormat(event.getMessage())).toString()));
			}
		}

		if (isGreater(DataAPI.getPoints(player.getName()), value[42])) {
			chatPrefix = strings[value[1]];

			if (isZero(player.hasPermission(strings[value[43]]) ? 1 : 0)
					&& !isNonZero(player.isOp() ? 1 : 0)) {
				event.setFormat(new StringBuilder().append(chatPrefix)
						.append(player.getDisplayName().replace(strings[value[47]], strings[value[48]]))
						.append(strings[value[49]]).append(escapeFormat(event.getMessage())).toString());
			} else {
				event.setFormat(ChatColor.translateAlternateColorCodes((char) value[1],
						new StringBuilder().append(chatPrefix.replace(strings[value[44]], strings[value[45]]))
								.append(player.getDisplayName())
								.append(strings[value[46]]).append(escapeFormat(event.getMessage())).toString()));
			}
		}

		if (isGreater(DataAPI.getPoints(player.getName()), value[50])) {
			chatPrefix = strings[value[51]];

			if (isZero(player.hasPermission(strings[value[52]]) ? 1 : 0)
					&& !isNonZero(player.isOp() ? 1 : 0)) {
				event.setFormat(new StringBuilder().append(chatPrefix)
						.append(player.getDisplayName().replace(strings[value[56]], strings[value[57]]))
						.append(strings[value[58]]).append(escapeFormat(event.getMessage())).toString());
			} else {
				event.setFormat(ChatColor.translateAlternateColorCodes((char) value[1],
						new StringBuilder().append(chatPrefix.replace(strings[value[53]], strings[value[54]]))
								.append(player.getDisplayName())
								.append(strings[value[55]]).append(escapeFormat(event.getMessage())).toString()));
			}
		}

		if (isGreater(DataAPI.getPoints(player.getName()), value[59])) {
			chatPrefix = strings[value[60]];

			if (isZero(player.hasPermission(strings[value[61]]) ? 1 : 0)
					&& !isNonZero(player.isOp() ? 1 : 0)) {
				event.setFormat(new StringBuilder().append(chatPrefix)
						.append(player.getDisplayName().replace(strings[value[65]], strings[value[66]]))
						.append(strings[value[67]]).append(escapeFormat(event.getMessage())).toString());
			} else {
				event.setFormat(ChatColor.translateAlternateColorCodes((char) value[1],
						new StringBuilder().append(chatPrefix.replace(strings[value[62]], strings[value[63]]))
								.append(player.getDisplayName())
								.append(strings[value[64]]).append(escapeFormat(event.getMessage())).toString()));
			}
		}

		if (isGreater(DataAPI.getPoints(player.getName()), value[68])) {
			chatPrefix = strings[value[69]];

			if (isZero(player.hasPermission(strings[value[70]]) ? 1 : 0)
					&& !isNonZero(player.isOp() ? 1 : 0)) {
				event.setFormat(new StringBuilder().append(chatPrefix)
						.append(player.getDisplayName().replace(strings[value[74]], strings[value[75]]))
						.append(strings[value[76]]).append(escapeFormat(event.getMessage())).toString());
			} else {
				event.setFormat(ChatColor.translateAlternateColorCodes((char) value[1],
						new StringBuilder().append(chatPrefix.replace(strings[value[71]], strings[value[72]]))
								.append(player.getDisplayName())
								.append(strings[value[73]]).append(escapeFormat(event.getMessage())).toString()));
			}
		}

		if (isGreater(DataAPI.getPoints(player.getName()), value[77])) {
			chatPrefix = strings[value[78]];

			if (isZero(player.hasPermission(strings[value[79]]) ? 1 : 0)
					&& !isNonZero(player.isOp() ? 1 : 0)) {
				event.setFormat(new StringBuilder().append(chatPrefix)
						.append(player.getDisplayName().replace(strings[value[83]], strings[value[84]]))
						.append(strings[value[85]]).append(escapeFormat(event.getMessage())).toString());
			} else {
				event.setFormat(ChatColor.translateAlternateColorCodes((char) value[1],
						new StringBuilder().append(chatPrefix.replace(strings[value[80]], strings[value[81]]))
								.append(player.getDisplayName())
								.append(strings[value[82]]).append(escapeFormat(event.getMessage())).toString()));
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
		strings = new String[value[86]];
		strings[value[0]] = decryptXor("BAcJWhccEA0XGxgeCw==", "tqytt");
		strings[value[2]] = decryptXor("dlxDbFw2", "PdyLz");
		strings[value[3]] = decryptXor("dw==", "RKwzk");
		strings[value[4]] = decryptXor("Z0E=", "BdWHD");
		strings[value[5]] = decryptXor("w4VQfW7DogQ=", "bhGNE");
		strings[value[6]] = decryptXor("w55yKgkqHiwfJSoLGFE=", "yEqKO");
		strings[value[8]] = decryptXor("w6BJHQcfJgIuDk0=", "GqFSm");
		strings[value[9]] = decryptXor("JjcJayE+IA0mLTouCw==", "VAyEB");
		strings[value[10]] = decryptXor("dQ==", "PLfRj");
		strings[value[11]] = decryptXor("cGI=", "UGiOe");
		strings[value[12]] = decryptXor("amhueWsq", "LPTYM");
		strings[value[13]] = decryptXor("aA==", "MXFPt");
		strings[value[14]] = decryptXor("alQ=", "OqkOx");
		strings[value[15]] = decryptXor("w65CW1bDlS8=", "Izavr");
		strings[value[16]] = decryptXor("w6Z1HioWJisrBhYzH2U=", "ABEhs");
		strings[value[17]] = decryptXor("Px0BQxonCgUOFiMEAw==", "Okqmy");
		strings[value[18]] = decryptXor("Uw==", "vAavm");
		strings[value[19]] = decryptXor("T1A=", "juKOg");
		strings[value[20]] = decryptXor("Ynp9bk0i", "DBGNk");
		strings[value[21]] = decryptXor("XQ==", "xPoVw");
		strings[value[22]] = decryptXor("fXY=", "XSCVf");
		strings[value[23]] = decryptXor("w7JraHTDkzM=", "USRTt");
		strings[value[25]] = decryptXor("w7IJAicAMgAtBBsISA==", "UhYai");
		strings[value[26]] = decryptXor("CRM7SAkRBD8FBRUKOQ==", "yeKfj");
		strings[value[27]] = decryptXor("TA==", "iDkPP");
		strings[value[28]] = decryptXor("YlY=", "GsEqS");
		strings[value[29]] = decryptXor("YmFfWm0i", "DYezK");
		strings[value[30]] = decryptXor("Vw==", "rPhjF");
		strings[value[31]] = decryptXor("X0E=", "zdfil");
		strings[value[32]] = decryptXor("w6NaY1XDpCI=", "DbYuC");
		strings[value[34]] = decryptXor("w6ZrLyAqKDUYFiUceQ==", "AYtsA");
		strings[value[35]] = decryptXor("ARI9dhEZBTk7HR0LPw==", "qdMXr");
		strings[value[36]] = decryptXor("XA==", "yqIck");
		strings[value[37]] = decryptXor("Umw=", "wIoaQ");
		strings[value[38]] = decryptXor("QVdzb1wB", "goIOz");
		strings[value[39]] = decryptXor("UA==", "uXUNJ");
		strings[value[40]] = decryptXor("Ykk=", "GlQxo");
		strings[value[41]] = decryptXor("w79ud0bDgT4=", "XVMff");
		strings[value[1]] = decryptXor("w4MpGTAMECkwBwc5bA==", "dLBfi");
		strings[value[43]] = decryptXor("PDQ3QiokIzMPJiAtNQ==", "LBGlI");
		strings[value[44]] = decryptXor("dw==", "RxUOj");
		strings[value[45]] = decryptXor("SEo=", "moemv");
		strings[value[46]] = decryptXor("T2FCZXAP", "iYxEV");
		strings[value[47]] = decryptXor("fA==", "YDvVd");
		strings[value[48]] = decryptXor("XUY=", "xcOBP");
		strings[value[49]] = decryptXor("w41dcEvDrAw=", "jeJkK");
		strings[value[51]] = decryptXor("w6NUEzEfNAc6ADpk", "DbHtg");
		strings[value[52]] = decryptXor("OQAHaDohFwMlNiUZBQ==", "IvwFY");
		strings[value[53]] = decryptXor("XA==", "yEoNx");
		strings[value[54]] = decryptXor("Z2s=", "BNhWi");
		strings[value[55]] = decryptXor("bWlTRGot", "KQidL");
		strings[value[56]] = decryptXor("aQ==", "Leruh");
		strings[value[57]] = decryptXor("QHw=", "eYLvq");
		strings[value[58]] = decryptXor("w6pgVlTDtSs=", "MXltR");
		strings[value[60]] = decryptXor("w5ITNggDBgQINz9V", "upmEb");
		strings[value[61]] = decryptXor("Cj0XeA8SKhM1AxYkFQ==", "zKgVl");
		strings[value[62]] = decryptXor("Rw==", "bbTWt");
		strings[value[63]] = decryptXor("U1M=", "vvWeJ");
		strings[value[64]] = decryptXor("V11TR3AX", "qeigV");
		strings[value[65]] = decryptXor("dQ==", "PmKRW");
		strings[value[66]] = decryptXor("S0M=", "nfOtW");
		strings[value[67]] = decryptXor("w41IY3DDhQw=", "jpYPb");
		strings[value[69]] = decryptXor("w55fCR8YEB43B1Q=", "yjRZt");
		strings[value[70]] = decryptXor("Py4KSyknOQ4GJSM3CA==", "OXzeJ");
		strings[value[71]] = decryptXor("VQ==", "pLpKC");
		strings[value[72]] = decryptXor("aWo=", "LOuUn");
		strings[value[73]] = decryptXor("bGFYQW0s", "JYbaK");
		strings[value[74]] = decryptXor("UQ==", "tRWls");
		strings[value[75]] = decryptXor("SHA=", "mUvCx");
		strings[value[76]] = decryptXor("w65QflfDjC8=", "IhDwk");
		strings[value[78]] = decryptXor("w6Jww58kOQkhHy0MIRlYw68Q", "EDxHb");
		strings[value[79]] = decryptXor("IyYISBs7MQwFFz8/Cg==", "SPxfx");
		strings[value[80]] = decryptXor("Zg==", "CoGYu");
		strings[value[81]] = decryptXor("UmI=", "wGvQT");
		strings[value[82]] = decryptXor("d31RREg3", "QEkdn");
		strings[value[83]] = decryptXor("TQ==", "hdWpq");
		strings[value[84]] = decryptXor("f0c=", "ZbrGN");
		strings[value[85]] = decryptXor("w6tdT2TDrCo=", "LeuDK");
	}

	private static void initNumbers() {
		value = new int[87];
		value[0] = 0;
		value[1] = 38;
		value[2] = 1;
		value[3] = 2;
		value[4] = 3;
		value[5] = 4;
		value[6] = 5;
		value[7] = 300;
		value[8] = 6;
		value[9] = 7;
		value[10] = 8;
		value[11] = 9;
		value[12] = 10;
		value[13] = 11;
		value[14] = 12;
		value[15] = 13;
		value[16] = 14;
		value[17] = 15;
		value[18] = 16;
		value[19] = 17;
		value[20] = 18;
		value[21] = 19;
		value[22] = 20;
		value[23] = 21;
		value[24] = 700;
		value[25] = 22;
		value[26] = 23;
		value[27] = 24;
		value[28] = 25;
		value[29] = 26;
		value[30] = 27;
		value[31] = 28;
		value[32] = 29;
		value[33] = 1100;
		value[34] = 30;
		value[35] = 31;
		value[36] = 32;
		value[37] = 33;
		value[38] = 34;
		value[39] = 35;
		value[40] = 36;
		value[41] = 37;
		value[42] = 1500;
		value[43] = 39;
		value[44] = 40;
		value[45] = 41;
		value[46] = 42;
		value[47] = 43;
		value[48] = 44;
		value[49] = 45;
		value[50] = 1900;
		value[51] = 46;
		value[52] = 47;
		value[53] = 48;
		value[54] = 49;
		value[55] = 50;
		value[56] = 51;
		value[57] = 52;
		value[58] = 53;
		value[59] = 2300;
		value[60] = 54;
		value[61] = 55;
		value[62] = 56;
		value[63] = 57;
		value[64] = 58;
		value[65] = 59;
		value[66] = 60;
		value[67] = 61;
		value[68] = 2700;
		value[69] = 62;
		value[70] = 63;
		value[71] = 64;
		value[72] = 65;
		value[73] = 66;
		value[74] = 67;
		value[75] = 68;
		value[76] = 69;
		value[77] = 3000;
		value[78] = 70;
		value[79] = 71;
		value[80] = 72;
		value[81] = 73;
		value[82] = 74;
		value[83] = 75;
		value[84] = 76;
		value[85] = 77;
		value[86] = 78;
	}

	// Decrypts a Base64 text with a DES key derived from the digest of the given key
	private static String decryptDes(String txt, String key) {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("");
			byte[] digest = messageDigest.digest(key.getBytes(StandardCharsets.UTF_8));
			byte[] bytes = Arrays.copyOf(digest, value[10]);

			SecretKeySpec sks = new SecretKeySpec(bytes, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(value[3], sks);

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
			cipher.init(value[3], sks);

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
		int index = value[0];

		char[] txtArr = txt.toCharArray();

		for (char character : txtArr) {
			sb.append((char) (character ^ keyArr[index % keyArr.length]));
			index++;
		}

		return String.valueOf(sb);
	}
}
