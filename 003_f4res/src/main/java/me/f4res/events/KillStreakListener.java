/*
 * Sends a chat message to a player when a level change leaves them at one of eleven fixed levels.
 * A static initializer first fills an integer table and then a table of strings decoded from
 * Base64 literals XORed with short keys. The event handler uses the integer table both as the
 * levels to test and as indices into the string table. Each string entry it reads serves as a
 * config path or as a placeholder token, which is replaced with the plugin prefix or the player's
 * name before color codes are translated.
 */
package me.f4res.events;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.pvp.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLevelChangeEvent;

public class KillStreakListener
  implements Listener
{
  /**
   * Filled once by initIntConstants in the static initializer, and read by every other method.
   * Each value may serve as a level, an array index or a cipher argument, so changing one entry
   * can change several unrelated uses.
   */
  private static int[] intConstants;
  /**
   * Decoded strings looked up only through intConstants indices. Its length comes from
   * intConstants[38], so every index used below must stay under that value.
   */
  private static String[] configKeys;

  // Integer table used for array indices, streak levels and cipher parameters.
  private static void initIntConstants() {
    // Entries are read by position throughout the class, so inserting or reordering slots changes
    // what every later reference means.
    intConstants = new int[39];
    // The plainly readable entries come from string lengths: three here, and one and two at
    // indices 3 and 4.
    intConstants[0] = ("   ".length());
    intConstants[1] = (0x2d ^ 0x4b ^ (0 ^ 0x40));
    intConstants[2] = (0xcc ^ 0xbe ^ (0x5f ^ 0x1e)) & (0x4c ^ 0x5f ^ (0x26 ^ 6) ^ -" ".length());
    intConstants[3] = " ".length();
    intConstants[4] = "  ".length();
    intConstants[5] = (86 + 115 - 47 + 0 ^ 74 + 63 - -9 + 13);
    intConstants[6] = (0x7e ^ 0x7a);
    intConstants[7] = (0xae ^ 0x95 ^ (0x90 ^ 0xa1));
    intConstants[8] = (0x85 ^ 0x88 ^ (0x21 ^ 0x2a));
    intConstants[9] = (0x35 ^ 0x48 ^ (0x31 ^ 0x4b));
    intConstants[10] = (0x7d ^ 0x46 ^ (0x2d ^ 0x1e));
    intConstants[11] = (0xfb ^ 0x8d ^ (0xdb ^ 0xa2));
    intConstants[12] = (0x8d ^ 0x84);
    intConstants[13] = (0xa8 ^ 0xa3);
    intConstants[14] = (0x85 ^ 0x91);
    intConstants[15] = (134 + 94 - 80 + 34 ^ 20 + 9 - -111 + 46);
    intConstants[16] = (0x34 ^ 0x39);
    intConstants[17] = (0x5d ^ 0x53);
    intConstants[18] = (0x1f ^ 6);
    intConstants[19] = (0xba ^ 0x87 ^ (0x40 ^ 0x6d));
    intConstants[20] = (0x5c ^ 0x1a ^ (0x42 ^ 0x15));
    intConstants[21] = (0x1f ^ 1);
    intConstants[22] = (0xf4 ^ 0xa5 ^ (0x82 ^ 0xc1));
    intConstants[23] = (0x1f ^ 0xc);
    intConstants[24] = (0x8b ^ 0xa8);
    intConstants[25] = (104 + 67 - 142 + 156 ^ 82 + 20 - 5 + 75);
    intConstants[26] = (0xb8 ^ 0xae);
    intConstants[27] = (0xb2 ^ 0xc7 ^ (0x59 ^ 0x3b));
    intConstants[28] = (0x28 ^ 0x35 ^ (0x86 ^ 0xb3));
    intConstants[29] = (0x27 ^ 0x3f);
    intConstants[30] = (0x70 ^ 0x6a);
    intConstants[31] = (0xa4 ^ 0x9a ^ (0x50 ^ 0x43));
    intConstants[32] = (0x23 ^ 0x47 ^ 32 + 74 - -3 + 18);
    intConstants[33] = (0x19 ^ 0x47 ^ (0xd8 ^ 0x9a));
    intConstants[34] = (4 ^ 0x19);
    intConstants[35] = (0x20 ^ 0x12);
    intConstants[36] = (0x11 ^ 0xe);
    intConstants[37] = (0xb9 ^ 0xc2 ^ (0xdf ^ 0x84));
    intConstants[38] = (0xaf ^ 0x8e);
  }
  
  private static void initConfigKeys() {
    // Must run after initIntConstants, because both the array size and each slot index are read
    // from intConstants.
    configKeys = new String[intConstants[38]];
    // Each entry is decoded with its own key. Slots are filled in intConstants order rather than
    // source order, so a slot's role is set by the index constant that names it, not by its
    // position here.
    configKeys[intConstants[2]] = decodeBase64Xor("NRM9BgUtFGEPATACI05X", "FgOcd");
    configKeys[intConstants[3]] = decodeBase64Xor("ZyMYMTArK08=", "BSjTV");
    configKeys[intConstants[4]] = decodeBase64Xor("ayMlJA4rIWw=", "NSIEw");
    configKeys[intConstants[0]] = decodeBase64Xor("PzgACw0nP1wCCTopHkNZ", "LLrnl");
    configKeys[intConstants[6]] = decodeBase64Xor("Vj8DKx4aN1Q=", "sOqNx");
    configKeys[intConstants[5]] = decodeBase64Xor("dQg+CyE1Cnc=", "PxRjX");
    configKeys[intConstants[8]] = decodeBase64Xor("Bw0GKAgfClohDAIcGGBYRA==", "tytMi");
    configKeys[intConstants[9]] = decodeBase64Xor("SAo7Px8EAmw=", "mzIZy");
    configKeys[intConstants[10]] = decodeBase64Xor("RBQqLxUEFmM=", "adFNl");
    configKeys[intConstants[12]] = decodeBase64Xor("MhUkKAMqEnghBzcEOmBTdA==", "AaVMb");
    configKeys[intConstants[7]] = decodeBase64Xor("ZBoUEQEoEkM=", "Ajftg");
    configKeys[intConstants[13]] = decodeBase64Xor("azYjLT4rNGo=", "NFOLG");
    configKeys[intConstants[15]] = decodeBase64Xor("FxE5FQcPFmUcAxIAJ11UVA==", "deKpf");
    configKeys[intConstants[16]] = decodeBase64Xor("UBscJi4cE0s=", "uknCH");
    configKeys[intConstants[17]] = decodeBase64Xor("VwEUKywXA10=", "rqxJU");
    configKeys[intConstants[11]] = decodeBase64Xor("AgUoJwkaAnQuDQcUNm9aRA==", "qqZBh");
    configKeys[intConstants[19]] = decodeBase64Xor("cxYoMwE/Hn8=", "VfZVg");
    configKeys[intConstants[20]] = decodeBase64Xor("cBMUNgEwEV0=", "UcxWx");
    configKeys[intConstants[22]] = decodeBase64Xor("JAUQNik8Akw/LSEUDn57Zw==", "WqbSH");
    configKeys[intConstants[23]] = decodeBase64Xor("TBwFDS8AFFI=", "ilwhI");
    configKeys[intConstants[14]] = decodeBase64Xor("UwQNMD4TBkQ=", "vtaQG");
    configKeys[intConstants[25]] = decodeBase64Xor("EiY1FykKIWkeLRc3K197VA==", "aRGrH");
    configKeys[intConstants[26]] = decodeBase64Xor("bhE8NRIiGWs=", "KaNPt");
    configKeys[intConstants[27]] = decodeBase64Xor("TSQ9GzINJnQ=", "hTQzK");
    configKeys[intConstants[29]] = decodeBase64Xor("HRMqCAsFFHYBDxgCNEBeXg==", "ngXmj");
    configKeys[intConstants[18]] = decodeBase64Xor("QBUeJBIMHUk=", "eelAt");
    configKeys[intConstants[30]] = decodeBase64Xor("cwoWBi4zCF8=", "VzzgW");
    configKeys[intConstants[32]] = decodeBase64Xor("EDs3AzcIPGsKMxUqKUtiVg==", "cOEfV");
    configKeys[intConstants[33]] = decodeBase64Xor("XCUgNSoQLXc=", "yURPL");
    configKeys[intConstants[34]] = decodeBase64Xor("XxkqBTQfG2M=", "ziFdM");
    configKeys[intConstants[21]] = decodeBase64Xor("Iww8NC07C2A9KSYdInx5YA==", "PxNQL");
    configKeys[intConstants[36]] = decodeBase64Xor("XBYCNTMQHlU=", "yfpPU");
    configKeys[intConstants[37]] = decodeBase64Xor("dBUPKhA0F0Y=", "QecKi");
  }
  
  // Sends the configured streak message when the player's level reaches one of the streak levels.
  @EventHandler
  public void onStreak(PlayerLevelChangeEvent event) {
    // Reads the level after the change. Each check below is an independent if rather than an
    // else-if, so a level matching two constants would send two messages.
    Player player = event.getPlayer();
    if (isEqual(player.getLevel(), intConstants[0])) {
      // Looks up the message by config path, replaces one token with Main.prefix and another with
      // the player's name, then translates color codes using intConstants[1] as the alternate code
      // character. A missing path gives null from getString, and the chained replace then throws
      // NullPointerException.
      player.sendMessage(ChatColor.translateAlternateColorCodes((char)intConstants[1], Main.Instance.getConfig().getString(configKeys[intConstants[2]]).replace(configKeys[intConstants[3]], Main.prefix).replace(configKeys[intConstants[4]], player.getName())));
    }
    // Same pattern as above. Index constants are shared across branches; for example,
    // intConstants[5] is both the level tested here and a placeholder slot, and intConstants[7]
    // below is both a level and a placeholder in another branch.
    if (isEqual(player.getLevel(), intConstants[5])) {
      player.sendMessage(ChatColor.translateAlternateColorCodes((char)intConstants[1], Main.Instance.getConfig().getString(configKeys[intConstants[0]]).replace(configKeys[intConstants[6]], Main.prefix).replace(configKeys[intConstants[5]], player.getName())));
    }
    if (isEqual(player.getLevel(), intConstants[7])) {
      player.sendMessage(ChatColor.translateAlternateColorCodes((char)intConstants[1], Main.Instance.getConfig().getString(configKeys[intConstants[8]]).replace(configKeys[intConstants[9]], Main.prefix).replace(configKeys[intConstants[10]], player.getName())));
    }
    if (isEqual(player.getLevel(), intConstants[11])) {
      player.sendMessage(ChatColor.translateAlternateColorCodes((char)intConstants[1], Main.Instance.getConfig().getString(configKeys[intConstants[12]]).replace(configKeys[intConstants[7]], Main.prefix).replace(configKeys[intConstants[13]], player.getName())));
    }
    if (isEqual(player.getLevel(), intConstants[14])) {
      player.sendMessage(ChatColor.translateAlternateColorCodes((char)intConstants[1], Main.Instance.getConfig().getString(configKeys[intConstants[15]]).replace(configKeys[intConstants[16]], Main.prefix).replace(configKeys[intConstants[17]], player.getName())));
    }
    if (isEqual(player.getLevel(), intConstants[18])) {
      player.sendMessage(ChatColor.translateAlternateColorCodes((char)intConstants[1], Main.Instance.getConfig().getString(configKeys[intConstants[11]]).replace(configKeys[intConstants[19]], Main.prefix).replace(configKeys[intConstants[20]], player.getName())));
    }
    if (isEqual(player.getLevel(), intConstants[21])) {
      player.sendMessage(ChatColor.translateAlternateColorCodes((char)intConstants[1], Main.Instance.getConfig().getString(configKeys[intConstants[22]]).replace(configKeys[intConstants[23]], Main.prefix).replace(configKeys[intConstants[14]], player.getName())));
    }
    if (isEqual(player.getLevel(), intConstants[24]))
      player.sendMessage(ChatColor.translateAlternateColorCodes((char)intConstants[1], Main.Instance.getConfig().getString(configKeys[intConstants[25]]).replace(configKeys[intConstants[26]], Main.prefix).replace(configKeys[intConstants[27]], player.getName())));
    if (isEqual(player.getLevel(), intConstants[28])) {
      player.sendMessage(ChatColor.translateAlternateColorCodes((char)intConstants[1], Main.Instance.getConfig().getString(configKeys[intConstants[29]]).replace(configKeys[intConstants[18]], Main.prefix).replace(configKeys[intConstants[30]], player.getName())));
    }
    if (isEqual(player.getLevel(), intConstants[31])) {
      player.sendMessage(ChatColor.translateAlternateColorCodes((char)intConstants[1], Main.Instance.getConfig().getString(configKeys[intConstants[32]]).replace(configKeys[intConstants[33]], Main.prefix).replace(configKeys[intConstants[34]], player.getName())));
    }
    if (isEqual(player.getLevel(), intConstants[35]))
      player.sendMessage(ChatColor.translateAlternateColorCodes((char)intConstants[1], Main.Instance.getConfig().getString(configKeys[intConstants[21]]).replace(configKeys[intConstants[36]], Main.prefix).replace(configKeys[intConstants[37]], player.getName())));
  }
  
  /**
   * Equal ints XOR to zero. For example, 5 ^ 5 = 0 gives true, while 5 ^ 4 = 1 gives false.
   */
  private static boolean isEqual(int first, int second)
  {
    int i = first ^ second;
    return i == 0;
  }
  
  // Base64-decodes the input and XORs it with the repeating key.
  private static String decodeBase64Xor(String encoded, String key) { encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    StringBuilder builder = new StringBuilder();
    char[] keyChars = key.toCharArray();
    // The key position is a separate counter from the loop index k, starting at intConstants[2]
    // and wrapped by i % keyChars.length. With a five-character key, the key chars repeat every
    // five input chars. An empty key makes the modulo throw ArithmeticException.
    int i = intConstants[2];
    
    char[] chars = encoded.toCharArray();
    int j = chars.length;
    int k = intConstants[2];
    while (k < j)
    {
      // Each output char is the input char XORed with the current key char. Applying the same key
      // again would restore the input.
      char c = chars[k]; builder.append((char) (c ^ keyChars[(i++ % keyChars.length)]));
      
      k++;
    }
    
    return String.valueOf(builder);
  }
  
  /**
   * Hashes the UTF-8 key bytes, keeps the first intConstants[10] bytes as a DES key, and runs the
   * Base64-decoded input through the cipher. Cipher mode intConstants[4] is 2, which Cipher
   * defines as DECRYPT_MODE. Any exception is printed and null is returned, so callers must handle
   * null.
   */
  private static String decryptDesWithDigestKey(String encoded, String key)
  {
    try
    {
      SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[10]), "DES");
      
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(intConstants[4], keySpec);
      return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    }
    catch (Exception e) {
      e.printStackTrace(); }
    return null;
  }
  
  /**
   * Same steps as decryptDesWithDigestKey, except that the whole digest becomes the key, with no
   * truncation. Errors are likewise printed and turned into a null result.
   */
  private static String decryptCipherWithDigestKey(String encoded, String key)
  {
    try
    {
      SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
      
      Cipher cipher = Cipher.getInstance("");
      cipher.init(intConstants[4], keySpec);
      return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    }
    catch (Exception e) {
      e.printStackTrace(); }
    return null;
  }
  
  /**
   * Order matters here. initConfigKeys indexes intConstants, and decodeBase64Xor reads
   * intConstants[2], so initIntConstants must complete first.
   */
  static
  {
    initIntConstants();
    initConfigKeys();
  }
}
