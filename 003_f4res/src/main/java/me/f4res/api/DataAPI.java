package me.f4res.api;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class DataAPI {
	private static int[] intConstants;
	private static String[] stringConstants;

	public static void setKills(String uuid, int amount) {
		File file = new File(stringConstants[intConstants[11]], stringConstants[intConstants[12]]);
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		config.set(uuid + stringConstants[intConstants[13]], amount);
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static Integer getPoints(String uuid) {
		File file = new File(stringConstants[intConstants[28]], stringConstants[intConstants[29]]);
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		int points = config.getInt(uuid + stringConstants[intConstants[30]]);
		return points;
	}

	private static String decryptDes(String encryptedText, String secretKey) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(
					Arrays.copyOf(
							MessageDigest.getInstance("")
									.digest(secretKey.getBytes(StandardCharsets.UTF_8)),
							intConstants[8]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[2], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void removeKills(String uuid, int amount) {
		File file = new File(stringConstants[intConstants[7]], stringConstants[intConstants[8]]);
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		int currentKills = config.getInt(uuid + stringConstants[intConstants[9]]);
		int updatedKills = currentKills - amount;
		config.set(uuid + stringConstants[intConstants[10]], updatedKills);
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static String decryptText(String encryptedText, String secretKey) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(
					MessageDigest.getInstance("")
							.digest(secretKey.getBytes(StandardCharsets.UTF_8)),
					"");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[2], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void addPoints(String uuid, int amount) {
		File file = new File(stringConstants[intConstants[31]], stringConstants[intConstants[32]]);
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		int currentPoints = config.getInt(uuid + stringConstants[intConstants[33]]);
		currentPoints += amount;
		config.set(uuid + stringConstants[intConstants[34]], currentPoints);
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void removePoints(String uuid, int amount) {
		File file = new File(stringConstants[intConstants[35]], stringConstants[intConstants[36]]);
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		int currentPoints = config.getInt(uuid + stringConstants[intConstants[37]]);
		currentPoints -= amount;
		config.set(uuid + stringConstants[intConstants[38]], currentPoints);
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void addDeaths(String uuid, int amount) {
		File file = new File(stringConstants[intConstants[17]], stringConstants[intConstants[18]]);
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		int currentDeaths = config.getInt(uuid + stringConstants[intConstants[19]]);
		currentDeaths += amount;
		config.set(uuid + stringConstants[intConstants[20]], currentDeaths);
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static Integer getKills(String uuid) {
		File file = new File(stringConstants[intConstants[0]], stringConstants[intConstants[1]]);
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		int kills = config.getInt(uuid + stringConstants[intConstants[2]]);
		return kills;
	}

	public static void addKills(String uuid, int amount) {
		File file = new File(stringConstants[intConstants[3]], stringConstants[intConstants[4]]);
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		int currentKills = config.getInt(uuid + stringConstants[intConstants[5]]);
		currentKills += amount;
		config.set(uuid + stringConstants[intConstants[6]], currentKills);
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void setDeaths(String uuid, int amount) {
		File file = new File(stringConstants[intConstants[25]], stringConstants[intConstants[26]]);
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		config.set(uuid + stringConstants[intConstants[27]], amount);
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void setPoints(String uuid, int amount) {
		File file = new File(stringConstants[intConstants[39]], stringConstants[intConstants[40]]);
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		config.set(uuid + stringConstants[intConstants[41]], amount);
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void removeDeaths(String uuid, int amount) {
		File file = new File(stringConstants[intConstants[21]], stringConstants[intConstants[22]]);
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		int currentDeaths = config.getInt(uuid + stringConstants[intConstants[23]]);
		currentDeaths -= amount;
		config.set(uuid + stringConstants[intConstants[24]], currentDeaths);
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static Integer getDeaths(String uuid) {
		File file = new File(stringConstants[intConstants[14]], stringConstants[intConstants[15]]);
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		int deaths = config.getInt(uuid + stringConstants[intConstants[16]]);
		return deaths;
	}

	private static String xorDecode(String encryptedText, String secretKey) {
		encryptedText = new String(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder decryptedText = new StringBuilder();
		char[] keyChars = secretKey.toCharArray();
		int keyIndex = 0;
		char[] arrayOfChar;
		int i = (arrayOfChar = encryptedText.toCharArray()).length;
		for (int b = intConstants[0]; isLessThan(b, i); b += intConstants[1]) {
			char c = arrayOfChar[b];
			int xorChar = c ^ keyChars[keyIndex % keyChars.length];
			decryptedText.append((char) xorChar);
			keyIndex++;
		}
		return String.valueOf(decryptedText);
	}
	private static boolean isLessThan(final int n, final int n2) {
		return n < n2;
	}

	static {
		initIntConstants();
		initStringConstants();
	}
	private static void initIntConstants() {
		intConstants = new int[43];
		intConstants[0] = (0x14 ^ 0x31) & ~(0x60 ^ 0x45);
		intConstants[1] = " ".length();
		intConstants[2] = "  ".length();
		intConstants[3] = "   ".length();
		intConstants[4] = 4;
		intConstants[5] = 5;
		intConstants[6] = 6;
		intConstants[7] = 7;
		intConstants[8] = 8;
		intConstants[9] = 9;
		intConstants[10] = 10;
		intConstants[11] = 11;
		intConstants[12] = 12;
		intConstants[13] = 13;
		intConstants[14] = 14;
		intConstants[15] = 15;
		intConstants[16] = 16;
		intConstants[17] = 17;
		intConstants[18] = 18;
		intConstants[19] = 19;
		intConstants[20] = 20;
		intConstants[21] = 21;
		intConstants[22] = 22;
		intConstants[23] = 23;
		intConstants[24] = 24;
		intConstants[25] = 25;
		intConstants[26] = 26;
		intConstants[27] = 27;
		intConstants[28] = 28;
		intConstants[29] = 29;
		intConstants[30] = 30;
		intConstants[31] = 31;
		intConstants[32] = (0x52 ^ 0x7E) & ~(0xEA ^ 0xB6);
		intConstants[33] = 33;
		intConstants[34] = 34;
		intConstants[35] = 35;
		intConstants[36] = 36;
		intConstants[37] = 37;
		intConstants[38] = 38;
		intConstants[39] = 39;
		intConstants[40] = 40;
		intConstants[41] = 41;
		intConstants[42] = 42;
	}
	private static void initStringConstants() {
		stringConstants = new String[intConstants[42]];
		stringConstants[intConstants[0]] = xorDecode("Mg0ZAyssEkM0NBI=", "BaldB");
		stringConstants[intConstants[1]] = xorDecode("Pic2Ph5jKjom", "MSWJm");
		stringConstants[intConstants[2]] = xorDecode("agAGDyM3", "DkocO");
		stringConstants[intConstants[3]] = xorDecode("OyEbEwElPkEkHhs=", "KMnth");
		stringConstants[intConstants[4]] = xorDecode("NhUrGBhrGCcA", "EaJlk");
		stringConstants[intConstants[5]] = xorDecode("fwckHxki", "QlMsu");
		stringConstants[intConstants[6]] = xorDecode("eh0IBxsn", "Tvakw");
		stringConstants[intConstants[7]] = xorDecode("AQcWHRkfGEwqBiE=", "qkczp");
		stringConstants[intConstants[8]] = xorDecode("HxszBCtCFj8c", "loRpX");
		stringConstants[intConstants[9]] = xorDecode("fSY7KyEg", "SMRGM");
		stringConstants[intConstants[10]] = xorDecode("fwMADSAi", "QhiaL");
		stringConstants[intConstants[11]] = xorDecode("JR8UKgc7AE4dGAU=", "UsaMn");
		stringConstants[intConstants[12]] = xorDecode("HB4KDTdBEwYV", "ojkyD");
		stringConstants[intConstants[13]] = xorDecode("fCkxJAQh", "RBXHh");
		stringConstants[intConstants[14]] = xorDecode("EjkSFCAMJkgjPzI=", "bUgsI");
		stringConstants[intConstants[15]] = xorDecode("NgcFMhlrCgkq", "EsdFj");
		stringConstants[intConstants[16]] = xorDecode("aSEoMxIvNg==", "GEMRf");
		stringConstants[intConstants[17]] = xorDecode("GR8TICgHAEkXNzk=", "isfGA");
		stringConstants[intConstants[18]] = xorDecode("MBc4OCZtGjQg", "CcYLU");
		stringConstants[intConstants[19]] = xorDecode("aSokMSMvPQ==", "GNAPW");
		stringConstants[intConstants[20]] = xorDecode("XBYWMRcaAQ==", "rrsPc");
		stringConstants[intConstants[21]] = xorDecode("OxYXPT4lCU0KIRs=", "KzbZW");
		stringConstants[intConstants[22]] = xorDecode("IhI7OCJ/Hzcg", "QfZLQ");
		stringConstants[intConstants[23]] = xorDecode("TyMsOTUJNA==", "aGIXA");
		stringConstants[intConstants[24]] = xorDecode("QQ8qJyYHGA==", "okOFR");
		stringConstants[intConstants[25]] = xorDecode("OgIhFD4kHXsjIRo=", "JnTsW");
		stringConstants[intConstants[26]] = xorDecode("BTMsAjhYPiAa", "vGMvK");
		stringConstants[intConstants[27]] = xorDecode("bSY3LCQrMQ==", "CBRMP");
		stringConstants[intConstants[28]] = xorDecode("KiIEAzg0PV40Jwo=", "ZNqdQ");
		stringConstants[intConstants[29]] = xorDecode("BiEOMitbLAIq", "uUoFX");
		stringConstants[intConstants[30]] = xorDecode("SRsIDAsTGA==", "gkgee");
		stringConstants[intConstants[31]] = xorDecode("ACUhKAseOnsfFCA=", "pITOb");
		stringConstants[intConstants[32]] = xorDecode("AxkSEwNeFB4L", "pmsgp");
		stringConstants[intConstants[33]] = xorDecode("Zzc1HRg9NA==", "IGZtv");
		stringConstants[intConstants[34]] = xorDecode("fDUdDgwmNg==", "RErgb");
		stringConstants[intConstants[35]] = xorDecode("KTkUDBM3Jk47DAk=", "YUakz");
		stringConstants[intConstants[36]] = xorDecode("JgIrMil7Dycq", "UvJFZ");
		stringConstants[intConstants[37]] = xorDecode("eDYsBzQiNQ==", "VFCnZ");
		stringConstants[intConstants[38]] = xorDecode("aAIXDwAyAQ==", "Frxfn");
		stringConstants[intConstants[39]] = xorDecode("Jz4XIBs5IU0XBAc=", "WRbGr");
		stringConstants[intConstants[40]] = xorDecode("HiQIPSRDKQQl", "mPiIW");
		stringConstants[intConstants[41]] = xorDecode("ZTIILQI/MQ==", "KBgDl");
	}
}
