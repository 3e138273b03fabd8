package me.f4res.events;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.f4res.pvp.Main;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_8_R1.ChatSerializer;
import net.minecraft.server.v1_8_R1.IChatBaseComponent;
import net.minecraft.server.v1_8_R1.PacketPlayOutPlayerListHeaderFooter;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class TabListListener implements Listener
{

	@EventHandler
	public void onRespawn(PlayerRespawnEvent e)
	{
		final Player p = e.getPlayer();

		try
		{
			Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.Instance, new Runnable()
			{

				@Override
				public void run()
				{
					String gruppe = respawnStrings[0];
					if (!p.hasPermission(respawnStrings[1]) && !p.isOp())
					{
						if (p.hasPermission(respawnStrings[3]))
						{
							gruppe = ChatColor.translateAlternateColorCodes('&', respawnStrings[4]);
						} else if (p.hasPermission(respawnStrings[5])) {

							gruppe = ChatColor.translateAlternateColorCodes('&', respawnStrings[6]);
						} else if (p.hasPermission(respawnStrings[7])) {

							gruppe = ChatColor.translateAlternateColorCodes('&', respawnStrings[8]);
						} else if (p.hasPermission(respawnStrings[9])) {

							gruppe = ChatColor.translateAlternateColorCodes('&', respawnStrings[10]);
						} else if (p.hasPermission(respawnStrings[11])) {

							gruppe = ChatColor.translateAlternateColorCodes('&', respawnStrings[12]);
						} else if (p.hasPermission(respawnStrings[13])) {

							gruppe = ChatColor.translateAlternateColorCodes('&', respawnStrings[14]);
						} else if (p.hasPermission(respawnStrings[15])) {

							gruppe = ChatColor.translateAlternateColorCodes('&', respawnStrings[16]);
						} else {
							gruppe = ChatColor.translateAlternateColorCodes('&', respawnStrings[17]);
						}
					} else {
						gruppe = ChatColor.translateAlternateColorCodes('&', respawnStrings[2]);
					}
					TabList(p, ChatColor.translateAlternateColorCodes('&', Main.Instance.getConfig().getString(respawnStrings[18]).replace(respawnStrings[19], Main.prefix).replace(respawnStrings[20], gruppe)),
							ChatColor.translateAlternateColorCodes('&', Main.Instance.getConfig().getString(respawnStrings[21]).replace(respawnStrings[22], gruppe)));

				}

			}, 0, 1 * 60);

		} catch (Exception e2) {

		}

	}

	public void TabList(Player p, String header, String footer)
	{
		if (header == null)
		{
			header = strKeys[intKeys[0]];
		}
		if (footer == null)
		{
			footer = strKeys[intKeys[1]];
		}

		IChatBaseComponent tabHeader = ChatSerializer.a(strKeys[intKeys[2]] + header + strKeys[intKeys[3]]);
		IChatBaseComponent tabFooter = ChatSerializer.a(strKeys[intKeys[4]] + footer + strKeys[intKeys[5]]);

		PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter(tabHeader);
		try
		{
			// the constructor only takes the header, so the footer is set through the packet's field
			Field field = packet.getClass().getDeclaredField(strKeys[intKeys[6]]);
			field.setAccessible(intKeys[1] != 0);
			field.set(packet, tabFooter);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
		}

	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		final Player p = e.getPlayer();

		try
		{
			Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.Instance, new Runnable()
			{

				@Override
				public void run()
				{
					String gruppe = joinStrings[0];

					if (!p.hasPermission(joinStrings[1]) && !p.isOp())
					{
						if (p.hasPermission(joinStrings[3]))
						{
							gruppe = ChatColor.translateAlternateColorCodes('&', joinStrings[4]);

						} else if (p.hasPermission(joinStrings[5])) {

							gruppe = ChatColor.translateAlternateColorCodes('&', joinStrings[6]);
						} else if (p.hasPermission(joinStrings[7])) {

							gruppe = ChatColor.translateAlternateColorCodes('&', joinStrings[8]);
						} else if (p.hasPermission(joinStrings[9])) {

							gruppe = ChatColor.translateAlternateColorCodes('&', joinStrings[10]);
						} else if (p.hasPermission(joinStrings[11])) {

							gruppe = ChatColor.translateAlternateColorCodes('&', joinStrings[12]);
						} else if (p.hasPermission(joinStrings[13])) {

							gruppe = ChatColor.translateAlternateColorCodes('&', joinStrings[14]);
						} else if (p.hasPermission(joinStrings[15])) {

							gruppe = ChatColor.translateAlternateColorCodes('&', joinStrings[16]);
						} else {
							gruppe = ChatColor.translateAlternateColorCodes('&', joinStrings[17]);
						}
					} else {

						gruppe = ChatColor.translateAlternateColorCodes('&', joinStrings[2]);
					}
					TabList(p, ChatColor.translateAlternateColorCodes('&', Main.Instance.getConfig().getString(joinStrings[18]).replace(joinStrings[19], Main.prefix).replace(joinStrings[20], gruppe)),
							ChatColor.translateAlternateColorCodes('&', Main.Instance.getConfig().getString(joinStrings[21]).replace(joinStrings[22], gruppe)));
				}

			}, 0, 1 * 60);

		} catch (Exception e2) {

		}

	}
	private static int[] intKeys;
	private static String[] strKeys;
	private static String[] respawnStrings;
	private static String[] joinStrings;

	private static void initIntKeys()
	{
		intKeys = new int[8];
		intKeys[0] = 0;
		intKeys[1] = 1;
		intKeys[2] = 2;
		intKeys[3] = 3;
		intKeys[4] = 4;
		intKeys[5] = 5;
		intKeys[6] = 6;
		intKeys[7] = 7;
	}

	private static void initStrKeys()
	{
		strKeys = new String[intKeys[7]];
		strKeys[intKeys[0]] = decryptString("", "");
		strKeys[intKeys[1]] = decryptString("", "");
		strKeys[intKeys[2]] = decryptString("", "");
		strKeys[intKeys[3]] = xorDecode("", "");
		strKeys[intKeys[4]] = decryptString("", "");
		strKeys[intKeys[5]] = decryptString("", "");
		strKeys[intKeys[6]] = decryptString("", "");
	}

	private static void initRespawnStrings()
	{
		respawnStrings = new String[23];
		respawnStrings[0] = xorDecode("", "");
		respawnStrings[1] = desDecrypt("", "");
		respawnStrings[2] = decryptString("", "");
		respawnStrings[3] = xorDecode("", "");
		respawnStrings[4] = desDecrypt("", "");
		respawnStrings[5] = desDecrypt("", "");
		respawnStrings[6] = decryptString("", "");
		respawnStrings[7] = decryptString("", "");
		respawnStrings[8] = xorDecode("", "");
		respawnStrings[9] = decryptString("", "");
		respawnStrings[10] = decryptString("", "");
		respawnStrings[11] = xorDecode("", "");
		respawnStrings[12] = xorDecode("", "");
		respawnStrings[13] = xorDecode("", "");
		respawnStrings[14] = decryptString("", "");
		respawnStrings[15] = desDecrypt("", "");
		respawnStrings[16] = xorDecode("", "");
		respawnStrings[17] = desDecrypt("", "");
		respawnStrings[18] = decryptString("", "");
		respawnStrings[19] = desDecrypt("", "");
		respawnStrings[20] = desDecrypt("", "");
		respawnStrings[21] = desDecrypt("", "");
		respawnStrings[22] = desDecrypt("", "");
	}

	private static void initJoinStrings()
	{
		joinStrings = new String[23];
		joinStrings[0] = decryptString("", "");
		joinStrings[1] = xorDecode("", "");
		joinStrings[2] = xorDecode("", "");
		joinStrings[3] = decryptString("", "");
		joinStrings[4] = decryptString("", "");
		joinStrings[5] = decryptString("", "");
		joinStrings[6] = desDecrypt("", "");
		joinStrings[7] = decryptString("", "");
		joinStrings[8] = desDecrypt("", "");
		joinStrings[9] = xorDecode("", "");
		joinStrings[10] = desDecrypt("", "");
		joinStrings[11] = xorDecode("", "");
		joinStrings[12] = decryptString("", "");
		joinStrings[13] = xorDecode("", "");
		joinStrings[14] = desDecrypt("", "");
		joinStrings[15] = xorDecode("", "");
		joinStrings[16] = xorDecode("", "");
		joinStrings[17] = decryptString("", "");
		joinStrings[18] = desDecrypt("", "");
		joinStrings[19] = desDecrypt("", "");
		joinStrings[20] = decryptString("", "");
		joinStrings[21] = desDecrypt("", "");
		joinStrings[22] = decryptString("", "");
	}

	static
	{
		initIntKeys();
		initStrKeys();
		initRespawnStrings();
		initJoinStrings();
	}

	private static boolean isLessThan(int i, int i1)
	{
		return i < i1;
	}

	private static String xorDecode(String encryptedText, String keyString)
	{
		encryptedText = new String(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decryptedText = new StringBuilder();
		char[] keyChars = keyString.toCharArray();
		for (int i = intKeys[0], keyIndex = intKeys[0]; isLessThan(i, encryptedText.toCharArray().length); i++, keyIndex++)
		{
			decryptedText.append((char) (encryptedText.toCharArray()[i] ^ keyChars[keyIndex % keyChars.length]));
		}
		return String.valueOf(decryptedText);
	}

	private static String desDecrypt(String encryptedText, String keyComponent2)
	{
		try
		{
			// DES keys are 8 bytes long, so the digest is cut down to that size
			byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("").digest(keyComponent2.getBytes(StandardCharsets.UTF_8)), 8);
			SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptString(String encryptedText, String keyComponent2)
	{
		try
		{
			MessageDigest messageDigest;
			SecretKeySpec secretKeySpec;
			Cipher cipher;
			byte[] decodedBytes;
			byte[] plainBytes;
			messageDigest = MessageDigest.getInstance("");
			byte[] keyBytes = messageDigest.digest(keyComponent2.getBytes(StandardCharsets.UTF_8));
			secretKeySpec = new SecretKeySpec(keyBytes, "");
			cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			decodedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
			plainBytes = cipher.doFinal(decodedBytes);
			return new String(plainBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
