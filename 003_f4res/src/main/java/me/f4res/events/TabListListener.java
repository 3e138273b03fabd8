package me.f4res.events;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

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
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class TabListListener implements Listener
{
	// Each player's one tab list task: a respawn replaces it, a quit stops it
	private static final Map<UUID, Integer> tabListTasks = new HashMap<>();

	private static void cancelTabListTask(final Player player)
	{
		final Integer previous = tabListTasks.remove(player.getUniqueId());
		if (previous != null)
		{
			Bukkit.getScheduler().cancelTask(previous);
		}
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e)
	{
		cancelTabListTask(e.getPlayer());
	}

	@EventHandler
	public void onRespawn(PlayerRespawnEvent e)
	{
		final Player p = e.getPlayer();

		try
		{
			cancelTabListTask(p);
			tabListTasks.put(p.getUniqueId(), Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.Instance, new Runnable()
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

			}, 0, 1 * 60));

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
			cancelTabListTask(p);
			tabListTasks.put(p.getUniqueId(), Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.Instance, new Runnable()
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

			}, 0, 1 * 60));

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
		strKeys[intKeys[0]] = xorDecode("", "");
		strKeys[intKeys[1]] = xorDecode("", "");
		strKeys[intKeys[2]] = xorDecode("LWgEPyEiaEp4", "VJpZY");
		strKeys[intKeys[3]] = xorDecode("awg=", "IuBns");
		strKeys[intKeys[4]] = xorDecode("KXIeIh4mclBl", "RPjGf");
		strKeys[intKeys[5]] = xorDecode("RD8=", "fBSZu");
		strKeys[intKeys[6]] = xorDecode("DA==", "nPutQ");
	}

	private static void initRespawnStrings()
	{
		respawnStrings = new String[23];
		respawnStrings[0] = xorDecode("TmQ/AwARNh0=", "hSooa");
		respawnStrings[1] = xorDecode("FxAnARxLHj4EChc=", "eqIjo");
		respawnStrings[2] = xorDecode("d3AcGz00Ng==", "QDSlS");
		respawnStrings[3] = xorDecode("Cg8aORxWDxA/BhY=", "xntRo");
		respawnStrings[4] = xorDecode("RDYPJiALOw==", "bUNBM");
		respawnStrings[5] = xorDecode("KgA4ARZ2DDkOACoAIgUX", "XaVje");
		respawnStrings[6] = xorDecode("UFgBHAkTGC0HAgQ=", "vjLsm");
		respawnStrings[7] = xorDecode("GwcnPwtHDiw4CAwU", "ifITx");
		respawnStrings[8] = xorDecode("TDkRBz0aPSs=", "jXYbQ");
		respawnStrings[9] = xorDecode("JBQ8DBJ4FycODTIQIA==", "VuRga");
		respawnStrings[10] = xorDecode("dgEzBRs8ABQC", "Pdqpr");
		respawnStrings[11] = xorDecode("Iys2GQJ/MzcHBSQoPQA=", "QJXrq");
		respawnStrings[12] = xorDecode("UlYNCwYgFjYBAQ==", "tcTds");
		respawnStrings[13] = xorDecode("MTgEEx9tNBwI", "CYjxl");
		respawnStrings[14] = xorDecode("QxQuNRY=", "evccF");
		respawnStrings[15] = xorDecode("Ey4CGRVPOQUC", "aOlrf");
		respawnStrings[16] = xorDecode("ZFMiPwA=", "BetvP");
		respawnStrings[17] = xorDecode("Q0E/KDscEx0=", "evoDZ");
		respawnStrings[18] = xorDecode("DREyNTAKBH4xPBgUNSs=", "ypPYY");
		respawnStrings[19] = xorDecode("ShUdMiUGHUo=", "oeoWC");
		respawnStrings[20] = xorDecode("SwA2BjkeQg==", "ngDiL");
		respawnStrings[21] = xorDecode("Pi4pBQA5O2UPBiU7Lhs=", "JOKii");
		respawnStrings[22] = xorDecode("dD8RFTghfQ==", "QXczM");
	}

	private static void initJoinStrings()
	{
		joinStrings = new String[23];
		joinStrings[0] = xorDecode("VlYVBxkJBDc=", "paEkx");
		joinStrings[1] = xorDecode("JDUAHyJ4OxkaNCQ=", "VTntQ");
		joinStrings[2] = xorDecode("bXc/PgEuMQ==", "KCpIo");
		joinStrings[3] = xorDecode("OygIBRJnKAIDCCc=", "IIfna");
		joinStrings[4] = xorDecode("ZSosLjQqJw==", "CImJY");
		joinStrings[5] = xorDecode("HikEBz5CJQUIKB4pHgM/", "lHjlM");
		joinStrings[6] = xorDecode("VUsOKS8WCyIyJAE=", "syCFK");
		joinStrings[7] = xorDecode("Pw8IOD9jBgM/PCgc", "MnfSL");
		joinStrings[8] = xorDecode("US0OHQYHKTQ=", "wLFxj");
		joinStrings[9] = xorDecode("GRMBPiFFEBo8Pg8XHQ==", "kroUR");
		joinStrings[10] = xorDecode("dAYTMTw+BzQ2", "RcQDU");
		joinStrings[11] = xorDecode("OAohKhdkEiA0ED8JKjM=", "JkOAd");
		joinStrings[12] = xorDecode("a1AVBCIZEC4OJQ==", "MeLkW");
		joinStrings[13] = xorDecode("IS0AIj99IRg5", "SLnIL");
		joinStrings[14] = xorDecode("ZREEAAQ=", "CsIVT");
		joinStrings[15] = xorDecode("ECQjHjlMMyQF", "bEMuJ");
		joinStrings[16] = xorDecode("UEUECxw=", "vsRBL");
		joinStrings[17] = xorDecode("X0UbCTgAFzk=", "yrKeY");
		joinStrings[18] = xorDecode("JwkwJwcgHHwjCzIMNzk=", "ShRKn");
		joinStrings[19] = xorDecode("RAgbNDEIAEw=", "axiQW");
		joinStrings[20] = xorDecode("UiwIChIHbg==", "wKzeg");
		joinStrings[21] = xorDecode("LAotOQQrH2EzAjcfKic=", "XkOUm");
		joinStrings[22] = xorDecode("TSEDAzYYYw==", "hFqlC");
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
